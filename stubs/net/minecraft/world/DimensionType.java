// Stand-in for Minecraft 1.12.2 / Forge net.minecraft.world.DimensionType: a dimension kind with its id and WorldProvider class.
package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DimensionType {
    private static final Map<Integer, DimensionType> BY_ID = new LinkedHashMap<Integer, DimensionType>();

    /**
     * Only the overworld is predefined; Minecraft's DimensionType also has the Nether and the End.
     */
    public static final DimensionType OVERWORLD = new DimensionType(0, "overworld", "", WorldProviderSurface.class, true);

    private final int id;
    private final String name;
    private final String suffix;
    private final Class<? extends WorldProvider> providerClass;
    private final boolean keepLoaded;

    private DimensionType(int id, String name, String suffix, Class<? extends WorldProvider> providerClass, boolean keepLoaded) {
        this.id = id; this.name = name; this.suffix = suffix; this.providerClass = providerClass; this.keepLoaded = keepLoaded;
        if (!BY_ID.containsKey(id)) BY_ID.put(id, this);
    }

    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        return new DimensionType(id, name, suffix, provider, keepLoaded);
    }

    public String func_186065_b() { return name; }

    /** A new provider of this type. */
    public WorldProvider func_186070_d() {
        try {
            return providerClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Wraps the failure in IllegalStateException; Minecraft throws an Error here.
            throw new IllegalStateException("Could not create new dimension", e);
        }
    }

    @Override public String toString() { return name; }
}
