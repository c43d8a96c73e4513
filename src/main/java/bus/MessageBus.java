/*
 * Hands out EventBus's default instance, so every register and post shares one bus.
 */
package bus;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus. */
public final class MessageBus {
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
