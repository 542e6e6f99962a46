/*
 * Screen for one state compound sent by the server. It wraps the "lines" texts into a scrollable
 * left column and lays out the "options" as paged buttons on the right, and for some state types
 * it adds a realm selector that filters those options. Each rebuild goes through func_73866_w_,
 * called on open, on update and after page or realm changes. Buttons 900 to 907 are handled on the
 * client; any other button sends an Action with the state's nonce to the server.
 */
package br.sollevik.client;

import br.exomod.client.GuiExoMenu;
import br.exomod.client.GuiJourneyHub;
import br.sollevik.Network;
import br.sollevik.Realms;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import org.lwjgl.input.Mouse;

/** Painel da jornada com texto rolável, opções paginadas e seletor de reino. */
public final class PantheonMenu extends GuiScreen {
    private NBTTagCompound state;
    private int x, y, w, h, page, scroll, selectedRealm;
    private final List<String> lines = new ArrayList<>();

    /**
     * The focused realm is wrapped into 0..11, so -1 becomes 11 and 13 becomes 1.
     */
    public PantheonMenu(NBTTagCompound state) { this.state = state.func_74737_b(); this.selectedRealm = Math.floorMod(state.func_74762_e("focusRealm"), 12); }
    public void update(NBTTagCompound next) { this.state = next.func_74737_b(); func_73866_w_(); }

    /**
     * Keeps the game running while the menu is open.
     */
    @Override public boolean func_73868_f() { return false; }

    @Override public void func_73866_w_() {
        // The panel is at most 560x340 and keeps an 8 px margin on each side of smaller windows.
        w = Math.min(560, field_146294_l - 16); h = Math.min(340, field_146295_m - 16);
        x = (field_146294_l - w) / 2; y = (field_146295_m - h) / 2;
        field_146292_n.clear(); lines.clear();
        NBTTagList body = state.func_150295_c("lines", 10);
        // Body text wraps to half the panel minus padding, but never narrower than 100 px.
        int bodyWidth = Math.max(100, (w - 32) / 2);
        for (int i = 0; i < body.func_74745_c(); i++) lines.addAll(field_146289_q.func_78271_c(body.func_150305_b(i).func_74779_i("text"), bodyWidth));
        NBTTagList options = visibleOptions();
        int rows = capacity();
        // Pulls page back to the last existing page after the options shrink; with 7 options and 3
        // rows the highest page is 2.
        page = Math.min(page, Math.max(0, (options.func_74745_c() - 1) / rows));
        for (int i = 0; i < rows && page * rows + i < options.func_74745_c(); i++) {
            NBTTagCompound option = options.func_150305_b(page * rows + i);
            // Each option row takes 40 px: a 20 px button plus room for the two detail lines drawn
            // in the render method.
            field_146292_n.add(new PaneButton(option.func_74762_e("id"), x + w / 2 + 8, y + optionTop() + i * 40, w / 2 - 24, 20, option.func_74779_i("label")));
        }
        // Selector ids 905 to 907; the middle button shows the realm name and steps forward like
        // ">".
        if (selectsRealm()) {
            field_146292_n.add(new PaneButton(905, x + w / 2 + 8, y + 40, 27, 20, "<"));
            field_146292_n.add(new PaneButton(906, x + w / 2 + 38, y + 40, w / 2 - 84, 20, Realms.NAMES[selectedRealm]));
            field_146292_n.add(new PaneButton(907, x + w - 42, y + 40, 27, 20, ">"));
        }
        field_146292_n.add(new PaneButton(904, x + w - 109, y + 8, 74, 20, "JORNADA"));
        field_146292_n.add(new PaneButton(900, x + w - 30, y + 8, 20, 20, "X"));
        field_146292_n.add(new PaneButton(901, x + 12, y + h - 28, 78, 20, "Atualizar"));
        if (options.func_74745_c() > rows) {
            field_146292_n.add(new PaneButton(902, x + w - 108, y + h - 28, 40, 20, "<"));
            field_146292_n.add(new PaneButton(903, x + w - 62, y + h - 28, 40, 20, ">"));
        }
    }

