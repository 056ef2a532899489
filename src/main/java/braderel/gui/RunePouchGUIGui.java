/*
 * Defines a 70-slot container whose slots each accept only one rune item, plus the player's 36
 * inventory slots, and the code that registers and opens it. The mod element constructor registers
 * two network messages, builds the static container type from a factory, and hooks a registry
 * listener that names that type; on the client, initElements pairs the type with the
 * RunePouchGUIGuiWindow screen. When a container is built, the trailing packet bytes decide
 * whether its slots sit on a held item's, an entity's or a block entity's item handler, or on a
 * fresh 84-slot handler. Shift-click transfer and a custom merge move stacks between the pouch
 * range and the player ranges, and closing hands back items from an unbound handler only. Slot and
 * button messages carry a position to the server, where the action handlers check that the
 * position is loaded.
 */
package braderel.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

import braderel.BraderelMod;
import braderel.BraderelModElements;
import braderel.item.AirRuneItem;
import braderel.item.AstralRuneItem;
import braderel.item.BloodRuneItem;
import braderel.item.BodyRuneItem;
import braderel.item.ChaosRuneItem;
import braderel.item.CosmicRuneItem;
import braderel.item.DeathRuneItem;
import braderel.item.EarthRuneItem;
import braderel.item.FireRuneItem;
import braderel.item.LawRuneItem;
import braderel.item.MindRuneItem;
import braderel.item.NatureRuneItem;
import braderel.item.SoulRuneItem;
import braderel.item.WaterRuneItem;

@BraderelModElements.ModElement.Tag
public class RunePouchGUIGui extends BraderelModElements.ModElement {
	public static HashMap guistate = new HashMap();
	/**
	 * Set once in the mod element constructor and read by every GuiContainerMod constructor and by
	 * the registry listener, so the element must be constructed before either runs; otherwise
	 * super(containerType, id) would receive null.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;
	public RunePouchGUIGui(BraderelModElements instance) {
		super(instance, 1407);
		// Each registration pairs an encoder, a decoding constructor and a handler; the encoder
		// and the decoding constructor must write and read the same fields in the same order, or
		// every later field is misread.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		elements.addNetworkMessage(GUISlotChangedMessage.class, GUISlotChangedMessage::buffer, GUISlotChangedMessage::new,
				GUISlotChangedMessage::handler);
		// The factory lets the receiving side rebuild the container from the packet buffer that
		// accompanies an open request, which is how the constructor below gets its position and
		// binding bytes.
		containerType = new ContainerType(new GuiContainerModFactory());
		// Registered on the mod event bus, not the game bus, because container type registration
		// events are posted there.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			// The type gets its registry name right before it is added, since the registry needs a
			// name for each entry it holds.
			event.getRegistry().register(containerType.setRegistryName("rune_pouch_gui"));
		}
	}
	@Override
	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// Screen registration is queued to run later rather than directly inside this method, so
		// ScreenManager is touched from the queued task and not from the loading step itself.
		DeferredWorkQueue.runLater(() -> {
			ScreenManager.func_216911_a(containerType, RunePouchGUIGuiWindow::new);
		});
	}
	/**
	 * Forwards the window id, player inventory and extra packet data unchanged to the container
	 * constructor.
	 */
	public static class GuiContainerModFactory implements IContainerFactory {
		@Override
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}

