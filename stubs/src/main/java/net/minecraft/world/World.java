// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.world;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;

/** A world as a map of block states, tile entities and entities; every unset position holds air. */
public class World implements IWorld {
	private final boolean remote;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	private final Map<Integer, Entity> entities = new HashMap<>();
	private final DynamicRegistries registries = new DynamicRegistries();
	private Biome biome = new Biome();
	public final Random random = new Random();

	public World(boolean remote) {
		this.remote = remote;
	}

	public boolean func_201670_d() {
		return remote;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
	}

	public boolean func_175656_a(BlockPos pos, BlockState state) {
		return func_180501_a(pos, state, 3);
	}

	/**
	 * The flags are ignored and the state is only stored, with none of the host's neighbour
	 * updates or block-added callbacks.
	 */
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		if (!isValid(pos))
			return false;
		blocks.put(pos, state);
		return true;
	}

	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	/** Breaks the block; with drops, each stack that the block's getDrops gives lies in the world as an item. */
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		BlockState state = func_180495_p(pos);
		if (func_175623_d(pos))
			return false;
		if (dropBlock && this instanceof ServerWorld)
			for (ItemStack stack : state.func_177230_c().func_220076_a(state, new LootContext.Builder((ServerWorld) this)))
				if (!stack.func_190926_b())
					addEntity(new ItemEntity(this, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
		// Always leaves air, while the host leaves the fluid's block, so a waterlogged block
		// breaks to water.
		return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
	}

	public boolean isValid(BlockPos pos) {
		return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000;
	}

	/**
	 * Any valid position counts as loaded here, unlike the host, which checks the chunk.
	 */
	public boolean func_175667_e(BlockPos pos) {
		return isValid(pos);
	}

	public Entity func_73045_a(int id) {
		return entities.get(id);
	}

	public void addEntity(Entity entity) {
		entities.put(entity.getEntityId(), entity);
	}

	/** The entities in the world that are still alive. */
	public List<Entity> getEntities() {
		return entities.values().stream().filter(Entity::func_70089_S).toList();
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos);
	}

	public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
		tileEntities.put(pos, tileEntity);
	}

	@Override
	public FluidState func_204610_c(BlockPos pos) {
		return func_180495_p(pos).getFluidState();
	}

	@Override
	public Biome func_226691_t_(BlockPos pos) {
		// One biome for every position.
		return biome;
	}

	public void setBiome(Biome biome) {
		this.biome = biome;
	}

	@Override
	public DynamicRegistries func_241828_r() {
		return registries;
	}
}
