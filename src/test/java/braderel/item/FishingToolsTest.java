/*
 * Exercises the mod's four fishing tools by calling each item's use method directly on the block
 * at POS, which has water above it in an ocean biome, then reading the outcome back from the
 * player and the world. fish() puts the tool in hotbar slot 0, sets the fishing level in the
 * player capability and repeats the use. holdings() totals every stack outside slot 0 plus the
 * item entities lying in the world, so catches, drops and leftover bait all count. JUnit builds a
 * new instance for each test, so every test gets its own world and player from the constructor.
 */
package braderel.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import braderel.BraderelMod;
import braderel.BraderelModVariables;
import braderel.Host;
import braderel.procedures.SmallFishingNetProcedureProcedure;

class FishingToolsTest {
	/**
	 * Target block of every use; the constructor puts water in the block above it, which a catch
	 * requires.
	 */
	private static final BlockPos POS = new BlockPos(10, 62, 4);
	private final ServerWorld world = new ServerWorld();
	private final ServerPlayerEntity player;

	FishingToolsTest() {
		Host.mod();
		Host.biome(world, "ocean");
		world.func_175656_a(POS.func_177984_a(), Blocks.field_150355_j.func_176223_P());
		player = new ServerPlayerEntity(world);
		player.field_71071_by.func_70299_a(0, new ItemStack(Host.item("small_fishing_net"))); // the slot the tool is held in
	}

