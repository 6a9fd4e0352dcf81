package com.ellarex.ecobalance;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * This is static state shared by all players and kept only in memory.
 */
public class EcoState {
    // Karma Global: Positivo = Cura, Negativo = Punição
    public static int globalKarma = 0;

    // Karma Individual dos Jogadores
    public static final Map<UUID, Integer> playerKarma = new HashMap<>();
    
    // Modo Hardcore
    public static boolean isHardcore = false;

    // Mapa de Idiomas (Lang: PT ou EN)
    public static final Map<UUID, String> playerLanguage = new HashMap<>();

    public static void addKarma(UUID player, int amount) {
        playerKarma.put(player, playerKarma.getOrDefault(player, 0) + amount);
        // Only the global total is clamped to ±1000. Per-player karma is unbounded, so a player
        // can reach 1100 while the global total stays at 1000.
        globalKarma += amount;
        // Limita karma entre -1000 e 1000
        if (globalKarma > 1000) globalKarma = 1000;
        if (globalKarma < -1000) globalKarma = -1000;
    }

    public static int getKarma(UUID player) {
        return playerKarma.getOrDefault(player, 0);
    }

    // Pega o idioma do jogador (EN é o padrão)
    public static String getLanguage(UUID player) {
        // Players who never used the lang command get "en".
        return playerLanguage.getOrDefault(player, "en");
    }
}
