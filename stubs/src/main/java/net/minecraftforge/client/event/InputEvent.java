// Stand-in for Forge's InputEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /**
     * Forge's event also holds buttons and position.
     */
    public static class MouseScrollingEvent extends InputEvent {
        private final double scrollDelta;

        public MouseScrollingEvent(double scrollDelta) { this.scrollDelta = scrollDelta; }

        public double getScrollDelta() { return scrollDelta; }
    }
}
