/*
 * Builds the "ecobalance" command tree with two branches. "hardcore <bool>" flips the server-wide
 * EcoState.isHardcore flag, which every penalty and bonus in EcoEvents reads. "lang <word>" stores
 * a per-player language code that EcoText.get looks up when it picks message text. Each executor
 * returns 1 and replies to the source through m_288197_.
 */
package com.ellarex.ecobalance;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class EcoCommands {
    
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("ecobalance")
                .then(Commands.m_82127_("hardcore")
                    .requires(source -> source.m_6761_(2)) // Permissão de OP
                    .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                        .executes(context -> {
                            boolean enable = BoolArgumentType.getBool(context, "enabled");
                            // One flag for the whole server, not per player, so it changes the
                            // doubled durations and amplifiers for everyone at once.
                            EcoState.isHardcore = enable;
                            
                            String status = enable ? "ACTIVATED" : "DEACTIVATED";
                            context.getSource().m_288197_(() -> 
                                Component.m_237113_("EcoBalance Hardcore: " + status), true);
                            return 1;
                        })
                    )
                )
                // Comando para trocar o idioma
                .then(Commands.m_82127_("lang")
                    .then(Commands.m_82129_("language", StringArgumentType.word())
                        .executes(context -> {
                            // Lowercased before comparing, so "PT" and "Br" both match; word()
                            // accepts a single token with no spaces.
                            String lang = StringArgumentType.getString(context, "language").toLowerCase();
                            
                            // Only "pt" or "br" selects Portuguese; any other word, such as "es",
                            // falls through to "en". The stored value is always "pt" or "en", the
                            // only two codes EcoText.get handles.
                            if (lang.equals("pt") || lang.equals("br")) {
                                EcoState.playerLanguage.put(context.getSource().m_81375_().m_20148_(), "pt");
                                context.getSource().m_288197_(() -> Component.m_237113_("Idioma alterado para: Português"), false);
                            } else {
                                EcoState.playerLanguage.put(context.getSource().m_81375_().m_20148_(), "en");
                                context.getSource().m_288197_(() -> Component.m_237113_("Language set to: English"), false);
                            }
                            return 1;
                        })
                    )
                )
        );
    }
}
