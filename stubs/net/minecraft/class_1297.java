// Stand-in for Minecraft's Entity (class_1297): only what this mod, its host and its tests call.
package net.minecraft;

import java.util.List;
import java.util.Random;
import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    protected final class_5819 field_5974 = new class_5819(new Random());
    protected final class_2945 field_6011;
    public boolean field_5960;
    public int field_6012;
    /** Set where the server changed the velocity itself; the host sends it on and clears it, as the entity tracker does. */
    public boolean field_6037;
    protected float standingEyeHeight;
    private UUID uuid = UUID.randomUUID();
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.standingEyeHeight = type.dimensions.height * 0.85f;
        this.field_6011 = new class_2945(this);
        this.method_5693();
    }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Only counts the age, whereas Minecraft's tick also runs the base tick for fire, water and
     * portals.
     */
    public void method_5773() {
        field_6012++;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public double method_23320() {
        return pos.field_1351 + standingEyeHeight;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * Adds the movement with no block collision checks, unlike Minecraft's move.
     */
    public void method_5784(class_1313 movementType, class_243 movement) {
        pos = pos.method_1019(movement);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    /** No earlier pitch is kept here, so every tick delta gives the current pitch. */
    public float method_5695(float tickDelta) {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_243 method_5720() {
        double f = Math.toRadians(pitch), g = Math.toRadians(-yaw);
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    public class_2350 method_5735() {
        return class_2350.fromRotation(yaw);
    }

    public class_238 method_5829() {
        double half = type.dimensions.width / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
                pos.field_1352 + half, pos.field_1351 + type.dimensions.height, pos.field_1350 + half);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1031(x, y, z);
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public boolean method_5655() {
        return false;
    }

    public class_2596 method_18002() {
        return new class_2604(this);
    }

    /**
     * Only position, rotation, UUID and the subclass data are written, while Minecraft also saves
     * motion, fire, air and more.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.put("Pos", List.of(pos.field_1352, pos.field_1351, pos.field_1350));
        nbt.put("Rotation", List.of(yaw, pitch));
        nbt.method_25927("UUID", uuid);
        method_5652(nbt);
        return nbt;
    }

    /**
     * Reads back only what method_5647 writes, and throws if Pos or Rotation is missing.
     */
    @SuppressWarnings("unchecked")
    public void method_5651(class_2487 nbt) {
        List<Double> p = (List<Double>) nbt.get("Pos");
        List<Float> r = (List<Float>) nbt.get("Rotation");
        method_5808(p.get(0), p.get(1), p.get(2), r.get(0), r.get(1));
        uuid = nbt.method_25926("UUID");
        method_5749(nbt);
    }
}
