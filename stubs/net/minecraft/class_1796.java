// Stand-in for Minecraft's ItemCooldownManager (class_1796): each item's cooldown, counted down by the player's ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    public void method_7906(class_1792 item, int duration) {
        ends.put(item, tick + duration);
    }

    public boolean method_7904(class_1792 item) {
        return ends.getOrDefault(item, tick) > tick;
    }

    /** The stand-in's own: one tick passes. */
    void update() {
        tick++;
    }
}
