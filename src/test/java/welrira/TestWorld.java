/*
 * Gives each test its own world and player, while the mod start and the hit log are static and so
 * shared by every world in the run. Tests act through use and tick and read results through all,
 * hitsOn, lastMessage and coolingDown.
 */
package welrira;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

/** The mod started once, as the example host starts it, and a server world with one player at the origin facing south. */
class TestWorld {
    record Hit(class_1309 target, class_1282 source, float amount) {}

    /** Each hit that was not cancelled, in order. */
    static final List<Hit> HITS = new ArrayList<>();

    static {
        try {
            ExampleHost.startMod();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        // This is registered after startMod, so the mod's own ALLOW_DAMAGE listeners run first. In
        // Fabric, a listener answering false stops the rest. add answers true, so this listener
        // never cancels a hit.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> HITS.add(new Hit(entity, source, amount)));
    }

    final class_3218 world;
    final class_3222 player;

    TestWorld() {
        this(new class_3218(0));
    }

    private TestWorld(class_3218 world) {
        this.world = world;
        this.player = new class_3222(world);
        world.method_8649(player);
    }

    /** A world whose random answers every nextInt with the given roll. */
    static TestWorld rolling(int roll) {
        // Every nextInt(bound) answers roll whatever the bound; other Random methods keep their
        // usual behaviour.
        class_5819 random = new class_5819(new Random() {
            @Override
            public int nextInt(int bound) {
                return roll;
            }
        });
        return new TestWorld(new class_3218(0) {
            @Override
            public class_5819 method_8409() {
                return random;
            }
        });
    }

    class_1799 give(class_1792 item) {
        class_1799 stack = new class_1799(item);
        // Replaces whatever is in the selected slot.
        player.method_31548().method_5447(player.method_31548().field_7545, stack);
        return stack;
    }

    /** A new stack of the item into the main hand, used; answers the stack. */
    class_1799 use(class_1792 item) {
        class_1799 stack = give(item);
        useHeld();
        return stack;
    }

    void useHeld() {
        // Uses whatever the main hand holds, without the cooldown check that ExampleHost's use
        // command makes.
        player.method_5998(class_1268.field_5808).method_7909().method_7836(world, player, class_1268.field_5808);
    }

    class_1309 mob(double x, double y, double z) {
        class_1309 mob = new class_1309(ExampleHost.MOB, world);
        mob.method_5814(x, y, z);
        world.method_8649(mob);
        return mob;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.method_18765(() -> true);
        }
    }

    <T extends class_1297> List<T> all(Class<T> type) {
        return world.method_8390(type, new class_238(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4), e -> true);
    }

    String lastMessage() {
        // Throws if the player has had no message yet.
        return player.messages.get(player.messages.size() - 1);
    }

    static List<Hit> hitsOn(class_1309 target) {
        // HITS spans every test, so hits are matched to the target by identity.
        return HITS.stream().filter(h -> h.target() == target).toList();
    }

    boolean coolingDown(class_1792 item) {
        return player.method_7357().method_7904(item);
    }
}
