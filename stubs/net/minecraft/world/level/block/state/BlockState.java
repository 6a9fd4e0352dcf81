// Minecraft stand-in (no registry serves it).
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;

public record BlockState(String name) {
    private static final Map<String, List<String>> TAGS = Map.of("oak_log", List.of("logs"), "birch_log", List.of("logs"),
        "oak_sapling", List.of("saplings"), "birch_sapling", List.of("saplings"), "poppy", List.of("flowers"),
        "dandelion", List.of("flowers"), "rose_bush", List.of("flowers", "tall_flowers"),
        "sunflower", List.of("flowers", "tall_flowers"));

    /**
     * Tags come from this fixed name table, not Minecraft's data-driven tags.
     */
    public boolean m_204336_(String tag) { return TAGS.getOrDefault(name, List.of()).contains(tag); }
}
