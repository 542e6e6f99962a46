// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.event.FMLInitializationEvent: the init phase.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {}
