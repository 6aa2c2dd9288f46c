/*
 * When field_9236 is false, rolls a Red, Green or Gold tier that sets damage and particle count.
 * If the user is a class_3222 and IdgScenarioTriggerHelper.findNearbyDome returns a dome, the tier
 * is registered with IdleDeathGambleManager. On a second registered use, the stored first tier and
 * this tier are consumed and handed to IdgScenarioTriggerHelper.trigger. Damage, knockback,
 * particles, two tinted ShutterDoorVisualEntity objects, a sound and a message follow either way,
 * then one item is taken unless field_7477 is set, and a cooldown of 40 starts.
 */
package welrira.item;

import welrira.entity.DeathGambleDomeEntity;
import welrira.entity.ShutterDoorVisualEntity;
import welrira.util.IdleDeathGambleManager;

import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ShutterDoorItem extends class_1792 {

    private static final Random RANDOM = new Random();

    public ShutterDoorItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            // roll is 0–99: 0–59 is Red (60%), 60–89 Green (30%), 90–99 Gold (10%), each tier
            // doubling damage and particle count. The same 60 and 90 thresholds are repeated for
            // the rarity tier, the colour and the text style below, so they must change together.
            int roll = RANDOM.nextInt(100);
            String colorName;
            float damage;
            int particleCount;

            if (roll < 60) {
                colorName = "Red";
                damage = 6.0f;
                particleCount = 10;
            } else if (roll < 90) {
                colorName = "Green";
                damage = 12.0f;
                particleCount = 20;
            } else {
                colorName = "Gold";
                damage = 24.0f;
                particleCount = 40;
            }

            class_243 lookVec = user.method_5720();
            class_243 targetPos = user.method_19538().method_1019(lookVec.method_1021(3.0));

            if (user instanceof class_3222 serverPlayer) {
                DeathGambleDomeEntity dome = IdgScenarioTriggerHelper.findNearbyDome((class_3218) world, serverPlayer);
                if (dome != null) {
                    // Tiers are 0, 1 and 2 for Red, Green and Gold; a roll of 75 gives tier 1.
                    int rarityTier = roll < 60 ? 0 : (roll < 90 ? 1 : 2);
                    // True only when a first move is already stored for this player, whatever its
                    // MoveType; otherwise this tier is stored as the first and false comes back,
                    // so nothing triggers until a second use near a dome.
                    boolean second = IdleDeathGambleManager.registerMove(serverPlayer, IdleDeathGambleManager.MoveType.SHUTTER_DOOR, rarityTier);
                    if (second) {
                        // Both entries are removed here, so the next use starts a new pair;
                        // secondRarity is the tier just registered.
                        IdleDeathGambleManager.MoveUse first = IdleDeathGambleManager.consumeFirst(serverPlayer);
                        int secondRarity = IdleDeathGambleManager.consumeSecondRarity(serverPlayer);
                        if (first != null) {
                            IdgScenarioTriggerHelper.trigger((class_3218) world, serverPlayer, dome, first.rarityTier(), secondRarity);
                        }
                    }
                }
            }

            // A 4 by 4 area around the target point, from half a block below to three above it.
            class_238 hitBox = new class_238(targetPos.field_1352 - 2, targetPos.field_1351 - 0.5, targetPos.field_1350 - 2,
                    targetPos.field_1352 + 2, targetPos.field_1351 + 3, targetPos.field_1350 + 2);
            List<class_1297> targets = world.method_8333(user, hitBox, entity -> entity instanceof class_1309);
            for (class_1297 target : targets) {
                if (target instanceof class_1309 livingEntity) {
                    livingEntity.method_5643(user.method_48923().method_48802(user), damage);
                    // Each target is pushed away from the user: the normalised user-to-target
                    // vector times 1.5 gives X and Z, with a fixed 0.5 lift.
                    class_243 knockback = target.method_19538().method_1020(user.method_19538()).method_1029().method_1021(1.5);
                    target.method_5762(knockback.field_1352, 0.5, knockback.field_1350);
                }
            }
            if (world instanceof class_3218 serverWorld) {
                for (int i = 0; i < particleCount; i++) {
                    serverWorld.method_14199(class_2398.field_11205,
                            targetPos.field_1352 + RANDOM.nextGaussian() * 1.5,
                            targetPos.field_1351 + RANDOM.nextDouble() * 2,
                            targetPos.field_1350 + RANDOM.nextGaussian() * 1.5,
                            1, 0, 0, 0, 0.1);
                }
            }

            int rgb = roll < 60 ? 0xCC3333 : (roll < 90 ? 0x33CC66 : 0xFFD04A);
            float yaw = user.method_36454();

            ShutterDoorVisualEntity visual1 = new ShutterDoorVisualEntity(world);
            visual1.setColor(rgb);
            visual1.method_5808(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, yaw, 0.0f);
            world.method_8649(visual1);

            ShutterDoorVisualEntity visual2 = new ShutterDoorVisualEntity(world);
            visual2.setColor(rgb);
            // A quarter turn of the look vector's horizontal part gives a sideways axis; looking
            // along +X yields (0, 0, 1), so the second door stands at targetPos plus (0, 0, 1.2),
            // beside the first.
            class_243 right = new class_243(-lookVec.field_1350, 0.0, lookVec.field_1352).method_1029();
            class_243 offset = right.method_1021(1.2);
            visual2.method_5808(targetPos.field_1352 + offset.field_1352, targetPos.field_1351, targetPos.field_1350 + offset.field_1350, yaw, 0.0f);
            world.method_8649(visual2);

            world.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
                    class_3417.field_14819, class_3419.field_15248, 2f, 0.5f);

            user.method_7353(class_2561.method_43470(colorName + " Shutter Door!")
                            .method_27692(roll < 60 ? class_124.field_1061 : (roll < 90 ? class_124.field_1060 : class_124.field_1065)),
                    true);

            if (!user.method_31549().field_7477) stack.method_7934(1);
            user.method_7357().method_7906(this, 40);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }
}
