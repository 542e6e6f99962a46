/*
 * Drives PantheonMenu through the journal item, /panteao subcommands and the research and portal
 * stations, reading the screen with buttons(), label() and text(). The control ids asserted are
 * 900 to close, 901 to refresh, 902 and 903 to page back and forward, 904 for the journey hub, 905
 * and 907 to step the realm and 906 to show it. Option ids such as 200, 233, 301 and 800 to 807
 * come from the menu state. Network.perform is called directly to check its guards: the ten-tick
 * cooldown, the current nonce and offered ids only.
 */
package br.sollevik;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import br.exomod.client.GuiJourneyHub;
import br.sollevik.client.PantheonMenu;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

/** Jobs 3 and 17: the journal, the PantheonMenu controls, Network.perform's guards and /panteao. */
public class JournalTest extends HostFixture {
    /**
     * Button ids of the current screen, in screen order.
     */
    private List<Integer> buttons() { return mc.field_71462_r.buttons().stream().map(b -> b.field_146127_k).collect(Collectors.toList()); }
    /**
     * The label of the button with that id, or null when the screen has none.
     */
    private String label(int id) { for (GuiButton b : mc.field_71462_r.buttons()) if (b.field_146127_k == id) return b.field_146126_j; return null; }
    /**
     * Joins the text of each compound in the state's lines list, one newline each, so contains()
     * sees the body unwrapped.
     */
    private String text() {
        StringBuilder out = new StringBuilder();
        NBTTagList lines = view().func_150295_c("lines", 10);
        for (int i = 0; i < lines.func_74745_c(); i++) out.append(lines.func_150305_b(i).func_74779_i("text")).append('\n');
        return out.toString();
    }

    @Test public void journalItemAndCommandsOpenTheJournal() throws Exception {
        give(Content.JOURNAL, 1);
        // Using the journal opens the menu; the item stays in hand afterwards.
        assertEquals(EnumActionResult.SUCCESS, player.useItem(EnumHand.MAIN_HAND));
        settle();
        assertSame(Content.JOURNAL, player.func_184614_ca().func_77973_b());
        // null checks the screen the item opened; both commands must open the same type-0 journal.
        for (String line : new String[] {null, "/panteao", "/panteao trilha"}) {
            if (line != null) command(line);
            assertTrue(mc.field_71462_r instanceof PantheonMenu);
            assertEquals("DIÁRIO DOS REINOS", view().func_74779_i("title"));
            assertEquals(0, view().func_74762_e("type"));
            assertTrue(text().contains("Vento — rank"));
            assertTrue(click(900));
            assertNull(mc.field_71462_r);
        }
    }

    @Test public void journalMenuPagesScrollsRefreshesAndOpensTheHub() throws Exception {
        command("/panteao agua");
        command("/panteao diario");
        // in a realm the journal offers the eight trials, three to a page
        NBTTagList options = view().func_150295_c("options", 10);
        // Eight trials, ids 800 to 807, shown three per page: page one holds 800 to 802, and 903
        // moves to the page with 803.
        assertEquals(8, options.func_74745_c());
        for (int i = 0; i < 8; i++) assertEquals(800 + i, options.func_150305_b(i).func_74762_e("id"));
        assertTrue(buttons().containsAll(Arrays.asList(800, 801, 802, 903)));
        assertTrue(click(903));
        assertTrue(buttons().contains(803) && !buttons().contains(800));
        assertTrue(click(902));
        assertTrue(buttons().contains(800));
        // long body lines wrap; the wheel scrolls the body two lines a notch
        String first = mc.drawn.get(mc.drawn.indexOf("§bREINO DE ÁGUA") + 1);
        assertEquals("Paz, infiltração e guerra: você", first);
        // One notch down (-120) scrolls two lines, pushing out the header and its first line; +120
        // brings them back.
        mc.field_71462_r.wheel(-120);
        mc.frame();
        assertFalse(mc.drawn.contains("§bREINO DE ÁGUA"));
        assertFalse(mc.drawn.contains(first));
        mc.field_71462_r.wheel(120);
        mc.frame();
        assertTrue(mc.drawn.contains("§bREINO DE ÁGUA"));
        // Atualizar (action 0) rebuilds the same menu from the current progress
        PantheonMenu menu = (PantheonMenu) mc.field_71462_r;
        int nonce = view().func_74762_e("nonce");
        assertFalse(text().contains("chave: 1"));
        give(RealmContent.KEYS[2], 1);
        // Ten ticks clear the cooldown so the refresh is accepted.
        tick(10);
        assertTrue(click(901));
        assertSame(menu, mc.field_71462_r);
        // Refresh keeps the same screen and nonce and only rebuilds the text.
        assertEquals(nonce, view().func_74762_e("nonce"));
        assertTrue(text().contains("chave: 1"));
        // JORNADA opens the companion journey hub
        assertTrue(click(904));
        assertTrue(mc.field_71462_r instanceof GuiJourneyHub);
    }

