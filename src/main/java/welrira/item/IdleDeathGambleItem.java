/*
 * IdleDeathGambleItem starts the Death Gamble dome. On the server it spawns a
 * DeathGambleDomeEntity at the user's feet with the user as owner. It plays two low-pitched sounds
 * and shows a bold overlay message. It spends one item unless the field_7477 ability flag is set,
 * then sets a 2400-tick cooldown. The client side only returns the stack.
 */
package welrira.item;

import welrira.GambleTechniqueArsenal;
import welrira.entity.DeathGambleDomeEntity;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class IdleDeathGambleItem extends class_1792 {

	public IdleDeathGambleItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		
		if (!world.field_9236) {
			DeathGambleDomeEntity dome = new DeathGambleDomeEntity(GambleTechniqueArsenal.DEATH_GAMBLE_DOME_ENTITY_TYPE, world);
			dome.method_5814(user.method_23317(), user.method_23318(), user.method_23321());
			// The owner is assigned before the dome is added to the world, so the entity enters
			// the world already owned.
			dome.setOwner(user);
			world.method_8649(dome);
			
			world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
					class_3417.field_14703, class_3419.field_15248, 2.0f, 0.5f);
					
			world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
					class_3417.field_38830, class_3419.field_15248, 0.5f, 0.5f);

			user.method_7353(class_2561.method_43470("Idle Death Gamble! Dome active for 60 seconds!").method_27695(class_124.field_1079, class_124.field_1067), true);
			
			if (!user.method_31549().field_7477) {
				stack.method_7934(1);
			}
			
			// The existing comment's two minutes equals 2400 ticks at 20 per second. This matches
			// the stated dome duration only in the sense of outlasting it.
			user.method_7357().method_7906(this, 2400); // 2 minutes cooldown
		}
		
		return class_1271.method_29237(stack, world.field_9236);
	}
}
