/*
 * Adds the fly_fishing_rod item: a FishingToolItem whose use on a block calls
 * FlyFishingRodProcedureProcedure.executeProcedure with the use details.
 */
package braderel.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;
import braderel.procedures.FlyFishingRodProcedureProcedure;

@BraderelModElements.ModElement.Tag
public class FlyFishingRodItem extends BraderelModElements.ModElement {
	@ObjectHolder("braderel:fly_fishing_rod")
	public static final Item item = null;
	public FlyFishingRodItem(BraderelModElements instance) {
		// 1881 puts it after FishingRodItem (1877) and before AsgarnianHopsItem (2000) in the
		// sorted lists.
		super(instance, 1881);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FishingToolItem(FlyFishingRodProcedureProcedure::executeProcedure).setRegistryName("fly_fishing_rod"));
	}
}
