/*
 * Draws the shutter door panel for each shutter door visual entity, tinted by the entity's color
 * at 90 percent opacity. The constructor bakes the panel from LAYER via getTexturedModelData.
 * method_3936 applies the lift, turn, scale and color each frame. DoorModel hands back the baked
 * root without animating it.
 */
package welrira.client.renderer;

import welrira.GambleTechniqueArsenal;
import welrira.entity.ShutterDoorVisualEntity;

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
public class ShutterDoorModelEntityRenderer extends class_897<ShutterDoorVisualEntity> {

	public static final class_5601 LAYER =
			new class_5601(new class_2960(GambleTechniqueArsenal.MOD_ID, "shutter_door_visual"), "main");

	private static final class_2960 TEXTURE =
			new class_2960(GambleTechniqueArsenal.MOD_ID, "textures/entity/shutter_door_visual.png");

	private final DoorModel model;

	public ShutterDoorModelEntityRenderer(class_5617.class_5618 context) {
		super(context);
		this.model = new DoorModel(context.method_32167(LAYER));
		this.field_4673 = 0.0F; // No shadow
	}

	@Override
	public void method_3936(ShutterDoorVisualEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		// The 0.75 lift comes before the scale, so it stays 0.75 blocks. The 1.5 scale then grows
		// the panel about its own origin.
		matrices.method_22903();
		
		// Standard rendering position adjustments
		matrices.method_22904(0.0, 0.75, 0.0); // Lift the model
		matrices.method_22907(class_7833.field_40716.rotationDegrees(180f - yaw)); 
		matrices.method_22905(1.5f, 1.5f, 1.5f); // Scale the panel up

		int color = entity.getColor();
		// The RGB unpacking matches the door block renderer: 0x3366FF gives r 0.2, g 0.4 and b
		// 1.0.
		float r = ((color >> 16) & 0xFF) / 255.0f;
		float g = ((color >> 8) & 0xFF) / 255.0f;
		float b = (color & 0xFF) / 255.0f;

		class_4588 vc = vertexConsumers.getBuffer(class_1921.method_23580(TEXTURE)); // Use alpha render type

		// Apply color and 90% opacity
		this.model.method_2828(matrices, vc, light, class_4608.field_21444, r, g, b, 0.9f); 

		// Popping before the parent call keeps the lift, turn and scale out of anything that call
		// draws.
		matrices.method_22909();
		super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
	}

	@Override
	public class_2960 method_3931(ShutterDoorVisualEntity entity) {
		return TEXTURE;
	}

	// Simple model for a flat panel
	public static class_5607 getTexturedModelData() {
		// The panel is 12 by 24 by 2 pixels with its top at -24. Scaled by 1.5 it shows 18 by 36
		// pixels, or 1.125 by 2.25 blocks. Unfolded it needs 2*(12+2)=28 by 2+24=26 texels, inside
		// the 32 by 32 texture.
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		modelPartData.method_32117("body",
				class_5606.method_32108().method_32101(0, 0)
						.method_32098(-6f, -24f, -1f, 12, 24, 2, new class_5605(0)),
				class_5603.field_27701);

		return class_5607.method_32110(modelData, 32, 32);
	}

	@Environment(EnvType.CLIENT)
	private static class DoorModel extends class_5597<ShutterDoorVisualEntity> {
		private final class_630 root;

		DoorModel(class_630 root) {
			this.root = root;
		}

		@Override
		public class_630 method_32008() {
			return root;
		}

		@Override
		public void method_2819(ShutterDoorVisualEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {}
	}
}
