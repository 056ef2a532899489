/*
 * Adds the magic_logs item, a plain Item in group ItemGroup.field_78026_f, under sortid 2006.
 */
package braderel.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;

@BraderelModElements.ModElement.Tag
public class MagicLogsItem extends BraderelModElements.ModElement {
	@ObjectHolder("braderel:magic_logs")
	public static final Item item = null;
	public MagicLogsItem(BraderelModElements instance) {
		// 2006 puts it after DarkEssenceItem (2005) and before AirRuneItem (2007) in the sorted
		// lists.
		super(instance, 2006);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("magic_logs"));
	}
}
