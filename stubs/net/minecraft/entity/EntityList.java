// Stand-in for Minecraft 1.12.2 net.minecraft.entity.EntityList: entity registry names <-> classes, and creating entities from saved data.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<ResourceLocation, Class<? extends Entity>> BY_NAME = new LinkedHashMap<ResourceLocation, Class<? extends Entity>>();
    private static final Map<Class<? extends Entity>, ResourceLocation> BY_CLASS = new LinkedHashMap<Class<? extends Entity>, ResourceLocation>();

    static {
        // Only these eight names are known here, so any other name gives null from the lookups
        // below; the game knows every vanilla entity.
        register(new ResourceLocation("item"), EntityItem.class);
        register(new ResourceLocation("pig"), EntityPig.class);
        register(new ResourceLocation("sheep"), EntitySheep.class);
        register(new ResourceLocation("cow"), EntityCow.class);
        register(new ResourceLocation("chicken"), EntityChicken.class);
        register(new ResourceLocation("squid"), EntitySquid.class);
        register(new ResourceLocation("rabbit"), EntityRabbit.class);
        register(new ResourceLocation("villager"), EntityVillager.class);
    }

    // host: registers an entity class under its name (EntityRegistry.registerModEntity calls this)
    public static void register(ResourceLocation name, Class<? extends Entity> type) {
        BY_NAME.put(name, type);
        BY_CLASS.put(type, name);
    }

    public static ResourceLocation func_191301_a(Entity entity) { return BY_CLASS.get(entity.getClass()); }
    public static String func_75621_b(Entity entity) {
        ResourceLocation name = func_191301_a(entity);
        return name == null ? null : name.toString();
    }

    // createEntityByIDFromName
    public static Entity func_188429_b(ResourceLocation name, World world) {
        Class<? extends Entity> type = BY_NAME.get(name);
        if (type == null) return null;
        try {
            java.lang.reflect.Constructor<? extends Entity> constructor = type.getDeclaredConstructor(World.class);
            constructor.setAccessible(true);
            return constructor.newInstance(world);
        } catch (ReflectiveOperationException e) {
            // The game logs this failure and returns null instead of throwing.
            throw new IllegalStateException("Cannot create entity " + name, e);
        }
    }

    // createEntityFromNBT: the entity named by "id", with the rest of the compound read into it
    public static Entity func_75615_a(NBTTagCompound nbt, World world) {
        if (!nbt.func_150297_b("id", 8)) return null;
        Entity entity = func_188429_b(new ResourceLocation(nbt.func_74779_i("id")), world);
        // In the game an exception while reading the data is caught and gives null; here it passes
        // to the caller.
        if (entity != null) entity.func_70020_e(nbt);
        return entity;
    }
}
