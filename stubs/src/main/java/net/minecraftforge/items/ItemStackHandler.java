// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Fixed-size slots with Forge's insert and extract arithmetic, but no onContentsChanged callback
 * or isItemValid check.
 */
public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundNBT> {
	private final List<ItemStack> stacks;

	public ItemStackHandler(int size) {
		stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.field_190927_a));
	}

	@Override
	public int getSlots() {
		return stacks.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
	}

	@Override
	public int getSlotLimit(int slot) {
		return 64;
	}

	/** Puts what fits into the slot; returns the rest. */
	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack in = stacks.get(slot);
		// Matches by item alone; Forge also requires equal NBT tags.
		if (stack.func_190926_b() || !in.func_190926_b() && in.func_77973_b() != stack.func_77973_b())
			return stack;
		int room = Math.min(getSlotLimit(slot), stack.func_77976_d()) - in.func_190916_E();
		int moved = Math.min(room, stack.func_190916_E());
		if (moved <= 0)
			return stack;
		if (!simulate) {
			ItemStack put = stack.func_77946_l();
			put.func_190920_e(in.func_190916_E() + moved);
			stacks.set(slot, put);
		}
		ItemStack rest = stack.func_77946_l();
		rest.func_190918_g(moved);
		return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack in = stacks.get(slot);
		if (amount <= 0 || in.func_190926_b())
			return ItemStack.field_190927_a;
		int taken = Math.min(amount, Math.min(in.func_190916_E(), in.func_77976_d()));
		ItemStack out = in.func_77946_l();
		out.func_190920_e(taken);
		if (!simulate) {
			ItemStack left = in.func_77946_l();
			left.func_190918_g(taken);
			stacks.set(slot, left.func_190926_b() ? ItemStack.field_190927_a : left);
		}
		return out;
	}

	@Override
	public CompoundNBT serializeNBT() {
		// Saves id and count keyed by slot index, not Forge's Items list and Size, so stack tags
		// are lost.
		CompoundNBT nbt = new CompoundNBT();
		for (int i = 0; i < stacks.size(); i++)
			if (!stacks.get(i).func_190926_b()) {
				CompoundNBT item = new CompoundNBT();
				item.putString("id", stacks.get(i).func_77973_b().getRegistryName().toString());
				item.putInt("Count", stacks.get(i).func_190916_E());
				nbt.put(String.valueOf(i), item);
			}
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundNBT nbt) {
		for (int i = 0; i < stacks.size(); i++) {
			CompoundNBT item = nbt.getCompound(String.valueOf(i));
			stacks.set(i, nbt.contains(String.valueOf(i))
					? new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item.getString("id"))), item.getInt("Count"))
					: ItemStack.field_190927_a);
		}
	}
}
