/*
 * Temporary arena: the first tick it runs in a class_3218 world, it builds a floor disc, a ring
 * wall and a sloped roof around its position, recording each placement in an IdgPlacedBlocks set.
 * On every tick the LIFETIME counter is decremented, while it is still above zero living entities
 * near the wall are pushed back inward, and ambient particles spawn. When the counter reaches
 * zero, tracked positions still holding one of five block types are set to field_10124, particles
 * burst, a sound plays and the entity discards itself. breakOnJackpot cuts this short. Only the
 * lifetime and owner UUID go to NBT; the placed-block set and BARRIER_BUILT do not.
 */
package welrira.entity;

import welrira.util.IdgPlacedBlocks;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.joml.Vector3f;

public class DeathGambleDomeEntity extends class_1297 {
    /**
     * Ticks remaining. The decrement runs before the field_9236 check, so it happens whatever that
     * flag is.
     */
    private static final class_2940<Integer> LIFETIME = class_2945.method_12791(DeathGambleDomeEntity.class, class_2943.field_13327);
    /**
     * Latches true after the first full build so ensureBarrierBlocks runs only once. It is not
     * saved, so after a reload it starts false again.
     */
    private static final class_2940<Boolean> BARRIER_BUILT = class_2945.method_12791(DeathGambleDomeEntity.class, class_2943.field_13323);

    /**
     * 20 * 60 = 1200 ticks.
     */
    private static final int MAX_LIFETIME = 20 * 60;
    /**
     * ensureBarrierBlocks truncates this to r = 18, while trapEntities and the particle code use
     * it as a float.
     */
    private static final float DOME_RADIUS = 18.0f;
    /**
     * Walls span dy = 0..10 inclusive, which is 11 layers.
     */
    private static final int DOME_HEIGHT = 10;

    private static final class_2390 DARK_RED_DUST = new class_2390(new Vector3f(0.5f, 0.0f, 0.0f), 2.0f);
    private static final class_2390 BRIGHT_WHITE_DUST = new class_2390(new Vector3f(1.0f, 1.0f, 1.0f), 2.2f);

    private UUID ownerUuid;

    /**
     * Holds every position placeTracked wrote; the expiry pass walks it. getPlacedBlocks hands out
     * this same instance.
     */
    private final IdgPlacedBlocks placedBlocks = new IdgPlacedBlocks();

    public IdgPlacedBlocks getPlacedBlocks() {
        return placedBlocks;
    }

    private boolean breakingNow = false;

    public void breakOnJackpot() {
        // Force a short lifespan so it breaks on the next tick.
        this.breakingNow = true;
        // With the counter at 1, the next tick decrements it to 0 and takes the expiry branch.
        this.field_6011.method_12778(LIFETIME, 1);
    }

