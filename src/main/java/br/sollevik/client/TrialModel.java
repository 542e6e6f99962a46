/*
 * Draws a player-shaped model that, for sentinel entities, shows a thin head band only when role
 * is 2 and, while a cast is active, raises both arms; the crest and shoulder parts stay hidden.
 */
package br.sollevik.client;

import br.sollevik.EntitySentinel;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public final class TrialModel extends ModelPlayer {
  final ModelRenderer crown = new ModelRenderer(this, 46, 0);
  final ModelRenderer shoulders;
  final ModelRenderer crest;

  public TrialModel() {
    super(0.0F, false);
    // An 8-wide, 1-tall, 1-deep box set 0.2 outside the head's edges; as a head child it turns
    // with the head.
    crown.func_78789_a(-4.2F, -8.2F, -4.2F, 8, 1, 1);
    field_78116_c.func_78792_a(crown);
    shoulders = new ModelRenderer(this, 0, 0);
    crest = new ModelRenderer(this, 0, 0);
    shoulders.field_78806_j = false;
    crest.field_78806_j = false;
  }

  @Override
  public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale,
      Entity entity) {
    super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    // Other entities keep the plain player pose from the parent call.
    if (!(entity instanceof EntitySentinel)) return;
    EntitySentinel sentinel = (EntitySentinel) entity;
    crest.field_78806_j = false;
    crown.field_78806_j = sentinel.role() == 2;
    shoulders.field_78806_j = false;
    // While casting, raise both arms with a slight sway on the right one.
    if (sentinel.castKind() >= 0) {
      // Pitch sways between -1.785 and -1.715 radians, one cycle about every 25 ticks (2π/0.25).
      field_178723_h.field_78795_f = -1.75F + (float) Math.sin(ageInTicks * 0.25D) * 0.035F;
      field_178724_i.field_78795_f = -1.40F;
      field_178724_i.field_78796_g = 0.25F;
      // The sleeve layers copy the arm angles so they stay on the raised arms.
      func_178685_a(field_178723_h, field_178732_b);
      func_178685_a(field_178724_i, field_178734_a);
    }
  }
}
