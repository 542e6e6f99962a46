/*
 * Quadruped model with six-unit legs, plus two small ear boxes and a snout box added to the head
 * part.
 */
package br.sollevik.client;

import net.minecraft.client.model.ModelQuadruped;

/** Quadrúpede com caixas extras na cabeça (orelhas e focinho). */
public final class GaleBeastModel extends ModelQuadruped {
    public GaleBeastModel() {
        super(6, 0F);
        field_78150_a.func_78784_a(0, 0).func_78789_a(-4F, -7F, -6F, 2, 3, 2);
        field_78150_a.func_78784_a(0, 0).func_78789_a(2F, -7F, -6F, 2, 3, 2);
        field_78150_a.func_78784_a(0, 0).func_78789_a(-2F, -1F, -10F, 4, 3, 3);
    }
}
