// Stand-in for Minecraft's World (class_1937): entities in a list, block states in a map over stone below y 0, a seeded random and a clock.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    private final class_5819 random;
    private final class_8109 damageSources = new class_8109();
    /** The stand-in's own, for the host: the entities, the blocks set, and each sound played. */
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<String> sounds = new ArrayList<>();
    protected long time;

    protected class_1937(boolean isClient, long seed) {
        this.field_9236 = isClient;
        this.random = new class_5819(new Random(seed));
    }

    public class_5819 method_8409() {
        return random;
    }

    public long method_8510() {
        return time;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8333(except, box, e -> true);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (!e.method_31481() && entityClass.isInstance(e) && e.method_5829().intersects(box)
                    && predicate.test(entityClass.cast(e))) {
                found.add(entityClass.cast(e));
            }
        }
        return found;
    }

    public boolean method_24794(class_2338 pos) {
        return pos.y >= -64 && pos.y < 320;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, (pos.y < 0 ? class_2246.field_10340 : class_2246.field_10124).method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        // The two-argument form never checks the block or its state, unlike Minecraft, which also
        // returns false for a debug world or when the block does not change.
        if (!method_24794(pos)) {
            return false;
        }
        blocks.put(pos, state);
        return true;
    }

    /**
     * Only a line is recorded: volume, pitch, category and the excluded player are ignored, while
     * Minecraft sends the sound to nearby players other than that one.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        sounds.add(sound + " at " + new class_243(x, y, z));
    }
}
