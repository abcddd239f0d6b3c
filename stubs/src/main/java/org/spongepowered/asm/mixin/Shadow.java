// Stand-in for Mixin's Shadow.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
