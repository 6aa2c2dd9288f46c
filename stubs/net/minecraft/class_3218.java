// Stand-in for Minecraft's ServerWorld (class_3218): ticks its entities, finds them by UUID and records the particles spawned.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    /** The stand-in's own, for the host: how many particles of each kind were spawned. */
    public final Map<String, Integer> particles = new TreeMap<>();

    public class_3218(long seed) {
        super(false, seed);
    }

    /** One world tick: the clock advances, each entity ticks once, and removed ones are dropped. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_1297 e : List.copyOf(entities)) {
            if (!e.method_31481()) {
                e.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }

    public class_1297 method_14190(UUID uuid) {
        return entities.stream().filter(e -> !e.method_31481() && e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY,
            double deltaZ, double speed) {
        particles.merge(particle.toString(), count, Integer::sum);
        return count;
    }
}
