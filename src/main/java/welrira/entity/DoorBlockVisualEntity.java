/*
 * Short-lived entity that carries an RGB color in tracked data, defaulting to 0x66CCFF, which
 * callers can change with setColor after creating it. Once field_6012 passes 20 it discards
 * itself, but only when field_9236 is false. The color is saved and restored under "Color".
 */
package welrira.entity;

import welrira.GambleTechniqueArsenal;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

/**
 * A brief colored visual effect.
 * It self-discards after a short time.
 */
public class DoorBlockVisualEntity extends class_1297 {
    /**
     * Holds a packed RGB int so it travels with the entity's tracked data.
     */
    private static final class_2940<Integer> COLOR = class_2945.method_12791(DoorBlockVisualEntity.class, class_2943.field_13327);

    public DoorBlockVisualEntity(class_1299<? extends DoorBlockVisualEntity> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
    }

    public DoorBlockVisualEntity(class_1937 world) {
        // Uses the type registered in GambleTechniqueArsenal.
        this(GambleTechniqueArsenal.DOOR_BLOCK_VISUAL_ENTITY_TYPE, world);
    }

    @Override
    protected void method_5693() {
        this.field_6011.method_12784(COLOR, 0x66CCFF);
    }

    public void setColor(int rgb) {
        this.field_6011.method_12778(COLOR, rgb);
    }

    public int getColor() {
        return this.field_6011.method_12789(COLOR);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) {
            // Lifetime ~1 second
            if (this.field_6012 > 20) {
                this.method_31472();
            }
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Read with no presence check, unlike the other entities' keys.
        setColor(nbt.method_10550("Color"));
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Color", getColor());
    }

    public class_2604 createSpawnPacket() {
        // method_18002 delegates here, so both return a packet built from this entity.
        return new class_2604(this);
    }

    public class_2596 method_18002() {
        return createSpawnPacket();
    }
}
