// Stand-in for Minecraft's ParticleEffect (class_2394): anything the world can spawn as particles.
package net.minecraft;

public interface class_2394 {
}
