// Stand-in for Minecraft's TypedActionResult (class_1271): the result of using an item, and its stack.
package net.minecraft;

public class class_1271<T> {
    public final String result;
    public final T value;

    class_1271(String result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(swingHand ? "success" : "consume", value);
    }
}
