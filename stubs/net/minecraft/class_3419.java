// Stand-in for Minecraft's SoundCategory (class_3419): the one category this mod plays in.
package net.minecraft;

public enum class_3419 {
    field_15248
}
