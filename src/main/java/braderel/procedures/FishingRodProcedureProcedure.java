/*
 * Handles one use of a fishing item: after checking six dependency values, it looks at the block
 * one above x, y, z and runs four independent catch tiers against it. Each tier compares that
 * block's fluid-state block with a fixed block, reads the fishing level from the player-variables
 * capability, requires the biome key at x, y, z to equal exactly "ocean", and runs an inventory
 * check for the tier's bait item. A passing tier calls a main-hand action on the entity, then, on
 * a random roll for the first three tiers or always for the fourth, adds skill XP, gives one fish,
 * applies a bait-matching predicate with a count of 1 to the inventory and sends a "+N XP" text.
 * Because the tiers are separate ifs rather than a chain, one call can pay out several of them.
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
import braderel.item.FishingBaitItem;
import braderel.item.RawAnglerfishItem;
import braderel.item.RawHerringItem;
import braderel.item.RawPikeItem;
import braderel.item.RawSardineItem;
import braderel.item.SandwormsItem;

@BraderelModElements.ModElement.Tag
public class FishingRodProcedureProcedure extends BraderelModElements.ModElement {
	public FishingRodProcedureProcedure(BraderelModElements instance) {
		super(instance, 1878);
	}

	/**
	 * Checks the keys entity, itemstack, x, y, z and world in that order; a missing key logs a
	 * warning and returns, while a key mapped to null returns without logging, so nothing after
	 * the checks runs with a null value.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BraderelMod.LOGGER.warn("Failed to load dependency entity for procedure FishingRodProcedure!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				BraderelMod.LOGGER.warn("Failed to load dependency itemstack for procedure FishingRodProcedure!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				BraderelMod.LOGGER.warn("Failed to load dependency x for procedure FishingRodProcedure!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				BraderelMod.LOGGER.warn("Failed to load dependency y for procedure FishingRodProcedure!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				BraderelMod.LOGGER.warn("Failed to load dependency z for procedure FishingRodProcedure!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				BraderelMod.LOGGER.warn("Failed to load dependency world for procedure FishingRodProcedure!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// An Integer is widened as is; any other value is cast to Double, so a Float or Long
		// coordinate would throw ClassCastException here.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : Math.floor((double) dependencies.get("x"));
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : Math.floor((double) dependencies.get("y"));
		// A Double is floored before the (int) casts below, so x = -3.7 gives block -4, which
		// holds it.
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : Math.floor((double) dependencies.get("z"));
		IWorld world = (IWorld) dependencies.get("world");
		// This call with the held stack's item and 80 runs before any tier check, so it applies on
		// every call by a player whether or not anything is caught.
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_184811_cZ().func_185145_a(itemstack.func_77973_b(), 80);
		// Each catch tier needs water above the position, an ocean biome, the fishing level and the matching bait
		if ((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z)).func_206883_i()
				.func_177230_c() == Blocks.field_150355_j.func_176223_P().func_177230_c()
				|| world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z)).func_206883_i()
						.func_177230_c() == Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables()).player_fishing_level >= 5
				&& world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))) != null
				&& world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))).equals(new ResourceLocation("ocean"))
				&& entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(FishingBaitItem.item, 1))) {
			// Reached at level 5 or more; the biome clauses null-check the lookup before calling
			// equals, so an unregistered biome fails the test instead of throwing. The main-hand
			// call comes before the roll, so it happens even on a miss.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
			// Math.random() returns a value in [0, 1), so this tier succeeds on about 37 of every
			// 100 calls that reach it.
			if (Math.random() < 0.37) {
				// The new total is computed before the write; if the capability is absent, orElse
				// supplies a fresh default object, the sum comes from it, and ifPresent then
				// writes nothing.
				double newSkillXp = entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraderelModVariables.PlayerVariables()).player_fishing_skill_xp
						+ 20;
				entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_fishing_skill_xp = newSkillXp;
					// Syncing inside the lambda sends the updated XP right after the write, once
					// for each tier that succeeds.
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof PlayerEntity)
					ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawSardineItem.item, 1));
				// The count argument of 1 limits this to one matching bait per catch, even when
				// the player holds a larger stack.
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> {
						// The predicate compares only the func_77973_b result of a fresh one-item
						// bait stack with that of each inventory stack, so a stack's count or
						// other data does not affect the match.
						return new ItemStack(FishingBaitItem.item, 1).func_77973_b() == p.func_77973_b();
					}, 1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				// The message is sent only when the entity's world check is false; the 20 in the
				// text mirrors the amount added above, so both must change together.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+20 XP"), true);
			}
		}
		// The second tier repeats the first tier's checks with level 10; since it is a separate
		// if, a player at level 10 or more is tested by both, and its bait check runs after the
		// first tier may already have taken one bait.
		if ((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z)).func_206883_i()
				.func_177230_c() == Blocks.field_150355_j.func_176223_P().func_177230_c()
				|| world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z)).func_206883_i()
						.func_177230_c() == Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables()).player_fishing_level >= 10
				&& world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))) != null
				&& world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))).equals(new ResourceLocation("ocean"))
				&& entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(FishingBaitItem.item, 1))) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
			// An even chance, higher than the 0.37 used by the first and third tiers.
			if (Math.random() < 0.5) {
				// Worked case: stored XP 100 becomes 130 here; if the first tier also hit in this
				// call, it already wrote 120, so this reads 120 and writes 150.
				double newSkillXp = entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraderelModVariables.PlayerVariables()).player_fishing_skill_xp
						+ 30;
				entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_fishing_skill_xp = newSkillXp;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof PlayerEntity)
					ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawHerringItem.item, 1));
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> {
						return new ItemStack(FishingBaitItem.item, 1).func_77973_b() == p.func_77973_b();
					}, 1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+30 XP"), true);
			}
		}
		// Third tier at level 25; a level-30 player with enough bait can win tiers one to three in
		// a single call, for up to 20 + 30 + 60 = 110 XP, three fish and three bait.
		if ((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z)).func_206883_i()
				.func_177230_c() == Blocks.field_150355_j.func_176223_P().func_177230_c()
				|| world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z)).func_206883_i()
						.func_177230_c() == Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables()).player_fishing_level >= 25
				&& world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))) != null
				&& world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))).equals(new ResourceLocation("ocean"))
				&& entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(FishingBaitItem.item, 1))) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
			if (Math.random() < 0.37) {
				// Adds 60, three times the first tier's amount, on the same 0.37 chance.
				double newSkillXp = entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraderelModVariables.PlayerVariables()).player_fishing_skill_xp
						+ 60;
				entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_fishing_skill_xp = newSkillXp;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof PlayerEntity)
					ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawPikeItem.item, 1));
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> {
						return new ItemStack(FishingBaitItem.item, 1).func_77973_b() == p.func_77973_b();
					}, 1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+60 XP"), true);
			}
		}
		// The fourth tier needs level 82 and checks for the Sandworms item instead of the fishing
		// bait, so its bait requirement is separate from the other three tiers.
		if ((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z)).func_206883_i()
				.func_177230_c() == Blocks.field_150355_j.func_176223_P().func_177230_c()
				|| world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z)).func_206883_i()
						.func_177230_c() == Blocks.field_150355_j.func_176223_P().func_177230_c())
				&& entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables()).player_fishing_level >= 82
				&& world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))) != null
				&& world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))).equals(new ResourceLocation("ocean"))
				&& entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(SandwormsItem.item, 1))) {
			// No random roll follows: once these checks pass, the XP, fish, bait predicate and
			// message all happen on every call.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
			{
				// The braces only scope newSkillXp; this tier adds 120, so stored XP 500 becomes
				// 620.
				double newSkillXp = entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BraderelModVariables.PlayerVariables()).player_fishing_skill_xp
						+ 120;
				entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_fishing_skill_xp = newSkillXp;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity)
				ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawAnglerfishItem.item, 1));
			// This tier's predicate matches the Sandworms item, the same bait its condition
			// checked, not the fishing bait.
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> {
					return new ItemStack(SandwormsItem.item, 1).func_77973_b() == p.func_77973_b();
				}, 1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			// The +120 text mirrors the amount added above and goes out under the same world check
			// as the other tiers.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+120 XP"), true);
		}
	}
}
