/*
 * Defines a mod element for a fence block and its BlockItem, and sets the fence's render layer in
 * client setup. The fence overrides the neighbour test so that it links to any FenceBlock whose
 * material equals this block's field_149764_J. It also links to fence gates that pass
 * FenceGateBlock's check for the face, and, when checkattach is true, to blocks that func_220073_a
 * does not exclude. With no loot result it drops one of itself.
 */
package braderel.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FenceBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;

@BraderelModElements.ModElement.Tag
public class MagicwoodFenceBlock extends BraderelModElements.ModElement {
	/**
	 * This id has to match the namespace plus the name in the constructor for the holder to fill
	 * block.
	 */
	@ObjectHolder("braderel:magicwood_fence")
	public static final Block block = null;
	public MagicwoodFenceBlock(BraderelModElements instance) {
		super(instance, 468);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> {
			return new CustomBlock();
		});
		// The item supplier dereferences block when called, so it needs the holder filled first.
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		// This is client-only and relies on block already being registered and injected.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}
	public static class CustomBlock extends FenceBlock {
		public CustomBlock() {
			// The lambdas give 0 and false for every input, so neither setting depends on the
			// state or position.
			super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(1f, 10)
					.func_235838_a_(s -> 0).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
			setRegistryName("magicwood_fence");
		}

		@Override
		public boolean func_220111_a(BlockState state, boolean checkattach, Direction face) {
			// Any FenceBlock qualifies here, not just this one, provided the neighbour state's
			// material equals this block's field_149764_J.
			boolean flag = state.func_177230_c() instanceof FenceBlock && state.func_185904_a() == this.field_149764_J;
			// The gate check is given the face being tested, so one gate can pass for one face and
			// fail for another.
			boolean flag1 = (state.func_177230_c() instanceof FenceGateBlock)
					&& FenceGateBlock.func_220253_a(state, face);
			// && binds before ||, so checkattach only guards the first term, and flag or flag1
			// alone returns true. For example, a matching fence neighbour links even when
			// checkattach is false.
			return !func_220073_a(state.func_177230_c()) && checkattach || flag || flag1;
		}

		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			// The method answers true for every state, reader and position.
			return true;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Only an empty loot result reaches the single-stack self drop below.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
