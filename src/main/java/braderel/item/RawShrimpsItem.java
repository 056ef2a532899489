/*
 * Declares raw_shrimps, a plain Item with no behaviour of its own.
 */
package braderel.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;

@BraderelModElements.ModElement.Tag
public class RawShrimpsItem extends BraderelModElements.ModElement {
	/**
	 * Forge injects the registered item into this null field once registration has run.
	 */
	@ObjectHolder("braderel:raw_shrimps")
	public static final Item item = null;
	public RawShrimpsItem(BraderelModElements instance) {
		super(instance, 2024);
	}

	@Override
	public void initElements() {
		// Construction waits until the supplier is called.
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("raw_shrimps"));
	}
}
