// Minecraft stand-in (no registry serves it).
package net.minecraft.tags;

public class BlockTags {
    public static final String f_13106_ = "logs", f_13104_ = "saplings", f_13041_ = "flowers", f_13040_ = "tall_flowers";
}
