// Minecraft stand-in (no registry serves it).
package net.minecraft;

public enum ChatFormatting {
    RED, DARK_GRAY, DARK_RED, GREEN, DARK_PURPLE, LIGHT_PURPLE
}
