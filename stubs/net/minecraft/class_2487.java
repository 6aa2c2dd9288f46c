// Stand-in for Minecraft's NbtCompound (class_2487): typed values under keys; a missing key reads as 0, false or "".
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** The stand-in's own: stores any value, such as the entity's position list. */
    void put(String key, Object value) {
        values.put(key, value);
    }

    /** The stand-in's own: the value under the key, or null. */
    Object get(String key) {
        return values.get(key);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public void method_10569(String key, int value) {
        put(key, value);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void method_10544(String key, long value) {
        put(key, value);
    }

    public long method_10537(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public void method_10549(String key, double value) {
        put(key, value);
    }

    public double method_10574(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0.0;
    }

    public void method_10556(String key, boolean value) {
        put(key, value);
    }

    public boolean method_10577(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public void method_10582(String key, String value) {
        put(key, value);
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void method_25927(String key, UUID value) {
        put(key, value);
    }

    public boolean method_25928(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID method_25926(String key) {
        return (UUID) values.get(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
