// Minecraft stand-in (no registry serves it).
package net.minecraft.world.item;

public class Items {
    public static final Item f_42409_ = new Item("flint_and_steel");
}
