// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects, and damage that Fabric's ALLOW_DAMAGE may cancel.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private float health = 20;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        method_6033(nbt.method_10545("Health") ? (float) nbt.method_10574("Health") : 20);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10549("Health", health);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    /**
     * Fixed at 20 here, whereas Minecraft reads the max-health attribute.
     */
    public float method_6063() {
        return 20;
    }

    public boolean method_29504() {
        return health <= 0;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Health drops by the full amount, with no armor, invulnerability time or death handling
        // as in Minecraft.
        if (method_29504() || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        method_6033(health - amount);
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public class_1799 method_5998(class_1268 hand) {
        return class_1799.field_8037;
    }
}
