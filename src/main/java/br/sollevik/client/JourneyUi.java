package br.sollevik.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;

/** Moldura e botões dos painéis da jornada. */
public final class JourneyUi {
    /**
     * Border, body and a 32 px title bar, with the title drawn 12 px in from its top-left corner.
     */
    public static void frame(FontRenderer font, int x, int y, int w, int h, String title) {
        Gui.func_73734_a(x - 1, y - 1, x + w + 1, y + h + 1, 0xFF3B5C84);
        Gui.func_73734_a(x, y, x + w, y + h, 0xF00B1322);
        Gui.func_73734_a(x, y, x + w, y + 32, 0xFF15243A);
        font.func_175063_a(title, x + 12, y + 12, 0xFFE8D48B);
    }

    /**
     * Flat panel button. An accent button keeps the highlight colour; the others light up only
     * under the mouse.
     */
    public static class Button extends GuiButton {
        private final boolean accent;

        public Button(int id, int x, int y, int w, int h, String label, boolean accent) {
            super(id, x, y, w, h, label);
            this.accent = accent;
        }

        @Override public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
            if (!field_146125_m) return;
            field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
            Gui.func_73734_a(field_146128_h, field_146129_i, field_146128_h + field_146120_f, field_146129_i + field_146121_g, accent || field_146123_n ? 0xFF2E5A8C : 0xFF1A2C45);
            mc.field_71466_p.func_175063_a(field_146126_j, field_146128_h + (field_146120_f - mc.field_71466_p.func_78256_a(field_146126_j)) / 2, field_146129_i + (field_146121_g - 8) / 2, field_146124_l ? 0xFFFFFFFF : 0xFF8090A0);
        }
    }
}
