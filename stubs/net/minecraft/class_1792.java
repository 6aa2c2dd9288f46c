// Stand-in for Minecraft's Item (class_1792): use answers pass unless a subclass overrides it.
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>("pass", user.method_5998(hand));
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public static class class_1793 {
        /** Every stack here holds one item, so the count is not kept. */
        public class_1793 method_7889(int maxCount) {
            return this;
        }
    }
}
