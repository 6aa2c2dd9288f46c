// Stand-in for Minecraft's RenderLayer (class_1921): a kind of drawing and the texture it uses.
package net.minecraft;

public class class_1921 {
    private final String name;
    /** The stand-in's own, for the host: the texture drawn with. */
    public final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 method_23572(class_2960 texture) {
        return new class_1921("entity_solid", texture);
    }

    public static class_1921 method_23580(class_2960 texture) {
        return new class_1921("entity_translucent", texture);
    }

    @Override
    public String toString() {
        return name + " " + texture;
    }
}
