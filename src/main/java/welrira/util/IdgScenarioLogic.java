/*
 * Stateless helpers for a scenario sequence. chooseScenario turns two rarity tiers into one of
 * four fixed ScenarioDef values by a weighted roll out of 1000. announceScenario shows the title
 * with a sound, spawnNpc places an NPC configured for it, and grantJackpot gives a player a
 * message, a sound and three long status effects.
 */
package welrira.util;

import welrira.GambleTechniqueArsenal;
import welrira.entity.IdleDeathGambleNpcEntity;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class IdgScenarioLogic {
    private IdgScenarioLogic() {}

    public record ScenarioDef(String structureName, IdleDeathGambleNpcEntity.Scenario scenario, int jackpotDenominator, int sceneTicks) {}

    /**
     * Odds by combined tier for train station, turnstiles, bathroom and sleeping bus: 0 or less is
     * 100/0/0/0, 1 is 70/15/15/0, 2 is 35/32.5/32.5/0, 3 is 20/30/30/20, 4 or more is 10/20/20/50.
     * For example, tiers 1 and 2 with roll 650 give the bathroom.
     */
    public static ScenarioDef chooseScenario(class_3218 world, int rarityA, int rarityB) {
        int combined = rarityA + rarityB;
        int roll = world.method_8409().method_43048(1000);

        if (combined <= 0) {
            return scenario1();
        }
        if (combined == 1) {
            if (roll < 700) return scenario1();
            if (roll < 850) return scenario2();
            return scenario3();
        }
        if (combined == 2) {
            if (roll < 350) return scenario1();
            if (roll < 675) return scenario2();
            return scenario3();
        }
        if (combined == 3) {
            if (roll < 200) return scenario1();
            if (roll < 500) return scenario2();
            if (roll < 800) return scenario3();
            return scenario4();
        }
        if (roll < 100) return scenario1();
        if (roll < 300) return scenario2();
        if (roll < 500) return scenario3();
        return scenario4();
    }

    public static void announceScenario(class_3222 owner, ScenarioDef def) {
        // This switch expression over the enum has no default, so adding a Scenario constant will
        // not compile until it gets a title here.
        String title = switch (def.scenario()) {
            case TRAIN_STATION -> "Train Station (late for the bus)";
            case TURNSTILES -> "Turnstiles";
            case BATHROOM -> "Bathroom Rush";
            case SLEEPING_BUS -> "Sleeping on the Bus";
        };
        owner.method_7353(class_2561.method_43470("Scenario: " + title).method_27695(class_124.field_1068, class_124.field_1067), true);
        owner.method_37908().method_43128(null, owner.method_23317(), owner.method_23318(), owner.method_23321(), class_3417.field_14891, class_3419.field_15248, 0.9f, 0.7f);
    }

    public static void grantJackpot(class_3222 player) {
        player.method_7353(class_2561.method_43470("JACKPOT!").method_27695(class_124.field_1065, class_124.field_1067), true);
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15195, class_3419.field_15248, 1.2f, 1.0f);
        // 5120 - 100 = 5020 ticks, shared by all three effects; the amplifiers 4, 9 and 4 are
        // zero-based.
        int duration = 256 * 20 - 100;
        player.method_6092(new class_1293(class_1294.field_5924, duration, 4));
        player.method_6092(new class_1293(class_1294.field_5914, duration, 9));
        player.method_6092(new class_1293(class_1294.field_5904, duration, 4));
    }

    public static IdleDeathGambleNpcEntity spawnNpc(class_3218 world, class_2338 base, ScenarioDef def, class_2350 facing) {
        IdleDeathGambleNpcEntity npc = new IdleDeathGambleNpcEntity(
                GambleTechniqueArsenal.IDLE_DEATH_GAMBLE_NPC_ENTITY_TYPE,
                world
        );
        class_243 start = class_243.method_24953(base).method_1031(0.0, 1.0, 0.0);
        npc.method_5814(start.field_1352, start.field_1351, start.field_1350);
        // Only the facing's X and Z offsets are used, so the target lies 4.5 blocks ahead at the
        // same height; offsets (0, 1) give start plus (0, 0, 4.5).
        class_243 forward = new class_243(facing.method_10148(), 0.0, facing.method_10165()).method_1029();
        class_243 target = start.method_1019(forward.method_1021(4.5));
        // Configured before method_8649 adds it, so it enters the world with its scenario, jackpot
        // denominator, target and scene length already set.
        npc.configure(def.scenario(), def.jackpotDenominator(), target, def.sceneTicks());
        world.method_8649(npc);
        return npc;
    }

    /**
     * The jackpot denominator is 214 here, 6 for turnstiles and bathroom and 2 for the sleeping
     * bus; the scene length is 140 here and 120 for the others.
     */
    private static ScenarioDef scenario1() {
        return new ScenarioDef("idg_scenario_train_station", IdleDeathGambleNpcEntity.Scenario.TRAIN_STATION, 214, 140);
    }

    private static ScenarioDef scenario2() {
        return new ScenarioDef("idg_scenario_turnstiles", IdleDeathGambleNpcEntity.Scenario.TURNSTILES, 6, 120);
    }

    private static ScenarioDef scenario3() {
        return new ScenarioDef("idg_scenario_bathroom", IdleDeathGambleNpcEntity.Scenario.BATHROOM, 6, 120);
    }

    private static ScenarioDef scenario4() {
        return new ScenarioDef("idg_scenario_sleeping_bus", IdleDeathGambleNpcEntity.Scenario.SLEEPING_BUS, 2, 120);
    }
}
