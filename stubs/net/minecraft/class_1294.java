// Stand-in for Minecraft's StatusEffects (class_1294): the three effects of this mod's jackpot.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5904 = new class_1291("speed");
    public static final class_1291 field_5914 = new class_1291("resistance");
    public static final class_1291 field_5924 = new class_1291("regeneration");
}
