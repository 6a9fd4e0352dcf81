// Minecraft stand-in (no registry serves it).
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(Optional<ResourceKey<T>> m_203543_) {
}
