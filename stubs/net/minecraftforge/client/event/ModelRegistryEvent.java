// Stand-in for Forge 1.12.2 net.minecraftforge.client.event.ModelRegistryEvent: the time to register item models.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {}
