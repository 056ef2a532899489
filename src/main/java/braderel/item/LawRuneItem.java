/*
 * Adds the law_rune item, a plain Item in group ItemGroup.field_78026_f, under sortid 2017.
 */
package braderel.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;

@BraderelModElements.ModElement.Tag
public class LawRuneItem extends BraderelModElements.ModElement {
	@ObjectHolder("braderel:law_rune")
	public static final Item item = null;
	public LawRuneItem(BraderelModElements instance) {
		// 2017 puts it after NatureRuneItem (2016) and before DeathRuneItem (2018) in the sorted
		// lists.
		super(instance, 2017);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("law_rune"));
	}
}
