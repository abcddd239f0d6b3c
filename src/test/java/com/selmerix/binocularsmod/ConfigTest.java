/*
 * Checks that zoom settings come from config/binocularsmod-client.toml, which holds a default of
 * 6, an out-of-range maximum of 5000 and a step of 2.
 */
package com.selmerix.binocularsmod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void zoomComesFromTheClientConfigAndAValueOutOfRangeIsTheDefault() throws IOException {
        Path file = Path.of("config", "binocularsmod-client.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "defaultZoom = 6.0\nmaxZoom = 5000.0\nzoomStep = 2\n");
        try {
            // Game loads the mod on its first use, here, so the file must exist now. Worked
            // numbers for the check below: 6 + 10 × 2 = 26 is capped at 20, and 20 − 40 stops at
            // 4.
            Game.run();
        } finally {
            Files.delete(file);
        }
        // Starts at 6, steps by 2 up to the default maximum, then down to the default minimum.
        assertTrue(Game.run("hand main binocularsmod:binoculars", "use", "frame", "scroll 10", "frame", "scroll -20", "frame")
                .matches("(?s).*Zoom: 6\\.0x.*Zoom: 20\\.0x.*Zoom: 4\\.0x.*"));
    }
}
