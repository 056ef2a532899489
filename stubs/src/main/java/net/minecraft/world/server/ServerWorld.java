// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.world.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The server's world: it holds the loot tables and gives random ticks. */
public class ServerWorld extends World {
	private final Map<ResourceLocation, List<ItemStack>> lootTables = new HashMap<>();

	public ServerWorld() {
		super(false);
	}

	public void setLootTable(ResourceLocation name, ItemStack... drops) {
		lootTables.put(name, List.of(drops));
	}

	/** Fresh copies of the table's stacks; none for a table it does not hold. */
	public List<ItemStack> getLootTable(ResourceLocation name) {
		return lootTables.getOrDefault(name, List.of()).stream().map(ItemStack::func_77946_l).toList();
	}

	/** One random tick at that position; it reaches only blocks that tick randomly. */
	public void randomTick(BlockPos pos) {
		BlockState state = func_180495_p(pos);
		if (state.func_177230_c().properties.ticksRandomly())
			state.func_177230_c().func_225542_b_(state, this, pos, random);
	}
}
