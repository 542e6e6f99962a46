// Stand-in for Minecraft 1.12.2 net.minecraft.server.management.PlayerList: the players online and messages to all of them.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<EntityPlayerMP> func_181057_v() { return players; }

    /** sendMessage: to the console and every player. */
    public void func_148539_a(ITextComponent message) {
        server.func_145747_a(message);
        for (EntityPlayerMP player : new ArrayList<EntityPlayerMP>(players)) player.func_145747_a(message);
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : players) if (player.func_70005_c_().equalsIgnoreCase(name)) return player;
        return null;
    }

    public EntityPlayerMP func_177451_a(UUID uuid) {
        for (EntityPlayerMP player : players) if (player.func_110124_au().equals(uuid)) return player;
        return null;
    }

    public int func_72394_k() { return players.size(); }

    public String[] func_72369_d() {
        String[] names = new String[players.size()];
        for (int i = 0; i < names.length; i++) names[i] = players.get(i).func_70005_c_();
        return names;
    }

    public void func_72395_o() { for (EntityPlayerMP player : new ArrayList<EntityPlayerMP>(players)) server.savePlayer(player); }

    // host: kept by MinecraftServer login / logout / respawn
    public void add(EntityPlayerMP player) { players.add(player); }

    public void remove(EntityPlayerMP player) { players.remove(player); }

    public void replace(EntityPlayerMP old, EntityPlayerMP fresh) {
        int index = players.indexOf(old);
        if (index < 0) players.add(fresh);
        else players.set(index, fresh);
    }
}
