// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.EntityAITasks: a mob's prioritized tasks; starts, continues and stops them as Minecraft does.
package net.minecraft.entity.ai;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike Minecraft's class, which takes a profiler in its constructor and also has removeTask,
 * this stub has only a no-argument constructor, addTask and onUpdateTasks.
 */
public class EntityAITasks {
    public final Set<EntityAITaskEntry> field_75782_a = new LinkedHashSet<EntityAITaskEntry>();
    private final Set<EntityAITaskEntry> field_75780_b = new LinkedHashSet<EntityAITaskEntry>();
    private int tickCount;
    private final int tickRate = 3;

    public void func_75776_a(int priority, EntityAIBase task) { field_75782_a.add(new EntityAITaskEntry(priority, task)); }

    // onUpdateTasks: every third tick starts/stops tasks by priority and mutex; otherwise only checks the running ones; then updates the running ones
    public void func_75774_a() {
        if (tickCount++ % tickRate == 0) {
            for (EntityAITaskEntry entry : field_75782_a) {
                if (entry.field_188524_c) {
                    if (!canUse(entry) || !entry.field_75733_a.func_75253_b()) {
                        entry.field_188524_c = false;
                        entry.field_75733_a.func_75251_c();
                        field_75780_b.remove(entry);
                    }
                } else if (canUse(entry) && entry.field_75733_a.func_75250_a()) {
                    entry.field_188524_c = true;
                    entry.field_75733_a.func_75249_e();
                    field_75780_b.add(entry);
                }
            }
        } else {
            for (Iterator<EntityAITaskEntry> it = field_75780_b.iterator(); it.hasNext();) {
                EntityAITaskEntry entry = it.next();
                if (!entry.field_75733_a.func_75253_b()) {
                    entry.field_188524_c = false;
                    entry.field_75733_a.func_75251_c();
                    it.remove();
                }
            }
        }
        for (EntityAITaskEntry entry : new LinkedHashSet<EntityAITaskEntry>(field_75780_b)) if (entry.field_188524_c) entry.field_75733_a.func_75246_d();
    }

    private boolean canUse(EntityAITaskEntry entry) {
        for (EntityAITaskEntry other : field_75782_a) {
            if (other == entry || !field_75780_b.contains(other)) continue;
            if (entry.field_75731_b >= other.field_75731_b) {
                if ((entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) != 0) return false;
            } else if (!other.field_75733_a.func_75252_g()) return false;
        }
        return true;
    }

    public class EntityAITaskEntry {
        public final EntityAIBase field_75733_a;
        public final int field_75731_b;
        public boolean field_188524_c;

        public EntityAITaskEntry(int priority, EntityAIBase task) { this.field_75731_b = priority; this.field_75733_a = task; }

        @Override public boolean equals(Object o) { return o instanceof EntityAITaskEntry && ((EntityAITaskEntry) o).field_75733_a == field_75733_a; }
        @Override public int hashCode() { return System.identityHashCode(field_75733_a); }
    }
}
