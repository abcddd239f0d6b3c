package com.selmerix.binocularsmod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.selmerix.binocularsmod.example.ExampleHost;

import net.minecraft.client.Minecraft;

/**
 * Loads the mod through the example host once a test class, as each runs in a JVM of its own, and
 * hands back what the host and the stand-in print.
 */
final class Game {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static final ExampleHost host;
    static final String START;

    static {
        // Replaced before the host is built, so START holds everything printed while loading.
        System.setOut(new PrintStream(printed, true));
        host = new ExampleHost();
        START = run();
    }

    static String run(String... commands) {
        for (String command : commands) {
            host.run(command);
        }
        String text = printed.toString();
        // Reset so each call returns only what its own commands printed.
        printed.reset();
        return text;
    }

    static double sensitivity() {
        return Minecraft.m_91087_().f_91066_.m_231964_().m_231551_();
    }
}
