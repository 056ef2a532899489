/*
 * Registers a stone-like block named abyssian and its block item through the mod's element lists.
 * Its factory is queued before the item's, because the item factory reads the ObjectHolder field
 * that Forge fills only after the block is registered. Harvesting is tied to a pickaxe, and an
 * empty loot result is replaced by one of the block itself.
 */
package braderel.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;

@BraderelModElements.ModElement.Tag
public class AbyssianBlock extends BraderelModElements.ModElement {
	/**
	 * Null until Forge injects the block registered as braderel:abyssian; the item supplier
	 * depends on that having happened.
	 */
	@ObjectHolder("braderel:abyssian")
	public static final Block block = null;
	public AbyssianBlock(BraderelModElements instance) {
		super(instance, 1363);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// block is read lazily inside the supplier; running this before block registration would
		// hit a null block.
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			// Unlike abyss_floor, this chain adds a pickaxe requirement at harvest level 1 or
			// higher, and uses the pair 3f, 30f instead of 1f, 10f.
			super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(3f, 30f).func_235838_a_(s -> 0)
					.harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_());
			setRegistryName("abyssian");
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
