// Minecraft stand-in (no registry serves it).
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ServerPlayer extends LivingEntity {
    public final String name;
    public final int permission;

    public ServerPlayer(Level level, String name, int permission) {
        super(new EntityType("player"), level);
        this.name = name;
        this.permission = permission;
        m_6027_(0, 64, 0);
    }

    /**
     * Prints to standard output instead of sending the message to the player's client.
     */
    public void m_213846_(Component message) { System.out.println("[" + name + "] " + message); }
}
