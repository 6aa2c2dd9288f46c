/*
 * Throwable projectile that trails particles while flying and, on impact, hurts living entities
 * around it with distance-scaled damage and knockback, then plays two sounds and removes itself.
 * Area damage is reached through method_7454 for entity hits; method_7488 handles every other hit
 * result and then runs the shared particles, sounds and removal. All damage and cleanup work is
 * skipped when the world's field_9236 flag is true.
 */
package welrira.entity;

import welrira.GambleTechniqueArsenal;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

public class ContainerProjectileEntity extends class_3857 {
    /**
     * Damage at distance zero; doAoeDamage scales it down linearly and never deals less than 5.
     */
    private static final float DAMAGE = 20.0f;
    /**
     * Used to grow the search box, to scatter the explosion particles sideways, and in the falloff
     * divisor 4.5 + 1 = 5.5.
     */
    private static final float AOE_RADIUS = 4.5f;
    
    public ContainerProjectileEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    /**
     * Uses the type registered in GambleTechniqueArsenal and records the given entity as owner,
     * which doAoeDamage excludes and credits.
     */
    public ContainerProjectileEntity(class_1937 world, class_1309 owner) {
        super(GambleTechniqueArsenal.CONTAINER_PROJECTILE_ENTITY_TYPE, owner, world);
    }
    
    @Override
    protected class_1792 method_16942() {
        return class_1802.field_8773;
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        // Both trail calls run only when the world is a class_3218.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Trail particles
            serverWorld.method_14199(class_2398.field_11237, 
                this.method_23317(), this.method_23318(), this.method_23321(), 2, 0.2, 0.2, 0.2, 0);
            serverWorld.method_14199(class_2398.field_17430, 
                this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.1, 0.1, 0.1, 0);
        }
    }
    
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Does not call super, so the blast is the whole entity-hit reaction here.
        if (!this.method_37908().field_9236) {
            // Explode on contact.
            doAoeDamage();
        }
    }
    
    @Override
    protected void method_7488(class_239 hitResult) {
        // super runs first; the blast, effects and removal follow only when field_9236 is false.
        super.method_7488(hitResult);
        if (!this.method_37908().field_9236) {
            // Hit blocks explode here; an entity hit already exploded in method_7454.
            if (!(hitResult instanceof class_3966)) doAoeDamage();
            if (this.method_37908() instanceof class_3218 serverWorld) {
                // Explosion particles
                for (int i = 0; i < 40; i++) {
                    // Each of the 40 particles gets its own random offset: x and z multiplied by
                    // AOE_RADIUS (4.5) and y by 2.0, giving a wide, low cloud.
                    serverWorld.method_14199(class_2398.field_11236,
                        this.method_23317() + this.field_5974.method_43059() * AOE_RADIUS,
                        this.method_23318() + this.field_5974.method_43058() * 2.0,
                        this.method_23321() + this.field_5974.method_43059() * AOE_RADIUS,
                        1, 0, 0, 0, 0);
                }
                for (int i = 0; i < 60; i++) {
                    // Same spread for 60 more particles, but with 0.3 as the last argument instead
                    // of 0.
                    serverWorld.method_14199(class_2398.field_11205,
                        this.method_23317() + this.field_5974.method_43059() * AOE_RADIUS,
                        this.method_23318() + this.field_5974.method_43058() * 2.0,
                        this.method_23321() + this.field_5974.method_43059() * AOE_RADIUS,
                        1, 0, 0, 0, 0.3);
                }
            }
            // Two sounds at the impact point with different volume and pitch, passing null as the
            // first argument.
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_15152, class_3419.field_15248, 1.5f, 0.7f);
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14833, class_3419.field_15248, 2.0f, 0.5f);
            // Removal comes last so the particle and sound calls above still read this entity's
            // position.
            this.method_31472();
        }
    }
    
    private void doAoeDamage() {
        // The box is this entity's bounding box grown by 4.5 on every side; it is a cube, so its
        // corners reach further than the falloff distance assumes.
        class_238 aoeBox = this.method_5829().method_1014(AOE_RADIUS);
        // The owner is passed to method_8333 to be left out, and the predicate keeps only
        // class_1309 instances.
        List<class_1297> targets = this.method_37908().method_8333(this.method_24921(), aoeBox, entity -> entity instanceof class_1309);
        
        for (class_1297 target : targets) {
            // The pattern binding gives the living type, and the owner is skipped a second time
            // here.
            if (target instanceof class_1309 living && target != this.method_24921()) {
                // AOE damage gets weaker with distance.
                double distance = target.method_19538().method_1022(this.method_19538());
                // Linear falloff over 5.5 blocks: distance 0 gives 20, 2.75 gives 10, 4.4 gives 4
                // and is raised to 5 below. Past 5.5, reachable at the box corners, the value goes
                // negative and is also raised to 5.
                float actualDamage = (float) (DAMAGE * (1.0 - (distance / (AOE_RADIUS + 1))));
                
                // A living owner is credited in the damage source; otherwise the world's source is
                // used with a null attacker. Both branches clamp to 5.
                if (this.method_24921() instanceof class_1309 owner) {
                    living.method_5643(owner.method_48923().method_48811(this, owner), Math.max(actualDamage, 5.0f));
                } else {
                    living.method_5643(this.method_37908().method_48963().method_48811(this, null), Math.max(actualDamage, 5.0f));
                }
                
                // Direction from the blast centre to the target, normalised and scaled by 2.0.
                // Only its x and z are used; the vertical part is a fixed 0.8.
                class_243 knockback = target.method_19538().method_1020(this.method_19538()).method_1029().method_1021(2.0);
                target.method_5762(knockback.field_1352, 0.8, knockback.field_1350);
            }
        }
    }
}
