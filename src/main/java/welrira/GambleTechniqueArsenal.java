package welrira;

import welrira.entity.ContainerProjectileEntity;
import welrira.entity.DeathGambleDomeEntity;
import welrira.entity.DoorBlockVisualEntity;
import welrira.entity.IdleDeathGambleNpcEntity;
import welrira.entity.ReserveBallEntity;
import welrira.entity.ShutterDoorVisualEntity;
import welrira.item.ContainerThrowItem;
import welrira.item.DoorBlockItem;
import welrira.item.GambleTechniqueArsenalItem;
import welrira.item.IdleDeathGambleItem;
import welrira.item.ReserveBallsItem;
import welrira.item.RoughEnergyItem;
import welrira.item.ShutterDoorItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint. The entity types below are static finals, so they are registered when this
 * class first loads, before onInitialize runs. They all share class_1311.field_17715 and differ
 * only in size and tracking, from 4 blocks for the reserve ball up to 32 for the two door visuals.
 * The item fields are assigned only inside onInitialize.
 */
public class GambleTechniqueArsenal implements ModInitializer {
	/**
	 * Namespace for every item, entity, model layer and texture id in the mod. Changing it renames
	 * all of them, and the texture paths then resolve under the new namespace.
	 */
	public static final String MOD_ID = "gamble-technique-arsenal-pbp6h2ib";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Item to give the main weapon
	public static class_1792 GAMBLE_TECHNIQUE_ARSENAL_ITEM;
	/**
	 * Stays null until onInitialize assigns it, so any code that runs before that sees null.
	 */
	public static class_1792 RESERVE_BALLS_ITEM;
	public static class_1792 SHUTTER_DOOR_ITEM;
	public static class_1792 CONTAINER_THROW_ITEM; // Container Throw
	public static class_1792 DOOR_BLOCK_ITEM; // Template Door Block
	public static class_1792 ROUGH_ENERGY_ITEM; // Rough Energy
	public static class_1792 IDLE_DEATH_GAMBLE_ITEM; // Idle Death Gamble NPC Summoner


	// Entity types are registered when the class loads
	public static final class_1299<ReserveBallEntity> RESERVE_BALL_ENTITY_TYPE = class_2378.method_10230(
		class_7923.field_41177,
		new class_2960(MOD_ID, "reserve_ball"),
		FabricEntityTypeBuilder.<ReserveBallEntity>create(class_1311.field_17715, ReserveBallEntity::new)
			.dimensions(class_4048.method_18385(0.25f, 0.25f))
			.trackRangeBlocks(4)
			.trackedUpdateRate(10)
			.build()
	);

	// Container Projectile
	public static final class_1299<ContainerProjectileEntity> CONTAINER_PROJECTILE_ENTITY_TYPE = class_2378.method_10230(
		class_7923.field_41177,
		new class_2960(MOD_ID, "container_projectile"),
		FabricEntityTypeBuilder.<ContainerProjectileEntity>create(class_1311.field_17715, ContainerProjectileEntity::new)
			// Hit box sized for the model
			.dimensions(class_4048.method_18385(1.0f, 1.0f))
			.trackRangeBlocks(8)
			.trackedUpdateRate(10)
			.build()
	);

	// Death Gamble Dome
	public static final class_1299<DeathGambleDomeEntity> DEATH_GAMBLE_DOME_ENTITY_TYPE = class_2378.method_10230(
		class_7923.field_41177,
		new class_2960(MOD_ID, "death_gamble_dome"),
		FabricEntityTypeBuilder.create(class_1311.field_17715, DeathGambleDomeEntity::new)
			// Relatively small hit box
			.dimensions(class_4048.method_18385(0.5f, 0.5f))
			// High tracking range to see it from far away
			.trackRangeBlocks(16)
			.trackedUpdateRate(20)
			.build()
	);

	// Idle Death Gamble NPC
	public static final class_1299<IdleDeathGambleNpcEntity> IDLE_DEATH_GAMBLE_NPC_ENTITY_TYPE = class_2378.method_10230(
		class_7923.field_41177,
		new class_2960(MOD_ID, "idle_death_gamble_npc"),
		FabricEntityTypeBuilder.create(class_1311.field_17715, IdleDeathGambleNpcEntity::new)
			// Relatively small hit box, similar to player height
			.dimensions(class_4048.method_18385(0.6f, 1.8f))
			// High tracking range
			.trackRangeBlocks(16)
			.trackedUpdateRate(10)
			.build()
	);

