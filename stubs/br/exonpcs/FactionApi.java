// Stand-in for the companion mod exonpcs's br.exonpcs.FactionApi: creates faction residents.
package br.exonpcs;

import java.util.Random;

import br.exonpcs.entity.EntityCitizen;
import br.exonpcs.entity.EntityDefender;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class FactionApi {
    private static final String[] ROLES = {"", "mercador", "viajante", "guarda"};
    private static final String[] PROFESSIONS = {"ferreiro", "alquimista", "encantador"};

    /**
     * A resident of the faction, homed at home: purpose 0 artisan (with a profession 1 to 3), 1 trader,
     * 2 traveller, 3 defender. The same seed gives the same identity and name. The caller positions and spawns it.
     */
    public static EntityLiving resident(World world, int purpose, long seed, String faction, String element, int rank, int depth, BlockPos home, String key) {
        Random random = new Random(seed);
        ResidentIdentity identity = ResidentIdentity.roll(random, faction, element, rank, depth);
        int role = Math.max(0, Math.min(3, purpose));
        int profession = role == 0 ? 1 + random.nextInt(3) : 0;
        EntityCitizen resident = role == 3 ? new EntityDefender(world) : new EntityCitizen(world);
        resident.setup(identity, role, profession, rank, key);
        resident.func_96094_a(NpcNames.roll(2, random) + " · " + (role == 0 ? PROFESSIONS[profession - 1] : ROLES[role]));
        resident.func_175449_a(home, 16);
        resident.func_70107_b(home.func_177958_n() + 0.5, home.func_177956_o(), home.func_177952_p() + 0.5);
        resident.getEntityData().func_74778_a("exoFaction", faction);
        return resident;
    }
}