	/**
	 * Gives null when the player has no capability, so any later field access would fail with a
	 * NullPointerException.
	 */
	private static BraderelModVariables.PlayerVariables variables(Entity entity) {
		return entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Uses the tool on the block at POS that many times at that level; returns what the player holds or dropped, by name. */
	private Map<String, Integer> fish(String tool, double level, int uses) {
		// A fresh stack replaces whatever was in slot 0, so one test can switch tools between
		// calls.
		Item item = Host.item(tool);
		player.field_71071_by.func_70299_a(0, new ItemStack(item));
		variables(player).player_fishing_level = level;
		// Every call must report SUCCESS, even one that catches nothing.
		for (int i = 0; i < uses; i++)
			assertSame(ActionResultType.SUCCESS, item.func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, POS, Direction.UP)));
		// Only checks that a cooldown started; the uses above are direct calls and are not held
		// back by it.
		assertTrue(player.func_184811_cZ().getTicks(item) > 0);
		return holdings();
	}

	/**
	 * Counts are cumulative. Stacks added by give() and catches from earlier fish() calls stay in
	 * the map, so callers compare counts or reset state first.
	 */
	private Map<String, Integer> holdings() {
		Map<String, Integer> held = new TreeMap<>();
		List<ItemStack> stacks = new ArrayList<>();
		// Starts at 1 so the tool itself in slot 0 is never counted as a catch.
		for (int i = 1; i < player.field_71071_by.func_70302_i_(); i++)
			stacks.add(player.field_71071_by.func_70301_a(i));
		for (Entity e : world.getEntities())
			if (e instanceof ItemEntity)
				stacks.add(((ItemEntity) e).getItem());
		for (ItemStack stack : stacks)
			if (!stack.func_190926_b())
				held.merge(stack.func_77973_b().getRegistryName().getPath(), stack.func_190916_E(), Integer::sum);
		return held;
	}

	private void give(String name, int count) {
		// tropical_fish comes from the game's own items; every other name is looked up through
		// Host.item.
		player.field_71071_by.add(new ItemStack(name.equals("tropical_fish") ? Items.field_196088_aY : Host.item(name), count));
	}

	/**
	 * Requires each listed fish to be caught at least once and the skill XP to equal the sum of
	 * count times XP each. For example, 3 shrimps and 1 anchovy give 3*10 + 1*40 = 70.
	 */
	private void assertXp(Map<String, Integer> caught, Map<String, Integer> xpEach) {
		double xp = 0;
		for (Map.Entry<String, Integer> e : xpEach.entrySet()) {
			assertTrue(caught.getOrDefault(e.getKey(), 0) > 0, e.getKey() + " is caught");
			xp += caught.get(e.getKey()) * e.getValue();
		}
		assertEquals(xp, variables(player).player_fishing_skill_xp);
	}

	@Test
	void theSmallNetCatchesShrimpsAnchoviesAndMonkfish() {
		Map<String, Integer> caught = fish("small_fishing_net", 62, 200);
		// Comparing key sets means exactly these three items were caught and nothing else showed
		// up.
		assertEquals(Map.of("raw_shrimps", 0, "raw_anchovies", 0, "raw_monkfish", 0).keySet(), caught.keySet());
		assertXp(caught, Map.of("raw_shrimps", 10, "raw_anchovies", 40, "raw_monkfish", 120));
		assertEquals(60, player.func_184811_cZ().getTicks(Host.item("small_fishing_net")));
		// 200 uses times three tiers gives 600 swings.
		assertEquals(3 * 200, player.mainHandSwings, "each tier swings the arm once a use");
		// Checks for the hotbar text that follows a monkfish catch, which is worth 120 XP.
		assertTrue(player.hotbarMessages.contains("\u00A7e\u00A7l+120 XP"));
		assertTrue(player.chatMessages.isEmpty());
	}

	@Test
	void theBigNetCatchesMackerelCodAndBass() {
		Map<String, Integer> caught = fish("big_fishing_net", 46, 200);
		assertEquals(Map.of("raw_mackerel", 0, "raw_cod", 0, "raw_bass", 0).keySet(), caught.keySet());
		assertXp(caught, Map.of("raw_mackerel", 20, "raw_cod", 45, "raw_bass", 100));
		assertEquals(100, player.func_184811_cZ().getTicks(Host.item("big_fishing_net")));
	}

	@Test
	void theRodCatchesWithBaitAndAnglerfishWithSandworms() {
		give("fishing_bait", 64);
		give("fishing_bait", 64);
		Map<String, Integer> caught = fish("fishing_rod", 25, 60);
		assertXp(caught, Map.of("raw_sardine", 20, "raw_herring", 30, "raw_pike", 60));
		// The fish caught plus the bait left must still total the 128 given. Uses that catch
		// nothing therefore keep their bait.
		assertEquals(128, caught.get("raw_sardine") + caught.get("raw_herring") + caught.get("raw_pike") + caught.getOrDefault("fishing_bait", 0),
				"one bait is spent on each catch and only on a catch");
		assertEquals(80, player.func_184811_cZ().getTicks(Host.item("fishing_rod")));

		// Empties everything but the rod and zeroes the XP, so the anglerfish run is measured
		// alone.
		for (int i = 1; i < player.field_71071_by.func_70302_i_(); i++)
			player.field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
		variables(player).player_fishing_skill_xp = 0;
		give("sandworms", 10);
		// The 11th use finds no sandworms and no bait and catches nothing. The result is 10
		// anglerfish at 120 XP each, which gives the 1200 asserted below.
		assertEquals(Map.of("raw_anglerfish", 10), fish("fishing_rod", 82, 11), "one anglerfish a use while sandworms last");
		assertEquals(1200, variables(player).player_fishing_skill_xp);
	}

	@Test
	void theFlyRodCatchesTroutSalmonAndTropicalFishWithFeathers() {
		give("feather", 64);
		give("feather", 64);
		Map<String, Integer> caught = fish("fly_fishing_rod", 38, 60);
		assertXp(caught, Map.of("raw_trout", 50, "raw_salmon", 70, "tropical_fish", 80));
		// Same accounting as for bait: each catch uses up exactly one of the 128 feathers.
		assertEquals(128, caught.get("raw_trout") + caught.get("raw_salmon") + caught.get("tropical_fish") + caught.getOrDefault("feather", 0));
		assertEquals(70, player.func_184811_cZ().getTicks(Host.item("fly_fishing_rod")));
	}

	@Test
	void eachTierOpensAtItsLevel() {
		give("fishing_bait", 64);
		give("feather", 64);
		// Each row gives a tool, a fishing level and the sorted names whose count rises within 40
		// uses. For example, the big net gains nothing at 15, mackerel at 22, and cod as well by
		// 45.
		Object[][] tiers = {{"small_fishing_net", 14.0, List.of("raw_shrimps")}, {"big_fishing_net", 15.0, List.of()},
				{"big_fishing_net", 22.0, List.of("raw_mackerel")}, {"big_fishing_net", 45.0, List.of("raw_cod", "raw_mackerel")},
				{"fishing_rod", 4.0, List.of()}, {"fishing_rod", 9.0, List.of("raw_sardine")}, {"fishing_rod", 24.0, List.of("raw_herring", "raw_sardine")},
				{"fly_fishing_rod", 19.0, List.of()}, {"fly_fishing_rod", 29.0, List.of("raw_trout")}};
		for (Object[] tier : tiers) {
			// Clears drops from the previous row before the snapshot. The inventory is not
			// cleared, which is why gains are judged by rising counts.
			world.getEntities().forEach(Entity::remove);
			Map<String, Integer> before = holdings();
			Map<String, Integer> after = fish((String) tier[0], (Double) tier[1], 40);
			List<String> gained = new ArrayList<>();
			after.forEach((name, count) -> {
				// Spent bait or feathers only go down, so they never show up as gained.
				if (count > before.getOrDefault(name, 0))
					gained.add(name);
			});
			// Natural order, to match the alphabetical expected lists.
			gained.sort(null);
			assertEquals(tier[2], gained, tier[0] + " at level " + tier[1]);
		}
	}

	@Test
	void withoutWaterAboveInAnotherBiomeOrWithoutBaitAUseGivesOnlyTheCooldown() {
		// Air above POS replaces the water.
		world.func_175656_a(POS.func_177984_a(), Blocks.field_150350_a.func_176223_P());
		assertEquals(Map.of(), fish("small_fishing_net", 99, 30), "no water above");
		world.func_175656_a(POS.func_177984_a(), Blocks.field_150355_j.func_176223_P());
		Host.biome(world, "deep_ocean");
		assertEquals(Map.of(), fish("big_fishing_net", 99, 30), "another biome");
		world.setBiome(new net.minecraft.world.biome.Biome());
		assertEquals(Map.of(), fish("small_fishing_net", 99, 30), "a biome with no key");
		Host.biome(world, "ocean");
		assertEquals(Map.of(), fish("fishing_rod", 99, 30), "no bait nor sandworms");
		assertEquals(Map.of(), fish("fly_fishing_rod", 99, 30), "no feathers");
		// None of the 150 uses above caught anything, so there is no XP, no message and no swing.
		assertEquals(0, variables(player).player_fishing_skill_xp);
		assertTrue(player.hotbarMessages.isEmpty());
		assertEquals(0, player.mainHandSwings, "the arm swings only where a catch may happen");
	}

	@Test
	void theCatchReachesTheClientCopyAndIsDroppedWhenTheInventoryIsFull() {
		// Slots 1 to 35 are filled with dirt and slot 0 is left for the tool, so every catch has
		// to be dropped in the world.
		for (int i = 1; i < 36; i++)
			player.field_71071_by.func_70299_a(i, new ItemStack(Items.DIRT, 64));
		// Level 1 on the small net yields shrimps only, since the tier table shows shrimps alone
		// even at 14.
		fish("small_fishing_net", 1, 40);
		double xp = variables(player).player_fishing_skill_xp;
		assertTrue(xp > 0);
		assertSame(player.client, Minecraft.func_71410_x().field_71439_g);
		assertEquals(xp, variables(player.client).player_fishing_skill_xp, "the sync reached the client's player");
		assertEquals(1, variables(player.client).player_fishing_level);
		long dropped = world.getEntities().stream().filter(e -> e instanceof ItemEntity).count();
		// A shrimp is worth 10 XP and each one is its own entity. For example, 70 XP means 7
		// dropped entities.
		assertEquals(xp / 10, dropped, "each shrimp lies at the player");

		PlayerEntity client = player.client;
		client.field_71071_by.func_70299_a(0, new ItemStack(Host.item("small_fishing_net")));
		// Uses from the client-side copy must not add hotbar messages there.
		for (int i = 0; i < 40; i++)
			Host.item("small_fishing_net").func_195939_a(new ItemUseContext(client, Hand.MAIN_HAND, POS, Direction.UP));
		assertTrue(client.hotbarMessages.isEmpty(), "the XP message shows on the server side only");
	}

	@Test
	void theFishingVariablesSurviveNbt() {
		variables(player).player_fishing_level = 46;
		variables(player).player_fishing_skill_xp = 1234.5;
		ServerPlayerEntity loaded = new ServerPlayerEntity(world);
		// A player that has never been loaded shows the defaults.
		assertEquals(1, variables(loaded).player_fishing_level, "levels start at 1");
		assertEquals(0, variables(loaded).player_fishing_skill_xp);
		// Copies the capability data through serialization, overwriting those defaults.
		loaded.deserializeCaps(player.serializeCaps());
		assertEquals(46, variables(loaded).player_fishing_level);
		assertEquals(1234.5, variables(loaded).player_fishing_skill_xp);
	}

	@Test
	void aMissingDependencyLogsItsWarningAndChangesNothing() {
		List<String> warnings = new ArrayList<>();
		Logger logger = (Logger) BraderelMod.LOGGER;
		// Collects the formatted text of each event passed to it.
		AbstractAppender appender = new AbstractAppender("warnings", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				warnings.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		logger.addAppender(appender);
		// WARN level lets the dependency warning through to the appender.
		logger.setLevel(Level.WARN);
		try {
			Map<String, Object> dependencies = new HashMap<>(Map.of("entity", player, "itemstack", new ItemStack(Host.item("small_fishing_net")), "x",
					POS.func_177958_n(), "y", POS.func_177956_o(), "z", POS.func_177952_p()));
			// The first call has no world key at all. The second has the key mapped to null, which
			// does not warn.
			SmallFishingNetProcedureProcedure.executeProcedure(dependencies);
			dependencies.put("world", null);
			SmallFishingNetProcedureProcedure.executeProcedure(dependencies);
		} finally {
			// The logger is shared, so the appender is removed even when a call throws.
			logger.removeAppender(appender);
		}
		assertEquals(List.of("Failed to load dependency world for procedure SmallFishingNetProcedure!"), warnings, "only a missing key warns");
		// Neither call started a cooldown or produced any item.
		assertEquals(0, player.func_184811_cZ().getTicks(Host.item("small_fishing_net")));
		assertEquals(Map.of(), holdings());
	}
}
