/*
 * Checks that the mod's entities survive an NBT round trip and that each registered renderer draws
 * what it should. Saving is tested by writing an entity, reading the compound into a fresh entity
 * of the same type and writing again; equal strings mean nothing was lost. Rendering draws each
 * entity through its registered factory into ExampleHost's Recorder.
 */
package welrira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import host.ExampleHost;

import java.util.List;

import org.junit.jupiter.api.Test;

import welrira.entity.ContainerProjectileEntity;
import welrira.entity.DeathGambleDomeEntity;
import welrira.entity.DoorBlockVisualEntity;
import welrira.entity.IdleDeathGambleNpcEntity;
import welrira.entity.ReserveBallEntity;
import welrira.entity.ShutterDoorVisualEntity;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_897;

class SaveAndRenderTest {
    /** Writes the entity to NBT and reads it into a new entity of its type, as saving and loading the world does. */
    private static class_1297 reload(TestWorld t, class_1297 entity, class_2487 nbt) {
        // A fresh entity from the type's factory keeps its constructor defaults for any key the
        // compound lacks, which the second test relies on.
        class_1297 loaded = entity.method_5864().method_5883(t.world);
        loaded.method_5651(nbt);
        return loaded;
    }

    @Test
    void domeNpcAndDoorVisualsKeepTheirDataThroughNbt() {
        TestWorld t = new TestWorld();
        t.use(GambleTechniqueArsenal.IDLE_DEATH_GAMBLE_ITEM);
        // Ten ticks take the dome's Lifetime from 1200 to 1190, which is checked after the reload.
        t.tick(10);
        IdleDeathGambleNpcEntity npc = new IdleDeathGambleNpcEntity(GambleTechniqueArsenal.IDLE_DEATH_GAMBLE_NPC_ENTITY_TYPE, t.world);
        npc.configure(IdleDeathGambleNpcEntity.Scenario.BATHROOM, 6, new class_243(1, 2, 3), 120);
        ShutterDoorVisualEntity shutter = new ShutterDoorVisualEntity(t.world);
        shutter.setColor(0x33CC66);
        DoorBlockVisualEntity door = new DoorBlockVisualEntity(t.world);
        door.setColor(0x123456);
        // Each entity is written, reloaded and written again; equal strings mean every saved key
        // was read back.
        for (class_1297 entity : List.of(t.all(DeathGambleDomeEntity.class).get(0), npc, shutter, door)) {
            class_2487 nbt = entity.method_5647(new class_2487());
            assertEquals(nbt.toString(), reload(t, entity, nbt).method_5647(new class_2487()).toString());
        }
        DeathGambleDomeEntity dome = (DeathGambleDomeEntity) reload(t, t.all(DeathGambleDomeEntity.class).get(0),
                t.all(DeathGambleDomeEntity.class).get(0).method_5647(new class_2487()));
        // After reloading, the owner resolves to the same player object in the world.
        assertSame(t.player, dome.getOwner());
        assertEquals(1190, dome.method_5647(new class_2487()).method_10550("Lifetime"));
    }

