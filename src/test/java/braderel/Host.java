package braderel;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod as the stand-in's launcher loads it, once for every test, and what the tests look up in it. */
public final class Host {
	private Host() {
	}

	public static BraderelMod mod() {
		return (BraderelMod) Launcher.load().get("braderel");
	}

	public static Block block(String name) {
		mod();
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("braderel", name));
	}

	public static Item item(String name) {
		mod();
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("braderel", name));
	}

	/** Registers a biome under that name in the world's dynamic registry and makes it the world's biome. */
	public static void biome(World world, String name) {
		Biome biome = new Biome();
		world.func_241828_r().func_243612_b(Registry.field_239720_u_).register(new ResourceLocation(name), biome);
		world.setBiome(biome);
	}
}
