// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.entity;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** An entity gets its capabilities from AttachCapabilitiesEvent when it is made. */
public class Entity extends CapabilityProvider {
	private static int nextId;
	private final int id = nextId++;
	public World field_70170_p;
	public double x, y, z;
	public Direction horizontalFacing = Direction.NORTH;
	private boolean removed;

	public Entity(World world) {
		this.field_70170_p = world;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities.putAll(event.getCapabilities());
	}

	public int getEntityId() {
		return id;
	}

	public boolean func_70089_S() {
		return !removed;
	}

	public void remove() {
		removed = true;
	}

	public BlockPos func_233580_cy_() {
		return new BlockPos(x, y, z);
	}
}
