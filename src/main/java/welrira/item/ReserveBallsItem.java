/*
 * ReserveBallsItem throws a reserve ball whose color tier sets its damage. On the server it first
 * rolls the tier. When a server player uses it near a dome, the move is registered with
 * IdleDeathGambleManager; once that manager reports a second move, the stored first move and
 * second rarity are used to start a scenario through IdgScenarioTriggerHelper.trigger. The ball is
 * spawned and launched whether or not a scenario ran. The item then sends the colored message,
 * spends one item and sets a 20-tick cooldown.
 */
package welrira.item;

import welrira.entity.DeathGambleDomeEntity;
import welrira.entity.ReserveBallEntity;
import welrira.util.IdleDeathGambleManager;

import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ReserveBallsItem extends class_1792 {
	private static final Random RANDOM = new Random();

	public ReserveBallsItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		
		if (!world.field_9236) {
			// Roll for ball colors / damage
			int roll = RANDOM.nextInt(100);
			int color;
			String colorName;
			float damageAmount;

			if (roll < 60) {
				// Red: 60%
				color = 0;
				colorName = "Red";
				damageAmount = 4.0f; // Normal damage (2 hearts)
			} else if (roll < 90) {
				// Green: 30%
				color = 1;
				colorName = "Green";
				damageAmount = 8.0f; // High damage (4 hearts)
			} else {
				// Gold: 10%
				color = 2;
				colorName = "Gold";
				damageAmount = 16.0f; // Very high damage (8 hearts)
			}

			// Scenario interception hook
			if (user instanceof class_3222 sp) {
				// find a dome nearby and register the move
				DeathGambleDomeEntity dome = IdgScenarioTriggerHelper.findNearbyDome((class_3218) world, sp);
				if (dome != null) {
					// The color index doubles as the move's rarity tier, so Red, Green and Gold
					// register as 0, 1 and 2.
					boolean second = IdleDeathGambleManager.registerMove(sp, IdleDeathGambleManager.MoveType.RESERVE_BALLS, color);
					if (second) {
						// Both the first move and the second rarity are taken out of the manager
						// before triggering. A null first move ends the round with no scenario.
						IdleDeathGambleManager.MoveUse first = IdleDeathGambleManager.consumeFirst(sp);
						int secondRarity = IdleDeathGambleManager.consumeSecondRarity(sp);
						if (first != null) {
							IdgScenarioTriggerHelper.trigger((class_3218) world, sp, dome, first.rarityTier(), secondRarity);
						}
					}
				}
			}
			
			ReserveBallEntity ball = new ReserveBallEntity(world, user, color, damageAmount);
			ball.method_5814(user.method_23317(), user.method_23320() - 0.1, user.method_23321());
			// Compared with the container throw, this launch is faster (speed 1.5) and has more
			// spread (divergence 1.0).
			ball.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.5f, 1.0f);
			world.method_8649(ball);

			world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
					class_3417.field_14873, class_3419.field_15248, 1.0f, 0.8f);
			
			user.method_7353(class_2561.method_43470(colorName + " Reserve Ball!").method_27692(
				color == 0 ? class_124.field_1061 : (color == 1 ? class_124.field_1060 : class_124.field_1065)
			), true);

			if (!user.method_31549().field_7477) {
				stack.method_7934(1);
			}

			user.method_7357().method_7906(this, 20); // 1 second cooldown
		}
		
		return class_1271.method_29237(stack, world.field_9236);
	}
}
