// Stand-in for Minecraft's Random (class_5819): over java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * Draws come from the wrapped java.util.Random.
 */
public class class_5819 {
    private final Random random;

    public class_5819(Random random) {
        this.random = random;
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public double method_43058() {
        return random.nextDouble();
    }

    public double method_43059() {
        return random.nextGaussian();
    }
}
