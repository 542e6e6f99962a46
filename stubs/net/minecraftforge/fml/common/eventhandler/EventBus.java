// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.eventhandler.EventBus: calls @SubscribeEvent methods by event type and priority.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Forge's EventBus, this one has no unregister, so a target stays subscribed for as long as
 * the bus exists.
 */
public class EventBus {
    private static final class Listener {
        final Object owner; final Method method; final Class<?> type; final Type generic; final SubscribeEvent info;
        Listener(Object owner, Method method, Class<?> type, Type generic, SubscribeEvent info) {
            this.owner = owner; this.method = method; this.type = type; this.generic = generic; this.info = info;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Object, Boolean> registered = new IdentityHashMap<>();

    // An instance registers its instance methods; a Class registers its static methods.
    public synchronized void register(Object target) {
        if (registered.put(target, Boolean.TRUE) != null) return;
        boolean statics = target instanceof Class;
        Class<?> c = statics ? (Class<?>) target : target.getClass();
        for (Method m : c.getMethods()) {
            SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
            if (info == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            Type generic = null;
            Type param = m.getGenericParameterTypes()[0];
            if (param instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
                generic = ((ParameterizedType) param).getActualTypeArguments()[0];
                if (generic instanceof ParameterizedType) generic = ((ParameterizedType) generic).getRawType();
                if (!(generic instanceof Class)) generic = null; // wildcard: any type
            }
            m.setAccessible(true);
            listeners.add(new Listener(statics ? null : target, m, m.getParameterTypes()[0], generic, info));
        }
        listeners.sort(Comparator.comparing(l -> l.info.priority())); // stable: registration order within a priority
    }

    // Returns true when the event was canceled.
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) { snapshot = new ArrayList<>(listeners); }
        for (Listener l : snapshot) {
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && (!(event instanceof GenericEvent) || ((GenericEvent<?>) event).getGenericType() != l.generic)) continue;
            if (event.isCanceled() && !l.info.receiveCanceled()) continue;
            call(l.method, l.owner, event);
        }
        return event.isCanceled();
    }

    // host: invokes a handler; its own exceptions pass through unwrapped.
    public static void call(Method method, Object owner, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(owner, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
