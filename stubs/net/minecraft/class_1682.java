// Stand-in for Minecraft's ThrownEntity (class_1682): flies by its velocity with drag and gravity, colliding on the way.
package net.minecraft;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    protected class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
        this(type, world);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        method_7432(owner);
    }

    /** As in Minecraft, a hit this tick is handled before the move, then drag 0.99 and gravity 0.03 apply. */
    @Override
    public void method_5773() {
        super.method_5773();
        class_239 hit = findHit();
        if (hit != null) {
            method_7488(hit);
        }
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        method_18799(v.method_1021(0.99).method_1031(0, -0.03, 0));
    }

    /** The first living entity other than the owner, or non-air block, met along this tick's path, in quarter-block steps. */
    private class_239 findHit() {
        class_243 v = method_18798();
        int steps = (int) Math.ceil(Math.sqrt(v.method_1027()) * 4) + 1;
        for (int i = 1; i <= steps; i++) {
            class_243 offset = v.method_1021(i / (double) steps);
            class_243 p = method_19538().method_1019(offset);
            for (class_1297 e : method_37908().method_8333(this, method_5829().offset(offset),
                    e -> e instanceof class_1309 && e != method_24921())) {
                return new class_3966(e);
            }
            if (!method_37908().method_8320(class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350))
                    .method_27852(class_2246.field_10124)) {
                return new class_239(p) {};
            }
        }
        return null;
    }
}
