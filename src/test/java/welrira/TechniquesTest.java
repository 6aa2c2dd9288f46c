/*
 * Checks the six techniques in a fresh TestWorld, with the player at the origin facing south so
 * targets sit along positive z. Red, Green or Gold is rolled for three of them. The colour helper
 * reads the rolled name so each expectation picks that colour's damage, factor or tint from a map.
 */
package welrira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrira.GambleTechniqueArsenal.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import welrira.entity.ContainerProjectileEntity;
import welrira.entity.DoorBlockVisualEntity;
import welrira.entity.ReserveBallEntity;
import welrira.entity.ShutterDoorVisualEntity;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2487;

class TechniquesTest {
    /** The rolled colour's name, read from the action-bar message, which also carries the colour's format. */
    private static String colour(TestWorld t, String message) {
        // Messages read like "[action bar] Gold Reserve Ball! [gold]", so after splitting on
        // spaces words[2] is the colour name. The assert then checks the whole message against it.
        String[] words = t.lastMessage().split(" ");
        assertEquals("[action bar] " + words[2] + " " + message + " [" + words[2].toLowerCase() + "]", t.lastMessage());
        return words[2];
    }

    @Test
    void kitGivesTheSixTechniquesAndIsUsedUpUnlessCreative() {
        TestWorld t = new TestWorld();
        class_1799 kit = t.use(GAMBLE_TECHNIQUE_ARSENAL_ITEM);
        // Outside creative the kit's stack is emptied, and the six techniques fill slots 1 to 6.
        assertTrue(kit.method_7960());
        List<class_1792> given = List.of(RESERVE_BALLS_ITEM, SHUTTER_DOOR_ITEM, CONTAINER_THROW_ITEM, DOOR_BLOCK_ITEM, ROUGH_ENERGY_ITEM, IDLE_DEATH_GAMBLE_ITEM);
        for (int i = 0; i < 6; i++) {
            assertSame(given.get(i), t.player.method_31548().method_5438(i + 1).method_7909());
        }
        assertTrue(t.lastMessage().contains("Gamble Technique Arsenal Activated!"));
        assertEquals(1, t.world.sounds.size());

        t.player.method_31549().field_7477 = true;
        class_1799 kept = t.use(GAMBLE_TECHNIQUE_ARSENAL_ITEM);
        assertEquals(1, kept.method_7947());

        // With a full inventory the techniques are dropped, not lost.
        for (int i = 0; i < 36; i++) {
            // Every main-inventory slot but the selected one is filled, so the kit still in hand
            // is used again with no room.
            if (i != t.player.method_31548().field_7545) t.player.method_31548().method_5447(i, new class_1799(ROUGH_ENERGY_ITEM));
        }
        t.useHeld();
        assertEquals(given, t.player.method_31548().dropped.stream().map(class_1799::method_7909).toList());
    }

    @Test
    void reserveBallHitsTheMobAheadForItsColoursDamageCreditedToTheThrower() {
        TestWorld t = new TestWorld();
        class_1309 mob = t.mob(0, 0, 5);
        class_1799 stack = t.use(RESERVE_BALLS_ITEM);
        float damage = Map.of("Red", 4f, "Green", 8f, "Gold", 16f).get(colour(t, "Reserve Ball!"));
        assertTrue(stack.method_7960());
        // After 10 ticks the ball has crossed the 5 blocks and hit, and the hit's attacker is the
        // player.
        t.tick(10);
        assertEquals(20 - damage, mob.method_6032());
        assertSame(t.player, TestWorld.hitsOn(mob).get(0).source().method_5529());
        assertTrue(t.all(ReserveBallEntity.class).isEmpty());
        assertTrue(t.coolingDown(RESERVE_BALLS_ITEM));
        // The cooldown is still on at 10 ticks and off at 20, so it lasts more than 10 and at most
        // 20.
        t.tick(10);
        assertFalse(t.coolingDown(RESERVE_BALLS_ITEM));
    }

    @Test
    void reserveBallThatHitsTheGroundIsRemovedAndHurtsNoOne() {
        TestWorld t = new TestWorld();
        class_1309 mob = t.mob(2, 0, 0);
        // Pitch 90 looks straight down, so the ball meets the ground and is gone within 3 ticks.
        t.player.method_36457(90);
        t.use(RESERVE_BALLS_ITEM);
        t.tick(3);
        assertTrue(t.all(ReserveBallEntity.class).isEmpty());
        assertEquals(20, mob.method_6032());
    }

    @Test
    void shutterDoorHitsTheBoxAheadPushesAwayAndShowsTwoDoorsForEightTicks() {
        TestWorld t = new TestWorld();
        class_1309 mob = t.mob(0, 0, 3);
        class_1309 behind = t.mob(0, 0, -3);
        t.use(SHUTTER_DOOR_ITEM);
        String colour = colour(t, "Shutter Door!");
        // The hit lands at once, without ticking. Gold's 24 exceeds the 20 health, hence the floor
        // at 0.
        assertEquals(Math.max(0, 20 - Map.of("Red", 6f, "Green", 12f, "Gold", 24f).get(colour)), mob.method_6032());
        assertEquals(20, behind.method_6032());
        assertEquals("(0.00, 0.50, 1.50)", mob.method_18798().toString());
        List<ShutterDoorVisualEntity> doors = t.all(ShutterDoorVisualEntity.class);
        assertEquals(2, doors.size());
        int rgb = Map.of("Red", 0xCC3333, "Green", 0x33CC66, "Gold", 0xFFD04A).get(colour);
        doors.forEach(door -> assertEquals(rgb, door.getColor()));
        // The door visuals last through 8 ticks and go on the 9th. The cooldown, still on at 9
        // ticks, is off by 40.
        t.tick(8);
        assertEquals(2, t.all(ShutterDoorVisualEntity.class).size());
        t.tick(1);
        assertTrue(t.all(ShutterDoorVisualEntity.class).isEmpty());
        assertTrue(t.coolingDown(SHUTTER_DOOR_ITEM));
        t.tick(31);
        assertFalse(t.coolingDown(SHUTTER_DOOR_ITEM));
    }

