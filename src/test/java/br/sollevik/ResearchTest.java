/*
 * Tests the research station, hunt progress, key crafting and the reliquary in ruins. The tests
 * open the station and drive it with numbered actions: 1 accepts, 2 hands in supplies, 3 claims
 * the hunt reward, 4 makes the wind key, and 302 makes the rank 2 realm key. They put ten ticks
 * between actions. Each refusal must return REFUSED and leave the inventory and progress flags as
 * they were, and the ruin test reads the reliquary's spent state back from saved data.
 */
package br.sollevik;

import static org.junit.Assert.*;

import br.exomod.events.ExoEvents;
import br.exonpcs.entity.EntityCitizen;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.Test;

/** Issue 4: research, keys, ruins and the reliquary. */
public class ResearchTest extends HostFixture {
    /**
     * Compared as a whole string, so any change to the wording breaks every refusal check.
     */
    private static final String REFUSED = "[Panteão] Ação indisponível: confira materiais, reputação, nível e espaço no inventário.";

    /** Kills gale beasts next to the player with the player's own hits. */
    private void hunt(int kills) {
        for (int i = 0; i < kills; i++) {
            EntityGaleBeast beast = new EntityGaleBeast(player.field_70170_p);
            beast.func_70107_b(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v);
            player.field_70170_p.func_72838_d(beast);
            assertTrue(player.attack(beast, 1000F));
        }
    }

    private int count(Item item) { return Transactions.count(player, item); }

    /**
     * Fills all 36 slots with 64-stacks of a block item, leaving no room for any reward.
     */
    private void fill() { for (int i = 0; i < 36; i++) give(Item.func_150898_a(Blocks.field_150346_d), 64); }

    @Test public void researchFromAcceptToWindKey() throws Exception {
        openStation(Content.RESEARCH);
        assertEquals("PESQUISA DA GUERRA", view().func_74779_i("title"));
        act(1);
        give(Items.field_151042_j, 4); give(Items.field_151121_aF, 4);
        tick(10); act(2);
        // Action 2 takes exactly four of each supply item and leaves none.
        assertEquals(0, count(Items.field_151042_j) + count(Items.field_151121_aF));
        hunt(8);
        tick(10); act(3);
        // Eight kills allow action 3, which gives one core, 25 reputation with navegadores and the
        // "sollevik:pesquisa" mission.
        assertEquals(1, count(Content.CORE));
        assertEquals(25, Progress.reputation(player, "navegadores"));
        assertTrue(ExoEvents.get(player).missions.func_74767_n("sollevik:pesquisa"));
        give(Items.field_151045_i, 1); give(Items.field_151079_bi, 1);
        tick(10); act(4);
        assertEquals("[Panteão] Chave do Vento concluída. Coloque um Pedestal de Passagem e abra o reino.", lastMessage());
        assertEquals(1, count(Content.KEY));
        // The wind key uses up the core, the diamond and the pearl.
        assertEquals(0, count(Content.CORE) + count(Items.field_151045_i) + count(Items.field_151079_bi));
        assertTrue(Progress.get(player).func_74767_n("pesquisa") && Progress.get(player).func_74767_n("invitation"));
        // a realm key (rank 2: 12 iron, 2 diamonds, 1 pearl), once while it is held
        give(Items.field_151042_j, 12); give(Items.field_151045_i, 2); give(Items.field_151079_bi, 2);
        tick(10); act(302);
        assertEquals(1, count(RealmContent.KEYS[2]));
        // A second request while the key is held is refused and takes nothing; of the two pearls
        // given, the one the first key did not use remains.
        tick(10); act(302);
        assertEquals(REFUSED, lastMessage());
        assertEquals(1, count(Items.field_151079_bi));
        // a lost wind key is replaced for a core and a pearl
        player.field_71071_by.field_70462_a.replaceAll(s -> s.func_77973_b() == Content.KEY ? ItemStack.field_190927_a : s);
        give(Content.CORE, 1);
        tick(10); act(4);
        assertEquals(1, count(Content.KEY));
        assertEquals(0, count(Content.CORE) + count(Items.field_151079_bi));
    }

    @Test public void refusedActionLeavesInventory() throws Exception {
        openStation(Content.RESEARCH);
        tick(10); act(302);   // no research yet
        assertEquals(REFUSED, lastMessage());
        act(1);
        give(Items.field_151042_j, 4); give(Items.field_151121_aF, 3);
        // Three of the second item, one short, is refused; both counts stay as given and
        // "supplies" stays false.
        tick(10); act(2);
        assertEquals(REFUSED, lastMessage());
        assertEquals(4, count(Items.field_151042_j));
        assertEquals(3, count(Items.field_151121_aF));
        assertFalse(Progress.get(player).func_74767_n("supplies"));
        tick(10); act(3);     // no kills yet
        assertEquals(REFUSED, lastMessage());
        assertEquals(0, count(Content.CORE));
    }

