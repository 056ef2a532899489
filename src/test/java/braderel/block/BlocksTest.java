/*
 * Checks the mod's blocks in a ServerWorld built for each test instance: drops with and without a
 * loot table, facing on placement and turning, fence joins, the hop plant's growth and support,
 * and shape, light and colour queries. breakAndCollect is the shared drop step: it places a block
 * at POS, breaks it, returns the dropped stacks as text and clears every entity so that the next
 * call starts empty.
 */
package braderel.block;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.FenceBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.SugarCaneBlock;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

import braderel.Host;

class BlocksTest {
	private static final BlockPos POS = new BlockPos(3, 64, -5);
	/**
	 * JUnit makes a new instance for each test method by default, so each test gets a fresh world
	 * and entity list.
	 */
	private final ServerWorld world = new ServerWorld();

	/** What breaking the block at POS leaves lying in the world, as "count name". */
	private List<String> breakAndCollect(Block block) {
		// Both checks must pass before drops are read: breaking with true has to report success,
		// and POS has to test empty afterwards.
		world.func_175656_a(POS, block.func_176223_P());
		assertTrue(world.func_175655_b(POS, true));
		assertTrue(world.func_175623_d(POS));
		// Each drop is an ItemStack's text, count then name, in entity order; callers compare
		// whole lists, so both order and count matter.
		List<String> drops = world.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().toString())
				.collect(Collectors.toList());
		// Every entity is removed, not only items; without this, one block's drops would show up
		// in the next block's list.
		world.getEntities().forEach(e -> e.remove());
		return drops;
	}

	@Test
	void breakingABlockDropsItsLootTableOrElseItsFallback() {
		// The expected drop for each block that does not drop itself; any name absent here expects
		// one of itself, so abyss_floor gives one abyss_floor while coconut_block gives two
		// coconuts.
		Map<String, String> fallback = Map.ofEntries(Map.entry("asgarnian_hop_plant", "1 braderel:asgarnian_hops"),
				Map.entry("barley_plant", "1 braderel:barley"), Map.entry("black_stone", "1 braderel:black_cobblestone"),
				Map.entry("blurite_ore", "1 braderel:blurite_ore_item"), Map.entry("branch_log_block", "1 braderel:logs"),
				Map.entry("coconut_block", "2 braderel:coconut"), Map.entry("dead_wood_log_block", "1 braderel:log_block"),
				Map.entry("dense_essence_ore", "1 braderel:dark_essence"), Map.entry("farmland_block", "1 minecraft:dirt"),
				Map.entry("magic_log_block", "1 braderel:magic_logs"));
		// All of LoadingTest's block names except logs_yew_campfire_off, 24 in all; with no loot
		// table set in this world, each break yields its fallback.
		for (String name : List.of("abyss_floor", "abyssian", "asgarnian_hop_plant", "barley_plant", "black_cobblestone", "black_stone", "blurite_ore",
				"branch_fence", "branch_log_block", "buck", "burned_wood", "coconut_block", "dead_wood_log_block", "dense_essence_ore",
				"draynor_brown_wool", "farmland_block", "feldip_grass", "log_block", "logstairs", "magic_log_block", "magic_plank_block",
				"magicwood_fence", "magicwood_slab", "magicwood_stairs"))
			assertEquals(List.of(fallback.getOrDefault(name, "1 braderel:" + name)), breakAndCollect(Host.block(name)), name);

		Block campfire = Host.block("logs_yew_campfire_off");
		// Asked directly, the campfire yields one stack that tests func_190926_b true, yet
		// breaking it leaves no item entity, so such a stack spawns nothing.
		List<ItemStack> drops = campfire.func_220076_a(campfire.func_176223_P(), new net.minecraft.loot.LootContext.Builder(world));
		assertEquals(1, drops.size());
		assertTrue(drops.get(0).func_190926_b(), "the campfire's fallback is a stack of air");
		assertEquals(List.of(), breakAndCollect(campfire));

		// Once a table is set under braderel:blocks/black_stone, its stacks replace the fallback
		// of one black_cobblestone and drop in table order: three black_stone, then one coconut.
		world.setLootTable(new ResourceLocation("braderel", "blocks/black_stone"), new ItemStack(Host.block("black_stone"), 3),
				new ItemStack(Host.item("coconut")));
		assertEquals(List.of("3 braderel:black_stone", "1 braderel:coconut"), breakAndCollect(Host.block("black_stone")));
	}

	@Test
	void orientedBlocksFaceTheWayTheyArePlacedAndTurn() {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		// The facing expected after clicking each face: WEST or EAST gives UP, NORTH or SOUTH
		// gives EAST, and UP or DOWN gives SOUTH.
		Map<Direction, Direction> placed = Map.of(Direction.WEST, Direction.UP, Direction.EAST, Direction.UP, Direction.NORTH, Direction.EAST,
				Direction.SOUTH, Direction.EAST, Direction.UP, Direction.SOUTH, Direction.DOWN, Direction.SOUTH);
		// One map serves both quarter turns: UP turns to WEST either way, WEST and EAST become UP,
		// and NORTH and SOUTH stay as they are.
		Map<Direction, Direction> quarterTurned = Map.of(Direction.WEST, Direction.UP, Direction.EAST, Direction.UP, Direction.UP, Direction.WEST,
				Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.NORTH, Direction.SOUTH, Direction.SOUTH);
		for (String name : List.of("burned_wood", "dead_wood_log_block", "magic_log_block")) {
			Block block = Host.block(name);
			assertEquals(Direction.SOUTH, block.func_176223_P().func_177229_b(DirectionalBlock.field_176387_N));
			for (Direction face : Direction.values()) {
				BlockState state = block.func_196258_a(new BlockItemUseContext(player, Hand.MAIN_HAND, POS, face));
				assertEquals(placed.get(face), state.func_177229_b(DirectionalBlock.field_176387_N), name + " clicked on " + face);
				BlockState facing = block.func_176223_P().func_206870_a(DirectionalBlock.field_176387_N, face);
				for (Rotation quarter : List.of(Rotation.CLOCKWISE_90, Rotation.COUNTERCLOCKWISE_90))
					assertEquals(quarterTurned.get(face), facing.func_185907_a(quarter).func_177229_b(DirectionalBlock.field_176387_N), name + " " + face);
				// A half turn must return the very same state object, not just an equal one.
				assertSame(facing, facing.func_185907_a(Rotation.CLOCKWISE_180));
			}
		}

		Block plank = Host.block("magic_plank_block");
		// With the player facing NORTH, placing on the top face must give SOUTH, the opposite way.
		player.horizontalFacing = Direction.NORTH;
		BlockState state = plank.func_196258_a(new BlockItemUseContext(player, Hand.MAIN_HAND, POS, Direction.UP));
		assertEquals(Direction.SOUTH, state.func_177229_b(HorizontalBlock.field_185512_D));
		// The checks below treat this default state as facing NORTH: quarter turns give EAST and
		// WEST, LEFT_RIGHT mirrors it to SOUTH and FRONT_BACK leaves it NORTH.
		BlockState north = plank.func_176223_P();
		assertEquals(Direction.EAST, north.func_185907_a(Rotation.CLOCKWISE_90).func_177229_b(HorizontalBlock.field_185512_D));
		assertEquals(Direction.WEST, north.func_185907_a(Rotation.COUNTERCLOCKWISE_90).func_177229_b(HorizontalBlock.field_185512_D));
		assertEquals(Direction.SOUTH, plank.func_185471_a(north, Mirror.LEFT_RIGHT).func_177229_b(HorizontalBlock.field_185512_D));
		assertEquals(Direction.NORTH, plank.func_185471_a(north, Mirror.FRONT_BACK).func_177229_b(HorizontalBlock.field_185512_D));
	}

	@Test
	void fencesJoinFencesOfTheirMaterialLinedUpGatesAndSolidSides() {
		FenceBlock branch = (FenceBlock) Host.block("branch_fence");
		FenceBlock magicwood = (FenceBlock) Host.block("magicwood_fence");
		// These reference blocks are built here and never registered: a fence of
		// Material.field_151576_e, a gate of Material.field_151575_d turned NORTH, and leaves of
		// Material.field_151585_k.
		BlockState stoneFence = new FenceBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)).func_176223_P();
		BlockState gateFacingNorth = new FenceGateBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)).func_176223_P()
				.func_206870_a(HorizontalBlock.field_185512_D, Direction.NORTH);
		BlockState leaves = new LeavesBlock(AbstractBlock.Properties.func_200945_a(Material.field_151585_k)).func_176223_P();
		for (FenceBlock fence : List.of(branch, magicwood)) {
			// Each mod fence is checked against the other, so the join holds in both directions.
			FenceBlock other = fence == branch ? magicwood : branch;
			assertTrue(fence.func_220111_a(other.func_176223_P(), false, Direction.NORTH), "a wooden fence of another kind joins");
			assertFalse(fence.func_220111_a(stoneFence, false, Direction.NORTH), "a fence of another material stays unjoined");
			// The gate turned NORTH joins on the EAST and WEST sides only.
			assertTrue(fence.func_220111_a(gateFacingNorth, false, Direction.EAST));
			assertTrue(fence.func_220111_a(gateFacingNorth, false, Direction.WEST));
			assertFalse(fence.func_220111_a(gateFacingNorth, false, Direction.NORTH), "a gate across the side does not join");
			// The black_stone state and the side are the same in both checks; only the boolean
			// flag decides whether the fence joins.
			assertTrue(fence.func_220111_a(Host.block("black_stone").func_176223_P(), true, Direction.SOUTH));
			assertFalse(fence.func_220111_a(Host.block("black_stone").func_176223_P(), false, Direction.SOUTH));
			assertFalse(fence.func_220111_a(leaves, true, Direction.SOUTH), "fences never attach to leaves");
		}
	}

	@Test
	void theHopPlantGrowsThreeTallOnItsSoilAndBreaksWithout() {
		Block plant = Host.block("asgarnian_hop_plant");
		for (String soil : List.of("farmland_block", "feldip_grass")) {
			// Soil goes one block below POS and the plant at POS, so each soil round starts from a
			// single plant block.
			world.func_175656_a(POS.func_177979_c(1), Host.block(soil).func_176223_P());
			world.func_175656_a(POS, plant.func_176223_P());
			// Two growth rounds, at heights 0 and 1, produce the second and third blocks.
			for (int height = 0; height < 2; height++) {
				BlockPos top = new BlockPos(POS.func_177958_n(), POS.func_177956_o() + height, POS.func_177952_p());
				// Fifteen ticks take SugarCaneBlock.field_176355_a from 0 to 15, one step per
				// tick; the sixteenth grows a block above and resets the value to 0.
				for (int tick = 1; tick <= 15; tick++)
					world.randomTick(top);
				assertEquals(15, world.func_180495_p(top).func_177229_b(SugarCaneBlock.field_176355_a));
				world.randomTick(top);
				assertSame(plant, world.func_180495_p(top.func_177984_a()).func_177230_c(), soil + " grows a block at " + (height + 1));
				assertEquals(0, world.func_180495_p(top).func_177229_b(SugarCaneBlock.field_176355_a));
			}
			// POS plus two is the third block: sixteen ticks leave its value at 0 and nothing
			// grows above it, so the plant stops at three blocks.
			BlockPos third = POS.func_177984_a().func_177984_a();
			for (int tick = 1; tick <= 16; tick++)
				world.randomTick(third);
			assertEquals(0, world.func_180495_p(third).func_177229_b(SugarCaneBlock.field_176355_a), "three tall, the top no longer ages");
			assertTrue(world.func_175623_d(third.func_177984_a()), "no fourth block");
			// The upper two blocks are cleared here; the next round's placement overwrites POS
			// itself.
			world.func_175656_a(POS.func_177984_a(), Blocks.field_150350_a.func_176223_P());
			world.func_175656_a(third, Blocks.field_150350_a.func_176223_P());
		}
		// With the soil gone, one random tick at POS breaks the plant; no earlier step spawned an
		// item, so exactly one asgarnian_hops is expected.
		world.func_175656_a(POS.func_177979_c(1), Blocks.field_150350_a.func_176223_P());
		world.randomTick(POS);
		assertTrue(world.func_175623_d(POS), "with nothing to hold it, its tick breaks it");
		assertEquals(List.of("1 braderel:asgarnian_hops"), world.getEntities().stream().filter(e -> e instanceof ItemEntity)
				.map(e -> ((ItemEntity) e).getItem().toString()).collect(Collectors.toList()));

		// With black_stone below POS, func_196955_c must be false for the hop plant's default
		// state.
		world.func_175656_a(POS.func_177979_c(1), Host.block("black_stone").func_176223_P());
		assertFalse(plant.func_176223_P().func_196955_c(world, POS), "black stone does not sustain it");
		for (String name : List.of("asgarnian_hop_plant", "barley_plant"))
			assertSame(PlantType.CROP, ((IPlantable) Host.block(name)).getPlantType(world, POS));
	}

	@Test
	void theHostReadsEachBlocksShapeLightAndColour() {
		Block campfire = Host.block("logs_yew_campfire_off");
		// The campfire's shape covers the whole block in x and z and runs from 0 to 0.2 in y,
		// compared with a 1e-9 tolerance.
		double[] bounds = campfire.func_220053_a(campfire.func_176223_P(), world, POS, ISelectionContext.empty()).bounds();
		assertArrayEquals(new double[]{0, 0, 0, 1, 0.2, 1}, bounds, 1e-9);
		// These nine blocks must answer true from func_200123_i, while black_stone must answer
		// false.
		for (String name : List.of("branch_fence", "branch_log_block", "blurite_ore", "buck", "coconut_block", "dense_essence_ore",
				"logs_yew_campfire_off", "logstairs", "magicwood_fence"))
			assertTrue(Host.block(name).func_200123_i(Host.block(name).func_176223_P(), world, POS), name + " lets skylight down");
		assertFalse(Host.block("black_stone").func_200123_i(Host.block("black_stone").func_176223_P(), world, POS));
		assertTrue(Host.block("abyss_floor").func_176223_P().func_185904_a().func_76230_c(), "the abyss floor holds what walks on it");
		for (String name : List.of("magic_log_block", "magic_plank_block"))
			assertSame(MaterialColor.field_151663_o, Host.block(name).func_235697_s_());
		for (String name : List.of("asgarnian_hop_plant", "barley_plant")) {
			// Neither crop is offset: each has OffsetType.NONE and returns the exact Vector3d.ZERO
			// instance.
			assertSame(Block.OffsetType.NONE, Host.block(name).func_176218_Q());
			assertSame(Vector3d.ZERO, Host.block(name).func_176223_P().func_191059_e(world, POS));
		}
	}
}
