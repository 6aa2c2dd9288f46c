// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, abilities, item cooldowns, and the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();
    /** The stand-in's own: each message sent, action-bar ones marked, for the host to print. */
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
        standingEyeHeight = 1.62f;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "[action bar] " : "") + message);
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : class_1799.field_8037;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.update();
    }
}
