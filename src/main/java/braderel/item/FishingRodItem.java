/*
 * Adds the fishing_rod item: a FishingToolItem whose use on a block calls
 * FishingRodProcedureProcedure.executeProcedure with the use details.
 */
package braderel.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;
import braderel.procedures.FishingRodProcedureProcedure;

@BraderelModElements.ModElement.Tag
public class FishingRodItem extends BraderelModElements.ModElement {
	@ObjectHolder("braderel:fishing_rod")
	public static final Item item = null;
	public FishingRodItem(BraderelModElements instance) {
		// 1877 puts it after BigFishingNetItem (1876) and before FlyFishingRodItem (1881).
		super(instance, 1877);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FishingToolItem(FishingRodProcedureProcedure::executeProcedure).setRegistryName("fishing_rod"));
	}
}
