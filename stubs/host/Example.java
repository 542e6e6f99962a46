// Host example: loads the mod, starts a single-player server in a folder and plays one operator from standard input.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.Loader;

public class Example {
    private static final PrintStream OUT = utf8();
    private final MinecraftServer server;
    private final Minecraft mc = Minecraft.func_71410_x();
    private EntityPlayerMP player;
    private int seen;
    private GuiScreen shown;
    private List<GuiButton> shownButtons = new ArrayList<>();
    private List<String> hud = new ArrayList<>();

    private Example(MinecraftServer server, EntityPlayerMP player) { this.server = server; this.player = player; }

    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : "run");
        Loader.load(br.sollevik.PantheonMod.class, dir);
        MinecraftServer server = Loader.startServer(dir);
        Example host = new Example(server, server.login("Jogador", 4));
        host.settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            OUT.println("> " + line);
            try {
                host.run(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            host.settle();
        }
        Loader.stopServer(server);
    }

    private void run(String line) throws Exception {
        String[] w = line.split("\\s+");
        if (line.startsWith("/")) server.commands.execute(player, line);
        else if (w[0].equals("use") && w.length == 4)
            OUT.println("  " + player.rightClickBlock(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])), EnumHand.MAIN_HAND));
        else if (w[0].equals("click") && w.length == 2) {
            if (mc.field_71462_r == null || !mc.field_71462_r.click(Integer.parseInt(w[1]))) OUT.println("  (nenhum botão " + w[1] + " na tela)");
        } else if (w[0].equals("tick") && w.length == 2) {
            for (int i = Integer.parseInt(w[1]); i > 0; i--) { server.tick(); mc.frame(); report(); }
        } else OUT.println("  uso: /comando | use X Y Z | click ID | tick N");
    }

    private static PrintStream utf8() {
        try { return new PrintStream(System.out, true, "UTF-8"); } catch (UnsupportedEncodingException e) { return System.out; }
    }

    // Pending server tasks, one client frame, then what changed.
    private void settle() { server.runTasks(); mc.frame(); report(); }

    private void report() {
        EntityPlayerMP now = mc.field_71439_g instanceof EntityPlayerMP ? (EntityPlayerMP) mc.field_71439_g : player;
        for (; seen < player.messages.size(); seen++) OUT.println("  » " + player.messages.get(seen));
        if (now != player) { player = now; seen = 0; report(); return; }
        GuiScreen screen = mc.field_71462_r;
        List<GuiButton> buttons = screen == null ? new ArrayList<>() : new ArrayList<>(screen.buttons());
        if (screen != shown || !sameButtons(buttons)) {
            if (screen == null) OUT.println("  [tela fechada]");
            else printScreen(screen);
        }
        shown = screen;
        shownButtons = buttons;
        List<String> hudNow = screen == null ? new ArrayList<>(mc.drawn) : new ArrayList<>();
        if (!hudNow.isEmpty() && !hudNow.equals(hud)) for (String s : hudNow) OUT.println("  [HUD] " + TextFormatting.func_110646_a(s));
        hud = hudNow;
    }

    private boolean sameButtons(List<GuiButton> buttons) {
        if (buttons.size() != shownButtons.size()) return false;
        for (int i = 0; i < buttons.size(); i++) if (buttons.get(i) != shownButtons.get(i)) return false;
        return true;
    }

    // Title (the first text drawn), the other text lines, then the buttons.
    private void printScreen(GuiScreen screen) {
        List<String> text = new ArrayList<>(mc.drawn);
        for (String label : mc.labels) text.remove(text.lastIndexOf(label));
        OUT.println("  == " + (text.isEmpty() ? screen.getClass().getSimpleName() : TextFormatting.func_110646_a(text.remove(0))) + " ==");
        for (String s : text) OUT.println("  | " + TextFormatting.func_110646_a(s));
        for (GuiButton b : screen.buttons())
            if (b.field_146125_m) OUT.println("  [" + b.field_146127_k + "] " + TextFormatting.func_110646_a(b.field_146126_j) + (b.field_146124_l ? "" : " (desativado)"));
    }
}
