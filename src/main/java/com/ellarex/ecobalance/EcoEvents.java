/*
 * Server-side game rules driven by Forge events. Player actions feed per-player counters held in
 * memory. When a counter reaches its EcoConfig threshold, the player gets an effect and a
 * translated message, karma changes through EcoState.addKarma, and the counter goes back to 0.
 * Global karma then shapes the world: it cancels monster spawns, forces crop growth and changes
 * the weather. Animal kills can mark a biome sterile until a wall-clock deadline, and onCheckSpawn
 * consults that mark. A per-player tick every 100 ticks runs the sanctuary scan and applies
 * karma-based effects.
 */
package com.ellarex.ecobalance;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EcoEvents {

    // Mapas de Estado
    private final Map<UUID, Integer> logCounter = new HashMap<>();
    /**
     * All counters are keyed by player UUID and live only in this instance, which EcoBalance
     * creates once. None of them is saved, and each holds a value between 0 and its threshold
     * minus 1 after every update.
     */
    private final Map<UUID, Integer> saplingCounter = new HashMap<>();
    
    // Contadores de animais mortos e de mineração profunda
    private final Map<UUID, Integer> animalKillCounter = new HashMap<>();
    private final Map<UUID, Integer> deepMiningCounter = new HashMap<>();

    // Mapa de biomas estéreis (BiomeID -> Long EndTime)
    private final Map<ResourceLocation, Long> sterileBiomes = new HashMap<>();

    // --- REGISTRO DE COMANDOS ---
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        EcoCommands.register(event.getDispatcher());
    }

    // --- FUNÇÕES AUXILIARES ---
    private void sendThoughtMessage(ServerPlayer player, String messageKey, ChatFormatting color) {
        // Traduz a chave conforme o idioma salvo do jogador
        String translatedText = EcoText.get(player.m_20148_(), messageKey);
        // The text comes back wrapped in asterisks; if a key were missing from the language table,
        // EcoText would return the key itself as the text.
        player.m_213846_(Component.m_237113_("*" + translatedText + "*").m_130940_(color));
    }

    // --- QUEIMADURAS (Flint and Steel) ---
    @SubscribeEvent
    public void onFlintAndSteel(PlayerInteractEvent.RightClickBlock event) {
        // Acts only when f_46443_ is false and the clicker is a ServerPlayer, so the karma loss is
        // applied once on the server.
        if (!event.getLevel().f_46443_ && event.getEntity() instanceof ServerPlayer player) {
            
            // Se o item for Isqueiro e o bloco for Log
            if (event.getItemStack().m_150930_(Items.f_42409_) && 
                event.getLevel().m_8055_(event.getPos()).m_204336_(BlockTags.f_13106_)) {
                
                int penalty = EcoConfig.FIRE_KARMA_PENALTY.get();
                // Default 5 karma lost per use, or 10 in hardcore; the click itself is not
                // cancelled.
                if (EcoState.isHardcore) penalty *= 2;

                // addKarma also adds this amount to globalKarma, clamped to -1000..1000, so
                // repeated penalties push the world toward the negative-karma weather and spawn
                // rules.
                EcoState.addKarma(player.m_20148_(), -penalty);
                sendThoughtMessage(player, EcoText.MSG_FIRE, ChatFormatting.RED);
            }
        }
    }

    // --- MINERAÇÃO PROFUNDA (Deep Mining) ---
    @SubscribeEvent
    public void onDeepMining(BlockEvent.BreakEvent event) {
        // Verifica se quebrou no abismo (Y < 0)
        if (!event.getPlayer().m_9236_().m_5776_() && event.getPos().m_123342_() < 0) {
            ServerPlayer player = (ServerPlayer) event.getPlayer();
            UUID id = player.m_20148_();

            // The count is incremented before the comparison, so with the default 30 the 30th deep
            // break triggers; it is then stored as 0 and the next trigger needs 30 more.
            int mined = deepMiningCounter.getOrDefault(id, 0) + 1;
            deepMiningCounter.put(id, mined);

            if (mined >= EcoConfig.DEEP_MINING_THRESHOLD.get()) {
                // These durations are fixed ticks rather than config values: 1200 normally, 2400
                // in hardcore, with amplifier 0 raised to 2. The second effect is always 200 ticks
                // at amplifier 0.
                int duration = EcoState.isHardcore ? 2400 : 1200; // 2 min / 1 min
                int amp = EcoState.isHardcore ? 2 : 0;
                
                sendThoughtMessage(player, EcoText.MSG_MINING, ChatFormatting.DARK_GRAY);
                
                // Efeitos de Miner/Sufocamento
                player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, duration, amp));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
                
                // Reseta o contador
                deepMiningCounter.put(id, 0);
            }
        }

        // Logs
        if (event.getState().m_204336_(BlockTags.f_13106_)) {
            // Runs for every break event, at any height and independent of the deep-mining branch
            // above, so a log broken below Y 0 counts toward both counters.
            handleLogBreak((ServerPlayer) event.getPlayer());
        }
    }

    private void handleLogBreak(ServerPlayer player) {
        UUID id = player.m_20148_();
        // With the default of 20, breaks 1 to 19 only store the count. The 20th applies f_216964_
        // for 60*20 = 1200 ticks at amplifier 0, or 2400 ticks at amplifier 1 in hardcore, takes
        // 10 karma and stores 0.
        int broken = logCounter.getOrDefault(id, 0) + 1;

        if (broken >= EcoConfig.LOGS_TO_BREAK.get()) {
            int duration = EcoConfig.DARKNESS_SECONDS.get() * 20;
            if (EcoState.isHardcore) duration *= 2; 

            int amp = EcoState.isHardcore ? 1 : 0; 
            
            sendThoughtMessage(player, EcoText.MSG_LOGS, ChatFormatting.DARK_RED);
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, duration, amp));
            
            EcoState.addKarma(id, -10);
            broken = 0; 
        }
        // Saves either the incremented count or the reset 0, so the map never holds a value at or
        // above the threshold.
        logCounter.put(id, broken);
    }

    // --- REGENERAÇÃO (Plantar) ---
    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (!event.getLevel().m_5776_() && event.getPlacedBlock().m_204336_(BlockTags.f_13104_)) {
                UUID id = player.m_20148_();
                int planted = saplingCounter.getOrDefault(id, 0) + 1;

                // With the default of 5, the fifth placement of a block in tag f_13104_ gives
                // f_19605_ for 1200 ticks, or 2400 in hardcore, adds 5 karma and resets the count.
                if (planted >= EcoConfig.SAPLINGS_TO_PLANT.get()) {
                    int duration = EcoConfig.REGEN_SECONDS.get() * 20;
                    if (EcoState.isHardcore) duration *= 2;
                    
                    sendThoughtMessage(player, EcoText.MSG_SAPLING, ChatFormatting.GREEN);
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 0));
                    EcoState.addKarma(id, 5);
                    planted = 0; // Reset
                }
                saplingCounter.put(id, planted);
            }
        }
    }

    // --- GENOCÍDIO ANIMAL (Kill Animals -> Deserto Estéril) ---
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Only deaths whose source entity from m_7639_ is a ServerPlayer are counted; kills by
        // anything else leave the counter untouched.
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            
            // Se matou um Animal
            if (event.getEntity() instanceof Animal) {
                UUID id = player.m_20148_();
                // Every animal kill costs 2 karma, whether or not it reaches the threshold; with
                // the default of 10, the tenth kill also triggers the hunger penalty and the biome
                // mark.
                int kills = animalKillCounter.getOrDefault(id, 0) + 1;
                
                // Punição por matar animal
                EcoState.addKarma(id, -2);

                if (kills >= EcoConfig.ANIMAL_KILLS.get()) {
                    // Penalidade: FOME (Hunger)
                    int hungerTime = EcoConfig.HUNGER_SECONDS.get() * 20;
                    if (EcoState.isHardcore) hungerTime *= 2;
                    int hungerAmp = EcoState.isHardcore ? 2 : 0; // Fome III

                    sendThoughtMessage(player, EcoText.MSG_DEATH, ChatFormatting.DARK_PURPLE);
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, hungerTime, hungerAmp));

                    // Esterilizar bioma atual
                    BlockPos pos = player.m_20183_();
                    // Takes the biome at the killer's position, not the victim's.
                    Holder<Biome> biome = player.m_9236_().m_204166_(pos);
                    biome.m_203543_().ifPresent(key -> {
                        // Default 10 minutes gives 600000 ms, or 1200000 ms in hardcore. It is
                        // stored as an absolute System.currentTimeMillis deadline, so it keeps
                        // running while the server is idle, and a later kill overwrites the
                        // previous deadline for the same biome.
                        long duration = EcoConfig.BIOME_STERILE_MINUTES.get() * 60 * 1000L;
                        if (EcoState.isHardcore) duration *= 2;
                        
                        sterileBiomes.put(key.m_135782_(), System.currentTimeMillis() + duration);
                        System.out.println("ECOBALANCE: Bioma " + key.m_135782_() + " esterilizado.");
                    });

                    kills = 0;
                }
                animalKillCounter.put(id, kills);
            }
        }
    }

    // --- AMBIENTE E SANTUÁRIO ---
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs only in the END phase and when f_46443_ is false, and the cast below relies on that
        // to treat the player as a ServerPlayer.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            // Executa ~ a cada 5 segundos
            if (event.player.f_19797_ % 100 == 0) {
                ServerPlayer player = (ServerPlayer) event.player;
                checkSanctuary(player);
                applyKarmaEffects(player);
            }
        }
    }

    private void checkSanctuary(ServerPlayer player) {
        BlockPos pos = player.m_20183_();
        
        int flowersFound = 0;
        // The scan box spans -5..5 on X and Z and -1..2 on Y around the player: 11*4*11 = 484
        // positions checked on every run.
        int requiredRadius = 5;
        
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-requiredRadius, -1, -requiredRadius), pos.m_7918_(requiredRadius, 2, requiredRadius))) {
            BlockState state = player.m_9236_().m_8055_(p);
            // A block matching either tag counts once; with the default threshold of 15, fifteen
            // such blocks in the box make a sanctuary.
            if (state.m_204336_(BlockTags.f_13041_) || state.m_204336_(BlockTags.f_13040_)) {
                flowersFound++;
            }
        }

        if (flowersFound >= EcoConfig.SANCTUARY_BLOCK_COUNT.get()) {
            // The 120-tick effect is renewed every 100 ticks, so while the player stays in the
            // sanctuary it never lapses and the message is shown only on entry. Having f_19605_
            // from planting also suppresses the message.
            if (!player.m_21023_(MobEffects.f_19605_)) {
                sendThoughtMessage(player, EcoText.MSG_SANCTUARY, ChatFormatting.LIGHT_PURPLE);
            }
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 120, 0));
        }
    }

    private void applyKarmaEffects(ServerPlayer player) {
        int karma = EcoState.getKarma(player.m_20148_());
        
        // Uses per-player karma, which addKarma does not clamp. Values from -50 to 50 inclusive
        // apply nothing, and the 200-tick effects are renewed every 100 ticks while the player
        // stays past a threshold.
        if (karma > 50) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 200, 0, true, false));
        } else if (karma < -50) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 200, 0, true, false));
            // A 5% chance on each 100-tick check, and only while m_46461_ is false.
            if (!player.m_9236_().m_46461_() && player.m_9236_().f_46441_.m_188501_() < 0.05f) {
                spawnPunishmentPhantom(player);
            }
        }
    }

    // --- ESPERANÇA (Spawn Animais) ---
    @SubscribeEvent
    public void onCheckSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // Checagem de Bioma Estéril
        if (event.getEntity() instanceof Animal) {
            // The int cast truncates toward zero, so a spawn at x = -0.5 reads the biome of block
            // 0 rather than block -1.
            BlockPos pos = new BlockPos((int)event.getX(), (int)event.getY(), (int)event.getZ());
            Holder<Biome> biome = event.getLevel().m_204166_(pos);
            
            biome.m_203543_().ifPresent(key -> {
                ResourceLocation biomeId = key.m_135782_();
                
                // Verifica se está na lista de estéreis
                if (sterileBiomes.containsKey(biomeId)) {
                    long endTime = sterileBiomes.get(biomeId);
                    
                    // An expired entry is removed only here, lazily, when an animal spawn is
                    // checked in that biome; the map is not swept anywhere else.
                    if (System.currentTimeMillis() < endTime) {
                        // AINDA ESTÁ ESTÉRIL -> BLOQUEIA SPAWN
                        event.setResult(Event.Result.DENY);
                        event.setSpawnCancelled(true);
                    } else {
                        // TEMPO ACABOU -> REMOVE DA LISTA
                        sterileBiomes.remove(biomeId);
                    }
                }
            });
        }

        // Karma Global
        if (event.getEntity() instanceof Monster) {
            // Uses the clamped global karma: above 100, about 30% of monster spawns are cancelled,
            // and at 100 or below none are.
            if (EcoState.globalKarma > 100) {
                if (event.getLevel().m_213780_().m_188501_() < 0.3f) {
                    event.setResult(Event.Result.DENY); 
                    event.setSpawnCancelled(true);
                }
            }
        }
    }

    // --- ENVIRONMENT (Weather & Growth) ---
    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel level) {
            // Checked only when m_46467_ is a multiple of 400, so the weather changes at most once
            // per 400 of that count.
            if (level.m_46467_() % 400 == 0) {
                
                // Below -100, m_8606_(6000, 0, false, false) is called only while m_46471_ is
                // true; above 100, m_8606_(0, 6000, true, false) is called with a 10% chance while
                // it is false. Between those values nothing changes.
                if (EcoState.globalKarma < -100) {
                    if (level.m_46471_()) level.m_8606_(6000, 0, false, false);
                } else if (EcoState.globalKarma > 100) {
                    if (!level.m_46471_() && level.f_46441_.m_188501_() < 0.1f) {
                        level.m_8606_(0, 6000, true, false);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onCropGrow(BlockEvent.CropGrowEvent.Pre event) {
        // Above 50 global karma, each growth check has a 30% chance of being forced to ALLOW.
        // Otherwise the event result is left alone.
        if (EcoState.globalKarma > 50) {
            if (event.getLevel().m_213780_().m_188501_() < 0.3f) {
                event.setResult(Event.Result.ALLOW);
            }
        }
    }

    private void spawnPunishmentPhantom(ServerPlayer player) {
        Phantom phantom = new Phantom(EntityType.f_20509_, player.m_9236_());
        // Placed 10 blocks above the player's position at the same X and Z.
        phantom.m_6027_(player.m_20185_(), player.m_20186_() + 10, player.m_20189_());
        player.m_9236_().m_7967_(phantom);
    }
}
