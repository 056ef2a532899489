/*
 * Runs one use of a small fishing net for the entity in the dependency map. It checks that the six
 * dependencies are present, then puts the used item on a 60-tick cooldown. Three independent catch
 * tiers follow, at fishing levels 1, 15 and 62. Each one that passes swings the main hand and
 * rolls once. On success it adds skill XP to the capability, syncs it, gives a fish and shows the
 * gain. No bait is consumed. Because the tiers are separate ifs, a high-level player can land up
 * to three catches per call.
 */
package braderel.procedures;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.items.ItemHandlerHelper;

import braderel.BraderelMod;
import braderel.BraderelModElements;
import braderel.BraderelModVariables;
import braderel.item.RawAnchoviesItem;
import braderel.item.RawMonkfishItem;
import braderel.item.RawShrimpsItem;

@BraderelModElements.ModElement.Tag
public class SmallFishingNetProcedureProcedure extends BraderelModElements.ModElement {
	/**
	 * Hands the shared elements instance and the fixed number 1874 to the base element. All the
	 * work is in the static method.
	 */
	public SmallFishingNetProcedureProcedure(BraderelModElements instance) {
		super(instance, 1874);
	}

	/**
	 * Pulls typed values out of the dependency map. All effects go to the entity, its inventory
	 * and its capability; nothing is returned.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key warns and returns, while a key mapped to null returns without a warning.
		// In both cases the cooldown is not applied.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BraderelMod.LOGGER.warn("Failed to load dependency entity for procedure SmallFishingNetProcedure!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				BraderelMod.LOGGER.warn("Failed to load dependency itemstack for procedure SmallFishingNetProcedure!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				BraderelMod.LOGGER.warn("Failed to load dependency x for procedure SmallFishingNetProcedure!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				BraderelMod.LOGGER.warn("Failed to load dependency y for procedure SmallFishingNetProcedure!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				BraderelMod.LOGGER.warn("Failed to load dependency z for procedure SmallFishingNetProcedure!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				BraderelMod.LOGGER.warn("Failed to load dependency world for procedure SmallFishingNetProcedure!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// An Integer is used as is, and any other value is treated as a double and floored. For
		// example, Double 64.99 becomes 64.0.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : Math.floor((double) dependencies.get("x"));
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : Math.floor((double) dependencies.get("y"));
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : Math.floor((double) dependencies.get("z"));
		IWorld world = (IWorld) dependencies.get("world");
		// Set before the location and level checks, so every use costs 60 ticks of cooldown even
		// when nothing can be caught.
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_184811_cZ().func_185145_a(itemstack.func_77973_b(), 60);
		// Unlike the fly rod, this needs no feather and no player check. It needs water fluid in
		// the block above, the biome at (x, y, z) being exactly "ocean", and fishing level 1 or
		// more. A Double coordinate was floored above, so y = -0.5 reads layer -1.
		if (((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j.func_176223_P()
				.func_177230_c() || (world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j
						.func_176223_P().func_177230_c())
				&& (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_level >= 1
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)))) != null
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))).equals(new ResourceLocation("ocean")))) {
			// Swings on passing the checks, before the roll, so a miss still swings. A level 62
			// player can swing up to three times per call.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
			// Even odds for the level 1 catch.
			if (Math.random() < 0.5) {
				// Current XP, read through a second capability lookup, plus 10, then synced. With
				// no capability present this step is skipped, but the item and message below still
				// happen.
				entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_fishing_skill_xp = (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new BraderelModVariables.PlayerVariables())).player_fishing_skill_xp + 10;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof PlayerEntity) {
					// Lands in the inventory or drops at the player if the inventory is full.
					ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawShrimpsItem.item, 1));
				}
				// Sent only from the logical server, to the action bar.
				if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+10 XP"), true);
				}
			}
		}
		// Independent of tier 1, so a level 20 player rolls both tier 1 and tier 2 each use.
		if (((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j.func_176223_P()
				.func_177230_c() || (world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j
						.func_176223_P().func_177230_c())
				&& (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_level >= 15
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)))) != null
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))).equals(new ResourceLocation("ocean")))) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
			// 46% chance, rolled separately from the tier 1 roll.
			if (Math.random() < 0.46) {
				entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_fishing_skill_xp = (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new BraderelModVariables.PlayerVariables())).player_fishing_skill_xp + 40;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof PlayerEntity) {
					ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawAnchoviesItem.item, 1));
				}
				if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+40 XP"), true);
				}
			}
		}
		// Reached by players at level 62 or above, who roll all three tiers. That is at most 10 +
		// 40 + 120 = 170 XP per call, and an expected 0.5·10 + 0.46·40 + 0.34·120 = 64.2.
		if (((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j.func_176223_P()
				.func_177230_c() || (world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j
						.func_176223_P().func_177230_c())
				&& (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_level >= 62
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)))) != null
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))).equals(new ResourceLocation("ocean")))) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
			// 34% chance for the highest-value catch.
			if (Math.random() < 0.34) {
				entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_fishing_skill_xp = (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new BraderelModVariables.PlayerVariables())).player_fishing_skill_xp + 120;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof PlayerEntity) {
					ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawMonkfishItem.item, 1));
				}
				if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+120 XP"), true);
				}
			}
		}
	}
}
