/*
 * Defines a mod element for a log-like block and its BlockItem; the block's single FACING property
 * holds an axis rather than a true facing. Placement maps the clicked face onto UP, EAST or SOUTH.
 * A quarter turn swaps the EAST/WEST group with the UP/DOWN group and leaves NORTH and SOUTH
 * alone. When the loot lookup returns nothing, the block drops a MagicLogsItem instead of itself.
 */
package braderel.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;
import braderel.item.MagicLogsItem;

@BraderelModElements.ModElement.Tag
public class MagicLogBlockBlock extends BraderelModElements.ModElement {
	/**
	 * The id must equal the braderel namespace plus the name set in the constructor for the holder
	 * to fill this field.
	 */
	@ObjectHolder("braderel:magic_log_block")
	public static final Block block = null;
	public MagicLogBlockBlock(BraderelModElements instance) {
		super(instance, 33);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> {
			return new CustomBlock();
		});
		// The item supplier dereferences block when called, so it depends on the holder having
		// been filled by then.
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}
	public static class CustomBlock extends Block {
		/**
		 * The code sets this property to UP, EAST, SOUTH and WEST, so it needs a property that
		 * admits the vertical directions as well as the horizontal ones.
		 */
		public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
		public CustomBlock() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(1f, 10).func_235838_a_(s -> 0)
					.harvestLevel(1).harvestTool(ToolType.AXE).func_235861_h_());
			// SOUTH is also what placement stores when the clicked face is UP or DOWN, so the
			// default matches that case.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.SOUTH));
			setRegistryName("magic_log_block");
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			// FACING is the only property added here, and the constructor, rotation and placement
			// code all set it.
			builder.func_206894_a(FACING);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// A 180-degree turn or no turn returns the state unchanged, and so do NORTH and SOUTH
			// under a quarter turn. For example, EAST with CLOCKWISE_90 becomes UP, and UP with
			// either quarter turn becomes WEST, so two quarter turns take EAST to WEST.
			if (rot == Rotation.CLOCKWISE_90 || rot == Rotation.COUNTERCLOCKWISE_90) {
				if (state.func_177229_b(FACING) == Direction.WEST || state.func_177229_b(FACING) == Direction.EAST)
					return state.func_206870_a(FACING, Direction.UP);
				else if (state.func_177229_b(FACING) == Direction.UP || state.func_177229_b(FACING) == Direction.DOWN)
					return state.func_206870_a(FACING, Direction.WEST);
			}
			return state;
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// map the clicked face to the log's axis
			Direction directionfacing = context.func_196000_l();
			// For example, a NORTH face stores EAST, while UP or DOWN falls through to the else
			// branch and stores SOUTH.
			if (directionfacing == Direction.WEST || directionfacing == Direction.EAST)
				directionfacing = Direction.UP;
			else if (directionfacing == Direction.NORTH || directionfacing == Direction.SOUTH)
				directionfacing = Direction.EAST;
			else
				directionfacing = Direction.SOUTH;
			return this.func_176223_P().func_206870_a(FACING, directionfacing);
		}

		@Override
		public MaterialColor func_235697_s_() {
			// The same fixed colour is returned regardless of state.
			return MaterialColor.field_151663_o;
		}
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// A non-empty loot result is passed through unchanged.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// The fallback drops one MagicLogsItem.item, not this block.
			return Collections.singletonList(new ItemStack(MagicLogsItem.item, 1));
		}
	}
}
