// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.event.FMLServerStoppedEvent: the server has stopped.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppedEvent {}
