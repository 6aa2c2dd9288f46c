// Stand-in for Minecraft's FlyingItemEntityRenderer (class_953): draws the entity's item as one square, facing the viewer, from the item atlas.
package net.minecraft;

import org.joml.Vector4f;

/**
 * Unlike Minecraft, draws a fixed half-block quad with no camera rotation, item model, or
 * early-tick hiding.
 */
public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    public class_953(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (entity.method_7495().method_7960()) {
            return;
        }
        class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23580(method_3931(entity)));
        for (int corner = 0; corner < 4; corner++) {
            float x = corner == 1 || corner == 2 ? 0.25f : -0.25f, y = corner >= 2 ? 0.5f : 0;
            Vector4f v = matrices.positionMatrix().transform(new Vector4f(x, y, 0, 1));
            vertices.method_23919(v.x, v.y, v.z, 1, 1, 1, 1, 0, 0, class_4608.field_21444, light, 0, 0, 1);
        }
    }

    @Override
    public class_2960 method_3931(T entity) {
        return new class_2960("minecraft", "textures/atlas/blocks.png");
    }
}
