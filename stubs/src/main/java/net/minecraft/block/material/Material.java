// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151581_o = new Material(MaterialColor.AIR); // FIRE
	public static final Material field_151576_e = new Material(MaterialColor.STONE); // ROCK
	public static final Material field_151585_k = new Material(MaterialColor.PLANT); // PLANTS
	public static final Material field_151575_d = new Material(MaterialColor.field_151663_o); // WOOD
	public static final Material field_151580_n = new Material(MaterialColor.WOOL); // WOOL
	public static final Material field_151578_c = new Material(MaterialColor.DIRT); // EARTH
	public static final Material field_151577_b = new Material(MaterialColor.GRASS); // ORGANIC
	public static final Material AIR = new Material(MaterialColor.AIR), WATER = new Material(MaterialColor.AIR);
	private final MaterialColor color;

	private Material(MaterialColor color) {
		this.color = color;
	}

	public MaterialColor getColor() {
		return color;
	}
}
