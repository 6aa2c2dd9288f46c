// Stand-in for Minecraft's Items (class_1802): the two items this mod's projectiles show.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8773 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8814 = new class_1792(new class_1792.class_1793());
}
