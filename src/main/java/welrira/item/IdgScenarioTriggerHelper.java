/*
 * IdgScenarioTriggerHelper is a static helper for the dome scenario. findNearbyDome returns any
 * DeathGambleDomeEntity inside a box around a player. trigger runs one scenario round in this
 * order: pick a definition from two rarity tiers, announce it, place its structure above the dome,
 * spawn the NPC, then roll a jackpot. A jackpot grants the reward and breaks the dome, while a
 * loss only plays feedback. Blocks placed by the structure are reported into the dome's own list,
 * so the dome tracks what the scenario built.
 */
package welrira.item;

import welrira.entity.DeathGambleDomeEntity;
import welrira.entity.IdleDeathGambleNpcEntity;
import welrira.util.IdgScenarioLogic;
import welrira.util.IdgStructurePlacer;

import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class IdgScenarioTriggerHelper {
	private IdgScenarioTriggerHelper() {}

	public static DeathGambleDomeEntity findNearbyDome(class_3218 world, class_3222 player) {
		// The box spans 16 blocks on each horizontal side, 2 below and 10 above the player's feet,
		// giving a 32 by 12 by 32 region.
		class_238 box = new class_238(player.method_23317() - 16, player.method_23318() - 2, player.method_23321() - 16,
				player.method_23317() + 16, player.method_23318() + 10, player.method_23321() + 16);
		// This takes the first entity the query lists, with no sorting by distance or owner. It
		// returns null when there is none.
		return world.method_8390(DeathGambleDomeEntity.class, box, e -> true)
				.stream().findFirst().orElse(null);
	}

	public static void trigger(class_3218 world, class_3222 owner, DeathGambleDomeEntity dome,
			int rarityA, int rarityB) {
		IdgScenarioLogic.ScenarioDef def = IdgScenarioLogic.chooseScenario(world, rarityA, rarityB);
		IdgScenarioLogic.announceScenario(owner, def);

		// Place the scenario structure one block above the dome position.
		class_2338 base = class_2338.method_49637(dome.method_23317(), dome.method_23318(), dome.method_23321());
		// The owner's horizontal facing orients both the structure and the NPC, so the layout
		// turns with the player.
		class_2350 facing = owner.method_5735();
		class_2338 placePos = base.method_10069(0, 1, 0);
		IdgStructurePlacer.place(world, placePos, def.structureName(), facing, dome.getPlacedBlocks());

		IdleDeathGambleNpcEntity npc = IdgScenarioLogic.spawnNpc(world, placePos, def, facing);
		// The NPC decides the outcome. The dome is broken only on the jackpot branch and stays in
		// place after a loss.
		boolean jackpot = npc.rollJackpot(world, owner);
		if (jackpot) {
			IdgScenarioLogic.grantJackpot(owner);
			dome.breakOnJackpot();
			owner.method_7353(class_2561.method_43470("[SLOT] Spinning...").method_27692(class_124.field_1080), true);
			owner.method_7353(class_2561.method_43470("[SLOT] | | |").method_27692(class_124.field_1068), true);
			owner.method_7353(class_2561.method_43470("[SLOT] 7 7 7").method_27695(class_124.field_1065, class_124.field_1067), true);
			owner.method_37908().method_43128(null, owner.method_23317(), owner.method_23318(), owner.method_23321(),
					class_3417.field_14793.comp_349(),
					class_3419.field_15248, 1.0f, 1.5f);
		} else {
			owner.method_7353(class_2561.method_43470("[SLOT] Spinning...").method_27692(class_124.field_1080), true);
			owner.method_7353(class_2561.method_43470("[SLOT] | | |").method_27692(class_124.field_1068), true);
			owner.method_7353(class_2561.method_43470("[SLOT] X X X").method_27695(class_124.field_1061, class_124.field_1067), true);
			owner.method_37908().method_43128(null, owner.method_23317(), owner.method_23318(), owner.method_23321(),
					class_3417.field_14624.comp_349(),
					class_3419.field_15248, 0.9f, 0.7f);
		}
	}
}
