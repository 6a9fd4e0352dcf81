// Minecraft stand-in (no registry serves it).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Extends LivingEntity directly, where Minecraft's Phantom extends FlyingMob.
 */
public class Phantom extends LivingEntity {
    public Phantom(EntityType type, Level level) { super(type, level); }
}
