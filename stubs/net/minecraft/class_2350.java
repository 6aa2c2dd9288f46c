// Stand-in for Minecraft's Direction (class_2350): the six directions in Minecraft's order, with their x and z offsets.
package net.minecraft;

public enum class_2350 {
    field_11033(0, 0), field_11036(0, 0), field_11043(0, -1), field_11035(0, 1), field_11039(-1, 0), field_11034(1, 0);

    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};
    private final int offsetX, offsetZ;

    class_2350(int offsetX, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    public int method_10148() {
        return offsetX;
    }

    public int method_10165() {
        return offsetZ;
    }

    /** The stand-in's own: the horizontal direction a yaw faces, as Minecraft computes it (yaw 0 is south). */
    static class_2350 fromRotation(double yaw) {
        return HORIZONTAL[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }
}
