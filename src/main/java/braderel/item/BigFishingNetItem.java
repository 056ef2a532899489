/*
 * Adds the big_fishing_net item: a FishingToolItem whose use on a block calls
 * BigFishingNetProcedureProcedure.executeProcedure with the use details.
 */
package braderel.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;
import braderel.procedures.BigFishingNetProcedureProcedure;

@BraderelModElements.ModElement.Tag
public class BigFishingNetItem extends BraderelModElements.ModElement {
	@ObjectHolder("braderel:big_fishing_net")
	public static final Item item = null;
	public BigFishingNetItem(BraderelModElements instance) {
		// 1876 puts it after LogBlockBlock (729) and before FishingRodItem (1877) in the sorted
		// lists.
		super(instance, 1876);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FishingToolItem(BigFishingNetProcedureProcedure::executeProcedure).setRegistryName("big_fishing_net"));
	}
}
