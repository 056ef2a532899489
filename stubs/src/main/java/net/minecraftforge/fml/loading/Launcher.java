// Stand-in for the host (Minecraft 1.16.5 with Forge 36): its own launcher, doing Forge's part of loading a mod.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Loads the mods on the class path as Forge does: reads each META-INF/mods.toml, scans the mod's classes, builds its
 * {@code @Mod} class with its namespace active, posts the registry events (blocks, items, container types) on its bus and
 * fills the {@code @ObjectHolder} fields after each, then common setup, client setup and the deferred work.
 */
public class Launcher {
	private static final Map<String, Object> MODS = new LinkedHashMap<>();

	public static void main(String[] args) {
		load();
		// Only these three registries are shown; they are also the only ones whose Register events
		// this launcher posts.
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.CONTAINERS)) {
			List<String> names = registry.getKeys().stream().map(ResourceLocation::toString).sorted().toList();
			System.out.println("Registry " + ((net.minecraftforge.registries.ForgeRegistry<?>) registry).getType().getSimpleName() + " holds " + names.size() + ": " + names);
		}
		RenderTypeLookup.getLayers().forEach((block, layer) -> System.out.println("Render layer " + layer + ": " + block.getRegistryName()));
		ScreenManager.getFactories().keySet().forEach(type -> System.out.println("Screen factory: " + type.getRegistryName()));
	}

	/** Loads every mod once; returns the built @Mod objects by mod id. */
	public static synchronized Map<String, Object> load() {
		if (!MODS.isEmpty())
			return MODS;
		Items.AIR.getRegistryName(); // the host's own blocks and items come first
		try {
			Enumeration<URL> tomls = Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml");
			while (tomls.hasMoreElements())
				loadModFile(tomls.nextElement());
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Loading failed", e);
		}
		return MODS;
	}

	private static void loadModFile(URL toml) throws IOException, ReflectiveOperationException {
		Config config;
		try (InputStream in = toml.openStream()) {
			config = new TomlParser().parse(in);
		}
		ModFileScanData scan = scan(root(toml));
		for (Config mod : config.<List<Config>>get("mods")) {
			String modId = mod.get("modId");
			ModList.get().files().put(modId, new ModFileInfo(new ModFile(scan)));
			FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
			FMLJavaModLoadingContext.setActive(context);
			try {
				MODS.put(modId, modClass(scan, modId).getConstructor().newInstance());
				// Only blocks, items and container types get a Register event here, while Forge
				// fires one for every registry it has.
				for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.CONTAINERS)) {
					context.getModEventBus().post(new RegistryEvent.Register<>(registry));
					fillHolders(scan, registry);
				}
				// Each mod runs through every stage before the next mod's class is built; Forge
				// instead runs each stage across all mods before moving to the next stage.
				context.getModEventBus().post(new FMLCommonSetupEvent());
				// Posted with no check of the side, while Forge posts FMLClientSetupEvent only on
				// the physical client.
				context.getModEventBus().post(new FMLClientSetupEvent());
				DeferredWorkQueue.runAll();
			} finally {
				FMLJavaModLoadingContext.setActive(null);
			}
		}
	}

	private static Path root(URL toml) throws IOException {
		try {
			URI uri = toml.toURI();
			if (uri.getScheme().equals("jar")) {
				FileSystem fs = FileSystems.newFileSystem(uri, Collections.emptyMap());
				return fs.getPath("/");
			}
			return Path.of(uri).getParent().getParent();
		} catch (java.net.URISyntaxException e) {
			throw new IOException(e);
		}
	}

	private static Class<?> modClass(ModFileScanData scan, String modId) throws ClassNotFoundException {
		for (ModFileScanData.AnnotationData data : scan.getAnnotations())
			if (data.getAnnotationType().equals(Type.getType(Mod.class))) {
				Class<?> type = Class.forName(data.getClassType().getClassName());
				if (type.getAnnotation(Mod.class).value().equals(modId))
					return type;
			}
		throw new ClassNotFoundException("No @Mod(\"" + modId + "\") class");
	}

	/** The loader's scan data: every annotation on the mod's classes, fields and methods, read from the class files. */
	private static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData scan = new ModFileScanData();
		List<Path> classes;
		try (Stream<Path> files = Files.walk(root)) {
			classes = files.filter(p -> p.toString().endsWith(".class")).sorted().toList();
		}
		for (Path file : classes) {
			new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
				Type type;

				@Override
				public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
					type = Type.getObjectType(name);
				}

				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
					scan.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), ElementType.TYPE, type, type.getClassName()));
					return null;
				}

				@Override
				public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
					return new FieldVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
							scan.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(annotation), ElementType.FIELD, type, name));
							return null;
						}
					};
				}

				@Override
				public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
					return new MethodVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
							scan.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(annotation), ElementType.METHOD, type, name + descriptor));
							return null;
						}
					};
				}
			}, ClassReader.SKIP_CODE);
		}
		return scan;
	}

	/** Fills each @ObjectHolder field whose type that registry holds with the entry of its name; the fields are static final. */
	private static void fillHolders(ModFileScanData scan, IForgeRegistry<?> registry) throws ReflectiveOperationException {
		// Only fields that carry @ObjectHolder themselves, with a full name, are filled; Forge
		// also takes a namespace from a class-level @ObjectHolder and builds names from field
		// names.
		Class<?> type = ((net.minecraftforge.registries.ForgeRegistry<?>) registry).getType();
		for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
			if (!data.getAnnotationType().equals(Type.getType(ObjectHolder.class)) || data.getTargetType() != ElementType.FIELD)
				continue;
			Field field = Class.forName(data.getClassType().getClassName()).getDeclaredField(data.getMemberName());
			if (!type.isAssignableFrom(field.getType()))
				continue;
			Object value = registry.getValue(new ResourceLocation(field.getAnnotation(ObjectHolder.class).value()));
			if (value == null)
				throw new IllegalStateException("Nothing registered as " + field.getAnnotation(ObjectHolder.class).value());
			UNSAFE.putObject(UNSAFE.staticFieldBase(field), UNSAFE.staticFieldOffset(field), value);
		}
	}

	private static final sun.misc.Unsafe UNSAFE;
	static {
		try {
			Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			UNSAFE = (sun.misc.Unsafe) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
	}
}
