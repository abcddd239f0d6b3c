/*
 * Declares four bounded zoom settings on one shared Forge builder inside a static initializer,
 * then builds SPEC from that builder, so every setting field is assigned before SPEC exists.
 */
package com.selmerix.binocularsmod.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class BinocularsConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue MIN_ZOOM;
    public static final ForgeConfigSpec.DoubleValue MAX_ZOOM;
    public static final ForgeConfigSpec.DoubleValue DEFAULT_ZOOM;
    public static final ForgeConfigSpec.DoubleValue ZOOM_STEP;

    static {
        BUILDER.comment("Binoculars Mod Configuration");
        
        MIN_ZOOM = BUILDER
                .comment("Minimum zoom level")
                .defineInRange("minZoom", 4.0, 1.0, 1000.0);
                
        MAX_ZOOM = BUILDER
                .comment("Maximum zoom level")
                .defineInRange("maxZoom", 20.0, 1.0, 1000.0);
                
        DEFAULT_ZOOM = BUILDER
                .comment("Default zoom level when equipping binoculars")
                .defineInRange("defaultZoom", 4.0, 1.0, 1000.0);
                
        ZOOM_STEP = BUILDER
                .comment("Zoom level change per scroll")
                .defineInRange("zoomStep", 0.5, 0.1, 100.0);

        // Runs after all four define calls so SPEC holds every setting. Each range checks one
        // value alone; nothing here keeps minZoom, defaultZoom and maxZoom in order.
        SPEC = BUILDER.build();
    }
}
