/*
 * Draws the client-side screen for RunePouchGUIGui.GuiContainerMod: the constructor sets the two
 * size fields to 280 and 196, and the background method binds rune_pouch_gui.png and hands those
 * same two fields, twice each, to the draw call.
 */
package braderel.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The rune pouch screen. It is sized to hold every slot that GuiContainerMod lays out: the rune columns reach x = 265
 * and the hotbar y = 188.
 */
@OnlyIn(Dist.CLIENT)
public class RunePouchGUIGuiWindow extends ContainerScreen<RunePouchGUIGui.GuiContainerMod> {
	private static final ResourceLocation texture = new ResourceLocation("braderel:textures/rune_pouch_gui.png");
	public RunePouchGUIGuiWindow(RunePouchGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.field_146999_f = 280;
		this.field_147000_g = 196;
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// The texture must be bound first, since the draw call below uses whatever texture is
		// bound.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		func_238463_a_(ms, this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
	}
}
