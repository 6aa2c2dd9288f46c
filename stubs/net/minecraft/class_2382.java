// Stand-in for Minecraft's Vec3i (class_2382): an integer position, equal to any other with the same coordinates.
package net.minecraft;

public class class_2382 {
    final int x, y, z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }
}
