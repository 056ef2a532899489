/*
 * Runs three independent reward tiers for an entity using an item at a block position. Inputs come
 * from a dependency map keyed by name, and any missing or null entry ends the call before anything
 * happens. Each tier has three checks: the block above the position against Blocks.field_150355_j,
 * a minimum player_fishing_level read from the player-variables capability, and whether the biome
 * at the position is registered as "ocean". A tier that passes rolls a chance to add fishing skill
 * XP, give one fish item and show an XP message. The tiers are not exclusive, so a high-level
 * entity can be rewarded up to three times per call.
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
import braderel.item.RawBassItem;
import braderel.item.RawCodItem;
import braderel.item.RawMackerelItem;

@BraderelModElements.ModElement.Tag
public class BigFishingNetProcedureProcedure extends BraderelModElements.ModElement {
	/**
	 * Holds no state of its own and does all its work in the static executeProcedure; 1875 is only
	 * forwarded to the base element constructor.
	 */
	public BigFishingNetProcedureProcedure(BraderelModElements instance) {
		super(instance, 1875);
	}

	/**
	 * Expects the keys entity, itemstack, x, y, z and world. Coordinates must be Integer or
	 * Double, because any other boxed number fails the (double) cast below.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present with a null value returns silently, and only an absent key logs a
		// warning. The same pattern repeats for each dependency below.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BraderelMod.LOGGER.warn("Failed to load dependency entity for procedure BigFishingNetProcedure!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				BraderelMod.LOGGER.warn("Failed to load dependency itemstack for procedure BigFishingNetProcedure!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				BraderelMod.LOGGER.warn("Failed to load dependency x for procedure BigFishingNetProcedure!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				BraderelMod.LOGGER.warn("Failed to load dependency y for procedure BigFishingNetProcedure!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				BraderelMod.LOGGER.warn("Failed to load dependency z for procedure BigFishingNetProcedure!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				BraderelMod.LOGGER.warn("Failed to load dependency world for procedure BigFishingNetProcedure!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// Coordinates may arrive as Integer or Double. A Double is floored, so the later (int) casts
		// keep the block that holds it: -2.7 becomes -3.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : Math.floor((double) dependencies.get("x"));
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : Math.floor((double) dependencies.get("y"));
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : Math.floor((double) dependencies.get("z"));
		IWorld world = (IWorld) dependencies.get("world");
		// Runs for any player before the water, level or biome checks, so this call with 100
		// happens even when no tier applies.
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_184811_cZ().func_185145_a(itemstack.func_77973_b(), 100);

		// Tier one needs level 16 or more. The level is read through orElse, so an entity without
		// the capability is judged by a new PlayerVariables object instead of failing.
		if ((((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j.func_176223_P()
				.func_177230_c())
				|| ((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j
						.func_176223_P().func_177230_c()))
				&& ((entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_level) >= 16) {
			// The biome is looked up at the position itself, not at y + 1. The null check comes
			// first because calling equals on a missing key would throw.
			if (world.func_241828_r().func_243612_b(Registry.field_239720_u_).func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))) != null
					&& world.func_241828_r().func_243612_b(Registry.field_239720_u_)
							.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)))
							.equals(new ResourceLocation("ocean"))) {
				// Called once for each tier that passes, before the random roll, so it happens
				// even when no fish is caught.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
				// Math.random() is uniform on [0,1), so this succeeds with probability 0.25.
				if (Math.random() < 0.25) {
					{
						// Reads the current XP with the same orElse fallback and adds 20. The
						// value is only written through ifPresent, so without the capability the
						// sum is computed and dropped.
						double newSkillXp = (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_skill_xp + 20;
						// Assigns the new total before calling syncPlayerVariables, so the sync
						// sees the updated value.
						entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.player_fishing_skill_xp = newSkillXp;
							capability.syncPlayerVariables(entity);
						});
					}
					// giveItemToPlayer is used instead of a direct inventory insert, so a full
					// inventory does not lose the fish.
					if (entity instanceof PlayerEntity) {
						ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawMackerelItem.item, 1));
					}
					// The message is sent only when entity.field_70170_p.func_201670_d() is false,
					// while the XP and item steps above have no such guard.
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+20 XP"), true);
				}
			}
		}
		// Tier two repeats tier one with level 23, chance 0.21, 45 XP and RawCodItem. Because it
		// is a separate if, an entity at level 30 gets both the tier one and the tier two roll.
		if ((((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j.func_176223_P()
				.func_177230_c())
				|| ((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j
						.func_176223_P().func_177230_c()))
				&& ((entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_level) >= 23) {
			if (world.func_241828_r().func_243612_b(Registry.field_239720_u_).func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))) != null
					&& world.func_241828_r().func_243612_b(Registry.field_239720_u_)
							.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)))
							.equals(new ResourceLocation("ocean"))) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
				if (Math.random() < 0.21) {
					{
						// Reads the XP again after tier one may have written it, so hits in both
						// tiers add up: 100 becomes 120, then 165.
						double newSkillXp = (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_skill_xp + 45;
						entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.player_fishing_skill_xp = newSkillXp;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof PlayerEntity) {
						ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawCodItem.item, 1));
					}
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+45 XP"), true);
				}
			}
		}
		// Tier three needs level 46 and gives 100 XP and RawBassItem at chance 0.16. At level 46
		// all three rolls are independent: the chance of all three succeeding is 0.25 × 0.21 ×
		// 0.16 = 0.0084, and of none about 0.75 × 0.79 × 0.84 ≈ 0.498.
		if ((((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j.func_176223_P()
				.func_177230_c())
				|| ((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j
						.func_176223_P().func_177230_c()))
				&& ((entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_level) >= 46) {
			if (world.func_241828_r().func_243612_b(Registry.field_239720_u_).func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))) != null
					&& world.func_241828_r().func_243612_b(Registry.field_239720_u_)
							.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)))
							.equals(new ResourceLocation("ocean"))) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
				if (Math.random() < 0.16) {
					{
						double newSkillXp = (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_skill_xp + 100;
						entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.player_fishing_skill_xp = newSkillXp;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof PlayerEntity) {
						ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawBassItem.item, 1));
					}
					// This is the last step of the call and nothing is returned. If every tier
					// misses, XP and inventory stay unchanged.
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+100 XP"), true);
				}
			}
		}
	}
}
