// Forge stand-in (no registry serves it).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class MobSpawnEvent extends Event {
    /**
     * Only stores a cancel flag and has no spawn type or difficulty, unlike Forge.
     */
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final LivingEntity entity;
        private boolean spawnCancelled;

        public FinalizeSpawn(LivingEntity entity) { this.entity = entity; }
        public LivingEntity getEntity() { return entity; }
        public Level getLevel() { return entity.m_9236_(); }
        public double getX() { return entity.m_20185_(); }
        public double getY() { return entity.m_20186_(); }
        public double getZ() { return entity.m_20189_(); }
        public void setSpawnCancelled(boolean cancel) { spawnCancelled = cancel; }
        public boolean isSpawnCancelled() { return spawnCancelled; }
    }
}
