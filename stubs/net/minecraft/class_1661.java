// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots, the selected one being the main hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_1661 {
    private final class_1799[] main = new class_1799[36];
    public int field_7545;
    /** The stand-in's own: the stacks that did not fit and were dropped at the player's feet. */
    public final List<class_1799> dropped = new ArrayList<>();

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    public int method_5439() {
        return main.length;
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        main[slot] = stack;
    }

    public class_1799 method_7391() {
        return main[field_7545];
    }

    /** Puts the stack into the first empty slot, or drops it when there is none. */
    public void method_7398(class_1799 stack) {
        for (int i = 0; i < main.length; i++) {
            if (main[i].method_7960()) {
                main[i] = stack;
                return;
            }
        }
        dropped.add(stack);
    }
}
