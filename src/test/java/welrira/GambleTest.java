/*
 * Checks the idle death gamble technique. Using its item spawns a player-owned dome, and ticking a
 * TestWorld shows its shell, wall push and lifetime. A second technique used near the dome runs a
 * scenario whose outcome TestWorld.rolling fixes. Other tests call the scenario chooser, the
 * per-player move pairing and the structure placer directly.
 */
package welrira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrira.GambleTechniqueArsenal.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import welrira.entity.DeathGambleDomeEntity;
import welrira.entity.IdleDeathGambleNpcEntity;
import welrira.entity.IdleDeathGambleNpcEntity.Scenario;
import welrira.entity.ReserveBallEntity;
import welrira.entity.ShutterDoorVisualEntity;
import welrira.util.IdgPlacedBlocks;
import welrira.util.IdgScenarioLogic;
import welrira.util.IdgStructurePlacer;
import welrira.util.IdleDeathGambleManager;
import welrira.util.IdleDeathGambleManager.MoveType;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

class GambleTest {
    private static String block(TestWorld t, int x, int y, int z) {
        return t.world.method_8320(new class_2338(x, y, z)).toString();
    }

    /**
     * Assumes the use spawned a dome; get(0) throws otherwise.
     */
    private static DeathGambleDomeEntity dome(TestWorld t) {
        t.use(IDLE_DEATH_GAMBLE_ITEM);
        return t.all(DeathGambleDomeEntity.class).get(0);
    }

    @Test
    void domeBuildsItsShellOnceRefusesDamageAndAtItsEndClearsItsBlocksButAChangedOne() {
        TestWorld t = new TestWorld();
        t.player.method_5814(0.5, 0, 0.5);
        DeathGambleDomeEntity dome = dome(t);
        assertSame(t.player, dome.getOwner());
        assertEquals("(0.50, 0.00, 0.50)", dome.method_19538().toString());
        assertTrue(t.coolingDown(IDLE_DEATH_GAMBLE_ITEM));
        t.tick(1);
        // After one tick the shell stands: white concrete at the centre and 18 out on x, a barrier
        // above that wall block, the roof at y 10 and air at y 11.
        assertEquals(List.of("white_concrete", "white_concrete", "barrier", "white_concrete", "air"),
                List.of(block(t, 0, 0, 0), block(t, 18, 0, 0), block(t, 18, 1, 0), block(t, 0, 10, 0), block(t, 0, 11, 0)));
        assertFalse(dome.method_5643(new class_1282("mob", null, null), 100));
        // Stone over a roof block is a block changed during the dome's life, and cleanup must
        // leave it in place.
        t.world.method_8501(new class_2338(0, 10, 0), class_2246.field_10340.method_9564());
        // 1 + 1198 = 1199 ticks leave the dome alive and the 1200th removes it, matching the
        // default Lifetime of 1200.
        t.tick(1198);
        assertFalse(dome.method_31481());
        t.tick(1);
        assertTrue(dome.method_31481());
        assertEquals(List.of("stone"), t.world.blocks.values().stream().map(Object::toString).filter(b -> !b.equals("air")).toList());
    }

    @Test
    void domePushesLivingEntitiesNearItsWallInward() {
        TestWorld t = new TestWorld();
        dome(t);
        // One block inside the 18-block wall, this mob is pushed inward along negative x with a
        // small lift. Its field_6037 is set so the new velocity is sent.
        class_1309 nearWall = t.mob(17, 0, 0);
        class_1309 inside = t.mob(10, 0, 0);
        class_1309 outside = t.mob(0, 0, 17.5);
        t.tick(1);
        assertEquals("(-0.65, 0.12, 0.00)", nearWall.method_18798().toString());
        assertTrue(nearWall.field_6037);
        assertEquals(0, inside.method_18798().method_1027());
        assertEquals(0, outside.method_18798().method_1027());
    }

