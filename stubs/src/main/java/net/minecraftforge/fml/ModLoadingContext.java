// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public String modId;

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Loads at once, where Forge loads configs later in mod loading.
        spec.load(Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
