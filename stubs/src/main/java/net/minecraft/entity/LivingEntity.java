// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
	/** How often the entity swung each hand. */
	public int mainHandSwings, offHandSwings;

	public LivingEntity(World world) {
		super(world);
	}

	public void func_226292_a_(Hand hand, boolean updateSelf) {
		if (hand == Hand.MAIN_HAND)
			mainHandSwings++;
		else
			offHandSwings++;
	}

	public ItemStack func_184614_ca() {
		return ItemStack.field_190927_a;
	}

	public ItemStack func_184592_cb() {
		return ItemStack.field_190927_a;
	}

	public ItemStack func_184586_b(Hand hand) {
		return hand == Hand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
	}
}
