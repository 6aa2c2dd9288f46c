/*
 * Draws the container projectile as one textured box. The constructor bakes the box from LAYER,
 * whose shape comes from getTexturedModelData, and method_3936 turns, stretches and draws it each
 * frame. ContainerModel only hands back the baked root part and never animates it.
 */
package welrira.client.renderer;

import welrira.GambleTechniqueArsenal;
import welrira.entity.ContainerProjectileEntity;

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
public class ContainerProjectileEntityRenderer extends class_897<ContainerProjectileEntity> {

	public static final class_5601 LAYER = new class_5601(
			new class_2960(GambleTechniqueArsenal.MOD_ID, "container_projectile_model"),
			"main"
	);

	private static final class_2960 TEXTURE =
			new class_2960(GambleTechniqueArsenal.MOD_ID, "textures/entity/container_projectile.png");

	private final ContainerModel model;

	public ContainerProjectileEntityRenderer(class_5617.class_5618 context) {
		super(context);
		// method_32167 looks the baked part up by LAYER, so model data must be registered under
		// that same layer before this renderer is built.
		this.model = new ContainerModel(context.method_32167(LAYER));
		this.field_4673 = 0.2F; // Shadow radius
	}

	@Override
	public void method_3936(
			ContainerProjectileEntity entity,
			float yaw,
			float tickDelta,
			class_4587 matrixStack,
			class_4597 vertexConsumerProvider,
			int light
	) {
		// The yaw turn uses 180 minus the entity yaw, so a yaw of 90 gives a 90 degree turn and a
		// yaw of 0 gives a half turn. The pitch is the value interpolated by tickDelta. Every
		// transform is popped at 334, so the parent call works on the stack as it was passed in.
		matrixStack.method_22903();

		// Rotate to entity's yaw (using inverted Y-Rotation)
		matrixStack.method_22907(class_7833.field_40716.rotationDegrees(180F - yaw));
		// Rotate to pitch for projectiles
		matrixStack.method_22907(class_7833.field_40714.rotationDegrees(entity.method_5695(tickDelta)));

		// Stretch the model into a long container shape
		matrixStack.method_22905(1.6f, 1.0f, 0.9f);

		// Get the vertex consumer
		class_4588 vertexConsumer = vertexConsumerProvider.getBuffer(
				class_1921.method_23572(TEXTURE)
		);

		// Render the model
		this.model.method_2828(
				matrixStack,
				vertexConsumer,
				light,
				class_4608.field_21444,
				1.0f, 1.0f, 1.0f, 1.0f
		);

		matrixStack.method_22909();
		super.method_3936(entity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
	}

	@Override
	public class_2960 method_3931(ContainerProjectileEntity entity) {
		return TEXTURE;
	}

	/**
	 * The box runs from -8 to 8 pixels on its long axis and from -4 to 4 on the others, so it is
	 * one block by half a block by half a block. After the 1.6, 1.0, 0.9 stretch it is drawn 1.6
	 * by 0.5 by 0.45 blocks. Its unfolded faces need 2*(16+8)=48 by 8+8=16 texels, which fits the
	 * 64 by 32 texture.
	 */
	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		// Single large body part for the container
		modelPartData.method_32117(
				"body",
				class_5606.method_32108()
						.method_32101(0, 0)
						// Size: 16x8x8
						.method_32098(-8f, -4f, -4f, 16, 8, 8, new class_5605(0.0f)),
				class_5603.field_27701
		);

		return class_5607.method_32110(modelData, 64, 32);
	}

	/**
	 * method_2819 is left empty, so the box never moves relative to the entity.
	 */
	@Environment(EnvType.CLIENT)
	private static class ContainerModel extends class_5597<ContainerProjectileEntity> {
		private final class_630 root;

		ContainerModel(class_630 root) {
			this.root = root;
		}

		@Override
		public class_630 method_32008() {
			return root;
		}

		@Override
		public void method_2819(
				ContainerProjectileEntity entity,
				float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch
		) {
		}
	}
}