	// Shutter Door Visual
	public static final class_1299<ShutterDoorVisualEntity> SHUTTER_DOOR_VISUAL_ENTITY_TYPE = class_2378.method_10230(
		class_7923.field_41177,
		new class_2960(MOD_ID, "shutter_door_visual"),
		FabricEntityTypeBuilder.<ShutterDoorVisualEntity>create(class_1311.field_17715, ShutterDoorVisualEntity::new)
			// Large hit box for door size
			.dimensions(class_4048.method_18385(1.2f, 2.2f))
			// High tracking range
			.trackRangeBlocks(32)
			.trackedUpdateRate(10)
			.build()
	);

	// Template Door Block Visual
	public static final class_1299<DoorBlockVisualEntity> DOOR_BLOCK_VISUAL_ENTITY_TYPE = class_2378.method_10230(
		class_7923.field_41177,
		new class_2960(MOD_ID, "door_block_visual"),
		FabricEntityTypeBuilder.<DoorBlockVisualEntity>create(class_1311.field_17715, DoorBlockVisualEntity::new)
			// Large hit box for door size
			.dimensions(class_4048.method_18385(1.1f, 2.0f))
			// High tracking range
			.trackRangeBlocks(32)
			.trackedUpdateRate(10)
			.build()
	);


	/**
	 * Registers seven items under distinct paths in the mod namespace. Each uses the same
	 * settings, built with method_7889(1), and each path must stay unique. Only the main item is
	 * added to a creative tab. The other six are registered but not listed there.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Gamble Technique Arsenal Mod!");

		// Register the main item
		GAMBLE_TECHNIQUE_ARSENAL_ITEM = class_2378.method_10230(
				class_7923.field_41178,
				new class_2960(MOD_ID, "welrira"),
				new GambleTechniqueArsenalItem(new class_1792.class_1793().method_7889(1))
		);

		// Register the Reserve Balls item
		RESERVE_BALLS_ITEM = class_2378.method_10230(
				class_7923.field_41178,
				new class_2960(MOD_ID, "reserve_balls"),
				new ReserveBallsItem(new class_1792.class_1793().method_7889(1))
		);

		// Register the Shutter Door item
		SHUTTER_DOOR_ITEM = class_2378.method_10230(
				class_7923.field_41178,
				new class_2960(MOD_ID, "shutter_door"),
				new ShutterDoorItem(new class_1792.class_1793().method_7889(1))
		);

		// Register the Container Throw item
		CONTAINER_THROW_ITEM = class_2378.method_10230(
				class_7923.field_41178,
				new class_2960(MOD_ID, "container_throw"),
				new ContainerThrowItem(new class_1792.class_1793().method_7889(1))
		);

		// Register the Door Block Item
		DOOR_BLOCK_ITEM = class_2378.method_10230(
				class_7923.field_41178,
				new class_2960(MOD_ID, "door_block"),
				new DoorBlockItem(new class_1792.class_1793().method_7889(1))
		);

		// Register the Rough Energy Item
		ROUGH_ENERGY_ITEM = class_2378.method_10230(
				class_7923.field_41178,
				new class_2960(MOD_ID, "rough_energy"),
				new RoughEnergyItem(new class_1792.class_1793().method_7889(1))
		);

		// Register the Idle Death Gamble Item
		IDLE_DEATH_GAMBLE_ITEM = class_2378.method_10230(
				class_7923.field_41178,
				new class_2960(MOD_ID, "idle_death_gamble"),
				new IdleDeathGambleItem(new class_1792.class_1793().method_7889(1))
		);


		// Add the main item to a creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> entries.method_45421(GAMBLE_TECHNIQUE_ARSENAL_ITEM));

		// An armed Door Block cancels a hit on its player and answers it
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) ->
				!(entity instanceof class_1657 player && DoorBlockItem.tryBlockDamage(player, amount)));

		// Reached only if every registration above returned without throwing.
		LOGGER.info("Gamble Technique Arsenal Mod initialized!");
	}
}
