/*
 * Loads the mod through Host and checks that the loader built what the mod file's annotations
 * describe. Each Tag-annotated class must be built exactly once and in sortid order, and every
 * ObjectHolder field must hold its registry entry, with no braderel entry left without a holder.
 * The listed blocks need matching block items, and their render layers must match the block
 * elements that override clientLoad; the rune_pouch_gui container needs a screen factory.
 */
package braderel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

class LoadingTest {
	/**
	 * The 25 blocks whose block items and render layers are checked below.
	 */
	private static final List<String> BLOCKS = List.of("abyss_floor", "abyssian", "asgarnian_hop_plant", "barley_plant", "black_cobblestone",
			"black_stone", "blurite_ore", "branch_fence", "branch_log_block", "buck", "burned_wood", "coconut_block", "dead_wood_log_block",
			"dense_essence_ore", "draynor_brown_wool", "farmland_block", "feldip_grass", "log_block", "logs_yew_campfire_off", "logstairs",
			"magic_log_block", "magic_plank_block", "magicwood_fence", "magicwood_slab", "magicwood_stairs");

	@Test
	void theLauncherLoadsEveryElementBlockItemAndScreen() throws Exception {
		BraderelMod mod = Host.mod();
		Set<ModFileScanData.AnnotationData> scan = ModList.get().getModFileById("braderel").getFile().getScanResult().getAnnotations();
		// Tagged class names come from the annotation scan, not from the loader, so comparing them
		// with the built elements catches a skipped or extra class.
		Set<String> tagged = scan.stream().filter(a -> a.getAnnotationType().getClassName().equals(BraderelModElements.ModElement.Tag.class.getName()))
				.map(a -> a.getClassType().getClassName()).collect(Collectors.toSet());
		List<BraderelModElements.ModElement> elements = mod.elements.getElements();
		assertEquals(tagged, elements.stream().map(e -> e.getClass().getName()).collect(Collectors.toSet()));
		// Set equality alone would let a class built twice pass; equal sizes rule that out.
		assertEquals(tagged.size(), elements.size(), "each element is built once");
		// Adjacent pairs are compared with <=, so elements with equal sortids may come in either
		// order.
		for (int i = 1; i < elements.size(); i++)
			assertTrue(elements.get(i - 1).sortid <= elements.get(i).sortid, "elements are in sortid order");

		Set<ResourceLocation> holders = new HashSet<>();
		for (ModFileScanData.AnnotationData a : scan) {
			if (!a.getAnnotationType().getClassName().equals(ObjectHolder.class.getName()))
				continue;
			Field field = Class.forName(a.getClassType().getClassName()).getDeclaredField(a.getMemberName());
			ResourceLocation name = new ResourceLocation(field.getAnnotation(ObjectHolder.class).value());
			// Any Block subtype is looked up among blocks, every other field type among items.
			IForgeRegistry<?> registry = Block.class.isAssignableFrom(field.getType()) ? ForgeRegistries.BLOCKS : ForgeRegistries.ITEMS;
			assertNotNull(field.get(null), name + " is filled");
			assertSame(registry.getValue(name), field.get(null), name + " holds the registered entry");
			holders.add(name);
		}
		Set<ResourceLocation> registered = new HashSet<>();
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS))
			registry.getKeys().stream().filter(k -> k.getNamespace().equals("braderel")).forEach(registered::add);
		// No braderel block or item may exist without a holder naming it.
		assertEquals(registered, holders, "every entry is registered under its holder's name");
		assertEquals(66, ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.getNamespace().equals("braderel")).count());

		Set<Block> cutout = new HashSet<>();
		for (String name : BLOCKS) {
			Block block = Host.block(name);
			assertNotNull(block, name);
			// The cast fails the test unless the block's stack carries a BlockItem, which must
			// then point back at the block and share its name.
			BlockItem item = (BlockItem) new ItemStack(block).func_77973_b();
			assertSame(block, item.getBlock());
			assertEquals(block.getRegistryName(), item.getRegistryName());
			if (RenderTypeLookup.getLayers().get(block) == RenderType.func_228643_e_())
				cutout.add(block);
		}
		Set<Block> withClientLoad = new HashSet<>();
		for (BraderelModElements.ModElement element : elements)
			if (element.getClass().getName().startsWith("braderel.block.")
					&& element.getClass().getMethod("clientLoad", FMLClientSetupEvent.class).getDeclaringClass() == element.getClass())
				withClientLoad.add((Block) element.getClass().getField("block").get(null));
		// Only the 25 listed blocks feed cutout, so the equality also means that every overriding
		// block element is one of them; 11 qualify.
		assertEquals(11, cutout.size());
		assertEquals(withClientLoad, cutout);

		assertNotNull(ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("braderel", "rune_pouch_gui")));
		// The screen factory must be keyed by the very container type registered under
		// rune_pouch_gui.
		assertTrue(ScreenManager.getFactories().containsKey(ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("braderel", "rune_pouch_gui"))));
	}
}
