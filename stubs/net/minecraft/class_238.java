// Stand-in for Minecraft's Box (class_238): an axis-aligned box, with only what this mod and the stand-in call.
package net.minecraft;

public class class_238 {
    final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public class_238 method_1014(double value) {
        return new class_238(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
    }

    /** The stand-in's own: the box moved by the given offset. */
    class_238 offset(class_243 by) {
        return new class_238(minX + by.field_1352, minY + by.field_1351, minZ + by.field_1350,
                maxX + by.field_1352, maxY + by.field_1351, maxZ + by.field_1350);
    }

    /** The stand-in's own: true when the two boxes overlap. */
    boolean intersects(class_238 other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }
}
