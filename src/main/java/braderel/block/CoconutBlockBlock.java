/*
 * Registers a block named "coconut_block" and its BlockItem through the mod's element system, and
 * on the client sets its render layer in clientLoad. The item supplier reads the static block
 * field, which Forge fills from the registry, so it depends on block registration having run
 * first. CustomBlock uses the loot table's drops when there are any, and otherwise a fixed stack
 * of CoconutItem.item.
 */
package braderel.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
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
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;
import braderel.item.CoconutItem;

@BraderelModElements.ModElement.Tag
public class CoconutBlockBlock extends BraderelModElements.ModElement {
	@ObjectHolder("braderel:coconut_block")
	public static final Block block = null;
	public CoconutBlockBlock(BraderelModElements instance) {
		super(instance, 524);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		// Annotated @OnlyIn(Dist.CLIENT), so this runs only on the client during setup.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			// Names a pickaxe at harvest level 1 as the block's tool, through Forge's harvestTool
			// and harvestLevel.
			super(Block.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(1f, 10f)
					.func_235838_a_(s -> 0).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_226896_b_()
					.func_235828_a_((bs, br, bp) -> false));
			setRegistryName("coconut_block");
		}

		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			// Returns true for every state, reader and position, with no check of its arguments.
			return true;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Any non-empty loot table result is returned unchanged, whatever it holds.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// The fallback drops two of CoconutItem.item rather than this block, and only when
			// the loot table gives nothing.
			return Collections.singletonList(new ItemStack(CoconutItem.item, 2));
		}
	}
}
