// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151576_e = new Material(MaterialColor.STONE, true); // ROCK
	public static final Material field_151585_k = new Material(MaterialColor.PLANT, false); // PLANTS
	public static final Material field_151575_d = new Material(MaterialColor.field_151663_o, true); // WOOD
	public static final Material field_151580_n = new Material(MaterialColor.WOOL, true); // WOOL
	public static final Material field_151578_c = new Material(MaterialColor.DIRT, true); // EARTH
	public static final Material field_151577_b = new Material(MaterialColor.GRASS, true); // ORGANIC
	public static final Material AIR = new Material(MaterialColor.AIR, false), WATER = new Material(MaterialColor.AIR, false);
	private final MaterialColor color;
	private final boolean blocksMovement;

	private Material(MaterialColor color, boolean blocksMovement) {
		this.color = color;
		this.blocksMovement = blocksMovement;
	}

	/** blocksMovement: whether entities stand on and collide with blocks of this material. */
	public boolean func_76230_c() {
		return blocksMovement;
	}

	public MaterialColor getColor() {
		return color;
	}
}
