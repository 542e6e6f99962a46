// Stand-in for Minecraft 1.12.2 net.minecraft.item.EnumAction: how an item is used while held down.
package net.minecraft.item;

public enum EnumAction { NONE, EAT, DRINK, BLOCK, BOW }
