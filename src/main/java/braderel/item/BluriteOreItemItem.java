/*
 * Adds the blurite_ore_item item, a plain Item in group ItemGroup.field_78026_f, under sortid
 * 2002.
 */
package braderel.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;

@BraderelModElements.ModElement.Tag
public class BluriteOreItemItem extends BraderelModElements.ModElement {
	@ObjectHolder("braderel:blurite_ore_item")
	public static final Item item = null;
	public BluriteOreItemItem(BraderelModElements instance) {
		// 2002 puts it after BarleyItem (2001) and before LogsItem (2003) in the sorted lists.
		super(instance, 2002);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("blurite_ore_item"));
	}
}
