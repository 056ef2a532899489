// Stand-in for the host (Minecraft 1.16.5 with Forge 36): only what the mod calls, not the real class.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks client-only members; the stand-in runs as a client with its integrated server, so it keeps them all. */
@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
	Dist value();
}
