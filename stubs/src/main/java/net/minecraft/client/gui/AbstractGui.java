// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

/** The renderer is not rebuilt: drawing does nothing. */
public abstract class AbstractGui {
	public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}
}
