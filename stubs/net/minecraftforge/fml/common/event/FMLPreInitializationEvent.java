// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.event.FMLPreInitializationEvent: pre-init with the config folder.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File gameDir;

    public FMLPreInitializationEvent(File gameDir) { this.gameDir = gameDir; }

    public File getModConfigurationDirectory() { return new File(gameDir, "config"); }
}
