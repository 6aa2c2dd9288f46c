/*
 * Checks what starting the mod registers: each listed item and entity type under the mod id, a
 * renderer factory that builds for each entity type, and the kit as the only stack added to one
 * creative tab.
 */
package welrira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

class StartTest {
    @Test
    void entrypointsRegisterItemsEntityTypesTheTabEntryAndRenderers() {
        // Constructing a TestWorld runs its static block, which starts the mod once for the whole
        // test run.
        new TestWorld();
        String id = GambleTechniqueArsenal.MOD_ID;
        // The registry path welrira names the kit item itself.
        Map.of("welrira", GambleTechniqueArsenal.GAMBLE_TECHNIQUE_ARSENAL_ITEM, "reserve_balls", GambleTechniqueArsenal.RESERVE_BALLS_ITEM,
                "shutter_door", GambleTechniqueArsenal.SHUTTER_DOOR_ITEM, "container_throw", GambleTechniqueArsenal.CONTAINER_THROW_ITEM,
                "door_block", GambleTechniqueArsenal.DOOR_BLOCK_ITEM, "rough_energy", GambleTechniqueArsenal.ROUGH_ENERGY_ITEM,
                "idle_death_gamble", GambleTechniqueArsenal.IDLE_DEATH_GAMBLE_ITEM)
                .forEach((path, item) -> assertSame(item, class_7923.field_41178.method_10223(new class_2960(id, path)), path));
        Map.of("reserve_ball", GambleTechniqueArsenal.RESERVE_BALL_ENTITY_TYPE, "container_projectile", GambleTechniqueArsenal.CONTAINER_PROJECTILE_ENTITY_TYPE,
                "death_gamble_dome", GambleTechniqueArsenal.DEATH_GAMBLE_DOME_ENTITY_TYPE, "idle_death_gamble_npc", GambleTechniqueArsenal.IDLE_DEATH_GAMBLE_NPC_ENTITY_TYPE,
                "shutter_door_visual", GambleTechniqueArsenal.SHUTTER_DOOR_VISUAL_ENTITY_TYPE, "door_block_visual", GambleTechniqueArsenal.DOOR_BLOCK_VISUAL_ENTITY_TYPE)
                .forEach((path, type) -> {
                    assertSame(type, class_7923.field_41177.method_10223(new class_2960(id, path)), path);
                    // The factory builds the renderer, which looks up its model layer.
                    assertNotNull(EntityRendererRegistry.FACTORIES.get(type).create(new class_5617.class_5618()), path);
                });

        // A fresh entries collector passed to the tab's modify event gathers what the listeners
        // registered for that tab add.
        FabricItemGroupEntries tab = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(tab);
        assertEquals(List.of(GambleTechniqueArsenal.GAMBLE_TECHNIQUE_ARSENAL_ITEM),
                tab.getDisplayStacks().stream().map(class_1799::method_7909).toList());
    }
}
