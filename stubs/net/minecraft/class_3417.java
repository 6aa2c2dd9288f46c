// Stand-in for Minecraft's SoundEvents (class_3417): the sounds this mod plays, named by their intermediary names.
package net.minecraft;

/**
 * Each sound here is an unregistered object named after its field, unlike Minecraft, which
 * registers sounds under their ids; both holders wrap no registry entry.
 */
public final class class_3417 {
    public static final class_3414 field_14649 = new class_3414("field_14649");
    public static final class_3414 field_14703 = new class_3414("field_14703");
    public static final class_3414 field_14709 = new class_3414("field_14709");
    public static final class_3414 field_14819 = new class_3414("field_14819");
    public static final class_3414 field_14833 = new class_3414("field_14833");
    public static final class_3414 field_14873 = new class_3414("field_14873");
    public static final class_3414 field_14891 = new class_3414("field_14891");
    public static final class_3414 field_15016 = new class_3414("field_15016");
    public static final class_3414 field_15045 = new class_3414("field_15045");
    public static final class_3414 field_15131 = new class_3414("field_15131");
    public static final class_3414 field_15152 = new class_3414("field_15152");
    public static final class_3414 field_15195 = new class_3414("field_15195");
    public static final class_3414 field_15236 = new class_3414("field_15236");
    public static final class_3414 field_19344 = new class_3414("field_19344");
    public static final class_3414 field_38830 = new class_3414("field_38830");
    public static final class_6880.class_6883<class_3414> field_14793 = new class_6880.class_6883<>(new class_3414("field_14793"));
    public static final class_6880.class_6883<class_3414> field_14624 = new class_6880.class_6883<>(new class_3414("field_14624"));
}
