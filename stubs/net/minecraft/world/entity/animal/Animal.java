// Minecraft stand-in (no registry serves it).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Concrete here; Minecraft's Animal is abstract.
 */
public class Animal extends LivingEntity {
    public Animal(EntityType type, Level level) { super(type, level); }
}
