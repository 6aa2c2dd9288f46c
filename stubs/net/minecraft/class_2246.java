// Stand-in for Minecraft's Blocks (class_2246): air, the stand-in world's ground, and the blocks this mod places.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_10499 = new class_2248("barrier");
    public static final class_2248 field_10107 = new class_2248("white_concrete");
    public static final class_2248 field_10172 = new class_2248("light_gray_concrete");
    public static final class_2248 field_10038 = new class_2248("gray_concrete");
    public static final class_2248 field_10458 = new class_2248("black_concrete");
}
