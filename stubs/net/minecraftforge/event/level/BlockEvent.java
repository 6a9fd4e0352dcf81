// Forge stand-in (no registry serves it).
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(Level level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    /**
     * Not cancelable and has no experience value, unlike Forge's break event.
     */
    public static class BreakEvent extends BlockEvent {
        private final LivingEntity player;

        public BreakEvent(Level level, BlockPos pos, BlockState state, LivingEntity player) {
            super(level, pos, state);
            this.player = player;
        }

        public LivingEntity getPlayer() { return player; }
    }

    /**
     * No block snapshot or placed-against state, unlike Forge.
     */
    public static class EntityPlaceEvent extends BlockEvent {
        private final LivingEntity entity;

        public EntityPlaceEvent(LivingEntity entity, Level level, BlockPos pos, BlockState placed) {
            super(level, pos, placed);
            this.entity = entity;
        }

        public LivingEntity getEntity() { return entity; }
        public BlockState getPlacedBlock() { return getState(); }
    }

    public static class CropGrowEvent extends BlockEvent {
        public CropGrowEvent(Level level, BlockPos pos, BlockState state) { super(level, pos, state); }

        public static class Pre extends CropGrowEvent {
            public Pre(Level level, BlockPos pos, BlockState state) { super(level, pos, state); }
        }
    }
}
