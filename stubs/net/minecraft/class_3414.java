// Stand-in for Minecraft's SoundEvent (class_3414): a sound known by name.
package net.minecraft;

public class class_3414 {
    private final String name;

    public class_3414(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
