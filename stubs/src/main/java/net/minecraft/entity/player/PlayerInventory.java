// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Slots 0 to 8 are the hotbar, 9 to 35 the main inventory, 36 the off hand. */
public class PlayerInventory extends Inventory {
	public static final int OFF_HAND = 36;
	public final PlayerEntity field_70458_d;
	public int currentItem;

	public PlayerInventory(PlayerEntity player) {
		super(37);
		this.field_70458_d = player;
	}

	public ItemStack getCurrentItem() {
		return func_70301_a(currentItem);
	}

	public boolean func_70431_c(ItemStack stack) {
		for (int i = 0; i < func_70302_i_(); i++)
			if (!func_70301_a(i).func_190926_b() && func_70301_a(i).func_77973_b() == stack.func_77973_b())
				return true;
		return false;
	}

	/** Fills stacks of the same item first, then empty slots of the hotbar and main inventory; the stack keeps what does not fit. */
	public boolean add(ItemStack stack) {
		for (int pass = 0; pass < 2; pass++)
			for (int i = 0; i < OFF_HAND && !stack.func_190926_b(); i++) {
				ItemStack in = func_70301_a(i);
				if (pass == 0 && !in.func_190926_b() && Container.func_195929_a(in, stack)) {
					int moved = Math.min(stack.func_190916_E(), Math.min(in.func_77976_d(), func_70297_j_()) - in.func_190916_E());
					in.grow(moved);
					stack.func_190918_g(moved);
				} else if (pass == 1 && in.func_190926_b()) {
					func_70299_a(i, stack.func_77979_a(Math.min(stack.func_77976_d(), func_70297_j_())));
				}
			}
		return stack.func_190926_b();
	}

	public void func_191975_a(World world, ItemStack stack) {
		if (!add(stack))
			field_70458_d.func_71019_a(stack, false);
	}

	/** Removes up to count matching items, from this inventory first and then from the other one; returns how many. */
	public int func_234564_a_(java.util.function.Predicate<ItemStack> matches, int count, IInventory other) {
		int removed = 0;
		for (IInventory inventory : new IInventory[]{this, other})
			for (int i = 0; i < inventory.func_70302_i_() && removed < count; i++) {
				ItemStack stack = inventory.func_70301_a(i);
				if (!stack.func_190926_b() && matches.test(stack)) {
					int taken = Math.min(count - removed, stack.func_190916_E());
					stack.func_190918_g(taken);
					removed += taken;
				}
			}
		return removed;
	}
}
