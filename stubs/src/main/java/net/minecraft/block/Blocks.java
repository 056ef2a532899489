// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only air, dirt and water; water is a plain Block here, not the game's FlowingFluidBlock.
 */
public class Blocks {
	public static final Block field_150350_a = register("air", new Block(AbstractBlock.Properties.func_200945_a(Material.AIR)));
	public static final Block field_150346_d = register("dirt", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151578_c)));
	public static final Block field_150355_j = register("water", new Block(AbstractBlock.Properties.func_200945_a(Material.WATER)) {
		@Override
		public FluidState getFluidState(BlockState state) {
			return new FluidState(state);
		}
	});

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(block.setRegistryName("minecraft:" + name));
		return block;
	}
}
