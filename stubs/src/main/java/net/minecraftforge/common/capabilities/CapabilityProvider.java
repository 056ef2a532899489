// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

/** What entities, stacks and tile entities share: the capabilities attached to them, saved as NBT. */
public class CapabilityProvider implements ICapabilityProvider {
	protected final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	@SuppressWarnings("unchecked")
	public CompoundNBT serializeCaps() {
		CompoundNBT nbt = new CompoundNBT();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable)
				nbt.put(key.toString(), ((INBTSerializable<INBT>) provider).serializeNBT());
		});
		return nbt;
	}

	@SuppressWarnings("unchecked")
	public void deserializeCaps(CompoundNBT nbt) {
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable && nbt.contains(key.toString()))
				((INBTSerializable<INBT>) provider).deserializeNBT(nbt.getCompound(key.toString()));
		});
	}
}
