/*
 * Defines a mod element that adds one FallingBlock and a matching BlockItem to the mod's shared
 * element lists, then sets that block's render layer during client setup. The block is created
 * through a supplier in initElements. The item supplier and clientLoad reach the registered block
 * only through the @ObjectHolder field, so both depend on that field being filled first. The block
 * has a low flat shape that shifts with a per-position offset, and it falls back to an air stack
 * when the loot lookup returns nothing.
 */
package braderel.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FallingBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;

@BraderelModElements.ModElement.Tag
public class LogsYewCampfireOffBlock extends BraderelModElements.ModElement {
	/**
	 * The holder fills this field with the block registered under this id, so the id has to match
	 * the braderel namespace plus the name given to setRegistryName in CustomBlock, or the field
	 * stays null.
	 */
	@ObjectHolder("braderel:logs_yew_campfire_off")
	public static final Block block = null;
	public LogsYewCampfireOffBlock(BraderelModElements instance) {
		super(instance, 1756);
	}

	@Override
	public void initElements() {
		// Both entries are suppliers, and the item one reads block only when it is invoked, so it
		// has to run after the holder is filled or it dereferences null.
		elements.blocks.add(() -> {
			return new CustomBlock();
		});
		// This uses ItemGroup.field_78031_c, unlike the field_78030_b used by the other blocks in
		// this package.
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName(block.getRegistryName()));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		// This runs only on the client, and it too reads block, so it relies on the holder already
		// being set.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}
	public static class CustomBlock extends FallingBlock {
		public CustomBlock() {
			// The lambdas give 0 for every state and false for every state, reader and position,
			// so neither setting varies with where the block sits.
			super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(0.5f, 5f)
					.func_235838_a_(s -> 0).harvestLevel(1).harvestTool(ToolType.AXE).func_235861_h_().func_200942_a().func_226896_b_()
					.func_235828_a_((bs, br, bp) -> false));
			setRegistryName("logs_yew_campfire_off");
		}

		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			// The method ignores all three arguments and answers true for every state.
			return true;
		}

		@Override
		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			// The shape below is moved by this offset, so one state can give different boxes at
			// different positions.
			Vector3d offset = state.func_191059_e(world, pos);
			// The box runs from (0, 0, 0) to (16, about 3.2, 16), which makes its height a fifth
			// of its width, and it is then shifted by the offset's x, y and z.
			return VoxelShapes.func_216384_a(Block.func_208617_a(0, 0, 0, 16, 3.1999999999999997, 16)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
		}
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Any non-empty loot result, even a single stack, is returned as is, and only an empty
			// list reaches the fallback.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// without a loot table the fallback drop is air
			return Collections.singletonList(new ItemStack(Blocks.field_150350_a, 1));
		}
	}
}
