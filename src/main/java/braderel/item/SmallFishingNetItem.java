/*
 * Declares small_fishing_net as a FishingToolItem that is handed
 * SmallFishingNetProcedureProcedure::executeProcedure, not as a plain Item.
 */
package braderel.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;
import braderel.procedures.SmallFishingNetProcedureProcedure;

@BraderelModElements.ModElement.Tag
public class SmallFishingNetItem extends BraderelModElements.ModElement {
	/**
	 * Forge injects the registered item into this null field once registration has run.
	 */
	@ObjectHolder("braderel:small_fishing_net")
	public static final Item item = null;
	public SmallFishingNetItem(BraderelModElements instance) {
		super(instance, 1873);
	}

	@Override
	public void initElements() {
		// The registry name must match the holder's path, or the holder stays null.
		elements.items.add(() -> new FishingToolItem(SmallFishingNetProcedureProcedure::executeProcedure).setRegistryName("small_fishing_net"));
	}
}
