// Stand-in for Minecraft 1.12.2 net.minecraft.creativetab.CreativeTabs: the creative inventory tabs, by label.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

public class CreativeTabs {
    public static final List<CreativeTabs> TABS = new ArrayList<CreativeTabs>();
    public static final CreativeTabs field_78030_b = new CreativeTabs("buildingBlocks");
    public static final CreativeTabs field_78031_c = new CreativeTabs("decorations");
    public static final CreativeTabs field_78028_d = new CreativeTabs("redstone");
    public static final CreativeTabs field_78029_e = new CreativeTabs("transportation");
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");
    public static final CreativeTabs field_78039_h = new CreativeTabs("food");
    public static final CreativeTabs field_78040_i = new CreativeTabs("tools");
    public static final CreativeTabs field_78037_j = new CreativeTabs("combat");
    public static final CreativeTabs field_78038_k = new CreativeTabs("brewing");

    private final String label;
    private final int index;

    public CreativeTabs(String label) {
        this.label = label;
        this.index = TABS.size();
        TABS.add(this);
    }

    public String func_78013_b() { return label; }
    public int func_78021_a() { return index; }
    public String func_78024_c() { return "itemGroup." + label; }
    @Override public String toString() { return label; }
}
