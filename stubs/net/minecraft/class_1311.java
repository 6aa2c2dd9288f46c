// Stand-in for Minecraft's SpawnGroup (class_1311): the one group this mod's entities use.
package net.minecraft;

public enum class_1311 {
    field_17715
}