	/**
	 * Also serves as a Supplier so callers can reach the pouch slots by handler index instead of
	 * by container index.
	 */
	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		World world;
		PlayerEntity entity;
		int x, y, z;
		/**
		 * Starts as a standalone 84-slot handler and is swapped for a capability handler when the
		 * packet data locates one; each pouch slot keeps whichever handler was current when the
		 * slot was created, which is why binding happens before any slot is added.
		 */
		private IItemHandler internal;
		/**
		 * Keyed by handler index (1 to 83, never a multiple of 6), not by container index; player
		 * inventory slots are not stored here.
		 */
		private Map<Integer, Slot> customSlots = new HashMap<>();
		/**
		 * True only once a capability handler replaced the standalone one; it decides whether
		 * closing hands items back.
		 */
		private boolean bound = false;
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// 84 indices, 0 to 83, are enough because the highest handler index any slot uses is
			// 83.
			this.internal = new ItemStackHandler(84);
			BlockPos pos = null;
			// With no extra data, pos stays null, x, y and z keep their default 0, and the
			// standalone handler is used.
			if (extraData != null) {
				pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
			if (pos != null) {
				// Checked after the position has been read: exactly one byte left means a hand
				// marker follows, more than one means a padding byte and an entity id, none means
				// a block position lookup.
				if (extraData.readableBytes() == 1) { // bound to item
					byte hand = extraData.readByte();
					ItemStack itemstack;
					// Hand value 0 takes the stack from func_184614_ca; any other value takes it
					// from func_184592_cb.
					if (hand == 0)
						itemstack = this.entity.func_184614_ca();
					else
						itemstack = this.entity.func_184592_cb();
					// If the stack exposes no item handler, ifPresent does nothing and the
					// container stays unbound on the standalone handler.
					itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						this.internal = capability;
						this.bound = true;
					});
				} else if (extraData.readableBytes() > 1) {
					// The padding byte is read and discarded so the reader sits at the
					// variable-length entity id that func_150792_a decodes.
					extraData.readByte(); // drop padding
					Entity entity = world.func_73045_a(extraData.func_150792_a());
					// An id with no matching entity in this world leaves the container unbound.
					if (entity != null)
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							this.internal = capability;
							this.bound = true;
						});
				} else { // might be bound to block
					// Looks up a block entity at the sent position; if there is none, or it has no
					// item handler, the container stays unbound.
					TileEntity ent = inv.field_70458_d != null ? inv.field_70458_d.field_70170_p.func_175625_s(pos) : null;
					if (ent != null) {
						ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							this.internal = capability;
							this.bound = true;
						});
					}
				}
			}
			// Each pouch slot wraps one handler index and draws at fixed pixel coordinates;
			// func_75146_a returns the slot it adds, which is stored under its handler index.
			// Added before the player slots, the 70 pouch slots take container indices 0 to 69 in
			// this order, which the transfer ranges below rely on.
			this.customSlots.put(1, this.func_75146_a(new SlotItemHandler(internal, 1, 15, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(AirRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(2, this.func_75146_a(new SlotItemHandler(internal, 2, 15, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(AirRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(3, this.func_75146_a(new SlotItemHandler(internal, 3, 15, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(AirRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(4, this.func_75146_a(new SlotItemHandler(internal, 4, 15, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(AirRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(5, this.func_75146_a(new SlotItemHandler(internal, 5, 15, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(AirRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			// Columns step 18 pixels in x and each use a block of six handler indices: column n (0
			// for the air column) uses indices 6n+1 to 6n+5 at x = 15 + 18n, with rows at y = 22,
			// 40, 58, 76, 94. Here n = 1 gives indices 7 to 11 at x = 33; index 6n never gets a
			// slot.
			this.customSlots.put(7, this.func_75146_a(new SlotItemHandler(internal, 7, 33, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(MindRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(8, this.func_75146_a(new SlotItemHandler(internal, 8, 33, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(MindRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(9, this.func_75146_a(new SlotItemHandler(internal, 9, 33, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(MindRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(10, this.func_75146_a(new SlotItemHandler(internal, 10, 33, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(MindRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(11, this.func_75146_a(new SlotItemHandler(internal, 11, 33, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(MindRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			// Column n = 2 under the same rule: indices 13 to 17 at x = 15 + 36 = 51.
			this.customSlots.put(13, this.func_75146_a(new SlotItemHandler(internal, 13, 51, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(WaterRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(14, this.func_75146_a(new SlotItemHandler(internal, 14, 51, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(WaterRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(15, this.func_75146_a(new SlotItemHandler(internal, 15, 51, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(WaterRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(16, this.func_75146_a(new SlotItemHandler(internal, 16, 51, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(WaterRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(17, this.func_75146_a(new SlotItemHandler(internal, 17, 51, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(WaterRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(19, this.func_75146_a(new SlotItemHandler(internal, 19, 69, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(EarthRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(20, this.func_75146_a(new SlotItemHandler(internal, 20, 69, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(EarthRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(21, this.func_75146_a(new SlotItemHandler(internal, 21, 69, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(EarthRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(22, this.func_75146_a(new SlotItemHandler(internal, 22, 69, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(EarthRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(23, this.func_75146_a(new SlotItemHandler(internal, 23, 69, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(EarthRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(25, this.func_75146_a(new SlotItemHandler(internal, 25, 87, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(FireRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(26, this.func_75146_a(new SlotItemHandler(internal, 26, 87, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(FireRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(27, this.func_75146_a(new SlotItemHandler(internal, 27, 87, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(FireRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(28, this.func_75146_a(new SlotItemHandler(internal, 28, 87, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(FireRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(29, this.func_75146_a(new SlotItemHandler(internal, 29, 87, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(FireRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(31, this.func_75146_a(new SlotItemHandler(internal, 31, 105, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(BodyRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(32, this.func_75146_a(new SlotItemHandler(internal, 32, 105, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(BodyRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(33, this.func_75146_a(new SlotItemHandler(internal, 33, 105, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(BodyRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(34, this.func_75146_a(new SlotItemHandler(internal, 34, 105, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(BodyRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(35, this.func_75146_a(new SlotItemHandler(internal, 35, 105, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(BodyRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(37, this.func_75146_a(new SlotItemHandler(internal, 37, 123, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(CosmicRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(38, this.func_75146_a(new SlotItemHandler(internal, 38, 123, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(CosmicRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(39, this.func_75146_a(new SlotItemHandler(internal, 39, 123, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(CosmicRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(40, this.func_75146_a(new SlotItemHandler(internal, 40, 123, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(CosmicRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(41, this.func_75146_a(new SlotItemHandler(internal, 41, 123, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(CosmicRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(43, this.func_75146_a(new SlotItemHandler(internal, 43, 141, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(ChaosRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(44, this.func_75146_a(new SlotItemHandler(internal, 44, 141, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(ChaosRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(45, this.func_75146_a(new SlotItemHandler(internal, 45, 141, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(ChaosRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(46, this.func_75146_a(new SlotItemHandler(internal, 46, 141, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(ChaosRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(47, this.func_75146_a(new SlotItemHandler(internal, 47, 141, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(ChaosRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(49, this.func_75146_a(new SlotItemHandler(internal, 49, 159, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(AstralRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(50, this.func_75146_a(new SlotItemHandler(internal, 50, 159, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(AstralRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(51, this.func_75146_a(new SlotItemHandler(internal, 51, 159, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(AstralRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(52, this.func_75146_a(new SlotItemHandler(internal, 52, 159, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(AstralRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(53, this.func_75146_a(new SlotItemHandler(internal, 53, 159, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(AstralRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(55, this.func_75146_a(new SlotItemHandler(internal, 55, 177, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(NatureRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(56, this.func_75146_a(new SlotItemHandler(internal, 56, 177, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(NatureRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(57, this.func_75146_a(new SlotItemHandler(internal, 57, 177, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(NatureRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(58, this.func_75146_a(new SlotItemHandler(internal, 58, 177, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(NatureRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(59, this.func_75146_a(new SlotItemHandler(internal, 59, 177, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(NatureRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(61, this.func_75146_a(new SlotItemHandler(internal, 61, 195, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(LawRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(62, this.func_75146_a(new SlotItemHandler(internal, 62, 195, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(LawRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(63, this.func_75146_a(new SlotItemHandler(internal, 63, 195, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(LawRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(64, this.func_75146_a(new SlotItemHandler(internal, 64, 195, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(LawRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(65, this.func_75146_a(new SlotItemHandler(internal, 65, 195, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(LawRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(67, this.func_75146_a(new SlotItemHandler(internal, 67, 213, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(DeathRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(68, this.func_75146_a(new SlotItemHandler(internal, 68, 213, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(DeathRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(69, this.func_75146_a(new SlotItemHandler(internal, 69, 213, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(DeathRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(70, this.func_75146_a(new SlotItemHandler(internal, 70, 213, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(DeathRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(71, this.func_75146_a(new SlotItemHandler(internal, 71, 213, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(DeathRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(73, this.func_75146_a(new SlotItemHandler(internal, 73, 231, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(BloodRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(74, this.func_75146_a(new SlotItemHandler(internal, 74, 231, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(BloodRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(75, this.func_75146_a(new SlotItemHandler(internal, 75, 231, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(BloodRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(76, this.func_75146_a(new SlotItemHandler(internal, 76, 231, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(BloodRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(77, this.func_75146_a(new SlotItemHandler(internal, 77, 231, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(BloodRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			// Last column, n = 13: indices 79 to 83 at x = 15 + 234 = 249, so 83 is the top index
			// and still fits the 84-slot standalone handler.
			this.customSlots.put(79, this.func_75146_a(new SlotItemHandler(internal, 79, 249, 22) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(SoulRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(80, this.func_75146_a(new SlotItemHandler(internal, 80, 249, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(SoulRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(81, this.func_75146_a(new SlotItemHandler(internal, 81, 249, 58) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(SoulRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(82, this.func_75146_a(new SlotItemHandler(internal, 82, 249, 76) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(SoulRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			this.customSlots.put(83, this.func_75146_a(new SlotItemHandler(internal, 83, 249, 94) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return new ItemStack(SoulRuneItem.item, 1).func_77973_b() == stack.func_77973_b();
				}
			}));
			// Player storage rows follow as container indices 70 to 96; inventory index sj + (si +
			// 1) * 9 covers 9 to 35, so for si = 2, sj = 8 the slot is inventory 35 at x = 78 +
			// 144 = 222, y = 114 + 36 = 150.
			for (int si = 0; si < 3; ++si)
				for (int sj = 0; sj < 9; ++sj)
					this.func_75146_a(new Slot(inv, sj + (si + 1) * 9, 78 + sj * 18, 114 + si * 18));
			// Hotbar inventory indices 0 to 8 become container indices 97 to 105, drawn at y =
			// 172, one slot gap below the last storage row at 150.
			for (int si = 0; si < 9; ++si)
				this.func_75146_a(new Slot(inv, si, 78 + si * 18, 172));
		}

		@Override
		public Map<Integer, Slot> get() {
			// Hands out the live map, so changes through it are seen by this container.
			return customSlots;
		}
		@Override
		public boolean func_75145_c(PlayerEntity player) {
			// Always true, so the container stays open regardless of the player's distance or what
			// they hold.
			return true;
		}
		// Slots 0-69 are the pouch, 70-96 the main inventory, 97 onwards the hotbar
		@Override
		public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
			// Moves the stack in the clicked slot toward the other side and returns a copy of what
			// it held, or the empty stack to stop further moves. From the pouch it merges into
			// container indices 70 to the end, filling from the last hotbar slot backwards; from
			// player slots it first tries the pouch, where each slot's item check picks the
			// matching rune column.
			ItemStack itemstack = ItemStack.field_190927_a;
			Slot slot = this.field_75151_b.get(index);
			if (slot != null && slot.func_75216_d()) {
				ItemStack slotStack = slot.func_75211_c();
				// A copy of the clicked stack is kept so its count can be compared after merging
				// shrinks the original in place.
				itemstack = slotStack.func_77946_l();
				if (index < 70) {
					if (!this.func_75135_a(slotStack, 70, this.field_75151_b.size(), true)) {
						return ItemStack.field_190927_a;
					}
					slot.func_75220_a(slotStack, itemstack);
				} else if (!this.func_75135_a(slotStack, 0, 70, false)) {
					// Reached only when the pouch took nothing: a main inventory stack (70 to 96)
					// tries the hotbar, a hotbar stack tries the main inventory, and either way
					// the method then returns the empty stack.
					if (index < 97) {
						if (!this.func_75135_a(slotStack, 97, this.field_75151_b.size(), true)) {
							return ItemStack.field_190927_a;
						}
					} else {
						if (!this.func_75135_a(slotStack, 70, 97, false)) {
							return ItemStack.field_190927_a;
						}
					}
					return ItemStack.field_190927_a;
				}
				// Merging shrinks slotStack in place; at zero the slot is cleared, otherwise it is
				// only marked changed.
				if (slotStack.func_190916_E() == 0) {
					slot.func_75215_d(ItemStack.field_190927_a);
				} else {
					slot.func_75218_e();
				}
				// An unchanged count means nothing moved, so the empty stack is returned.
				if (slotStack.func_190916_E() == itemstack.func_190916_E()) {
					return ItemStack.field_190927_a;
				}
				// Runs the slot's take hook with the player and the stack left in the slot.
				slot.func_190901_a(playerIn, slotStack);
			}
			return itemstack;
		}
		@Override
		protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
			// Two-pass merge into container indices from startIndex up to but not including
			// endIndex, walking backwards when reverseDirection is true; it shrinks the passed
			// stack in place and returns whether anything moved. Both passes consult each slot's
			// item check, so a pouch slot only ever receives its own rune.
			boolean moved = false;
			int i = startIndex;
			if (reverseDirection) {
				i = endIndex - 1;
			}
			// The first pass only runs for stackable items and only tops up slots that already
			// hold a matching stack.
			if (stack.func_77985_e()) {
				while (!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex)) {
					Slot slot = this.field_75151_b.get(i);
					ItemStack itemstack = slot.func_75211_c();
					// The item check runs on the slot's current stack, not the incoming one, so a
					// pouch slot already holding its rune passes; func_195929_a must also report
					// the two stacks alike before counts are combined.
					if (slot.func_75214_a(itemstack) && !itemstack.func_190926_b() && func_195929_a(stack, itemstack)) {
						int j = itemstack.func_190916_E() + stack.func_190916_E();
						// The cap is the lower of the slot limit and the item's own maximum; with
						// 40 in the slot, 30 incoming and a cap of 64, j = 70 exceeds 64, so the
						// next branch applies.
						int maxSize = Math.min(slot.func_75219_a(), stack.func_77976_d());
						if (j <= maxSize) {
							stack.func_190920_e(0);
							itemstack.func_190920_e(j);
							slot.func_75215_d(itemstack);
							moved = true;
						} else if (itemstack.func_190916_E() < maxSize) {
							// Moves only the free room: with 40 held and cap 64, the incoming
							// stack shrinks by 24 to 6 and the slot is set to 64.
							stack.func_190918_g(maxSize - itemstack.func_190916_E());
							itemstack.func_190920_e(maxSize);
							slot.func_75215_d(itemstack);
							moved = true;
						}
					}
					if (reverseDirection) {
						--i;
					} else {
						++i;
					}
				}
			}
			// The second pass looks for an empty slot that accepts the incoming stack, starting
			// again from the same end as the first pass.
			if (!stack.func_190926_b()) {
				if (reverseDirection) {
					i = endIndex - 1;
				} else {
					i = startIndex;
				}
				while (reverseDirection ? i >= startIndex : i < endIndex) {
					Slot slot = this.field_75151_b.get(i);
					ItemStack itemstack = slot.func_75211_c();
					if (itemstack.func_190926_b() && slot.func_75214_a(stack)) {
						// A stack larger than the slot limit is split to that limit; with limit 16
						// and 40 incoming, 16 go into the slot and 24 stay in the stack.
						if (stack.func_190916_E() > slot.func_75219_a()) {
							slot.func_75215_d(stack.func_77979_a(slot.func_75219_a()));
						} else {
							slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
						}
						slot.func_75218_e();
						moved = true;
						// Stops after one empty slot is filled, so any rest stays in the passed
						// stack for the caller.
						break;
					}
					if (reverseDirection) {
						--i;
					} else {
						++i;
					}
				}
			}
			return moved;
		}
		@Override
		public void func_75134_a(PlayerEntity playerIn) {
			// The base close handling runs before any items are handed back.
			super.func_75134_a(playerIn);
			// Bound handlers keep their items on the item, entity or block they belong to; only
			// the standalone handler is emptied, and only on the server.
			if (!bound && (playerIn instanceof ServerPlayerEntity)) {
				// When the player is alive and func_193105_t is false, items go into the player's
				// inventory; otherwise the else branch drops them through func_71019_a.
				if (playerIn.func_70089_S() && !(playerIn instanceof ServerPlayerEntity && ((ServerPlayerEntity) playerIn).func_193105_t())) {
					for (int j = 0; j < internal.getSlots(); ++j) {
						// The skip list holds exactly the 70 handler indices that have slots, so
						// only indices 0, 6, 12 and so on up to 78, the 14 indices without a slot,
						// are handed back.
						if (j == 1 || j == 2 || j == 3 || j == 4 || j == 5 || j == 7 || j == 8 || j == 9 || j == 10 || j == 11 || j == 13 || j == 14 || j == 15 || j == 16 || j == 17 || j == 19 || j == 20 || j == 21 || j == 22 || j == 23 || j == 25 || j == 26 || j == 27 || j == 28 || j == 29 || j == 31 || j == 32 || j == 33 || j == 34 || j == 35 || j == 37 || j == 38 || j == 39 || j == 40 || j == 41 || j == 43 || j == 44 || j == 45 || j == 46 || j == 47 || j == 49 || j == 50 || j == 51 || j == 52 || j == 53 || j == 55 || j == 56 || j == 57 || j == 58 || j == 59 || j == 61 || j == 62 || j == 63 || j == 64 || j == 65 || j == 67 || j == 68 || j == 69 || j == 70 || j == 71 || j == 73 || j == 74 || j == 75 || j == 76 || j == 77 || j == 79 || j == 80 || j == 81 || j == 82 || j == 83)
							continue;
						// extractItem with simulate false removes the whole count from the handler
						// before it is given to the inventory.
						playerIn.field_71071_by.func_191975_a(playerIn.field_70170_p, internal.extractItem(j, internal.getStackInSlot(j).func_190916_E(), false));
					}
				} else {
					// Same skip list as above, so the same 14 indices without a slot are dropped.
					for (int i = 0; i < internal.getSlots(); ++i) {
						if (i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11 || i == 13 || i == 14 || i == 15 || i == 16 || i == 17 || i == 19 || i == 20 || i == 21 || i == 22 || i == 23 || i == 25 || i == 26 || i == 27 || i == 28 || i == 29 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41 || i == 43 || i == 44 || i == 45 || i == 46 || i == 47 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53 || i == 55 || i == 56 || i == 57 || i == 58 || i == 59 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65 || i == 67 || i == 68 || i == 69 || i == 70 || i == 71 || i == 73 || i == 74 || i == 75 || i == 76 || i == 77 || i == 79 || i == 80 || i == 81 || i == 82 || i == 83)
							continue;
						playerIn.func_71019_a(internal.extractItem(i, internal.getStackInSlot(i).func_190916_E(), false), false);
					}
				}
			}
		}
		/**
		 * Does anything only on the client world: it tells the server about the slot change and
		 * runs the same action locally with this container's position.
		 */
		private void slotChanged(int slotid, int ctype, int meta) {
			if (this.world != null && this.world.func_201670_d()) {
				BraderelMod.PACKET_HANDLER.sendToServer(new GUISlotChangedMessage(slotid, x, y, z, ctype, meta));
				handleSlotAction(entity, slotid, ctype, meta, x, y, z);
			}
		}
	}

	/**
	 * Wire format is four ints in the order buttonID, x, y, z; the decoding constructor and buffer
	 * must keep that order.
	 */
	public static class ButtonPressedMessage {
		int buttonID, x, y, z;
		public ButtonPressedMessage(PacketBuffer buffer) {
			this.buttonID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work is queued rather than run directly so the action executes on the main
			// thread, with the sender taken from the context.
			context.enqueueWork(() -> {
				PlayerEntity entity = context.getSender();
				int buttonID = message.buttonID;
				int x = message.x;
				int y = message.y;
				int z = message.z;
				handleButtonAction(entity, buttonID, x, y, z);
			});
			// Marked handled right away, before the queued work has run.
			context.setPacketHandled(true);
		}
	}

	/**
	 * Wire format is six ints in the order slotID, x, y, z, changeType, meta; the decoding
	 * constructor and buffer must keep that order.
	 */
	public static class GUISlotChangedMessage {
		int slotID, x, y, z, changeType, meta;
		public GUISlotChangedMessage(int slotID, int x, int y, int z, int changeType, int meta) {
			this.slotID = slotID;
			this.x = x;
			this.y = y;
			this.z = z;
			this.changeType = changeType;
			this.meta = meta;
		}

		public GUISlotChangedMessage(PacketBuffer buffer) {
			this.slotID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
			this.changeType = buffer.readInt();
			this.meta = buffer.readInt();
		}

		public static void buffer(GUISlotChangedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.slotID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
			buffer.writeInt(message.changeType);
			buffer.writeInt(message.meta);
		}

		public static void handler(GUISlotChangedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// As with the button message, the slot action is queued onto the main thread and gets
			// the sending player from the context.
			context.enqueueWork(() -> {
				PlayerEntity entity = context.getSender();
				int slotID = message.slotID;
				int changeType = message.changeType;
				int meta = message.meta;
				int x = message.x;
				int y = message.y;
				int z = message.z;
				handleSlotAction(entity, slotID, changeType, meta, x, y, z);
			});
			context.setPacketHandled(true);
		}
	}
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// Reached from the button message handler on the server; the position checked is the one
		// the client sent.
		World world = entity.field_70170_p;
		// ignore actions at positions that are not loaded
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
	}
	private static void handleSlotAction(PlayerEntity entity, int slotID, int changeType, int meta, int x, int y, int z) {
		// Reached from the slot message handler on the server and from slotChanged on the client,
		// so it runs on both sides for a single change.
		World world = entity.field_70170_p;
		// ignore actions at positions that are not loaded
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
	}
}
