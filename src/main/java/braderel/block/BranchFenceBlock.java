/*
 * Adds a wooden fence block named branch_fence and its block item, with a render layer chosen on
 * client setup. Its connection test replaces the fence superclass's own test. It joins fences of
 * the same material, gates for which the gate check accepts the direction, and solid sides of
 * blocks not excluded by func_220073_a. When its loot table is empty, it drops itself.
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
public class BranchFenceBlock extends BraderelModElements.ModElement {
	/**
	 * Null until Forge injects the registered fence block; read later by the item supplier and
	 * clientLoad.
	 */
	@ObjectHolder("braderel:branch_fence")
	public static final Block block = null;
	public BranchFenceBlock(BraderelModElements instance) {
		super(instance, 720);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// block is read when the item is created, which requires the block registration to have
		// completed.
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}
	public static class CustomBlock extends FenceBlock {
		public CustomBlock() {
			// The trailing lambda answers false for every state, reader and position.
			super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(1f, 10f).func_235838_a_(s -> 0)
					.func_226896_b_().func_235828_a_((bs, br, bp) -> false));
			setRegistryName("branch_fence");
		}

		@Override
		public boolean func_220111_a(BlockState state, boolean isSideSolid, Direction direction) {
			// A neighbouring fence only counts if its material equals this block's field_149764_J,
			// so a fence of another material does not join through this flag.
			boolean flag = state.func_177230_c() instanceof FenceBlock && state.func_185904_a() == field_149764_J;
			// A fence gate counts only when FenceGateBlock's static check accepts it for this
			// direction.
			boolean flag1 = state.func_177230_c()instanceof FenceGateBlock && FenceGateBlock.func_220253_a(state, direction);
			// && binds before ||, so the solid-side test is one term. For example, a solid side of
			// a block excluded by func_220073_a gives false there, yet a matching fence or gate
			// still returns true.
			return !func_220073_a(state.func_177230_c()) && isSideSolid || flag || flag1;
		}

		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return true;
		}
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}


	}
}
