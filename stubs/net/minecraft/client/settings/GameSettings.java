// Stand-in for Minecraft 1.12.2 net.minecraft.client.settings.GameSettings: the client options the host reads.
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_74319_N; // hideGUI (F1)
    public int field_74335_Z; // guiScale, 0 = auto
}