    @Test public void fullInventoryRefusesGift() throws Exception {
        openStation(Content.RESEARCH);
        act(1);
        hunt(8);
        fill();
        tick(10); act(3);
        // With all 36 slots full, the claim is refused and "huntClaim" stays unset; emptying slot
        // 35 lets the same claim give the core.
        assertEquals(REFUSED, lastMessage());
        assertFalse(Progress.get(player).func_74767_n("huntClaim"));
        player.field_71071_by.field_70462_a.set(35, ItemStack.field_190927_a);
        tick(10); act(3);
        assertEquals(1, count(Content.CORE));
        // core, diamond and pearl in their own slots, the rest full: the slot the core leaves holds the key
        player.field_71071_by.field_70462_a.set(34, new ItemStack(Items.field_151045_i));
        player.field_71071_by.field_70462_a.set(33, new ItemStack(Items.field_151079_bi));
        tick(10); act(4);
        assertEquals(1, count(Content.KEY));
        assertEquals(0, count(Content.CORE));
    }

    @Test public void huntKillsCountAfterAcceptAndCap() throws Exception {
        // Kills made before accepting are not counted.
        hunt(1);
        assertEquals(0, Progress.get(player).func_74762_e("huntKills"));
        openStation(Content.RESEARCH);
        act(1);
        EntityGaleBeast fallen = new EntityGaleBeast(player.field_70170_p);
        player.field_70170_p.func_72838_d(fallen);
        fallen.func_70097_a(DamageSource.field_76380_i, 1000F);  // no killer
        assertTrue(fallen.func_110143_aJ() <= 0F);
        hunt(3);
        // The death with no killer adds nothing, so three hunted kills give exactly 3.
        assertEquals(3, Progress.get(player).func_74762_e("huntKills"));
        hunt(7);
        // 3 + 7 would be 10, but the count stops at 8.
        assertEquals(8, Progress.get(player).func_74762_e("huntKills"));
    }

    @Test public void villagerAndCitizenOpenResearchWithJournal() throws Exception {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Content.JOURNAL));
        for (Entity resident : new Entity[]{new EntityVillager(player.field_70170_p), new EntityCitizen(player.field_70170_p)}) {
            mc.func_147108_a(null);
            resident.func_70107_b(player.field_70165_t + 2, player.field_70163_u, player.field_70161_v);
            player.field_70170_p.func_72838_d(resident);
            // With this flag false, the interaction must not open a type 1 view. With it true, the
            // journal opens type 1 for both villager and citizen.
            player.func_70095_a(false);
            player.interactWith(resident, EnumHand.MAIN_HAND);
            settle();
            assertTrue(mc.field_71462_r == null || view().func_74762_e("type") != 1);
            player.func_70095_a(true);
            player.interactWith(resident, EnumHand.MAIN_HAND);
            settle();
            assertEquals(1, view().func_74762_e("type"));
        }
        tick(10); act(1);
        // Action 1 from the view opened this way sets "started".
        assertTrue(Progress.get(player).func_74767_n("started"));
    }

    @Test public void ruinReliquaryGivesOneCore() throws Exception {
        World world = player.field_70170_p;
        BlockPos relic = null;
        // Loads chunks 200 to 259 by 0 to 59, 3600 in all. In each it checks the block just under
        // the top at the chunk's middle (offset 8) for the relic, and stops at the first one
        // found.
        for (int cx = 200; relic == null && cx < 260; cx++) for (int cz = 0; relic == null && cz < 60; cz++) {
            world.func_72964_e(cx, cz);
            BlockPos top = world.func_175645_m(new BlockPos(cx * 16 + 8, 0, cz * 16 + 8)).func_177977_b();
            if (world.func_180495_p(top).func_177230_c() == Content.RELIC) relic = top;
        }
        assertNotNull("no ruin in 3600 new chunks", relic);
        // The ruin layout must put this block at offset (3, 2, -3) from the relic.
        assertEquals(Blocks.field_150371_ca, world.func_180495_p(relic.func_177982_a(3, 2, -3)).func_177230_c());
        player.func_70634_a(relic.func_177958_n() + 1.5, relic.func_177956_o(), relic.func_177952_p() + 0.5);
        tick(1);
        fill();
        player.rightClickBlock(relic, EnumHand.MAIN_HAND);   // no room: stays unspent
        // Frees one slot after the first refused use so the core can be given.
        player.field_71071_by.field_70462_a.set(0, ItemStack.field_190927_a);
        player.rightClickBlock(relic, EnumHand.MAIN_HAND);
        assertEquals("[Panteão] Núcleo recuperado. Consulte um pesquisador com seu diário.", lastMessage());
        assertTrue(Progress.get(player).func_74767_n("survey"));
        // Frees a slot again, so the second refusal comes from the spent state and not from lack
        // of room.
        player.field_71071_by.field_70462_a.set(1, ItemStack.field_190927_a);
        player.rightClickBlock(relic, EnumHand.MAIN_HAND);
        assertEquals("Esta ruína já foi estudada.", lastMessage());
        assertEquals(1, count(Content.CORE));
        // Rebuilds a tile from the written NBT, so "spent" must survive saving.
        TileEntity saved = TileEntity.func_190200_a(world, world.func_175625_s(relic).func_189515_b(new NBTTagCompound()));
        assertTrue(((StationTile) saved).spent);
    }
}
