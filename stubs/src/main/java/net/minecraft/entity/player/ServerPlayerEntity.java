// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** A player on the integrated server; making one makes its client's player too, the one the client plays. */
public class ServerPlayerEntity extends PlayerEntity {
	public final ClientPlayerEntity client;
	public boolean disconnected;

	public ServerPlayerEntity(ServerWorld world) {
		super(world);
		this.client = new ClientPlayerEntity(new World(true), this);
		Minecraft.func_71410_x().field_71439_g = client;
	}

	public boolean func_193105_t() {
		return disconnected;
	}
}
