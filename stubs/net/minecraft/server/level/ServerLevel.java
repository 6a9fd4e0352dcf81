// Minecraft stand-in (no registry serves it).
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private boolean raining;

    /** Sets the weather; the durations are not counted here. */
    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) { this.raining = raining; }

    /** The weather cycle: each tick the rain level moves 0.01 toward the weather that is set. */
    public void tickWeather() { m_46734_(Math.max(0, Math.min(1, rain + (raining ? 0.01f : -0.01f)))); }
}
