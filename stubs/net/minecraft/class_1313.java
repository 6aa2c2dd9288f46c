// Stand-in for Minecraft's MovementType (class_1313): movement of the entity's own.
package net.minecraft;

public enum class_1313 {
    field_6308
}
