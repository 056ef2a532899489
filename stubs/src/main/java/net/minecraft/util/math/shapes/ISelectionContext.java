// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
	static ISelectionContext empty() {
		return new ISelectionContext() {
		};
	}
}
