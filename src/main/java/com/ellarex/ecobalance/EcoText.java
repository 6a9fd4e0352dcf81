/*
 * Holds the translated text for the six message keys in a Portuguese table and an English table,
 * both filled once in the static initializer. get chooses the table from the language EcoState
 * stores for the player, as set by the lang command.
 */
package com.ellarex.ecobalance;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EcoText {
    // CHAVES
    public static final String MSG_FIRE = "fire";
    public static final String MSG_MINING = "mining";
    public static final String MSG_LOGS = "logs";
    public static final String MSG_SAPLING = "sapling";
    public static final String MSG_DEATH = "death";
    public static final String MSG_SANCTUARY = "sanctuary";

    // BANCOS DE DADOS
    private static final Map<String, String> PT_BR = new HashMap<>();
    /**
     * Both tables must carry the same keys; a key missing from one shows up as the raw key for
     * players using that language.
     */
    private static final Map<String, String> EN_US = new HashMap<>();

    static {
        // PORTUGUÊS
        PT_BR.put(MSG_FIRE, "Por que fiz isso? Sinto a floresta gritando enquanto queima...");
        PT_BR.put(MSG_MINING, "O ar aqui embaixo é pesado... estou sufocando, preciso subir.");
        PT_BR.put(MSG_LOGS, "Minhas mãos tremem... acho que cortei árvores demais. A floresta escurece.");
        PT_BR.put(MSG_SAPLING, "Sinto a vida retornando... a natureza agradece meu gesto.");
        PT_BR.put(MSG_DEATH, "O silêncio é ensurdecedor... fiz algo terrível. A vida abandonou este lugar.");
        PT_BR.put(MSG_SANCTUARY, "O perfume das flores me acalma... este é um lugar sagrado.");

        // INGLÊS
        EN_US.put(MSG_FIRE, "Why did I do that? I feel the forest screaming as it burns...");
        EN_US.put(MSG_MINING, "The air down here is heavy... I'm suffocating, I need to go up.");
        EN_US.put(MSG_LOGS, "My hands are trembling... I think I cut too many trees. The forest darkens.");
        EN_US.put(MSG_SAPLING, "I feel life returning... nature thanks my gesture.");
        EN_US.put(MSG_DEATH, "The silence is deafening... I did something terrible. Life has abandoned this place.");
        EN_US.put(MSG_SANCTUARY, "The scent of flowers calms me... this is a sacred place.");
    }

    // Escolhe o texto conforme o idioma do jogador
    public static String get(UUID playerId, String key) {
        // getLanguage returns "en" for a player who never ran the lang command, so such players
        // get the English table.
        String lang = EcoState.getLanguage(playerId);
        if (lang.equals("pt")) {
            // Only the exact code "pt" selects this table; the key itself is the fallback, so get
            // never returns null for a non-null key.
            return PT_BR.getOrDefault(key, key);
        } else {
            return EN_US.getOrDefault(key, key); // Inglês é o padrão
        }
    }
}
