// Stand-in for Minecraft's Options.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Double> sensitivity = new OptionInstance<>(0.5D);
    public CameraType cameraType = CameraType.FIRST_PERSON;

    public OptionInstance<Double> m_231964_() { return sensitivity; }

    public CameraType m_92176_() { return cameraType; }
}
