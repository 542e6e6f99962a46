// Stand-in for Minecraft 1.12.2 net.minecraft.block.state.BlockStateContainer: the properties of a block and its canonical states.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockStateContainer {
    private final Block block;
    /**
     * Keeps properties in the order given, while the real container sorts them by name: a
     * BlockOldLeaf state here prints variant before check_decay, and the real one prints
     * check_decay first.
     */
    private final Map<String, IProperty<?>> properties = new LinkedHashMap<String, IProperty<?>>();
    /** One state object per combination of values, so states compare with ==. */
    private final Map<List<Object>, StateImplementation> states = new HashMap<List<Object>, StateImplementation>();
    private final StateImplementation base;

    /**
     * Checks only for duplicate names, while the real container also rejects property names and
     * value names that are not made of lower-case letters, digits and underscores.
     */
    public BlockStateContainer(Block block, IProperty<?>... props) {
        this.block = block;
        for (IProperty<?> p : props) {
            if (properties.containsKey(p.func_177701_a())) throw new IllegalArgumentException("Duplicate property " + p.func_177701_a() + " on " + block);
            properties.put(p.func_177701_a(), p);
        }
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<IProperty<?>, Comparable<?>>();
        for (IProperty<?> p : properties.values()) values.put(p, p.func_177700_c().iterator().next());
        base = intern(values);
    }

    public IBlockState func_177621_b() { return base; }

    /**
     * Creates each state the first time it is requested, while the real container builds every
     * combination of values when it is constructed.
     */
    private StateImplementation intern(Map<IProperty<?>, Comparable<?>> values) {
        List<Object> key = new ArrayList<Object>(values.values());
        StateImplementation state = states.get(key);
        if (state == null) {
            state = new StateImplementation(block, Collections.unmodifiableMap(new LinkedHashMap<IProperty<?>, Comparable<?>>(values)));
            states.put(key, state);
        }
        return state;
    }

    @Override public String toString() { return "BlockStateContainer{block=" + block.getRegistryName() + ", properties=" + properties.keySet() + "}"; }

    public class StateImplementation implements IBlockState {
        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> values;

        protected StateImplementation(Block block, Map<IProperty<?>, Comparable<?>> values) { this.block = block; this.values = values; }

        @Override public Block func_177230_c() { return block; }

        @Override public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = values.get(property);
            if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + BlockStateContainer.this);
            return property.func_177699_b().cast(value);
        }

        @Override public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Comparable<?> old = values.get(property);
            if (old == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + BlockStateContainer.this);
            if (!property.func_177700_c().contains(value))
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block.getRegistryName() + ", it is not an allowed value");
            if (old.equals(value)) return this;
            Map<IProperty<?>, Comparable<?>> next = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
            next.put(property, value);
            return intern(next);
        }

        @Override public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
            Iterator<T> it = property.func_177700_c().iterator();
            T current = func_177229_b(property), first = null;
            while (it.hasNext()) {
                T v = it.next();
                if (first == null) first = v;
                if (v.equals(current)) return func_177226_a(property, it.hasNext() ? it.next() : first);
            }
            return this;
        }

        @Override public Material func_185904_a() { return block.func_149688_o(this); }
        @Override public boolean func_185914_p() { return block.func_149662_c(this); }
        @Override public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return block.func_185496_a(this, world, pos); }
        @Override public AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) { return block.func_180646_a(this, world, pos); }

        @Override public String toString() {
            StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!values.isEmpty()) {
                sb.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    sb.append(e.getKey().func_177701_a()).append('=').append(name(e.getKey(), e.getValue()));
                }
                sb.append(']');
            }
            return sb.toString();
        }

        @SuppressWarnings("unchecked")
        private <T extends Comparable<T>> String name(IProperty<T> property, Comparable<?> value) { return property.func_177702_a((T) value); }
    }
}
