// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/** The mod's channel: each message is written to bytes under its id, read back, and handed to its handler on the other side. */
public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Class<?>, Integer> ids = new HashMap<>();
	private final Map<Integer, Object[]> codecs = new HashMap<>(); // {encoder, decoder, handler}

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public ResourceLocation getName() {
		return name;
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		if (codecs.containsKey(index))
			throw new IllegalArgumentException("Message id " + index + " is taken on " + name);
		ids.put(type, index);
		codecs.put(index, new Object[]{encoder, decoder, handler});
	}

	public Map<Class<?>, Integer> getIds() {
		return ids;
	}

	/** From the client that Minecraft plays to its player on the server. */
	public <M> void sendToServer(M message) {
		deliver(message, Minecraft.func_71410_x().field_71439_g.server);
	}

	/** From the server to the target player's client, which the one Minecraft then plays. */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		Minecraft.func_71410_x().field_71439_g = target.player.client;
		deliver(message, null);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, ServerPlayerEntity sender) {
		Integer id = ids.get(message.getClass());
		if (id == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass());
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		buffer.func_150787_b(id);
		((BiConsumer<M, PacketBuffer>) codecs.get(id)[0]).accept(message, buffer);
		Object[] codec = codecs.get(buffer.func_150792_a());
		M copy = ((Function<PacketBuffer, M>) codec[1]).apply(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		((BiConsumer<M, Supplier<NetworkEvent.Context>>) codec[2]).accept(copy, () -> context);
		context.runWork();
	}
}
