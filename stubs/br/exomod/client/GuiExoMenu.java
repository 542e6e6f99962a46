// Stand-in for the companion mod exomod's br.exomod.client.GuiExoMenu: the player's RPG menu (level, experience, profession).
package br.exomod.client;

import java.io.IOException;

import br.exomod.data.ExoData;
import br.exomod.events.ExoEvents;
import br.exomod.rpg.RpgService;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiExoMenu extends GuiScreen {
    @Override public void func_73866_w_() {
        field_146292_n.clear();
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 80, field_146295_m / 2 + 24, 160, 20, "Fechar"));
    }

    @Override protected void func_146284_a(GuiButton button) throws IOException { field_146297_k.func_147108_a(null); }

    @Override public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        int x = field_146294_l / 2 - 80, y = field_146295_m / 2 - 40;
        field_146289_q.func_78276_b("MENU EXO", x, y, 0xFFFFFFFF);
        ExoData data = ExoEvents.get(field_146297_k.field_71439_g);
        if (data != null) {
            field_146289_q.func_78276_b("Nível " + data.level + " | experiência " + data.experience + "/" + RpgService.needed(data.level), x, y + 14, 0xFFB0C4DE);
            field_146289_q.func_78276_b("Profissão: " + (data.profession.isEmpty() ? "nenhuma" : data.profession), x, y + 26, 0xFFB0C4DE);
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
