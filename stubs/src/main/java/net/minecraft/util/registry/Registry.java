// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class Registry<T> {
	public static final RegistryKey<Registry<Biome>> field_239720_u_ = new RegistryKey<>();
	private final Map<T, ResourceLocation> keys = new HashMap<>();

	public T register(ResourceLocation name, T value) {
		keys.put(value, name);
		return value;
	}

	public ResourceLocation func_177774_c(T value) {
		return keys.get(value);
	}
}
