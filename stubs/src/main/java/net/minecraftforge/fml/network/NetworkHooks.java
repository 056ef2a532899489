// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;

public class NetworkHooks {
	private static int nextWindowId = 1;

	/** Opens the provider's container on the server, then on the client from the type's factory and the extra data, and its screen. */
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, Consumer<PacketBuffer> extraDataWriter) {
		int windowId = nextWindowId++;
		player.closeScreen();
		Container container = provider.createMenu(windowId, player.field_71071_by, player);
		player.openContainer = container;
		PacketBuffer extraData = new PacketBuffer(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		ClientPlayerEntity client = player.client;
		Container clientContainer = container.getType().create(windowId, client.field_71071_by, extraData);
		client.openContainer = clientContainer;
		Minecraft.func_71410_x().displayScreen(ScreenManager.create(container.getType(), clientContainer, client.field_71071_by, provider.func_145748_c_()));
	}
}
