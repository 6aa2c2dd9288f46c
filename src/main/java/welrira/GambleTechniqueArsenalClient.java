package welrira;

import welrira.client.renderer.ContainerProjectileEntityRenderer;
import welrira.client.renderer.DoorBlockVisualEntityRenderer;
import welrira.client.renderer.ShutterDoorModelEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_6344;
import net.minecraft.class_953;

/**
 * Client-only entrypoint. It references renderer classes marked for the client environment, so it
 * must not load on a dedicated server.
 */
@Environment(EnvType.CLIENT)
public class GambleTechniqueArsenalClient implements ClientModInitializer {
	/**
	 * Every entity type registered in the common class gets a renderer here. Each model layer
	 * looked up in a renderer's constructor must also be registered here. The container's layer
	 * can come after its renderer because the factory is only called later, when renderers are
	 * built. The dome and NPC renderers need no layer.
	 */
	@Override
	public void onInitializeClient() {
		// Register the renderer for the reserve ball entity
		// Rendered as a flat flying item sprite
		EntityRendererRegistry.register(GambleTechniqueArsenal.RESERVE_BALL_ENTITY_TYPE,
				class_953::new
		);
		
		// Register the renderer for the container projectile entity
		// Uses a dedicated model renderer to show a 3D container
		EntityRendererRegistry.register(GambleTechniqueArsenal.CONTAINER_PROJECTILE_ENTITY_TYPE,
				ContainerProjectileEntityRenderer::new
		);
		
		
		
		// Register the model layer for the container projectile
		// This is required for 3D models
		EntityModelLayerRegistry.registerModelLayer(ContainerProjectileEntityRenderer.LAYER,
				ContainerProjectileEntityRenderer::getTexturedModelData
		);
		
		// Register the renderer for the shutter door visual entity
		EntityRendererRegistry.register(GambleTechniqueArsenal.SHUTTER_DOOR_VISUAL_ENTITY_TYPE, ShutterDoorModelEntityRenderer::new);

		// Register the model layer for the shutter door visual
		EntityModelLayerRegistry.registerModelLayer(ShutterDoorModelEntityRenderer.LAYER, ShutterDoorModelEntityRenderer::getTexturedModelData);

		// Register the renderer for the door block visual entity
		EntityRendererRegistry.register(GambleTechniqueArsenal.DOOR_BLOCK_VISUAL_ENTITY_TYPE, DoorBlockVisualEntityRenderer::new);

		// Register the model layer for the door block visual
		EntityModelLayerRegistry.registerModelLayer(DoorBlockVisualEntityRenderer.LAYER, DoorBlockVisualEntityRenderer::getTexturedModelData);

		// Register the renderer for the death gamble dome entity (empty renderer, nothing drawn)
		EntityRendererRegistry.register(GambleTechniqueArsenal.DEATH_GAMBLE_DOME_ENTITY_TYPE,
				(context) -> new class_6344(context)
		);
		
		// Register the renderer for the Idle Death Gamble NPC (empty renderer, nothing drawn)
		EntityRendererRegistry.register(GambleTechniqueArsenal.IDLE_DEATH_GAMBLE_NPC_ENTITY_TYPE,
				(context) -> new class_6344(context)
		);


		GambleTechniqueArsenal.LOGGER.info("Gamble Technique Arsenal Mod Client Initializer loaded.");
	}
}
