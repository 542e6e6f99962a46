// Stand-in for the companion mod exomod's br.exomod.client.GuiJourneyHub: the journey hub screen, leading on to another screen.
package br.exomod.client;

import java.io.IOException;

import br.exomod.data.ExoData;
import br.exomod.events.ExoEvents;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiJourneyHub extends GuiScreen {
    private final GuiScreen next;

    public GuiJourneyHub(GuiScreen next) { this.next = next; }

    @Override public void func_73866_w_() {
        field_146292_n.clear();
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 80, field_146295_m / 2, 160, 20, "Menu Exo"));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 80, field_146295_m / 2 + 24, 160, 20, "Fechar"));
    }

    @Override protected void func_146284_a(GuiButton button) throws IOException {
        field_146297_k.func_147108_a(button.field_146127_k == 0 ? next : null);
    }

    @Override public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        field_146289_q.func_78276_b("CENTRAL DA JORNADA", field_146294_l / 2 - 80, field_146295_m / 2 - 40, 0xFFFFFFFF);
        ExoData data = ExoEvents.get(field_146297_k.field_71439_g);
        if (data != null) field_146289_q.func_78276_b("Nível " + data.level + " | karma " + data.karma, field_146294_l / 2 - 80, field_146295_m / 2 - 24, 0xFFB0C4DE);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
