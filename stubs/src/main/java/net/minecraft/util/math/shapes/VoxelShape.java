// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.List;

/** A union of boxes, each {minX, minY, minZ, maxX, maxY, maxZ} in blocks. */
public class VoxelShape {
	final List<double[]> boxes = new ArrayList<>();

	public VoxelShape func_197751_a(double dx, double dy, double dz) {
		VoxelShape moved = new VoxelShape();
		for (double[] b : boxes)
			moved.boxes.add(new double[]{b[0] + dx, b[1] + dy, b[2] + dz, b[3] + dx, b[4] + dy, b[5] + dz});
		return moved;
	}

	/** The box around all of the shape's boxes. */
	public double[] bounds() {
		double[] r = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
		for (double[] b : boxes)
			for (int i = 0; i < 6; i++)
				r[i] = i < 3 ? Math.min(r[i], b[i]) : Math.max(r[i], b[i]);
		return r;
	}
}