    @Test
    void secondMoveNearADomeRunsAScenarioAndTheMovesStillAct() {
        // Every nextInt answers 1, which gives Train Station and a miss.
        TestWorld t = TestWorld.rolling(1);
        DeathGambleDomeEntity dome = dome(t);
        // A first move only registers; no NPC appears until the pair completes.
        t.use(RESERVE_BALLS_ITEM);
        assertTrue(t.all(IdleDeathGambleNpcEntity.class).isEmpty());
        t.use(SHUTTER_DOOR_ITEM);
        assertTrue(t.player.messages.containsAll(List.of("[action bar] Scenario: Train Station (late for the bus) [white, bold]",
                "[action bar] Too late... he missed the bus.", "[action bar] [SLOT] X X X [red, bold]")));
        // These match the south-facing Train Station copy in the structure test with its origin at
        // (0,1,0): gray at the origin and black at origin + (1,1,4).
        assertEquals(List.of("gray_concrete", "gray_concrete", "black_concrete"), List.of(block(t, 0, 1, 0), block(t, 0, 1, 4), block(t, 1, 2, 4)));
        // The scenario runs beside the moves: the ball still flies and the shutter door's two
        // visuals show.
        assertEquals(1, t.all(ReserveBallEntity.class).size());
        assertEquals(2, t.all(ShutterDoorVisualEntity.class).size());
        IdleDeathGambleNpcEntity npc = t.all(IdleDeathGambleNpcEntity.class).get(0);
        assertEquals("(0.50, 2.50, 0.50)", npc.method_19538().toString());
        t.tick(30);
        assertEquals(4.5, npc.method_23321() - 0.5, 0.15);
        // 30 + 110 = 140 ticks leave the NPC and the 141st removes it, the default MaxTicks of
        // 140; a miss leaves the dome standing.
        t.tick(110);
        assertFalse(npc.method_31481());
        t.tick(1);
        assertTrue(npc.method_31481());
        assertFalse(dome.method_31481());
    }

    @Test
    void jackpotGrantsTheEffectsAndBreaksTheDomeWithTheStructureNextTick() {
        // Every nextInt answers 0, the jackpot; the two uses form the pair.
        TestWorld t = TestWorld.rolling(0);
        DeathGambleDomeEntity dome = dome(t);
        t.use(SHUTTER_DOOR_ITEM);
        t.use(SHUTTER_DOOR_ITEM);
        assertTrue(t.player.messages.containsAll(List.of("[action bar] He made the bus... JACKPOT!", "[action bar] [SLOT] 7 7 7 [gold, bold]")));
        assertEquals(List.of("regeneration x 5020, amplifier 4", "resistance x 5020, amplifier 9", "speed x 5020, amplifier 4"),
                t.player.method_6026().stream().map(Object::toString).toList());
        assertEquals("gray_concrete", block(t, 0, 1, 1));
        // This marks a changed structure block. The dome's break on the next tick clears the
        // untouched gray floor at (0,1,1) but keeps this stone.
        t.world.method_8501(new class_2338(0, 1, 4), class_2246.field_10340.method_9564());
        t.tick(1);
        assertTrue(dome.method_31481());
        assertEquals(List.of("air", "stone"), List.of(block(t, 0, 1, 1), block(t, 0, 1, 4)));
    }

    @Test
    void scenarioBandsFollowTheCombinedTier() {
        // Each row is first rarity, second rarity, roll and expected scenario index. Only the sum
        // counts, as the 0+1 and 1+0 rows show. Sum 1 cuts at 700 and 850, sum 2 at 350 and 675,
        // sum 3 at 200, 500 and 800, and sum 4 at 100, 300 and 500. So 2+1 with roll 500 lies in
        // 500 to 799 and gives index 2.
        int[][] cases = {{0, 0, 999, 0}, {1, 0, 699, 0}, {0, 1, 700, 1}, {1, 0, 849, 1}, {1, 0, 850, 2}, {1, 1, 349, 0}, {2, 0, 350, 1},
                {0, 2, 674, 1}, {1, 1, 675, 2}, {2, 1, 199, 0}, {1, 2, 200, 1}, {2, 1, 499, 1}, {2, 1, 500, 2}, {2, 1, 799, 2},
                {2, 1, 800, 3}, {2, 2, 99, 0}, {2, 2, 100, 1}, {2, 2, 299, 1}, {2, 2, 300, 2}, {2, 2, 499, 2}, {2, 2, 500, 3}};
        for (int[] c : cases) {
            IdgScenarioLogic.ScenarioDef def = IdgScenarioLogic.chooseScenario(TestWorld.rolling(c[2]).world, c[0], c[1]);
            assertEquals(Scenario.values()[c[3]], def.scenario(), c[0] + "+" + c[1] + " roll " + c[2]);
            // The denominator follows the scenario alone: 214, 6, 6 and 2 for indexes 0 to 3.
            assertEquals(new int[] {214, 6, 6, 2}[c[3]], def.jackpotDenominator());
        }
    }

