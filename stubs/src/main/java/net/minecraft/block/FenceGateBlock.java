// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;

public class FenceGateBlock extends HorizontalBlock {
	public FenceGateBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_185512_D);
	}

	/** The gate lines up with a side whose axis is its facing's axis turned a quarter. */
	public static boolean func_220253_a(BlockState state, Direction side) {
		Direction across = state.func_177229_b(field_185512_D).rotateY();
		return across == side || across == side.func_176734_d();
	}
}
