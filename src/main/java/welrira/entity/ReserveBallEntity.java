/*
 * Colored throwable that trails dust in one of three colors, deals a fixed damage value to a
 * living entity it hits, and on any impact bursts dust of the same color and discards itself. The
 * color index and damage come from the shooter constructor. The same color switch picks the dust
 * both while flying and on impact, and neither field is written to NBT here.
 */
package welrira.entity;

import welrira.GambleTechniqueArsenal;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_3218;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

import org.joml.Vector3f;

public class ReserveBallEntity extends class_3857 {
    /**
     * Any value other than 1 or 2 falls back to red in both switches.
     */
    private int ballColor = 0; // 0 = red, 1 = green, 2 = gold
    /**
     * The type-only constructor keeps this 4 and color 0.
     */
    private float damage = 4f;

    private static final class_2390 RED_DUST = new class_2390(new Vector3f(1.0f, 0.2f, 0.2f), 1.0f);
    private static final class_2390 GREEN_DUST = new class_2390(new Vector3f(0.2f, 1.0f, 0.2f), 1.0f);
    private static final class_2390 GOLD_DUST = new class_2390(new Vector3f(1.0f, 0.85f, 0.0f), 1.0f);

    public ReserveBallEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    public ReserveBallEntity(class_1937 world, class_1309 shooter, int color, float damage) {
        // Registers the shooter as owner; method_7454 credits that owner when it is living.
        super(GambleTechniqueArsenal.RESERVE_BALL_ENTITY_TYPE, shooter, world);
        this.ballColor = color;
        this.damage = damage;
    }

    @Override
    protected class_1792 method_16942() {
        return class_1802.field_8814;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Picks the trail dust each tick from ballColor.
            class_2390 selectedDust = switch (ballColor) {
                case 1 -> GREEN_DUST;
                case 2 -> GOLD_DUST;
                default -> RED_DUST;
            };
            serverWorld.method_14199(selectedDust,
                this.method_23317(), this.method_23318(), this.method_23321(), 3, 0.1, 0.1, 0.1, 0);
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // super runs first; the damage is then applied only when field_9236 is false.
        super.method_7454(entityHitResult);
        if (!this.method_37908().field_9236) {
            if (entityHitResult.method_17782() instanceof class_1309 target) {
                // A living owner is credited in the damage source; otherwise the world's source is
                // used with a null attacker.
                if (this.method_24921() instanceof class_1309 owner) {
                    target.method_5643(owner.method_48923().method_48811(this, owner), damage);
                } else {
                    target.method_5643(this.method_37908().method_48963().method_48811(this, null), damage);
                }
            }
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (!this.method_37908().field_9236) {
            if (this.method_37908() instanceof class_3218 serverWorld) {
                // Burst particles on impact.
                class_2390 selectedDust = switch (ballColor) {
                    case 1 -> GREEN_DUST;
                    case 2 -> GOLD_DUST;
                    default -> RED_DUST;
                };
                // 15 calls of one particle each, with a 0.5 spread on every axis and 0.1 as the
                // last argument.
                for (int i = 0; i < 15; i++) {
                    serverWorld.method_14199(selectedDust,
                        this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.5, 0.5, 0.5, 0.1);
                }
            }
            // Discarded on every hit result, after the burst, and only when field_9236 is false.
            this.method_31472();
        }
    }

    public int getBallColor() {
        return ballColor;
    }
}
