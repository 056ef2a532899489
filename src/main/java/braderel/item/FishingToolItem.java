package braderel.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;

/**
 * An unstackable fishing tool: used on a block, it hands the player, the used stack, the clicked block and the world to
 * its procedure.
 */
public class FishingToolItem extends Item {
	private final Consumer<Map<String, Object>> procedure;
	public FishingToolItem(Consumer<Map<String, Object>> procedure) {
		super(new Item.Properties().func_200916_a(ItemGroup.field_78040_i).func_200917_a(1));
		this.procedure = procedure;
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", context.func_195999_j());
		dependencies.put("itemstack", context.func_195996_i());
		dependencies.put("x", context.func_195995_a().func_177958_n());
		dependencies.put("y", context.func_195995_a().func_177956_o());
		dependencies.put("z", context.func_195995_a().func_177952_p());
		dependencies.put("world", context.func_195991_k());
		procedure.accept(dependencies);
		return ActionResultType.SUCCESS;
	}
}
