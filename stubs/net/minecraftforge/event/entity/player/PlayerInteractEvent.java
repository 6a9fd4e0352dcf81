// Forge stand-in (no registry serves it).
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    /**
     * The item stack is passed in, and there is no hand, hit face or use result, unlike Forge.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        private final LivingEntity player;
        private final ItemStack stack;
        private final BlockPos pos;

        public RightClickBlock(LivingEntity player, ItemStack stack, BlockPos pos) {
            this.player = player;
            this.stack = stack;
            this.pos = pos;
        }

        public Level getLevel() { return player.m_9236_(); }
        public LivingEntity getEntity() { return player; }
        public ItemStack getItemStack() { return stack; }
        public BlockPos getPos() { return pos; }
    }
}