    @Test
    void movesPairUpAndConsumingThemStartsANewPair() {
        TestWorld t = new TestWorld();
        assertFalse(IdleDeathGambleManager.registerMove(t.player, MoveType.RESERVE_BALLS, 2));
        assertTrue(IdleDeathGambleManager.registerMove(t.player, MoveType.SHUTTER_DOOR, 0));
        // A move while the pair is held still answers true and replaces the second rarity. So 1 is
        // consumed below, while the first stays RESERVE_BALLS at 2.
        assertTrue(IdleDeathGambleManager.registerMove(t.player, MoveType.SHUTTER_DOOR, 1));
        assertEquals(new IdleDeathGambleManager.MoveUse(MoveType.RESERVE_BALLS, 2), IdleDeathGambleManager.consumeFirst(t.player));
        assertEquals(1, IdleDeathGambleManager.consumeSecondRarity(t.player));
        // After consuming, the next move starts a new pair.
        assertFalse(IdleDeathGambleManager.registerMove(t.player, MoveType.SHUTTER_DOOR, 1));
        IdleDeathGambleManager.clear(t.player);
        assertNull(IdleDeathGambleManager.consumeFirst(t.player));
    }

    @Test
    void structuresTurnWithTheFacingTakeTheirColoursBandAndStayInBuildLimits() {
        TestWorld t = new TestWorld();
        IdgPlacedBlocks placed = new IdgPlacedBlocks();
        class_2350[] facings = {class_2350.field_11035, class_2350.field_11043, class_2350.field_11034, class_2350.field_11039};
        // Copies 100 apart in x cannot overlap. Local (2,1,4) lands at offsets (1,1,4), (-1,1,-4),
        // (4,1,-1) and (-4,1,1) in facing order.
        for (int i = 0; i < 4; i++) {
            IdgStructurePlacer.place(t.world, new class_2338(100 * i, 50, 0), "idg_scenario_train_station", facings[i], placed);
        }
        // The black block at (2, 1, 4) of a 3-wide structure, turned to south, north, east and west.
        assertEquals(List.of("black_concrete", "black_concrete", "black_concrete", "black_concrete", "white_concrete", "gray_concrete"),
                List.of(block(t, 1, 51, 4), block(t, 99, 51, -4), block(t, 204, 51, -1), block(t, 296, 51, 1),
                        block(t, -1, 50, 4), block(t, 0, 50, 0)));
        assertEquals(32, placed.positions().size());

        // At y 319 the base block is placed, but y 320 stays air and only 7 positions are added.
        IdgStructurePlacer.place(t.world, new class_2338(0, 319, 50), "idg_scenario_turnstiles", class_2350.field_11035, placed);
        assertEquals("light_gray_concrete", block(t, 0, 319, 50));
        assertEquals("air", block(t, 1, 320, 52));
        assertEquals(32 + 7, placed.positions().size());

        int blocks = t.world.blocks.size();
        // An unknown name places nothing and throws nothing.
        IdgStructurePlacer.place(t.world, new class_2338(0, 0, 0), "no_such_structure", class_2350.field_11035, placed);
        assertEquals(blocks, t.world.blocks.size());
    }
}
