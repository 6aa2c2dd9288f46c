// Stand-in for Minecraft's ParticleTypes (class_2398): the particles this mod spawns, named by their intermediary names.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11205 = new class_2400("field_11205");
    public static final class_2400 field_11207 = new class_2400("field_11207");
    public static final class_2400 field_11236 = new class_2400("field_11236");
    public static final class_2400 field_11237 = new class_2400("field_11237");
    public static final class_2400 field_17430 = new class_2400("field_17430");
    public static final class_2400 field_23114 = new class_2400("field_23114");
}
