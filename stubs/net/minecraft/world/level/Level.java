// Minecraft stand-in (no registry serves it).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_ = false;
    public final RandomSource f_46441_ = new RandomSource(0);
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** Biome ids by column, keyed by List.of(x >> 4, z >> 4). */
    public final Map<List<Integer>, String> biomes = new HashMap<>();
    public long time;
    protected float rain;

    public boolean m_5776_() { return f_46443_; }
    /**
     * Unset positions read as stone below y 64 and air above, not real terrain.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState(pos.y() < 64 ? "stone" : "air")); }

    public Holder<Biome> m_204166_(BlockPos pos) {
        String id = biomes.getOrDefault(List.of(pos.x() >> 4, pos.z() >> 4), "minecraft:plains");
        return new Holder<>(Optional.of(new ResourceKey<>(new ResourceLocation(id))));
    }

    public boolean m_46461_() { return time % 24000 < 12000; }
    public RandomSource m_213780_() { return f_46441_; }
    public long m_46467_() { return time; }
    public boolean m_46471_() { return rain > 0.2f; }
    public void m_46734_(float level) { rain = level; }

    /**
     * Only prints the spawn and returns true, keeping nothing, unlike Minecraft, which adds the
     * entity to the level.
     */
    public boolean m_7967_(Entity entity) {
        System.out.println(entity.type.name() + " appears at " + entity.m_20185_() + " " + entity.m_20186_() + " " + entity.m_20189_());
        return true;
    }
}
