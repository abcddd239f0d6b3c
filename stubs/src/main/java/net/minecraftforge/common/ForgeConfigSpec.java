// Stand-in for Forge's config spec; night-config reads the file.
package net.minecraftforge.common;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private Config config = Config.inMemory();

    public void load(Path file) {
        config = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING);
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * Ignored here, where Forge writes the comment above the next value in the file.
         */
        public Builder comment(String comment) { return this; }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(spec, path, defaultValue, min, max);
        }

        public ForgeConfigSpec build() { return spec; }
    }

    // A value that is missing or out of its range is the default.
    public record DoubleValue(ForgeConfigSpec spec, String path, double defaultValue, double min, double max) {
        public Double get() {
            Object value = spec.config.get(path);
            if (value instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max) {
                return number.doubleValue();
            }
            return defaultValue;
        }
    }
}
