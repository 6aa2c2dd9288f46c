// Stand-in for Minecraft's SinglePartEntityModel (class_5597), with what it takes from EntityModel and Model: a model drawn from one part.
package net.minecraft;

public abstract class class_5597<E extends class_1297> {
    public abstract class_630 method_32008();

    public abstract void method_2819(E entity, float limbAngle, float limbDistance, float animationProgress, float headYaw,
            float headPitch);

    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green,
            float blue, float alpha) {
        method_32008().method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
