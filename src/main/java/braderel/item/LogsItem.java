/*
 * Adds the logs item, a plain Item in group ItemGroup.field_78026_f, under sortid 2003.
 */
package braderel.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;

@BraderelModElements.ModElement.Tag
public class LogsItem extends BraderelModElements.ModElement {
	@ObjectHolder("braderel:logs")
	public static final Item item = null;
	public LogsItem(BraderelModElements instance) {
		// 2003 puts it after BluriteOreItemItem (2002) and before CoconutItem (2004).
		super(instance, 2003);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("logs"));
	}
}
