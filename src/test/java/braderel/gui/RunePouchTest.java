/*
 * Drives the rune pouch in a ServerWorld with one player who holds a fresh pouch. open uses the
 * item from a hand and returns whatever container the player then has open, while fromData builds
 * one through the registered container type from hand-written opening data. The tests cover
 * binding on both sides, per-column slot filters and persistence, shift-click routing, closing an
 * unbound container, binding to an entity or tile entity, message encoding and merging.
 */
package braderel.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

import braderel.BraderelMod;
import braderel.Host;

class RunePouchTest {
	/**
	 * The 14 rune names in column order; container.get() is keyed by handler slot index, and index
	 * i belongs to column (i - 1) / 6, so 25 gives 4, fire, and 83 gives 13, soul.
	 */
	private static final List<String> COLUMNS = List.of("air", "mind", "water", "earth", "fire", "body", "cosmic", "chaos", "astral", "nature", "law",
			"death", "blood", "soul");
	private final ServerWorld world = new ServerWorld();
	private final ServerPlayerEntity player = new ServerPlayerEntity(world);
	private final ItemStack pouch;

	RunePouchTest() {
		Host.mod();
		pouch = new ItemStack(Host.item("rune_pouch"));
		// Inventory slot 0 holds the pouch that the tests open with the main hand.
		player.field_71071_by.func_70299_a(0, pouch);
	}

	private static ItemStack rune(String name, int count) {
		return new ItemStack(Host.item(name + "_rune"), count);
	}

	private static IItemHandler handler(ItemStack stack) {
		// orElse(null) gives null for a stack without an item handler.
		return stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(null);
	}

	private RunePouchGUIGui.GuiContainerMod open(Hand hand) {
		assertSame(ActionResultType.SUCCESS, Host.item("rune_pouch").func_77659_a(world, player, hand).getType());
		return (RunePouchGUIGui.GuiContainerMod) player.openContainer;
	}

