/*
 * GambleTechniqueArsenalItem is a one-use bundle item. On the server, using it hands the user one
 * stack each of six technique items and then spends itself, unless the user's field_7477 ability
 * flag is set. It plays a sound and shows a gold overlay message. The items come from giveItem,
 * which turns a class token into the matching instance held in GambleTechniqueArsenal. The client
 * side only returns the stack.
 */
package welrira.item;

import welrira.GambleTechniqueArsenal;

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

public class GambleTechniqueArsenalItem extends class_1792 {

	public GambleTechniqueArsenalItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		
		if (!world.field_9236) {
			// Give all the main items
			giveItem(user, ReserveBallsItem.class);
			giveItem(user, ShutterDoorItem.class);
			giveItem(user, ContainerThrowItem.class);
			giveItem(user, DoorBlockItem.class);
			giveItem(user, RoughEnergyItem.class);
			giveItem(user, IdleDeathGambleItem.class);
			
			if (!user.method_31549().field_7477) {
				stack.method_7934(1);
			}
			
			world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
					class_3417.field_14709, class_3419.field_15248, 1.0f, 1.2f);
					
			user.method_7353(class_2561.method_43470("Gamble Technique Arsenal Activated! (Techniques are now yours)").method_27692(class_124.field_1065), true);
		}
		
		return class_1271.method_29237(stack, world.field_9236);
	}

	/**
	 * This compares class tokens by identity against six known item classes. Any other class
	 * leaves item null and gives nothing. Each match hands over a new stack of exactly one item.
	 */
	private void giveItem(class_1657 player, Class<? extends class_1792> itemClass) {
		class_1792 item = null;
		if (itemClass == ReserveBallsItem.class) {
			item = GambleTechniqueArsenal.RESERVE_BALLS_ITEM;
		} else if (itemClass == ShutterDoorItem.class) {
			item = GambleTechniqueArsenal.SHUTTER_DOOR_ITEM;
		} else if (itemClass == ContainerThrowItem.class) {
			item = GambleTechniqueArsenal.CONTAINER_THROW_ITEM;
		} else if (itemClass == DoorBlockItem.class) {
			item = GambleTechniqueArsenal.DOOR_BLOCK_ITEM;
		} else if (itemClass == RoughEnergyItem.class) {
			item = GambleTechniqueArsenal.ROUGH_ENERGY_ITEM;
		} else if (itemClass == IdleDeathGambleItem.class) {
			item = GambleTechniqueArsenal.IDLE_DEATH_GAMBLE_ITEM;
		}

		if (item != null) {
			player.method_31548().method_7398(new class_1799(item));
		}
	}
}