    public DeathGambleDomeEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
    }

    @Override
    protected void method_5693() {
        // Starts at the full 1200 ticks with no barrier built.
        this.field_6011.method_12784(LIFETIME, MAX_LIFETIME);
        this.field_6011.method_12784(BARRIER_BUILT, false);
    }

    public void setOwner(class_1657 player) {
        this.ownerUuid = player.method_5667();
    }

    /**
     * Resolves the saved UUID on each call. Returns null when no owner is set, when the world is
     * not a class_3218, or when the UUID no longer maps to a class_1657.
     */
    public class_1657 getOwner() {
        if (ownerUuid != null && method_37908() instanceof class_3218 serverWorld) {
            class_1297 entity = serverWorld.method_14190(ownerUuid);
            if (entity instanceof class_1657 player) {
                return player;
            }
        }
        return null;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        int lifetime = this.field_6011.method_12789(LIFETIME);
        // The decremented value is written back before the branch, so a counter of 1 becomes 0 and
        // expires on this same tick.
        lifetime--;
        this.field_6011.method_12778(LIFETIME, lifetime);

        if (!method_37908().field_9236) {
            if (lifetime <= 0) {
                // Clear the blocks the dome placed.
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    // Only positions that still hold one of the block types the dome or the scenario
                    // structure places are cleared. Anything that has been changed since is left as it is.
                    for (class_2338 p : this.placedBlocks.positions()) {
                        // Only clear blocks that are still the dome's own (avoid clobbering player changes)
                        class_2680 s = serverWorld.method_8320(p);
                        if (s.method_27852(class_2246.field_10107) || s.method_27852(class_2246.field_10499) || s.method_27852(class_2246.field_10172)
                                || s.method_27852(class_2246.field_10038) || s.method_27852(class_2246.field_10458)) {
                            // Matching positions get field_10124's default state; other positions
                            // in the set are left untouched.
                            serverWorld.method_8501(p, class_2246.field_10124.method_9564());
                        }
                    }

                    // 80 particles on a ring of radius DOME_RADIUS, each at a random angle and a
                    // random height of 0 to 4.
                    for (int i = 0; i < 80; i++) {
                        double angle = this.field_5974.method_43058() * Math.PI * 2;
                        double height = this.field_5974.method_43058() * 4.0;
                        serverWorld.method_14199(class_2398.field_23114,
                            this.method_23317() + Math.cos(angle) * DOME_RADIUS,
                            this.method_23318() + height,
                            this.method_23321() + Math.sin(angle) * DOME_RADIUS,
                            1, 0, 0, 0, 0.1);
                    }
                }

                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_19344, class_3419.field_15248, 2.0f, 0.5f);
                // Returning right after removal keeps the barrier and particle code below from
                // running on the expiry tick.
                this.method_31472();
                return;
            } else {
                // trapEntities runs only while the counter is still above zero.
                trapEntities();

                // Plays on every lifetime value divisible by 40, so once per 40 ticks.
                if (lifetime % 40 == 0) {
                    this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_15045, class_3419.field_15248, 0.5f, 0.3f);
                }
            }
        }

        if (!method_37908().field_9236 && method_37908() instanceof class_3218 serverWorld) {
            // Called every tick, but it returns at once after the first build.
            ensureBarrierBlocks(serverWorld);

            // White particles inside the dome
            if (method_37908().method_8510() % 2 == 0) {
                for (int i = 0; i < 18; i++) {
                    // rx and rz fall in [-12.6, 12.6).
                    double rx = (this.field_5974.method_43058() - 0.5) * 25.2;
                    double rz = (this.field_5974.method_43058() - 0.5) * 25.2;
                    // ry falls in [0.8, 9.3), since (10 - 1.5) + 0.8 = 9.3.
                    double ry = this.field_5974.method_43058() * (DOME_HEIGHT - 1.5) + 0.8;

                    // 282.24 = 16.8², so points farther than 16.8 horizontally are dropped.
                    // Because the square's corners reach 12.6·√2 ≈ 17.8, only those corners are
                    // cut.
                    if (rx * rx + rz * rz <= 282.24) {
                        serverWorld.method_14199(BRIGHT_WHITE_DUST,
                            this.method_23317() + rx,
                            this.method_23318() + ry,
                            this.method_23321() + rz,
                            1, 0, 0, 0, 0);
                    }
                }
            }

            // Dark red floor particles
            if (method_37908().method_8510() % 4 == 0) {
                for (int i = 0; i < 6; i++) {
                    // Six points 60° apart on a ring of radius 17.64 (0.98 × 18), just inside the
                    // wall. The angle advances 0.06 rad per game tick, so 0.24 rad between the
                    // every-fourth-tick spawns.
                    double angle = (method_37908().method_8510() * 0.06 + i * (Math.PI / 3)) % (Math.PI * 2);
                    serverWorld.method_14199(DARK_RED_DUST,
                        this.method_23317() + Math.cos(angle) * 17.64,
                        this.method_23318() + 0.15,
                        this.method_23321() + Math.sin(angle) * 17.64,
                        1, 0, 0, 0, 0);
                }
            }
        }
    }

    private void ensureBarrierBlocks(class_3218 world) {
        // The once-only guard; the flag is set at the end of the full pass.
        if (this.field_6011.method_12789(BARRIER_BUILT)) return;

        // The block position that holds this entity's coordinates.
        class_2338 center = class_2338.method_49637(this.method_23317(), this.method_23318(), this.method_23321());
        int r = (int) DOME_RADIUS;

        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                // Horizontal distance of the column from the centre; the floor, wall and roof
                // bands below are all chosen from it.
                double dist = Math.sqrt(dx * dx + dz * dz);

                // Floor disc.
                class_2338 floor = center.method_10069(dx, 0, dz);
                // The floor covers dist ≤ 17.5.
                if (dist <= r - 0.5) {
                    placeTracked(world, floor, class_2246.field_10107.method_9564());
                }

                // Walls.
                if (dist >= r - 0.75 && dist <= r + 0.25) {
                    // Vertical walls up to a certain height.
                    for (int dy = 0; dy <= DOME_HEIGHT; dy++) {
                        // The wall band is 17.25 ≤ dist ≤ 18.25, so between 17.25 and 17.5 it
                        // overlaps the floor at dy = 0 and replaces it.
                        class_2338 p = center.method_10069(dx, dy, dz);
                        placeTracked(world, p, class_2246.field_10499.method_9564());
                        // Every other layer swaps the wall block for the floor block.
                        if (dy % 2 == 0) {
                            // Re-reads the block and swaps it only if the wall placement above
                            // actually happened, leaving even layers 0, 2, …, 10 as field_10107.
                            class_2680 state = world.method_8320(p);
                            if (state.method_27852(class_2246.field_10499)) {
                                placeTracked(world, p, class_2246.field_10107.method_9564());
                            }
                        }
                    }
                }

                // Roof.
                if (dist <= r - 0.5) {
                    // The roof height falls linearly from the centre: dist 0 gives 10, dist 8.75
                    // gives round(0.5 × 10) = 5, and dist 17.5 gives 0, on top of the floor disc.
                    int roofY = (int) Math.round((1.0 - (dist / (r - 0.5))) * DOME_HEIGHT);
                    class_2338 roof = center.method_10069(dx, roofY, dz);
                    placeTracked(world, roof, class_2246.field_10499.method_9564());
                    // Writes the same position again, so the roof ends as field_10107; the
                    // position is added to the set by both calls.
                    placeTracked(world, roof, class_2246.field_10107.method_9564());
                }
            }
        }

        // Set only after the whole loop, so a build that is stopped partway is not marked done.
        this.field_6011.method_12778(BARRIER_BUILT, true);
    }

    private void placeTracked(class_3218 world, class_2338 pos, class_2680 state) {
        // Positions for which method_24794 is false are neither changed nor added to the set.
        if (!world.method_24794(pos)) return;
        world.method_8501(pos, state);
        this.placedBlocks.add(pos);
    }

    private void trapEntities() {
        class_238 domeBox = new class_238(
            this.method_23317() - DOME_RADIUS, this.method_23318(), this.method_23321() - DOME_RADIUS,
            this.method_23317() + DOME_RADIUS, this.method_23318() + DOME_HEIGHT, this.method_23321() + DOME_RADIUS
        );

        // Searches the dome's box grown by 3 on every side, excluding this entity.
        List<class_1297> nearbyEntities = method_37908().method_8335(this, domeBox.method_1014(3.0));

        for (class_1297 entity : nearbyEntities) {
            if (!(entity instanceof class_1309)) continue;

            double dx = entity.method_23317() - this.method_23317();
            double dz = entity.method_23321() - this.method_23321();
            double distance = Math.sqrt(dx * dx + dz * dz);

            // Only entities within 17.4 of the centre count as inside, and only those beyond 16.7
            // are pushed. For example, one at 17.0 gets 0.65 inward and 0.12 upward. Entities past
            // 17.4 are not handled.
            boolean inside = distance <= DOME_RADIUS - 0.6;
            if (inside) {
                // Soft trap: push inward if too close to the wall.
                if (distance > DOME_RADIUS - 1.3) {
                    // Points from the entity back toward the centre horizontally, scaled to length
                    // 0.65.
                    class_243 pushDir = new class_243(-dx, 0, -dz).method_1029().method_1021(0.65);
                    entity.method_5762(pushDir.field_1352, 0.12, pushDir.field_1350);
                    entity.field_6037 = true;
                }
            }
        }
    }

    public boolean method_5643(class_1282 source, float amount) {
        // Returns false for any source and amount.
        return false;
    }

    public boolean method_5655() {
        return true;
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Without the key, the counter keeps its value from method_5693, which is 1200.
        if (nbt.method_10545("Lifetime")) {
            this.field_6011.method_12778(LIFETIME, nbt.method_10550("Lifetime"));
        }
        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Only the counter and owner are written; the placed-block set and BARRIER_BUILT are not.
        nbt.method_10569("Lifetime", this.field_6011.method_12789(LIFETIME));
        if (this.ownerUuid != null) {
            nbt.method_25927("Owner", this.ownerUuid);
        }
    }
}
