// Stand-in for Minecraft's DustParticleEffect (class_2390): coloured dust, printed with its colour.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    private final Vector3f color;

    public class_2390(Vector3f color, float scale) {
        this.color = color;
    }

    @Override
    public String toString() {
        return String.format("dust(%.2f %.2f %.2f)", color.x, color.y, color.z);
    }
}
