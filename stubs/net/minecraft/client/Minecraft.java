// Stand-in for Minecraft 1.12.2 net.minecraft.client.Minecraft: the client singleton (screen, font, settings); host frame() draws without pixels.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;

    public EntityPlayer field_71439_g; // player: in this one process, the logged-in server player
    public GuiScreen field_71462_r; // currentScreen
    public final GameSettings field_71474_y = new GameSettings();
    public int field_71443_c = 854, field_71440_d = 480; // display size: 427x240 at the automatic GUI scale 2
    public final File field_71412_D; // game folder
    // host: what the last frame() drew: every string, the button labels among them, and the rectangles {l, t, r, b, color}
    public final List<String> drawn = new ArrayList<>();
    public final List<String> labels = new ArrayList<>();
    public final List<int[]> rects = new ArrayList<>();
    public final FontRenderer field_71466_p = new FontRenderer(drawn);
    // host: the mouse position given to screens (off screen by default)
    public int mouseX = -1, mouseY = -1;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private RenderManager renderManager;

    public Minecraft(File gameDir) { this.field_71412_D = gameDir; }

    // host: creates the client singleton
    public static Minecraft start(File gameDir) { instance = new Minecraft(gameDir); return instance; }

    public static Minecraft func_71410_x() { return instance; }

    // addScheduledTask: queued for the client thread, run by the next frame()
    public void func_152344_a(Runnable task) { synchronized (tasks) { tasks.add(task); } }

    // displayGuiScreen: closes the old screen and sizes and initialises the new one
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this);
            screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }

    public RenderManager func_175598_ae() { // getRenderManager
        if (renderManager == null) renderManager = new RenderManager();
        return renderManager;
    }

    // host: runs the queued client tasks, then draws one frame: the HUD (RenderGameOverlayEvent.Post ALL) and the open screen.
    public void frame() {
        while (true) {
            Runnable task;
            synchronized (tasks) { task = tasks.poll(); }
            if (task == null) break;
            task.run();
        }
        drawn.clear(); labels.clear(); rects.clear();
        GlStateManager.reset();
        ScaledResolution res = new ScaledResolution(this);
        if (!field_71474_y.field_74319_N || field_71462_r != null)
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new RenderGameOverlayEvent(0F, res), RenderGameOverlayEvent.ElementType.ALL));
        if (field_71462_r != null) {
            field_71462_r.func_73876_c();
            field_71462_r.func_73863_a(mouseX, mouseY, 0F);
        }
    }
}
