/*
 * Declares the mod's tunable thresholds and durations as bounded integer config values under one
 * section, then builds the spec that EcoBalance registers. EcoEvents reads each value through
 * get() at the moment it checks a threshold. That means an edited config applies on the next event
 * without any cached copy.
 */
package com.ellarex.ecobalance;

import net.minecraftforge.common.ForgeConfigSpec;

public class EcoConfig {
    /**
     * The static block uses this shared builder, and SPEC can only be built after every define
     * call has run on it.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue LOGS_TO_BREAK;
    public static final ForgeConfigSpec.IntValue DARKNESS_SECONDS;
    public static final ForgeConfigSpec.IntValue SAPLINGS_TO_PLANT;
    public static final ForgeConfigSpec.IntValue REGEN_SECONDS;
    public static final ForgeConfigSpec.IntValue ANIMAL_KILLS;
    public static final ForgeConfigSpec.IntValue HUNGER_SECONDS;
    public static final ForgeConfigSpec.IntValue BIOME_STERILE_MINUTES;
    
    public static final ForgeConfigSpec.IntValue DEEP_MINING_THRESHOLD;
    public static final ForgeConfigSpec.IntValue SANCTUARY_BLOCK_COUNT;
    public static final ForgeConfigSpec.IntValue FIRE_KARMA_PENALTY;

    static {
        // Every value defined between this push and the pop lands inside this single named section
        // of ecobalance-common.toml.
        BUILDER.push("Configurações do EcoBalance");

        LOGS_TO_BREAK = BUILDER
            .comment("Quantos troncos quebrar para receber punição")
            .defineInRange("logsToBreak", 20, 1, 1000);

        // Given in seconds; EcoEvents multiplies by 20 to get effect ticks, so the default 60
        // becomes 1200 ticks, or 2400 in hardcore.
        DARKNESS_SECONDS = BUILDER
            .comment("Duração da Escuridão em SEGUNDOS")
            .defineInRange("darknessSeconds", 60, 10, 600);

        SAPLINGS_TO_PLANT = BUILDER
            .comment("Quantas mudas plantar para receber bônus")
            .defineInRange("saplingsToPlant", 5, 1, 1000);

        REGEN_SECONDS = BUILDER
            .comment("Duração da Regeneração em SEGUNDOS")
            .defineInRange("regenSeconds", 60, 10, 600);

        ANIMAL_KILLS = BUILDER
            .comment("Quantos animais matar antes de esterilizar o bioma")
            .defineInRange("animalKillsLimit", 10, 1, 1000);

        HUNGER_SECONDS = BUILDER
            .comment("Duração da Fome em SEGUNDOS")
            .defineInRange("hungerSeconds", 60, 10, 600);

        // Minutes here become milliseconds in EcoEvents: default 10 gives 10*60*1000 = 600000 ms,
        // doubled in hardcore.
        BIOME_STERILE_MINUTES = BUILDER
            .comment("Por quantos MINUTOS o bioma fica estéril")
            .defineInRange("biomeSterileMinutes", 10, 1, 120);

        // Counts only blocks broken below Y 0; the counter resets after each trigger, so with 30
        // the penalty fires on breaks 30, 60, 90 and so on.
        DEEP_MINING_THRESHOLD = BUILDER
            .comment("Blocos minerados no fundo do mundo para gerar poluição")
            .defineInRange("deepMiningThreshold", 30, 1, 1000);
            
        SANCTUARY_BLOCK_COUNT = BUILDER
            .comment("Blocos de natureza necessários para Santuário")
            .defineInRange("sanctuaryBlockCount", 15, 1, 500);
            
        // Subtracted per use, and doubled in hardcore, so the default costs 5 karma, or 10 in
        // hardcore.
        FIRE_KARMA_PENALTY = BUILDER
            .comment("Perda de Karma ao queimar troncos")
            .defineInRange("fireKarmaPenalty", 5, 1, 100);

        BUILDER.pop();
        // Built last, after pop, so the spec contains every value defined above.
        SPEC = BUILDER.build();
    }
}