    @Test
    void missingOptionalKeysLeaveTheDefaults() {
        TestWorld t = new TestWorld();
        // A plain mob's compound stands in here as one without the dome, NPC or door keys.
        class_2487 plain = t.mob(1, 2, 3).method_5647(new class_2487());
        class_2487 dome = reload(t, new DeathGambleDomeEntity(GambleTechniqueArsenal.DEATH_GAMBLE_DOME_ENTITY_TYPE, t.world), plain)
                .method_5647(new class_2487());
        assertEquals(1200, dome.method_10550("Lifetime"));
        assertNull(((DeathGambleDomeEntity) reload(t, new DeathGambleDomeEntity(GambleTechniqueArsenal.DEATH_GAMBLE_DOME_ENTITY_TYPE, t.world), plain)).getOwner());
        class_2487 npc = reload(t, new IdleDeathGambleNpcEntity(GambleTechniqueArsenal.IDLE_DEATH_GAMBLE_NPC_ENTITY_TYPE, t.world), plain)
                .method_5647(new class_2487());
        // The NPC defaults are Train Station, jackpot denominator 214, not rolled and 140 max
        // ticks. It has no target, since method_10545 answers whether the key exists.
        assertEquals(List.of("TRAIN_STATION", "214", "false", "140", "false"), List.of(npc.method_10558("Scenario"),
                "" + npc.method_10550("Denom"), "" + npc.method_10577("Rolled"), "" + npc.method_10550("MaxTicks"), "" + npc.method_10545("TargetX")));
        assertEquals(0, reload(t, new ShutterDoorVisualEntity(t.world), plain).method_5647(new class_2487()).method_10550("Color"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String draw(class_1297 entity) {
        // Draws at the entity's yaw with tick delta 1 and full light. A recorder that was never
        // given a layer is reported as nothing.
        class_897 renderer = EntityRendererRegistry.FACTORIES.get(entity.method_5864()).create(new class_5617.class_5618());
        ExampleHost.Recorder recorder = new ExampleHost.Recorder();
        renderer.method_3936(entity, entity.method_36454(), 1.0f, new class_4587(), recorder, 0xF000F0);
        return recorder.layer == null ? "nothing" : recorder.toString();
    }

    @Test
    void renderersDrawTheirModelsWithTextureTintAndAlpha() {
        TestWorld t = new TestWorld();
        String textures = "gamble-technique-arsenal-pbp6h2ib:textures/entity/";
        ShutterDoorVisualEntity shutter = new ShutterDoorVisualEntity(t.world);
        shutter.setColor(0xCC3333);
        for (String png : List.of("container_projectile.png", "shutter_door_visual.png")) {
            // The textures must be on the class path under assets, with the namespace colon turned
            // into a folder.
            assertNotNull(getClass().getResourceAsStream("/assets/" + textures.replace(':', '/') + png), png);
        }
        // In draw order: the container is an opaque 24-vertex box, and the door visual, with no
        // colour set, is a translucent box. The shutter tinted 0xCC3333 gives 0xCC/255 = 0.80 and
        // 0x33/255 = 0.20 at alpha 0.90. The reserve ball is one 4-vertex quad from the block
        // atlas, and the dome and NPC draw nothing.
        assertEquals(List.of(
                "entity_solid " + textures + "container_projectile.png, colour 1.00 1.00 1.00, alpha 1.00, 24 vertices, size 1.60 x 0.50 x 0.45, y -0.25 to 0.25",
                "entity_translucent " + textures + "shutter_door_visual.png, colour 0.40 0.80 1.00, alpha 0.75, 24 vertices, size 0.76 x 1.51 x 0.14, y -0.51 to 1.00",
                "entity_translucent " + textures + "shutter_door_visual.png, colour 0.80 0.20 0.20, alpha 0.90, 24 vertices, size 1.13 x 2.25 x 0.19, y -1.50 to 0.75",
                "entity_translucent minecraft:textures/atlas/blocks.png, colour 1.00 1.00 1.00, alpha 1.00, 4 vertices, size 0.50 x 0.50 x 0.00, y 0.00 to 0.50",
                "nothing", "nothing"),
                List.of(draw(new ContainerProjectileEntity(t.world, t.player)), draw(new DoorBlockVisualEntity(t.world)), draw(shutter),
                        draw(new ReserveBallEntity(t.world, t.player, 0, 4)), draw(new DeathGambleDomeEntity(GambleTechniqueArsenal.DEATH_GAMBLE_DOME_ENTITY_TYPE, t.world)),
                        draw(new IdleDeathGambleNpcEntity(GambleTechniqueArsenal.IDLE_DEATH_GAMBLE_NPC_ENTITY_TYPE, t.world))));
    }
}
