// Minecraft stand-in (no registry serves it).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private ChatFormatting colour;

    public MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130940_(ChatFormatting colour) {
        this.colour = colour;
        return this;
    }

    /**
     * Plain text plus colour name, not Minecraft's own toString form.
     */
    @Override
    public String toString() { return colour == null ? text : text + " (" + colour + ")"; }
}
