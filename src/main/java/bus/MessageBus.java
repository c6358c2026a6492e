/*
 * Runs each posted event later on the main thread: post queues a delivery through a Handler, and
 * deliver scans every registered object for public @EventHandler methods with one parameter that
 * accepts the event. Subscribers are held in a plain list, so the same object registered twice is
 * called twice.
 */
package bus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import event.EventHandler;

/**
 * Hands each posted event, on the main thread, to the @EventHandler methods of the registered
 * objects whose parameter takes it. Every screen registers itself in BaseActivity.
 */
public class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();
    private final List<Object> subscribers = new ArrayList<>();

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Always queued, even from the main thread. Objects registered before the queued delivery runs
     * still receive the event.
     */
    public void post(Object event) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(event));
    }

    private void deliver(Object event) {
        List<Object> targets;
        // Delivery works on a copy, so handlers may register or unregister without disturbing the
        // loop.
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        // A handler that throws reaches here as InvocationTargetException. That
                        // wrapped exception stops delivery to the remaining targets.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
