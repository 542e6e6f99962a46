// Stand-in for Minecraft 1.12.2 net.minecraft.item.EnumDyeColor: the sixteen colours with wool metadata and dye damage.
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

public enum EnumDyeColor implements IStringSerializable {
    WHITE("white"), ORANGE("orange"), MAGENTA("magenta"), LIGHT_BLUE("light_blue"), YELLOW("yellow"), LIME("lime"),
    PINK("pink"), GRAY("gray"), SILVER("silver"), CYAN("cyan"), PURPLE("purple"), BLUE("blue"), BROWN("brown"),
    GREEN("green"), RED("red"), BLACK("black");

    private final String name;
    EnumDyeColor(String name) { this.name = name; }

    public int func_176765_a() { return ordinal(); }
    /** Out-of-range metadata gives white, as Minecraft does. */
    public static EnumDyeColor func_176764_b(int meta) { return meta < 0 || meta >= values().length ? WHITE : values()[meta]; }
    @Override public String func_176610_l() { return name; }
    @Override public String toString() { return name; }
}
