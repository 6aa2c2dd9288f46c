/*
 * Turns a use of the item into a thrown ContainerProjectileEntity. On the server it places the
 * projectile just below the user's eye height and launches it along the user's pitch and yaw with
 * speed 1.05 and divergence 0.5. It then plays a sound and shows a gray overlay message. Finally
 * it spends one item unless the user's field_7477 ability flag is set, and starts a 60-tick
 * cooldown. The client does none of this and only returns the stack.
 */
package welrira.item;

import welrira.entity.ContainerProjectileEntity;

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

public class ContainerThrowItem extends class_1792 {

	public ContainerThrowItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		
		if (!world.field_9236) {
			ContainerProjectileEntity container = new ContainerProjectileEntity(world, user);
			container.method_5814(user.method_23317(), user.method_23320() - 0.1, user.method_23321());
			// This aims the projectile by the user's current pitch and yaw, so the throw goes
			// wherever the player is looking, including up or down.
			container.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.05f, 0.5f);
			world.method_8649(container);
			
			world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
					class_3417.field_14649, class_3419.field_15248, 1.0f, 0.6f);
					
			user.method_7353(class_2561.method_43470("Container Throw!").method_27692(class_124.field_1080), true);
			
			if (!user.method_31549().field_7477) {
				stack.method_7934(1);
			}
			
			// The cooldown is keyed on this item, so it blocks every stack of this item in the
			// inventory, not just the one used.
			user.method_7357().method_7906(this, 60); // 3 seconds cooldown
		}
		
		return class_1271.method_29237(stack, world.field_9236);
	}
}
