// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect with its duration and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private final int duration, amplifier;

    public class_1293(class_1291 type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 method_5579() {
        return type;
    }

    @Override
    public String toString() {
        return type + " x " + duration + ", amplifier " + amplifier;
    }
}
