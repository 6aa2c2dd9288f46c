// Stand-in for Minecraft's EntitySpawnS2CPacket (class_2604): the packet that would show an entity to clients.
package net.minecraft;

public class class_2604 implements class_2596 {
    public class_2604(class_1297 entity) {
    }
}
