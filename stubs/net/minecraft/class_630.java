// Stand-in for Minecraft's ModelPart (class_630): draws each cuboid's faces through the current matrix, without texture coordinates.
package net.minecraft;

import java.util.List;
import java.util.Map;

import org.joml.Vector4f;

/**
 * Draws six four-corner faces per cuboid, then each child under the same matrix; unlike Minecraft,
 * it skips part pivots and rotations, the visibility check and normal transformation.
 */
public class class_630 {
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<float[]> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    /** Each cuboid gives six faces of four corners; corners are in pixels, 16 to a block. */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green,
            float blue, float alpha) {
        for (float[] c : cuboids) {
            for (int axis = 0; axis < 3; axis++) {
                int u = (axis + 1) % 3, w = (axis + 2) % 3;
                for (int side = 0; side < 2; side++) {
                    for (int corner = 0; corner < 4; corner++) {
                        float[] p = new float[3];
                        float[] n = new float[3];
                        p[axis] = c[axis + 3 * side];
                        p[u] = c[u + (corner == 1 || corner == 2 ? 3 : 0)];
                        p[w] = c[w + (corner >= 2 ? 3 : 0)];
                        n[axis] = side * 2 - 1;
                        Vector4f v = matrices.positionMatrix().transform(new Vector4f(p[0] / 16, p[1] / 16, p[2] / 16, 1));
                        vertices.method_23919(v.x, v.y, v.z, red, green, blue, alpha, 0, 0, overlay, light, n[0], n[1], n[2]);
                    }
                }
            }
        }
        children.values().forEach(child -> child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha));
    }
}
