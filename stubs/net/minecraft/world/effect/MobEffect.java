// Minecraft stand-in (no registry serves it).
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
