/*
 * Runs one use of a fly-fishing rod for the entity in the dependency map, based on where it stands
 * and its fishing level. It first checks that all six dependencies are present. It then puts the
 * used item on a 70-tick cooldown and runs three independent catch tiers in order (levels 20, 30
 * and 38). Each tier that passes its checks swings the main hand and rolls once. On success it
 * adds skill XP to the player capability and syncs it, gives a fish, removes one feather and shows
 * the XP gain. Tiers are separate ifs, not else-ifs, so one call can pay out up to three times.
 */
package braderel.procedures;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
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
import braderel.item.FeatherItem;
import braderel.item.RawSalmonItem;
import braderel.item.RawTroutItem;

@BraderelModElements.ModElement.Tag
public class FlyFishingRodProcedureProcedure extends BraderelModElements.ModElement {
	/**
	 * Hands the shared elements instance and the fixed number 1882 to the base element. The
	 * procedure itself is static and keeps no instance state.
	 */
	public FlyFishingRodProcedureProcedure(BraderelModElements instance) {
		super(instance, 1882);
	}

	/**
	 * Reads each dependency by key and casts it to its expected type. Nothing is returned; all
	 * effects land on the entity, its inventory and its capability.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning and returns. A key present with a null value returns
		// silently. Either way nothing else runs, including the cooldown.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BraderelMod.LOGGER.warn("Failed to load dependency entity for procedure FlyFishingRodProcedure!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				BraderelMod.LOGGER.warn("Failed to load dependency itemstack for procedure FlyFishingRodProcedure!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				BraderelMod.LOGGER.warn("Failed to load dependency x for procedure FlyFishingRodProcedure!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				BraderelMod.LOGGER.warn("Failed to load dependency y for procedure FlyFishingRodProcedure!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				BraderelMod.LOGGER.warn("Failed to load dependency z for procedure FlyFishingRodProcedure!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				BraderelMod.LOGGER.warn("Failed to load dependency world for procedure FlyFishingRodProcedure!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// Integer coordinates pass through as is, and anything else is cast to double and floored.
		// For example, Integer 12 gives 12.0 and Double 12.9 gives 12.0.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : Math.floor((double) dependencies.get("x"));
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : Math.floor((double) dependencies.get("y"));
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : Math.floor((double) dependencies.get("z"));
		IWorld world = (IWorld) dependencies.get("world");
		// The cooldown is set before any check, so a cast in the wrong place or biome still locks
		// the rod for 70 ticks.
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_184811_cZ().func_185145_a(itemstack.func_77973_b(), 70);
		// A catch needs several things: water fluid in the block above (x, y+1, z), the biome at
		// (x, y, z) being exactly the "ocean" id (other ocean variants fail), fishing level 20 or
		// more, a player, and at least one feather. A Double coordinate was floored above, so x =
		// -2.7 reads block -3.
		if (((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j.func_176223_P()
				.func_177230_c() || (world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j
						.func_176223_P().func_177230_c())
				&& (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_level >= 20
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)))) != null
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))).equals(new ResourceLocation("ocean")))
				&& (entity instanceof PlayerEntity)
				&& ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(FeatherItem.item, 1))) {
			// The arm swings once the tier's checks pass, before the roll, so a failed roll still
			// shows a swing.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
			// 46% chance per call for this tier.
			if (Math.random() < 0.46) {
				// The new XP is the capability's current value read through a second lookup plus
				// 50, then synced to the client. If the capability is absent, ifPresent skips this
				// and no XP is stored, though the fish and message still follow.
				entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_fishing_skill_xp = (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new BraderelModVariables.PlayerVariables())).player_fishing_skill_xp + 50;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof PlayerEntity) {
					// ItemHandlerHelper puts the fish in the inventory or drops it at the player
					// when there is no room.
					ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawTroutItem.item, 1));
				}
				if (entity instanceof PlayerEntity) {
					// The feather is only taken on a successful catch. Failed rolls cost nothing
					// but the cooldown.
					ItemStack stack = new ItemStack(FeatherItem.item, 1);
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> stack.func_77973_b() == p.func_77973_b(),
							1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				}
				// The message goes out only on the logical server, as an action-bar message (the
				// true argument), so it is not sent twice.
				if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+50 XP"), true);
				}
			}
		}
		// Checked after tier 1 has already run, so a level 30 player gets both rolls in one call.
		// If tier 1 just used the last feather, this tier's feather check fails.
		if (((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j.func_176223_P()
				.func_177230_c() || (world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j
						.func_176223_P().func_177230_c())
				&& (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_level >= 30
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)))) != null
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))).equals(new ResourceLocation("ocean")))
				&& (entity instanceof PlayerEntity)
				&& ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(FeatherItem.item, 1))) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
			// 38% chance, independent of the tier 1 roll.
			if (Math.random() < 0.38) {
				entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_fishing_skill_xp = (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new BraderelModVariables.PlayerVariables())).player_fishing_skill_xp + 70;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof PlayerEntity) {
					ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(RawSalmonItem.item, 1));
				}
				if (entity instanceof PlayerEntity) {
					ItemStack stack = new ItemStack(FeatherItem.item, 1);
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> stack.func_77973_b() == p.func_77973_b(),
							1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				}
				if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+70 XP"), true);
				}
			}
		}
		// A level 38 player with enough feathers reaches all three tiers. At most 50 + 70 + 80 =
		// 200 XP and three feathers go per call. The expected XP is 0.46·50 + 0.38·70 + 0.25·80 =
		// 69.6.
		if (((world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j.func_176223_P()
				.func_177230_c() || (world.func_204610_c(new BlockPos((int) x, (int) (y + 1), (int) z))).func_206883_i().func_177230_c() == Blocks.field_150355_j
						.func_176223_P().func_177230_c())
				&& (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BraderelModVariables.PlayerVariables())).player_fishing_level >= 38
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)))) != null
				&& (world.func_241828_r().func_243612_b(Registry.field_239720_u_)
						.func_177774_c(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z))).equals(new ResourceLocation("ocean")))
				&& (entity instanceof PlayerEntity)
				&& ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(FeatherItem.item, 1))) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
			// 25% chance, the lowest of the three tiers.
			if (Math.random() < 0.25) {
				entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_fishing_skill_xp = (entity.getCapability(BraderelModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new BraderelModVariables.PlayerVariables())).player_fishing_skill_xp + 80;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof PlayerEntity) {
					// This tier gives a vanilla item instead of one of the mod's fish items.
					ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(Items.field_196088_aY, 1));
				}
				if (entity instanceof PlayerEntity) {
					ItemStack stack = new ItemStack(FeatherItem.item, 1);
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> stack.func_77973_b() == p.func_77973_b(),
							1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				}
				if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7e\u00A7l+80 XP"), true);
				}
			}
		}
	}
}
