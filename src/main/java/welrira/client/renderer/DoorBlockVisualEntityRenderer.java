/*
 * Draws a door-shaped panel for each door block visual entity, tinted by the entity's color and
 * drawn 75 percent opaque. The constructor bakes the panel from LAYER using getTexturedModelData.
 * method_3936 lifts, turns, scales and colors it each frame. DoorModel only exposes the baked root
 * and does not animate it.
 */
package welrira.client.renderer;

import welrira.GambleTechniqueArsenal;
import welrira.entity.DoorBlockVisualEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5597;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class DoorBlockVisualEntityRenderer extends class_897<DoorBlockVisualEntity> {

	public static final class_5601 LAYER =
			new class_5601(new class_2960(GambleTechniqueArsenal.MOD_ID, "door_block_visual"), "main");

	/**
	 * Points at the same texture file as ShutterDoorModelEntityRenderer, so editing that image
	 * changes both panels.
	 */
	private static final class_2960 TEXTURE =
			new class_2960(GambleTechniqueArsenal.MOD_ID, "textures/entity/shutter_door_visual.png");

	private final DoorModel model;

	public DoorBlockVisualEntityRenderer(class_5617.class_5618 context) {
		super(context);
		this.model = new DoorModel(context.method_32167(LAYER));
		this.field_4673 = 0.0F; // No shadow
	}

	@Override
	public void method_3936(DoorBlockVisualEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		// The order is lift, then turn, then scale. The lift is applied in unscaled units, so it
		// stays exactly one block whatever the scale is.
		matrices.method_22903();
		
		// Standard rendering position adjustments
		matrices.method_22904(0.0, 1.0, 0.0); // Lift the model by one block
		matrices.method_22907(class_7833.field_40716.rotationDegrees(180f - yaw)); 
		matrices.method_22905(1.1f, 1.1f, 1.1f); // Slightly larger for visibility

		// The entity's color tints the model
		int color = entity.getColor();
		// Each channel is one byte of the packed RGB int. For 0xFF8000, r is 1.0, g is 128/255
		// (about 0.50) and b is 0. Bits above the low 24 are ignored, so alpha comes only from the
		// fixed 0.75.
		float r = ((color >> 16) & 0xFF) / 255.0f;
		float g = ((color >> 8) & 0xFF) / 255.0f;
		float b = (color & 0xFF) / 255.0f;

		class_4588 vc = vertexConsumers.getBuffer(class_1921.method_23580(TEXTURE)); // Use alpha render type

		this.model.method_2828(matrices, vc, light, class_4608.field_21444, r, g, b, 0.75f); // Apply color and 75% opacity

		matrices.method_22909();
		super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
	}

	@Override
	public class_2960 method_3931(DoorBlockVisualEntity entity) {
		// Shares the shutter door texture
		return TEXTURE; 
	}

	// Simple model for a flat panel
	public static class_5607 getTexturedModelData() {
		// The panel spans 11 by 22 by 2 pixels, with its top edge at -22 and its bottom at 0. At
		// the 1.1 scale it shows about 12.1 by 24.2 pixels, roughly 0.76 by 1.51 blocks. Its
		// unfolded faces need 2*(11+2)=26 by 2+22=24 texels, within the 32 by 32 texture.
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		modelPartData.method_32117("body",
				class_5606.method_32108().method_32101(0, 0)
						// Large size for template door
						.method_32098(-5.5f, -22f, -1f, 11, 22, 2, new class_5605(0)),
				class_5603.field_27701);

		return class_5607.method_32110(modelData, 32, 32);
	}

	@Environment(EnvType.CLIENT)
	private static class DoorModel extends class_5597<DoorBlockVisualEntity> {
		private final class_630 root;

		DoorModel(class_630 root) {
			this.root = root;
		}

		@Override
		public class_630 method_32008() {
			return root;
		}

		@Override
		public void method_2819(DoorBlockVisualEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		}
	}
}
