// Minecraft stand-in (no registry serves it).
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }
    public boolean m_6761_(int level) { return player.permission >= level; }
    /**
     * Ignores the broadcast flag; Minecraft may also relay the message to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { player.m_213846_(message.get()); }
    public ServerPlayer m_81375_() throws CommandSyntaxException { return player; }
}
