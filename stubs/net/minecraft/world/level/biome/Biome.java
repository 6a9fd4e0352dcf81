// Minecraft stand-in (no registry serves it).
package net.minecraft.world.level.biome;

public class Biome {
}
