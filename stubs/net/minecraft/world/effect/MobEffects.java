// Minecraft stand-in (no registry serves it).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue"), f_19604_ = new MobEffect("nausea"),
        f_216964_ = new MobEffect("darkness"), f_19605_ = new MobEffect("regeneration"), f_19612_ = new MobEffect("hunger"),
        f_19621_ = new MobEffect("luck"), f_19590_ = new MobEffect("unluck");
}
