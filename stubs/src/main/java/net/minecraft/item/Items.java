// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item AIR = register("air", new BlockItem(Blocks.field_150350_a, new Item.Properties()));
	public static final Item DIRT = register("dirt", new BlockItem(Blocks.field_150346_d, new Item.Properties()));
	public static final Item field_196088_aY = register("tropical_fish", new Item(new Item.Properties())); // TROPICAL_FISH

	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(item.setRegistryName("minecraft:" + name));
		return item;
	}
}
