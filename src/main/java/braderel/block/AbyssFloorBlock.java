/*
 * Registers one plain block named abyss_floor and a block item for it through the mod's element
 * lists. initElements queues factories, not objects, so the block is built and registered first.
 * The ObjectHolder field is then filled in, and the item factory reads it. The block drops itself
 * whenever its loot table yields nothing.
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
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;

@BraderelModElements.ModElement.Tag
public class AbyssFloorBlock extends BraderelModElements.ModElement {
	/**
	 * Stays null until Forge injects the registered block with this name, so it may only be read
	 * after block registration has run.
	 */
	@ObjectHolder("braderel:abyss_floor")
	public static final Block block = null;
	public AbyssFloorBlock(BraderelModElements instance) {
		super(instance, 1364);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The lambda reads block only when the item is built, so it must run after the block is
		// registered; earlier, block is null and getRegistryName throws.
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(1f, 10f).func_235838_a_(s -> 0));
			setRegistryName("abyss_floor");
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
