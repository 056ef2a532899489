// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public final PlayerContainer field_71069_bz = new PlayerContainer();
	private final CooldownTracker cooldowns = new CooldownTracker();
	/** The status messages shown to the player: above the hotbar, or in the chat. */
	public final List<String> hotbarMessages = new ArrayList<>(), chatMessages = new ArrayList<>();
	/** The container of the screen the player has open; its own inventory when none is. */
	public Container openContainer = field_71069_bz;

	public PlayerEntity(World world) {
		super(world);
		world.addEntity(this);
	}

	@Override
	public ItemStack func_184614_ca() {
		return field_71071_by.getCurrentItem();
	}

	@Override
	public ItemStack func_184592_cb() {
		return field_71071_by.func_70301_a(PlayerInventory.OFF_HAND);
	}

	public CooldownTracker func_184811_cZ() {
		return cooldowns;
	}

	public void func_146105_b(ITextComponent message, boolean actionBar) {
		(actionBar ? hotbarMessages : chatMessages).add(message.getString());
	}

	/** Throws the stack into the world at the player. */
	public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
		if (stack.func_190926_b())
			return null;
		ItemEntity entity = new ItemEntity(field_70170_p, x, y + 1.3, z, stack);
		field_70170_p.addEntity(entity);
		return entity;
	}

	/** Closes the open screen: its container is told, and the player's own inventory is open again. */
	public void closeScreen() {
		openContainer.func_75134_a(this);
		openContainer = field_71069_bz;
	}
}
