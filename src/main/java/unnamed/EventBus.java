package unnamed;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one Otto bus. Events may be posted from any thread; registering an object twice, or
 * unregistering one that is not registered, is ignored.
 */
public class EventBus {
    private static final Bus bus = new Bus(ThreadEnforcer.ANY);

    public static Bus getDefault() {
        return bus;
    }

    public static void post(Object event) {
        bus.post(event);
    }

    public static void register(Object object) {
        try {
            bus.register(object);
        } catch (IllegalArgumentException alreadyRegistered) {
        }
    }

    public static void unregister(Object object) {
        try {
            bus.unregister(object);
        } catch (IllegalArgumentException notRegistered) {
        }
    }
}
