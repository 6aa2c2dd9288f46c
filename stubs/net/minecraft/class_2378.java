// Stand-in for Minecraft's Registry (class_2378): entries kept under their ids.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return ((class_7922<V>) registry).add(id, entry);
    }

    class_2960 method_10221(T entry);

    T method_10223(class_2960 id);
}