    @Test public void realmArrowsSelectTheRealmForResearchAndPortal() throws Exception {
        BlockPos research = player.func_180425_c().func_177982_a(2, 0, 0), portal = player.func_180425_c().func_177982_a(-2, 0, 0);
        player.field_70170_p.func_175656_a(research, Content.RESEARCH.func_176223_P());
        player.field_70170_p.func_175656_a(portal, Content.PORTAL.func_176223_P());
        player.rightClickBlock(research, EnumHand.MAIN_HAND);
        settle();
        // Research opens menu type 1 with the realm selector on Realms.NAMES[0]; 907 steps to the
        // next realm.
        assertEquals(1, view().func_74762_e("type"));
        assertEquals(Realms.NAMES[0], label(906));
        assertTrue(click(907));
        assertEquals(Realms.NAMES[1], label(906));
        // Pages forward until option 301 appears or 903 can no longer be pressed.
        while (!buttons().contains(301) && click(903)) { }
        assertTrue(buttons().contains(301));
        assertTrue(click(900));
        player.rightClickBlock(portal, EnumHand.MAIN_HAND);
        settle();
        assertEquals(2, view().func_74762_e("type"));
        assertTrue(buttons().contains(200));
        assertTrue(click(905));
        // 905 from realm 0 wraps to Realms.NAMES[11], whose portal option is 233 instead of 200.
        assertEquals(Realms.NAMES[11], label(906));
        assertTrue(buttons().contains(233) && !buttons().contains(200));
    }

    @Test public void performRefusesEarlyClicksStaleNoncesAndUnofferedIds() {
        command("/panteao diario");
        int old = view().func_74762_e("nonce");
        // Refused inside the cooldown, accepted after it, then refused again when repeated at
        // once.
        assertFalse(Network.perform(player, old, 0));
        tick(10);
        assertTrue(Network.perform(player, old, 0));
        assertFalse(Network.perform(player, old, 0));
        command("/panteao diario");
        int nonce = view().func_74762_e("nonce");
        tick(10);
        // After a reopen, the old nonce is refused even with the cooldown over.
        assertFalse(Network.perform(player, old, 0));
        // 800 is a journal action, but only offered inside a realm
        assertFalse(Network.perform(player, nonce, 800));
        tick(10);
        assertTrue(Network.perform(player, nonce, 0));
    }

    @Test public void statusUsageConsoleAndOperatorBranches() {
        command("/panteao status");
        assertEquals("[Panteão] Vento: etapa 0; âncora ativa; convite false. Abra /panteao diario para detalhes.", lastMessage());
        Progress.get(player).func_74757_a("visited", true);
        Progress.get(player).func_74757_a("invitation", true);
        CampaignWorld.get(player.field_70170_p).seal("vento");
        command("/panteao status");
        // With visited and invitation set and the wind sealed, the stage, anchor and invitation
        // parts all change.
        assertTrue(lastMessage().contains("Vento: etapa 1; âncora rompida; convite true."));
        command("/panteao nada");
        assertEquals("Usage: /panteao [status|diario|voltar|vento|terra|reparar_encontro]", lastMessage());
        // From the console, with no player named, the command returns 0 with the missing-player
        // message.
        assertEquals(0, server.commands.execute(server, "/panteao status"));
        assertEquals("You must specify which player you wish to perform this action on.", server.messages.get(server.messages.size() - 1));
        // At permission 0 the realm travel commands are refused, and the dimension stays 0.
        player.permissionLevel = 0;
        for (String admin : new String[] {"vento", "terra", "agua"}) {
            command("/panteao " + admin);
            assertTrue(lastMessage(), lastMessage().startsWith("Somente administrador"));
            assertEquals(0, player.field_71093_bK);
        }
    }
}
