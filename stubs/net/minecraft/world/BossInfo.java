// Stand-in for Minecraft 1.12.2 net.minecraft.world.BossInfo: a boss bar's name, percent, colour and overlay.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
    public enum Color { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    public enum Overlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }

    private final UUID uuid;
    protected ITextComponent field_186749_a;
    protected float field_186750_b = 1.0F;
    protected Color field_186751_c;
    protected Overlay field_186752_d;

    public BossInfo(UUID uuid, ITextComponent name, Color color, Overlay overlay) {
        this.uuid = uuid; this.field_186749_a = name; this.field_186751_c = color; this.field_186752_d = overlay;
    }

    public void func_186739_a(ITextComponent name) { field_186749_a = name; }
    public void func_186735_a(float percent) { field_186750_b = percent; }
}
