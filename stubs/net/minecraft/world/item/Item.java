// Minecraft stand-in (no registry serves it).
package net.minecraft.world.item;

public record Item(String name) {
}
