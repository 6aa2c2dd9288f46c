/*
 * DoorBlockItem is a timed defensive charm. Using it writes an active flag and an expiry tick into
 * the stack's NBT and spawns two light-blue door visuals in front of the user. It also plays a
 * sound, bursts particles and sets a 200-tick cooldown. tryBlockDamage is called from elsewhere
 * when the player takes damage. It looks for a stack that is still active and, if it finds one,
 * runs triggerCounterAttack and reports the damage as blocked. The counter rolls a color that
 * scales the incoming damage, hits and knocks back nearby living entities, then clears the flag
 * and spends the stack.
 */
package welrira.item;

import welrira.entity.DoorBlockVisualEntity;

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
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class DoorBlockItem extends class_1792 {
	/**
	 * A single shared generator serves both the particle offsets and the counter-color roll.
	 */
	private static final Random RANDOM = new Random();
	private static final String ACTIVE_KEY = "DoorBlockActive";
	private static final String ACTIVE_UNTIL_KEY = "DoorBlockActiveUntil";

	public DoorBlockItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		
		if (!world.field_9236) {
			// This fetches the stack's NBT, creating it if absent, so the two keys can always be
			// written.
			class_2487 nbt = stack.method_7948();
			nbt.method_10556(ACTIVE_KEY, true);
			// The expiry is an absolute world tick. Activating at tick 1000 stores 1100.
			nbt.method_10544(ACTIVE_UNTIL_KEY, world.method_8510() + 100L); // Active for 5 seconds (100 ticks)
			
			user.method_7353(class_2561.method_43470("Door Block Activated! Defense ready for 5 seconds!").method_27692(class_124.field_1075), true);
			
			class_243 look = user.method_5720();
			float yaw = user.method_36454();
			// This is a horizontal vector perpendicular to the look direction. Looking along +z,
			// (0,0,1), it gives (-1,0,0).
			class_243 leftRightVec = new class_243(-look.field_1350, 0.0, look.field_1352).method_1029();
			
			// Spawn left door 
			DoorBlockVisualEntity leftDoor = new DoorBlockVisualEntity(world);
			leftDoor.setColor(0x66CCFF);
			// The first door sits 1.2 look-units ahead at foot height. Because look includes its
			// vertical part, looking up or down pulls the door closer horizontally.
			leftDoor.method_5808(
					user.method_23317() + look.field_1352 * 1.2, 
					user.method_23318(), 
					user.method_23321() + look.field_1350 * 1.2, 
					yaw, 0.0f);
			world.method_8649(leftDoor);
			
			// Spawn right door
			DoorBlockVisualEntity rightDoor = new DoorBlockVisualEntity(world);
			rightDoor.setColor(0x66CCFF);
			// The second door is the first door's spot shifted 0.9 along the perpendicular.
			// Looking along +z, both doors are at z+1.2, with the second at x-0.9.
			class_243 rightOffset = leftRightVec.method_1021(0.9);
			rightDoor.method_5808(
					user.method_23317() + look.field_1352 * 1.2 + rightOffset.field_1352, 
					user.method_23318(), 
					user.method_23321() + look.field_1350 * 1.2 + rightOffset.field_1350, 
					yaw, 0.0f);
			world.method_8649(rightDoor);
			
			world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
					class_3417.field_15131, class_3419.field_15248, 1.0f, 1.2f);
					
			// Particle burst around the player
			if (world instanceof class_3218 sw) {
				for (int i = 0; i < 15; i++) {
					double dx = user.method_23317() + (RANDOM.nextGaussian() * 0.5);
					double dy = user.method_23318() + 1.0 + RANDOM.nextDouble();
					double dz = user.method_23321() + (RANDOM.nextGaussian() * 0.5);
					sw.method_14199(class_2398.field_11207, dx, dy, dz, 1, 0.0, 0.0, 0.0, 0.05);
				}
			}

			user.method_7357().method_7906(this, 200); // 10 seconds cooldown
		}
		
		return class_1271.method_29237(stack, world.field_9236);
	}

	/**
	 * Helper to check and intercept damage.
	 */
	public static boolean tryBlockDamage(class_1657 player, float damageAmount) {
		// Look for an active Door block in the player's inventory
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_7909() instanceof DoorBlockItem) {
				class_2487 nbt = stack.method_7969();
				if (nbt != null && nbt.method_10577(ACTIVE_KEY)) {
					long activeUntil = nbt.method_10537(ACTIVE_UNTIL_KEY);
					// The comparison is inclusive. With an expiry of 1100, a hit at tick 1100 is
					// still blocked, and at 1101 the flag is cleared.
					if (player.method_37908().method_8510() <= activeUntil) {
						// Activated and active!
						triggerCounterAttack(player, stack, damageAmount);
						return true; // Cancelled / Blocked damage
					} else {
						// Passed active time, deactivate
						nbt.method_10556(ACTIVE_KEY, false);
					}
				}
			}
		}
		return false;
	}

	private static void triggerCounterAttack(class_1657 player, class_1799 stack, float incomingDamage) {
		class_1937 world = player.method_37908();
		
		// Roll for counter colors
		int roll = RANDOM.nextInt(100);
		String colorName;
		float counterDamage;
		
		if (roll < 60) {
			// Red: 60% - 1.5x Incoming Damage
			colorName = "Red";
			counterDamage = incomingDamage * 1.5f;
		} else if (roll < 90) {
			// Green: 30% - 2.5x Incoming Damage
			colorName = "Green";
			counterDamage = incomingDamage * 2.5f;
		} else {
			// Gold: 10% - 4.0x Incoming Damage
			colorName = "Gold";
			counterDamage = incomingDamage * 4.0f;
		}

		// Counter Attack: Deal damage to nearby entities
		class_238 counterBox = player.method_5829().method_1014(3.0);
		List<class_1297> targets = world.method_8333(player, counterBox, e -> e instanceof class_1309);
		
		for (class_1297 target : targets) {
			if (target instanceof class_1309 living) {
				living.method_5643(player.method_48923().method_48802(player), counterDamage);
				
				// Knockback the target away from player
				class_243 knockback = target.method_19538().method_1020(player.method_19538()).method_1029().method_1021(2.0);
				target.method_5762(knockback.field_1352, 0.7, knockback.field_1350);
			}
		}

		// Particle & SFX Feedback
		if (world instanceof class_3218 sw) {
			for (int i = 0; i < 30; i++) {
				double dx = player.method_23317() + (RANDOM.nextGaussian() * 2.0);
				double dy = player.method_23318() + 1.0;
				double dz = player.method_23321() + (RANDOM.nextGaussian() * 2.0);
				sw.method_14199(class_2398.field_11205, dx, dy, dz, 1, 0.0, 0.0, 0.0, 0.2);
			}
		}

		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
				class_3417.field_14833, class_3419.field_15248, 1.0f, 1.5f);
				
		player.method_7353(class_2561.method_43470(colorName + " Door Block Counter!").method_27692(
			roll < 60 ? class_124.field_1061 : (roll < 90 ? class_124.field_1060 : class_124.field_1065)
		), true);

		// Deactivate block and consume it
		class_2487 nbt = stack.method_7948();
		nbt.method_10556(ACTIVE_KEY, false);
		if (!player.method_31549().field_7477) {
			stack.method_7934(1);
		}
	}
}
