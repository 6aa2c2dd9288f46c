// Stand-in for Minecraft's ItemStack (class_1799): an item, its count and its NBT.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private int count = 1;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this.item = item == null ? null : item.method_8389();
    }

    /** As in Minecraft, an empty stack holds no item. */
    public class_1792 method_7909() {
        return method_7960() ? null : item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }
}
