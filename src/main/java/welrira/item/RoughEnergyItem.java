/*
 * When field_9236 is false, damages each class_1309 entity in a box two blocks along the user's
 * look direction and pushes it that way. It also draws a purple dust trail and burst, plays two
 * sounds and shows a message. It then takes one item unless field_7477 is set and starts a
 * cooldown of 30. The held stack is returned either way, with field_9236 passed to method_29237.
 */
package welrira.item;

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
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.joml.Vector3f;

public class RoughEnergyItem extends class_1792 {

    private static final Random RANDOM = new Random();
    /**
     * Built once and shared by both particle loops; 1.5 is passed as the effect's scale.
     */
    private static final class_2390 PURPLE_DUST =
            new class_2390(new Vector3f(0.6f, 0.1f, 0.9f), 1.5f);

    public RoughEnergyItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            // AoE punch in front of the player
            class_243 lookVec = user.method_5720();
            // The impact point sits two blocks along the look vector; looking along +X from (0,
            // 64, 0) gives (2, 64, 0).
            class_243 punchPos = user.method_19538().method_1019(lookVec.method_1021(2.0));
            float damage = 15.0f;
            // The box is 3 wide on X and Z and runs from half a block below to two above the
            // impact point, so the example gives (0.5, 63.5, -1.5) to (3.5, 66, 1.5); looking up
            // or down moves the whole box vertically.
            class_238 hitBox = new class_238(punchPos.field_1352 - 1.5, punchPos.field_1351 - 0.5, punchPos.field_1350 - 1.5,
                    punchPos.field_1352 + 1.5, punchPos.field_1351 + 2, punchPos.field_1350 + 1.5);
            List<class_1297> targets = world.method_8333(user, hitBox, entity -> entity instanceof class_1309);
            for (class_1297 target : targets) {
                if (target instanceof class_1309 livingEntity) {
                    livingEntity.method_5643(user.method_48923().method_48802(user), damage);
                    // Only the look vector's X and Z, times 2.5, are used, with a fixed 0.8 lift;
                    // looking along +X gives (2.5, 0.8, 0), and looking straight up or down gives
                    // almost no sideways push.
                    class_243 knockback = lookVec.method_1021(2.5);
                    target.method_5762(knockback.field_1352, 0.8, knockback.field_1350);
                }
            }
            if (world instanceof class_3218 serverWorld) {
                for (int i = 0; i < 30; i++) {
                    // t runs from 0 to 29/30, so the 30 points step from one block above the user
                    // towards one block above the impact point, each jittered by a Gaussian of
                    // spread 0.3.
                    double t = i / 30.0;
                    class_243 particlePos = user.method_19538().method_1031(0, 1, 0).method_35590(punchPos.method_1031(0, 1, 0), t);
                    serverWorld.method_14199(PURPLE_DUST,
                            particlePos.field_1352 + RANDOM.nextGaussian() * 0.3,
                            particlePos.field_1351 + RANDOM.nextGaussian() * 0.3,
                            particlePos.field_1350 + RANDOM.nextGaussian() * 0.3,
                            1, 0, 0, 0, 0);
                }
                for (int i = 0; i < 40; i++) {
                    serverWorld.method_14199(PURPLE_DUST,
                            punchPos.field_1352 + RANDOM.nextGaussian() * 1.0,
                            punchPos.field_1351 + 1 + RANDOM.nextGaussian() * 0.5,
                            punchPos.field_1350 + RANDOM.nextGaussian() * 1.0,
                            1, 0, 0, 0, 0);
                }
            }
            world.method_43128(null, punchPos.field_1352, punchPos.field_1351, punchPos.field_1350,
                    class_3417.field_15016, class_3419.field_15248, 1.5f, 0.7f);
            world.method_43128(null, punchPos.field_1352, punchPos.field_1351, punchPos.field_1350,
                    class_3417.field_15236, class_3419.field_15248, 0.5f, 1.5f);

            user.method_7353(class_2561.method_43470("Rough Energy!").method_27692(class_124.field_1064), true);

            if (!user.method_31549().field_7477) stack.method_7934(1);
            // The cooldown is set even when the stack is not reduced.
            user.method_7357().method_7906(this, 30);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }
}
