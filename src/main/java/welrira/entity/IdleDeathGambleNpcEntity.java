/*
 * Scripted NPC that, once configure has been called, steps in a straight line toward a target
 * point each tick and discards itself when its age passes maxTicks; all of this is skipped when
 * field_9236 is true. The gamble result comes from rollJackpot, which callers invoke separately.
 * It draws a number below the denominator, succeeds only on 0, and sends the owner the line
 * getOutcomeText picks for the current scenario. isNpcPresent lets callers test a box for any
 * instance. Scenario, denominator, rolled flag, lifetime and target are saved to and restored from
 * NBT.
 */
package welrira.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2604;
import net.minecraft.class_3218;

/**
 * A "watching" NPC for Idle Death Gamble.
 *
 * It can move toward a target, and decides the outcome.
 */
public class IdleDeathGambleNpcEntity extends class_1297 {
    public enum Scenario { TRAIN_STATION, TURNSTILES, BATHROOM, SLEEPING_BUS }

    private Scenario scenario = Scenario.TRAIN_STATION;
    /**
     * With the default 214, each rollJackpot call has a 1 in 214 chance; configure and NBT can
     * replace it.
     */
    private int outcomeChanceDenom = 214;
    /**
     * Set true on the first tick where field_9236 is false, and saved under "Rolled"; rollJackpot
     * does not check it.
     */
    private boolean rollDone = false;
    private class_243 target;
    /**
     * 20 * 7 = 140 ticks before the entity discards itself.
     */
    private int maxTicks = 20 * 7;

    public IdleDeathGambleNpcEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
    }

    /**
     * Overwrites all four settings; a null target leaves the NPC standing still.
     */
    public void configure(Scenario scenario, int denom, class_243 target, int maxTicks) {
        this.scenario = scenario;
        this.outcomeChanceDenom = denom;
        this.target = target;
        this.maxTicks = maxTicks;
    }

    @Override
    protected void method_5693() {}

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;

        if (!rollDone) {
            rollDone = true;
        }

        // Move toward target if set.
        if (target != null) {
            class_243 to = target.method_1020(this.method_19538());
            // Steps 0.20 toward the target each tick until method_1027 of the remaining offset is
            // 0.02 or less.
            if (to.method_1027() > 0.02) {
                class_243 vel = to.method_1029().method_1021(0.20);
                this.method_18799(vel);
                // Sets the velocity and then moves by that same vector in one tick.
                this.method_5784(class_1313.field_6308, vel);
            }
        }

        // Cleanup fallback
        if (this.field_6012 > maxTicks) {
            this.method_31472();
        }
    }

    public boolean rollJackpot(class_3218 world, class_1657 owner) {
        // For example, with denom 214 the roll is 0..213, and only 0 succeeds.
        int roll = world.method_8409().method_43048(outcomeChanceDenom);
        boolean success = roll == 0;

        // Narrative action bar line
        if (owner != null) {
            owner.method_7353(class_2561.method_43470(getOutcomeText(success)), true);
        }
        return success;
    }

    private String getOutcomeText(boolean success) {
        // The switch covers all four Scenario constants, so each value has a success and a failure
        // line.
        return switch (scenario) {
            case TRAIN_STATION -> success
                ? "He made the bus... JACKPOT!"
                : "Too late... he missed the bus.";
            case TURNSTILES -> success
                ? "He slips through the turnstiles... JACKPOT!"
                : "Denied at the turnstiles.";
            case BATHROOM -> success
                ? "He makes it in time... JACKPOT!"
                : "Too late...";
            case SLEEPING_BUS -> success
                ? "He wakes up just in time... JACKPOT!"
                : "He sleeps through the stop.";
        };
    }

    /**
     * The predicate accepts every instance, so any NPC whose box meets the given box makes this
     * true.
     */
    public static boolean isNpcPresent(class_1937 world, class_238 box) {
        return !world.method_8390(
            IdleDeathGambleNpcEntity.class, box, e -> true
        ).isEmpty();
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Scenario")) {
            // An unknown stored name makes valueOf throw, and the catch keeps the current
            // scenario.
            try {
                this.scenario = Scenario.valueOf(nbt.method_10558("Scenario"));
            } catch (Exception ignored) {}
        }
        if (nbt.method_10545("Denom")) {
            this.outcomeChanceDenom = nbt.method_10550("Denom");
        }
        this.rollDone = nbt.method_10577("Rolled");
        if (nbt.method_10545("MaxTicks")) {
            this.maxTicks = nbt.method_10550("MaxTicks");
        }

        // Only TargetX is checked; Y and Z are read with it because method_5652 writes all three
        // together.
        if (nbt.method_10545("TargetX")) {
            this.target = new class_243(nbt.method_10574("TargetX"), nbt.method_10574("TargetY"), nbt.method_10574("TargetZ"));
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10582("Scenario", scenario.name());
        nbt.method_10569("Denom", outcomeChanceDenom);
        nbt.method_10556("Rolled", rollDone);
        nbt.method_10569("MaxTicks", maxTicks);
        if (target != null) {
            nbt.method_10549("TargetX", target.field_1352);
            nbt.method_10549("TargetY", target.field_1351);
            nbt.method_10549("TargetZ", target.field_1350);
        }
    }

    public class_2604 createSpawnPacket() {
        return new class_2604(this);
    }

    public class_2596 method_18002() {
        return createSpawnPacket();
    }
}
