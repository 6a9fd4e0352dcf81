/*
 * Forge mod entry point: the constructor puts a single EcoEvents instance, which holds every
 * counter, on the event bus and registers EcoConfig.SPEC as the common config file.
 */
package com.ellarex.ecobalance;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(EcoBalance.MODID)
public class EcoBalance {
    public static final String MODID = "ecobalance";

    public EcoBalance() {
        // Registra os eventos na classe separada
        MinecraftForge.EVENT_BUS.register(new EcoEvents());
        
        // Registra o Arquivo de Configuração
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, EcoConfig.SPEC, "ecobalance-common.toml");
    }
}
