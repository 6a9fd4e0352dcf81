// Minecraft stand-in (no registry serves it).
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    public LivingEntity(EntityType type, Level level) { super(type, level); }

    /** An active effect is replaced only by a higher amplifier or, at the same one, a longer duration. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.effect);
        if (old != null && (effect.amplifier < old.amplifier
                || effect.amplifier == old.amplifier && effect.duration <= old.duration)) return false;
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
}
