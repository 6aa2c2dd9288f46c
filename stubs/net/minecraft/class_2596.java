// Stand-in for Minecraft's Packet (class_2596): this stand-in sends nothing over a network.
package net.minecraft;

public interface class_2596 {
}
