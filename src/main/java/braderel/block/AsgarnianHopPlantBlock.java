/*
 * Adds a hop plant block that extends sugar cane, plus its block item. The plant reports itself as
 * a crop and grows a new block on top on random ticks until the column is three tall. When its
 * loot table gives nothing, it drops one AsgarnianHopsItem. On the client, setup assigns it a
 * render layer, after Forge has injected the block field.
 */
package braderel.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.SugarCaneBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.PlantType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;
import braderel.item.AsgarnianHopsItem;

@BraderelModElements.ModElement.Tag
public class AsgarnianHopPlantBlock extends BraderelModElements.ModElement {
	/**
	 * Injected by Forge after registration; the item supplier and clientLoad both read it and need
	 * it non-null.
	 */
	@ObjectHolder("braderel:asgarnian_hop_plant")
	public static final Block block = null;
	public AsgarnianHopPlantBlock(BraderelModElements instance) {
		super(instance, 1342);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustomFlower());
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Runs on client setup only, where block is already injected; the server never loads this
		// method.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}
	public static class BlockCustomFlower extends SugarCaneBlock {
		public BlockCustomFlower() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200944_c().func_200942_a().func_200947_a(SoundType.field_185850_c).func_200948_a(0f, 0f)
					.func_235838_a_(s -> 0));
			setRegistryName("asgarnian_hop_plant");
		}

		@Override
		public Block.OffsetType func_176218_Q() {
			// NONE draws the plant at the block's exact position, without the per-position offset
			// some plants use.
			return Block.OffsetType.NONE;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(AsgarnianHopsItem.item, 1));
		}

		@Override
		public PlantType getPlantType(IBlockReader world, BlockPos pos) {
			return PlantType.CROP;
		}

		// Grows like sugar cane: adds a block on top once its age reaches 15, up to three blocks tall
		@Override
		public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
			// If the state check at this position fails, the block is broken with drops and no
			// growth happens this tick.
			if (!state.func_196955_c(world, pos)) {
				world.func_175655_b(pos, true);
			} else if (world.func_175623_d(pos.func_177984_a())) {
				int i;
				// i starts at 1 for this block and goes up by one for each block of this same type
				// stacked beneath it. With two hops stacked and the tick on the upper one, the
				// loop stops at i = 2.
				for(i = 1; world.func_180495_p(pos.func_177979_c(i)).func_177230_c() == this; ++i) {
					;
				}
				// With i = 2 the column may still grow; at i = 3 (three stacked) this tick does
				// nothing, which caps the height at three.
				if (i < 3) {
					int j = state.func_177229_b(field_176355_a);
					// The age counts ticks up to 15. The tick that finds 15 places a new plant
					// above instead of incrementing.
					if (j == 15) {
						world.func_175656_a(pos.func_177984_a(), this.func_176223_P());
						// After growing, the age resets to 0 so the next block needs another full
						// count before the column grows again.
						world.func_180501_a(pos, state.func_206870_a(field_176355_a, Integer.valueOf(0)), 4);
					} else {
						world.func_180501_a(pos, state.func_206870_a(field_176355_a, Integer.valueOf(j + 1)), 4);
					}
				}
			}
		}

	}
}
