// Stand-in for Minecraft 1.12.2 net.minecraft.server.management.PlayerList: the players online and messages to all of them.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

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
        // Each player's own sendMessage is called here, on a copy of the list, where Minecraft
        // sends one chat packet to every player instead.
        for (EntityPlayerMP player : new ArrayList<EntityPlayerMP>(players)) player.func_145747_a(message);
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : players) if (player.func_70005_c_().equalsIgnoreCase(name)) return player;
        return null;
    }

    // host: kept by MinecraftServer login / logout / respawn
    public void add(EntityPlayerMP player) { players.add(player); }

    public void remove(EntityPlayerMP player) { players.remove(player); }

    public void replace(EntityPlayerMP old, EntityPlayerMP fresh) {
        int index = players.indexOf(old);
        if (index < 0) players.add(fresh);
        else players.set(index, fresh);
    }
}
