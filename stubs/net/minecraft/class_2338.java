// Stand-in for Minecraft's BlockPos (class_2338): only what this mod and the stand-in call.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10069(int x, int y, int z) {
        return new class_2338(this.x + x, this.y + y, this.z + z);
    }

    /** This stand-in has no mutable positions, so every position is already immutable. */
    public class_2338 method_10062() {
        return this;
    }
}
