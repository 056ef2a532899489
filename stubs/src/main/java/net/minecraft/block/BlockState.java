// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;
import net.minecraft.state.Property;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public Block func_177230_c() {
		return block;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return (T) values.get(property);
	}

	public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		BlockState state = block.field_176227_L.getState(changed);
		if (state == null)
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
		return state;
	}

	public Material func_185904_a() {
		return block.field_149764_J;
	}

	public boolean func_196955_c(IWorldReader world, BlockPos pos) {
		return block.func_196260_a(this, world, pos);
	}

	/**
	 * The hash here mixes pos.hashCode() with x, and z reads bits 4 to 7. The game seeds from x
	 * and z alone and takes y from bits 4 to 7 and z from bits 8 to 11, so these offsets differ
	 * from real ones.
	 */
	public Vector3d func_191059_e(IBlockReader world, BlockPos pos) {
		if (block.func_176218_Q() == Block.OffsetType.NONE)
			return Vector3d.ZERO;
		int h = pos.hashCode() * 31 + pos.func_177958_n();
		double y = block.func_176218_Q() == Block.OffsetType.XYZ ? ((h >> 8 & 15) / 15.0 - 1) * 0.2 : 0;
		return new Vector3d(((h & 15) / 15.0 - 0.5) * 0.5, y, ((h >> 4 & 15) / 15.0 - 0.5) * 0.5);
	}

	public BlockState func_185907_a(Rotation rotation) {
		return block.func_185499_a(this, rotation);
	}

	public FluidState getFluidState() {
		return block.getFluidState(this);
	}
}
