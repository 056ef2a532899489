/*
 * Registers the rune pouch, an item whose use on the server opens a container screen for the pouch
 * in the hand used. Each stack carries its own 84-slot ItemStackHandler through initCapabilities,
 * and that handler is saved with the stack. func_77659_a hands NetworkHooks.openGui a provider and
 * a buffer writer that both call writeOpeningData with the same position and hand, so the server's
 * container and the client's are built from identical bytes.
 */
package braderel.item;

import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ObjectHolder;

import braderel.BraderelModElements;
import braderel.gui.RunePouchGUIGui;

@BraderelModElements.ModElement.Tag
public class RunePouchItem extends BraderelModElements.ModElement {
	@ObjectHolder("braderel:rune_pouch")
	public static final Item item = null;
	public RunePouchItem(BraderelModElements instance) {
		super(instance, 1406);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1));
			setRegistryName("rune_pouch");
		}

		/**
		 * On the server this opens the pouch screen. The opening data are the player's position and then one hand byte
		 * (0 main hand, 1 off hand), which binds the container to the held pouch's item handler.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			ItemStack itemstack = entity.func_184586_b(hand);
			if (!world.func_201670_d() && entity instanceof ServerPlayerEntity) {
				// Captured once so that the server-side menu and the client buffer carry the same
				// position.
				BlockPos pos = entity.func_233580_cy_();
				NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						return new StringTextComponent("Rune Pouch");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						// createMenu fills a buffer of its own rather than sharing the client's,
						// yet both get the same layout from writeOpeningData.
						PacketBuffer packetBuffer = new PacketBuffer(Unpooled.buffer());
						writeOpeningData(packetBuffer, pos, hand);
						return new RunePouchGUIGui.GuiContainerMod(id, inventory, packetBuffer);
					}
				}, buffer -> writeOpeningData(buffer, pos, hand));
			}
			// Returned on every path, including the client and non-server players; RunePouchTest
			// expects its type to be SUCCESS.
			return ActionResult.func_226248_a_(itemstack);
		}

		/**
		 * Both the client's buffer and createMenu's come from here, so changing this layout means
		 * changing the container's reader to match.
		 */
		private static void writeOpeningData(PacketBuffer buffer, BlockPos pos, Hand hand) {
			buffer.func_179255_a(pos);
			buffer.writeByte(hand == Hand.MAIN_HAND ? 0 : 1);
		}

		@Override
		public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT compound) {
			// Each stack gets a new capability object, so two pouches never share slots; the tests
			// fill a second pouch separately.
			return new InventoryCapability();
		}
	}

	/**
	 * The pouch's 84 slots, the size of the container's own handler, saved with the stack.
	 */
	private static class InventoryCapability implements ICapabilitySerializable<CompoundNBT> {
		private final ItemStackHandler handler = new ItemStackHandler(84);
		/**
		 * One LazyOptional is reused for every query, so every caller reaches the same handler.
		 */
		private final LazyOptional<ItemStackHandler> instance = LazyOptional.of(() -> handler);
		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
			// The side is not consulted; any other capability gets an empty optional.
			return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundNBT serializeNBT() {
			// Slot contents round-trip through ItemStackHandler's own NBT form; RunePouchTest
			// reads a rune back from a copy of the stack.
			return handler.serializeNBT();
		}

		@Override
		public void deserializeNBT(CompoundNBT nbt) {
			handler.deserializeNBT(nbt);
		}
	}
}
