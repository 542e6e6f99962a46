// Stand-in for Minecraft 1.12.2 net.minecraft.client.gui.GuiScreen: a screen with size, font and buttons; host click() presses a button.
package net.minecraft.client.gui;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k; // mc
    public int field_146294_l, field_146295_m; // width, height
    protected List<GuiButton> field_146292_n = new ArrayList<>(); // buttonList
    protected FontRenderer field_146289_q; // fontRenderer
    private GuiButton selectedButton;

    // setWorldAndResolution: size, client and font, then a fresh initGui
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {} // initGui

    // drawScreen: the buttons; their labels are also kept in the client's labels list
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            int before = field_146297_k.drawn.size();
            button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
            field_146297_k.labels.addAll(field_146297_k.drawn.subList(before, field_146297_k.drawn.size()));
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException {} // actionPerformed

    // keyTyped: Escape closes the screen
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    // mouseClicked: left button presses the first button under the mouse
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                selectedButton = button;
                func_146284_a(button);
                return;
            }
        }
    }

    // handleMouseInput: the current lwjgl mouse event, in GUI coordinates
    public void func_146274_d() throws IOException {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        if (Mouse.getEventButtonState()) func_73864_a(x, y, Mouse.getEventButton());
        else if (Mouse.getEventButton() != -1 && selectedButton != null) { selectedButton.func_146118_a(x, y); selectedButton = null; }
    }

    public void func_73876_c() {} // updateScreen
    public void func_146281_b() {} // onGuiClosed
    public boolean func_73868_f() { return true; } // doesGuiPauseGame

    // drawDefaultBackground
    public void func_146276_q_() { func_73733_a(0, 0, field_146294_l, field_146295_m, 0xC0101010, 0xD0101010); }

    // drawHoveringText: a tooltip of these lines near the mouse
    protected void func_146283_a(List<String> lines, int x, int y) {
        for (int i = 0; i < lines.size(); i++) field_146289_q.func_175063_a(lines.get(i), x + 12, y - 12 + i * 10, 0xFFFFFFFF);
    }

    // host: the buttons of this screen
    public List<GuiButton> buttons() { return field_146292_n; }

    // host: presses the visible, enabled button with this id (a left click at its centre); false when there is none.
    public boolean click(int buttonId) throws IOException {
        for (GuiButton b : new ArrayList<>(field_146292_n)) {
            if (b.field_146127_k != buttonId || !b.field_146125_m || !b.field_146124_l) continue;
            int x = b.field_146128_h + b.field_146120_f / 2, y = b.field_146129_i + b.field_146121_g / 2;
            if (!b.func_146116_c(field_146297_k, x, y)) continue;
            selectedButton = b;
            func_146284_a(b);
            return true;
        }
        return false;
    }

    // host: a key press (Escape is code 1)
    public void type(char typedChar, int keyCode) throws IOException { func_73869_a(typedChar, keyCode); }

    // host: turns the mouse wheel by this much (120 per notch, negative = down) as one lwjgl event.
    public void wheel(int dwheel) throws IOException {
        try {
            Field f = Mouse.class.getDeclaredField("event_dwheel");
            f.setAccessible(true);
            f.setInt(null, dwheel);
            try { func_146274_d(); } finally { f.setInt(null, 0); }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
