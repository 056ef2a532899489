// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.block.material;

public class MaterialColor {
	public static final MaterialColor field_151663_o = new MaterialColor("wood");
	public static final MaterialColor AIR = new MaterialColor("air"), STONE = new MaterialColor("stone"), PLANT = new MaterialColor("plant"),
			WOOL = new MaterialColor("wool"), DIRT = new MaterialColor("dirt"), GRASS = new MaterialColor("grass");
	private final String name;

	private MaterialColor(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
