// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.texture.TextureManager;

/** The client: its player, the screen it shows and its textures. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientPlayerEntity field_71439_g;
	public ContainerScreen<?> currentScreen;
	private final TextureManager textureManager = new TextureManager();

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	/** Shows the screen in a 427 by 240 window and draws one frame of it. */
	public void displayScreen(ContainerScreen<?> screen) {
		currentScreen = screen;
		screen.init(427, 240);
		screen.render(new MatrixStack(), 0, 0, 0);
	}
}
