// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.block;

public class LeavesBlock extends Block {
	public LeavesBlock(Properties properties) {
		super(properties);
	}
}
