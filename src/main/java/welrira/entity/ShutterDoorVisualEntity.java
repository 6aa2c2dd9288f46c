/*
 * Defines a short-lived visual entity whose only state is one RGB color kept in a tracked data
 * slot. The slot's default is 0xFFFFFF, and setColor and getColor write and read that same slot.
 * The color is saved to and loaded from NBT under the key "Color". On each tick the server side
 * removes the entity once its tick counter passes 8. Its spawn packet is built from the entity
 * itself.
 */
package welrira.entity;

import welrira.GambleTechniqueArsenal;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class ShutterDoorVisualEntity extends class_1297 {
	/**
	 * One slot is registered per class, and method_5693 seeds it with white. A freshly built
	 * entity therefore reports 0xFFFFFF until setColor is called.
	 */
	private static final class_2940<Integer> COLOR = class_2945.method_12791(ShutterDoorVisualEntity.class, class_2943.field_13327);

	public ShutterDoorVisualEntity(class_1299<? extends ShutterDoorVisualEntity> type, class_1937 world) {
		super(type, world);
		this.field_5960 = true;
	}

	public ShutterDoorVisualEntity(class_1937 world) {
		this(GambleTechniqueArsenal.SHUTTER_DOOR_VISUAL_ENTITY_TYPE, world);
	}

	@Override
	protected void method_5693() {
		this.field_6011.method_12784(COLOR, 0xFFFFFF);
	}

	public void setColor(int rgb) {
		this.field_6011.method_12778(COLOR, rgb);
	}

	public int getColor() {
		return this.field_6011.method_12789(COLOR);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		// Short-lived visual: removed on the server after a few ticks
		if (!this.method_37908().field_9236 && this.field_6012 > 8) {
			this.method_31472();
		}
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		// A compound with no "Color" entry reads back as 0 (black), not as the white default.
		this.setColor(nbt.method_10550("Color"));
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		nbt.method_10569("Color", this.getColor());
	}

	public class_2604 createSpawnPacket() {
		return new class_2604(this);
	}

	@Override
	public class_2596 method_18002() {
		return this.createSpawnPacket();
	}
}