    @Test
    void containerThatHitsAMobExplodesOnceAndSparesTheThrower() {
        TestWorld t = new TestWorld();
        class_1309 mob = t.mob(0, 0, 4);
        t.use(CONTAINER_THROW_ITEM);
        t.tick(5);
        assertTrue(t.all(ContainerProjectileEntity.class).isEmpty());
        // One recorded hit shows the explosion happened once.
        assertEquals(1, TestWorld.hitsOn(mob).size());
        assertEquals(0.8, mob.method_18798().field_1351, 1e-9);
        assertTrue(mob.method_6032() <= 15 && mob.method_6032() > 0);
        assertTrue(TestWorld.hitsOn(t.player).isEmpty());
        assertTrue(t.coolingDown(CONTAINER_THROW_ITEM));
    }

    @Test
    void containerOnTheGroundDamagesByDistanceNeverBelowFive() {
        TestWorld t = new TestWorld();
        class_1309 near = t.mob(0, 0, 1);
        class_1309 far = t.mob(4.4, 0, 0);
        ContainerProjectileEntity container = new ContainerProjectileEntity(t.world, t.player);
        container.method_5814(0, 0.5, 0);
        container.method_18799(new class_243(0, -1, 0));
        t.world.method_8649(container);
        t.tick(1);
        // Damage falls with the distance d from the container as 20 × (1 − d/5.5), floored at 5.
        // The near mob is at d = sqrt(1.25) ≈ 1.12, so it keeps 20d/5.5 ≈ 4.07. The far one at
        // sqrt(4.4² + 0.5²) ≈ 4.43 would take about 3.9, gets the floor of 5 and keeps 15.
        assertEquals(20 * Math.sqrt(1.25) / 5.5, near.method_6032(), 1e-4);
        assertEquals(15, far.method_6032());
        assertEquals(20, t.player.method_6032());
        assertTrue(container.method_31481());
    }

    @Test
    void armedDoorBlockCancelsAHitAndCountersMobsWithinThree() {
        TestWorld t = new TestWorld();
        class_1309 mob = t.mob(0, 0, 2);
        class_1309 away = t.mob(0, 0, 6);
        class_1799 stack = t.use(DOOR_BLOCK_ITEM);
        assertEquals(2, t.all(DoorBlockVisualEntity.class).size());
        assertTrue(t.coolingDown(DOOR_BLOCK_ITEM));
        // While armed, a mob hit of 6 is cancelled and sets off the counter. Each mob within 3
        // blocks takes 6 × the colour's factor and is lifted 0.7, while the mob at 6 is untouched.
        assertFalse(t.player.method_5643(new class_1282("mob", null, null), 6));
        assertEquals(20, t.player.method_6032());
        float factor = Map.of("Red", 1.5f, "Green", 2.5f, "Gold", 4f).get(colour(t, "Door Block Counter!"));
        assertEquals(Math.max(0, 20 - 6 * factor), mob.method_6032());
        assertEquals(0.7, mob.method_18798().field_1351, 1e-9);
        assertEquals(20, away.method_6032());
        assertTrue(stack.method_7960());
        // The counter uses up the stack and clears its DoorBlockActive flag.
        assertFalse(stack.method_7969().method_10577("DoorBlockActive"));
    }

    @Test
    void doorBlockWindowEndsAfterItsLastTickAndCreativeKeepsTheStack() {
        TestWorld t = new TestWorld();
        t.player.method_31549().field_7477 = true;
        class_1799 stack = t.use(DOOR_BLOCK_ITEM);
        // 100 ticks in, the window is still open, so this hit is cancelled and clears the flag.
        // Creative keeps the stack.
        t.tick(100);
        assertFalse(t.player.method_5643(new class_1282("mob", null, null), 2));
        class_2487 nbt = stack.method_7969();
        assertFalse(nbt.method_10577("DoorBlockActive"));
        assertEquals(1, stack.method_7947());

        t.useHeld();
        // 101 ticks without a hit close the window on their own: the hit of 2 lands and the flag
        // is already false.
        t.tick(101);
        assertTrue(t.player.method_5643(new class_1282("mob", null, null), 2));
        assertEquals(18, t.player.method_6032());
        assertFalse(nbt.method_10577("DoorBlockActive"));
    }

    @Test
    void roughEnergyHitsTheBoxAheadAndPushesAlongTheLook() {
        TestWorld t = new TestWorld();
        class_1309 mob = t.mob(0, 0, 2);
        t.use(ROUGH_ENERGY_ITEM);
        // The mob 2 ahead takes 15 and keeps 5. It is pushed 2.5 along the look with a 0.8 lift,
        // and 70 dust particles are spawned.
        assertEquals(5, mob.method_6032());
        assertEquals("(0.00, 0.80, 2.50)", mob.method_18798().toString());
        assertEquals(Map.of("dust(0.60 0.10 0.90)", 70), t.world.particles);
        assertEquals("[action bar] Rough Energy! [dark_purple]", t.lastMessage());
        assertTrue(t.coolingDown(ROUGH_ENERGY_ITEM));
    }
}
