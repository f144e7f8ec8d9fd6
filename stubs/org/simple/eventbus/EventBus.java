/**
 * Stand-in for AndroidEventBus' EventBus: delivers a posted event to the registered objects'
 * @Subscriber methods (any visibility, found through the class hierarchy) whose tag matches and
 * whose parameter type accepts the event (a primitive parameter takes its boxed type). Delivery is
 * on the main thread: directly when posting from it, otherwise through the main Looper.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventBus {

    static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> mSubscribers = new ArrayList<>();
    private final Map<Class<?>, List<Method>> mMethodCache = new HashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || indexOf(subscriber) >= 0) {
            return;
        }
        subscriberMethods(subscriber.getClass());
        mSubscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        int index = indexOf(subscriber);
        if (index >= 0) {
            mSubscribers.remove(index);
        }
    }

    /**
     * Delivery always happens on the main thread. AndroidEventBus instead picks the thread from
     * each method's ThreadMode (MAIN, POST or ASYNC) and also offers post(event) with the default
     * tag, which this stub lacks.
     */
    public void post(Object event, String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event, tag));
        }
    }

    private void deliver(Object event, String tag) {
        List<Object> subscribers;
        synchronized (this) {
            subscribers = new ArrayList<>(mSubscribers);
        }
        for (Object subscriber : subscribers) {
            List<Method> methods;
            synchronized (this) {
                if (indexOf(subscriber) < 0) {
                    continue;
                }
                methods = subscriberMethods(subscriber.getClass());
            }
            for (Method method : methods) {
                if (method.getAnnotation(Subscriber.class).tag().equals(tag)
                        && boxed(method.getParameterTypes()[0]).isInstance(event)) {
                    invoke(method, subscriber, event);
                }
            }
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private int indexOf(Object subscriber) {
        for (int i = 0; i < mSubscribers.size(); i++) {
            if (mSubscribers.get(i) == subscriber) {
                return i;
            }
        }
        return -1;
    }

    private List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = mMethodCache.get(type);
        if (methods == null) {
            methods = new ArrayList<>();
            for (Class<?> c = type; c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                        method.setAccessible(true);
                        methods.add(method);
                    }
                }
            }
            mMethodCache.put(type, methods);
        }
        return methods;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