	/** A container as the registered factory builds it from opening data: a position, then a padding byte and the entity ids given. */
	private RunePouchGUIGui.GuiContainerMod fromData(BlockPos pos, int... entityId) {
		PacketBuffer data = new PacketBuffer(Unpooled.buffer());
		// Each id is written after a zero byte; with no ids only the position follows, and the
		// binding test shows that this selects the tile entity at that position.
		data.func_179255_a(pos);
		for (int id : entityId)
			data.writeByte(0).func_150787_b(id);
		ContainerType<?> type = ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("braderel", "rune_pouch_gui"));
		return (RunePouchGUIGui.GuiContainerMod) type.create(1, player.field_71071_by, data);
	}

	private static boolean bound(RunePouchGUIGui.GuiContainerMod container) throws ReflectiveOperationException {
		// The private field is looked up by name, so renaming it breaks these tests with
		// NoSuchFieldException.
		java.lang.reflect.Field bound = RunePouchGUIGui.GuiContainerMod.class.getDeclaredField("bound");
		bound.setAccessible(true);
		return bound.getBoolean(container);
	}

	@Test
	void rightClickingThePouchOpensItsScreenOnBothSides() throws Exception {
		RunePouchGUIGui.GuiContainerMod container = open(Hand.MAIN_HAND);
		assertTrue(bound(container));
		container.get().get(1).func_75215_d(rune("air", 5));
		// A write through a container slot lands in the held pouch's own handler.
		assertEquals("5 braderel:air_rune", handler(pouch).getStackInSlot(1).toString(), "bound to the held pouch's handler");

		// The client side holds a container of its own with the same slot count, and the open
		// screen wraps that client copy.
		RunePouchGUIGui.GuiContainerMod client = (RunePouchGUIGui.GuiContainerMod) player.client.openContainer;
		assertNotSame(container, client);
		assertEquals(container.field_75151_b.size(), client.field_75151_b.size());
		RunePouchGUIGuiWindow screen = assertInstanceOf(RunePouchGUIGuiWindow.class, Minecraft.func_71410_x().currentScreen);
		assertSame(client, screen.getContainer());
		assertEquals(new ResourceLocation("braderel", "textures/rune_pouch_gui.png"), Minecraft.func_71410_x().func_110434_K().getBound());

		ItemStack second = new ItemStack(Host.item("rune_pouch"));
		// Index 36 holds the pouch that OFF_HAND opens in this test.
		player.field_71071_by.func_70299_a(36, second);
		open(Hand.OFF_HAND).get().get(2).func_75215_d(rune("air", 3));
		assertEquals("3 braderel:air_rune", handler(second).getStackInSlot(2).toString(), "the off hand's pouch");
	}

	@Test
	void eachSlotTakesOnlyItsColumnsRuneAndTheRunesStayInThePouch() {
		RunePouchGUIGui.GuiContainerMod container = open(Hand.MAIN_HAND);
		assertEquals(70, container.get().size());
		container.get().forEach((index, slot) -> {
			// Only one of the 14 runes fits each slot: handler slot 7 gives (7 - 1) / 6 = 1, so
			// only mind.
			int column = (index - 1) / 6;
			for (int other = 0; other < COLUMNS.size(); other++)
				assertEquals(other == column, slot.func_75214_a(rune(COLUMNS.get(other), 1)), "handler slot " + index + " and " + COLUMNS.get(other));
			assertFalse(slot.func_75214_a(pouch));
		});
		container.get().get(25).func_75215_d(rune("fire", 30));
		container.get().get(83).func_75215_d(rune("soul", 2));
		// Closing a bound container leaves the runes in the pouch rather than handing them back.
		player.closeScreen();
		assertEquals("30 braderel:fire_rune", handler(pouch).getStackInSlot(25).toString());

		RunePouchGUIGui.GuiContainerMod reopened = open(Hand.MAIN_HAND);
		assertEquals("30 braderel:fire_rune", reopened.get().get(25).func_75211_c().toString());
		assertEquals("2 braderel:soul_rune", reopened.get().get(83).func_75211_c().toString());
		assertEquals("2 braderel:soul_rune", handler(pouch.func_77946_l()).getStackInSlot(83).toString(), "saved with the stack");
	}

	@Test
	void shiftClickMovesBetweenPouchInventoryAndHotbar() {
		RunePouchGUIGui.GuiContainerMod container = open(Hand.MAIN_HAND);
		container.get().get(1).func_75215_d(rune("air", 10));
		// Container index 0 is handler slot 1; all ten runes move out and land in inventory slot
		// 8, not slot 1.
		assertEquals(10, container.func_82846_b(player, 0).func_190916_E());
		assertEquals("10 braderel:air_rune", player.field_71071_by.func_70301_a(8).toString(), "the hotbar end first");
		assertTrue(container.get().get(1).func_75211_c().func_190926_b());

		// Slot 8 is emptied again so the remainder can reach it: of the ten air runes, 4 fill slot
		// 20 from 60 up to 64 and 6 go to slot 8.
		player.field_71071_by.func_70299_a(8, ItemStack.field_190927_a);
		player.field_71071_by.func_70299_a(20, rune("air", 60));
		container.get().get(2).func_75215_d(rune("air", 10));
		container.func_82846_b(player, 1);
		assertEquals(64, player.field_71071_by.func_70301_a(20).func_190916_E(), "a partial stack is filled up to the limit first");
		assertEquals("6 braderel:air_rune", player.field_71071_by.func_70301_a(8).toString(), "then one empty slot");

		player.field_71071_by.func_70299_a(9, rune("fire", 5));
		// Index 70 is inventory slot 9; the fire runes go to handler slot 25, the first slot of
		// column 4, since (24 - 1) / 6 puts slot 24 in column 3.
		container.func_82846_b(player, 70);
		assertEquals("5 braderel:fire_rune", handler(pouch).getStackInSlot(25).toString(), "into the first slot that takes it");

		// No pouch slot takes raw_cod, so it moves from the main inventory to hotbar slot 7, the
		// last empty one while slot 8 holds air runes.
		player.field_71071_by.func_70299_a(9, new ItemStack(Host.item("raw_cod"), 5));
		assertTrue(container.func_82846_b(player, 70).func_190926_b());
		assertEquals("5 braderel:raw_cod", player.field_71071_by.func_70301_a(7).toString(), "from the main inventory to the hotbar");
		// Index 97 + 7 = 104 addresses hotbar slot 7.
		container.func_82846_b(player, 97 + 7);
		assertEquals("5 braderel:raw_cod", player.field_71071_by.func_70301_a(9).toString(), "from the hotbar to the main inventory");

		// Slots 1 to 35 hold full cod stacks and leave no room, so shift-clicking index 2 (handler
		// slot 3) moves none of its four air runes.
		for (int i = 1; i < 36; i++)
			player.field_71071_by.func_70299_a(i, new ItemStack(Host.item("raw_cod"), 64));
		container.get().get(3).func_75215_d(rune("air", 4));
		assertTrue(container.func_82846_b(player, 2).func_190926_b(), "nothing moved into a full inventory");
		assertEquals(4, container.get().get(3).func_75211_c().func_190916_E());
	}

	@Test
	void closingAnUnboundPouchGivesBackOrDropsTheUnlistedSlots() throws Exception {
		for (int round = 0; round < 3; round++) {
			// With no entity ids and no tile entity at (1, 2, 3), the container is unbound and
			// works on its own internal handler.
			RunePouchGUIGui.GuiContainerMod container = fromData(new BlockPos(1, 2, 3));
			assertFalse(bound(container));
			java.lang.reflect.Field internal = RunePouchGUIGui.GuiContainerMod.class.getDeclaredField("internal");
			internal.setAccessible(true);
			ItemStackHandler own = (ItemStackHandler) internal.get(container);
			// Slot 0 is not one of the listed slots and is handed back on close; slot 1 is listed
			// and stays.
			own.setStackInSlot(0, rune("law", 7));
			own.setStackInSlot(1, rune("air", 9));
			ServerPlayerEntity closing = new ServerPlayerEntity(world);
			// Round 0 uses a live player, who gets the seven law runes in inventory slot 0; for a
			// removed player (round 1) or a disconnected one (round 2) they drop as an item entity
			// instead.
			if (round == 1)
				closing.remove();
			if (round == 2)
				closing.disconnected = true;
			container.func_75134_a(closing);
			List<String> dropped = world.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().toString())
					.collect(Collectors.toList());
			assertEquals(round == 0 ? "7 braderel:law_rune" : "0 minecraft:air", closing.field_71071_by.func_70301_a(0).toString());
			assertEquals(round == 0 ? List.of() : List.of("7 braderel:law_rune"), dropped, "round " + round);
			assertEquals("9 braderel:air_rune", own.getStackInSlot(1).toString(), "a listed slot is not handed back");
			// Item entities are cleared so that each round's drop list stands alone.
			world.getEntities().forEach(e -> {
				if (e instanceof ItemEntity)
					e.remove();
			});
		}
		// Closing a bound pouch hands nothing back, so slot 1 of the player's inventory stays air.
		RunePouchGUIGui.GuiContainerMod bound = open(Hand.MAIN_HAND);
		bound.get().get(7).func_75215_d(rune("mind", 4));
		player.closeScreen();
		assertEquals("4 braderel:mind_rune", handler(pouch).getStackInSlot(7).toString());
		assertEquals("0 minecraft:air", player.field_71071_by.func_70301_a(1).toString());
	}

	@Test
	void theContainerBindsToAnEntityByIdOrToTheTileEntityAtThePosition() throws Exception {
		ItemStackHandler entityHandler = new ItemStackHandler(84), tileHandler = new ItemStackHandler(84);
		Entity holder = new Entity(world) {
			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
				return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? LazyOptional.of(() -> entityHandler).cast() : LazyOptional.empty();
			}
		};
		world.addEntity(holder);
		BlockPos pos = new BlockPos(5, 70, 5);
		world.setTileEntity(pos, new TileEntity() {
			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
				return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? LazyOptional.of(() -> tileHandler).cast() : LazyOptional.empty();
			}
		});
		// With an entity id, the entity's handler wins even though a tile entity with a handler
		// sits at pos.
		fromData(pos, holder.getEntityId()).get().get(4).func_75215_d(rune("air", 1));
		assertEquals("1 braderel:air_rune", entityHandler.getStackInSlot(4).toString());
		fromData(pos).get().get(5).func_75215_d(rune("air", 2));
		assertEquals("2 braderel:air_rune", tileHandler.getStackInSlot(5).toString());

		Entity plain = new Entity(world);
		world.addEntity(plain);
		// An entity without a handler, an unknown id and a position with no tile entity each leave
		// the container unbound.
		assertFalse(bound(fromData(pos, plain.getEntityId())), "an entity without a handler");
		assertFalse(bound(fromData(pos, 100000)), "no entity of that id");
		assertFalse(bound(fromData(new BlockPos(0, 1, 0))), "no tile entity");
	}

	@Test
	void theGuiMessagesGoThroughTheChannelToTheSendersQueuedWork() {
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		// Both messages share one buffer; each decoder must read exactly what its encoder wrote,
		// which the zero readable bytes at the end confirm, and values such as -1 and 300 come
		// back intact.
		RunePouchGUIGui.ButtonPressedMessage.buffer(new RunePouchGUIGui.ButtonPressedMessage(7, -1, 2, 300), buffer);
		RunePouchGUIGui.ButtonPressedMessage button = new RunePouchGUIGui.ButtonPressedMessage(buffer);
		assertEquals(List.of(7, -1, 2, 300), List.of(button.buttonID, button.x, button.y, button.z));
		RunePouchGUIGui.GUISlotChangedMessage.buffer(new RunePouchGUIGui.GUISlotChangedMessage(4, 5, 6, 7, 8, 9), buffer);
		RunePouchGUIGui.GUISlotChangedMessage slot = new RunePouchGUIGui.GUISlotChangedMessage(buffer);
		assertEquals(List.of(4, 5, 6, 7, 8, 9), List.of(slot.slotID, slot.x, slot.y, slot.z, slot.changeType, slot.meta));
		assertEquals(0, buffer.readableBytes());

		// The player's client is Minecraft's current player; the two sends are only required not
		// to throw.
		assertSame(player.client, Minecraft.func_71410_x().field_71439_g);
		BraderelMod.PACKET_HANDLER.sendToServer(button);
		BraderelMod.PACKET_HANDLER.sendToServer(slot);

		NetworkEvent.Context noSender = new NetworkEvent.Context(null);
		RunePouchGUIGui.ButtonPressedMessage.handler(button, () -> noSender);
		assertTrue(noSender.getPacketHandled(), "handled at once, the work queued");
		assertThrows(NullPointerException.class, noSender::runWork, "the queued work acts as the sender");
	}

	@Test
	void mergingFillsPartialStacksThenOneEmptySlot() {
		RunePouchGUIGui.GuiContainerMod container = open(Hand.MAIN_HAND);
		Item air = Host.item("air_rune");
		// Handler slots 2 and 4 start at 63 and 50 runes; merging 40 over container indices 0 to
		// 69 puts 1 into slot 2 and 14 into slot 4, leaving 25 for the first empty slot, handler
		// slot 1.
		container.get().get(2).func_75215_d(rune("air", 63));
		container.get().get(4).func_75215_d(rune("air", 50));
		ItemStack moving = new ItemStack(air, 40);
		assertTrue(container.func_75135_a(moving, 0, 70, false));
		assertEquals(List.of(25, 64, 0, 64, 0), List.of(1, 2, 3, 4, 5).stream().map(i -> container.get().get(i).func_75211_c().func_190916_E()).toList(),
				"the partial stacks fill up to the limit first, the rest goes to the first empty slot");
		// The moving stack is shrunk in place to empty, and the call returns true.
		assertTrue(moving.func_190926_b());
		assertFalse(container.func_75135_a(new ItemStack(Host.item("raw_cod"), 3), 0, 70, false), "no slot takes it");
	}
}