    @Override protected void func_146284_a(GuiButton button) throws IOException {
        // 905 steps back and 906 or 907 step forward, wrapping 0..11; the page resets because the
        // filtered options change.
        if (button.field_146127_k >= 905 && button.field_146127_k <= 907) { selectedRealm = Math.floorMod(selectedRealm + (button.field_146127_k == 905 ? -1 : 1), 12); page = 0; func_73866_w_(); return; }
        if (button.field_146127_k == 904) { field_146297_k.func_147108_a(new GuiJourneyHub(new GuiExoMenu())); return; }
        if (button.field_146127_k == 900) { field_146297_k.func_147108_a(null); return; }
        if (button.field_146127_k == 902) { page = Math.max(0, page - 1); func_73866_w_(); return; }
        if (button.field_146127_k == 903) { page++; func_73866_w_(); return; }
        // Refresh (901) is sent as action 0; option ids go through unchanged, always paired with
        // the state's nonce.
        Network.CHANNEL.sendToServer(new Network.Action(state.func_74762_e("nonce"), button.field_146127_k == 901 ? 0 : button.field_146127_k));
    }

    @Override public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        JourneyUi.frame(field_146289_q, x, y, w, h, state.func_74779_i("title"));
        func_73734_a(x + 8, y + 36, x + w / 2, y + h - 35, 0xFF121D30);
        int visibleLines = Math.max(1, (h - 76) / 12);
        // Scroll is clamped here each frame because the wheel handler only keeps it at or above 0.
        scroll = Math.max(0, Math.min(scroll, Math.max(0, lines.size() - visibleLines)));
        for (int i = 0; i < visibleLines && scroll + i < lines.size(); i++)
            field_146289_q.func_78276_b(lines.get(scroll + i), x + 12, y + 44 + i * 12, 0xFFD1DCE6);
        NBTTagList options = visibleOptions(); int rows = capacity();
        for (int i = 0; i < rows && page * rows + i < options.func_74745_c(); i++) {
            // Only the first two wrapped lines of an option's detail fit under its button; the
            // full text appears as a tooltip.
            List<String> help = field_146289_q.func_78271_c(options.func_150305_b(page * rows + i).func_74779_i("detail"), w / 2 - 24);
            for (int j = 0; j < Math.min(2, help.size()); j++)
                field_146289_q.func_78276_b(help.get(j), x + w / 2 + 8, y + optionTop() + 21 + i * 40 + j * 9, 0xFF9DBFBE);
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Option buttons are told apart by id below 900 or at least 1000; hovering one shows its
        // whole detail wrapped to 260 px.
        for (GuiButton b : field_146292_n) if ((b.field_146127_k < 900 || b.field_146127_k >= 1000) && b.func_146115_a()) {
            for (int j = 0; j < options.func_74745_c(); j++) if (options.func_150305_b(j).func_74762_e("id") == b.field_146127_k)
                func_146283_a(field_146289_q.func_78271_c(options.func_150305_b(j).func_74779_i("detail"), 260), mouseX, mouseY);
        }
    }

    /**
     * Each wheel notch moves two lines: down goes forward, up goes back.
     */
    @Override public void func_146274_d() throws IOException { super.func_146274_d(); int wheel = Mouse.getEventDWheel(); if (wheel != 0) scroll = Math.max(0, scroll + (wheel < 0 ? 2 : -2)); }

    /**
     * Type 1 always shows the realm selector; type 2 shows it only when the state has more than
     * one option.
     */
    private boolean selectsRealm() { int type = state.func_74762_e("type"); return type == 1 || (type == 2 && state.func_150295_c("options", 10).func_74745_c() > 1); }
    private int optionTop() { return selectsRealm() ? 68 : 45; }
    /**
     * With the selector and h = 340 this gives (340 - 68 - 40) / 40 = 5 rows; the minimum is 1.
     */
    private int capacity() { return Math.max(1, (h - optionTop() - 40) / 40); }
    private NBTTagList visibleOptions() {
        NBTTagList filtered = new NBTTagList(); NBTTagList source = state.func_150295_c("options", 10);
        // For type 2, ids 200 to 235 come in groups of three per realm, so 207 shows only for
        // realm 2; for type 1, ids 300 to 311 are one per realm. Ids outside these ranges always
        // pass.
        for (int i = 0; i < source.func_74745_c(); i++) { NBTTagCompound option = source.func_150305_b(i); int id = option.func_74762_e("id"); if ((state.func_74762_e("type") != 2 || id < 200 || id >= 236 || (id - 200) / 3 == selectedRealm) && (state.func_74762_e("type") != 1 || id < 300 || id >= 312 || id - 300 == selectedRealm)) filtered.func_74742_a(option); }
        return filtered;
    }
    private static class PaneButton extends JourneyUi.Button { PaneButton(int id, int x, int y, int w, int h, String label) { super(id, x, y, w, h, label, false); } }
}
