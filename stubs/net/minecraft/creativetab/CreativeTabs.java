// Stand-in for Minecraft 1.12.2 net.minecraft.creativetab.CreativeTabs: the creative inventory tabs, by label.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the game's abstract class, tabs here are concrete and iconless.
 */
public class CreativeTabs {
    public static final List<CreativeTabs> TABS = new ArrayList<CreativeTabs>();
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");
    public static final CreativeTabs field_78039_h = new CreativeTabs("food");

    private final String label;
    private final int index;

    public CreativeTabs(String label) {
        this.label = label;
        this.index = TABS.size();
        TABS.add(this);
    }

    @Override public String toString() { return label; }
}
