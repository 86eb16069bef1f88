/*
 * A single process-wide bus that finds subscriber methods by reflection. register scans an
 * object's public methods once and stores them in registration order. send moves to the main
 * thread when needed, then deliver copies the map under the lock and calls the matching methods
 * outside it. Subscribers can therefore register or unregister during delivery without changing
 * the current pass. Exceptions from a subscriber propagate to the caller of send, or to the main
 * looper when the delivery was posted.
 */
package com.zenreren.sdk.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus: send(code[, object]) calls, on the main thread, every @Subscribe(code = code) method
 * of the registered objects.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();
    /**
     * LinkedHashMap keeps registration order, which is the order subscribers are called in; keys
     * stay referenced until unRegister.
     */
    private final Map<Object, List<Method>> mSubscribers = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static RxBus get() {
        return INSTANCE;
    }

    /** Registers the object's @Subscribe methods; an object without any is accepted. */
    public synchronized void register(Object subscriber) {
        // A second register of the same object is ignored, so its methods are not called twice.
        if (subscriber == null || mSubscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Method m : subscriber.getClass().getMethods()) {
            // Only public methods, inherited ones included, are scanned; methods with two or more
            // parameters are left out.
            if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length <= 1) {
                methods.add(m);
            }
        }
        mSubscribers.put(subscriber, methods);
    }

    public synchronized void unRegister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void send(int code) {
        send(code, null);
    }

    public void send(final int code, final Object event) {
        // On the main thread, delivery is synchronous and the subscribers have run when send
        // returns; from any other thread it is posted and send returns at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(code, event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(code, event);
                }
            });
        }
    }

    private void deliver(int code, Object event) {
        List<Object> targets;
        List<List<Method>> targetMethods;
        synchronized (this) {
            // Both copies are taken under one lock, so index i in each list belongs to the same
            // subscriber.
            targets = new ArrayList<>(mSubscribers.keySet());
            targetMethods = new ArrayList<>(mSubscribers.values());
        }
        for (int i = 0; i < targets.size(); i++) {
            Object target = targets.get(i);
            for (Method m : targetMethods.get(i)) {
                if (m.getAnnotation(Subscribe.class).code() != code) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                try {
                    if (types.length == 0) {
                        m.invoke(target);
                    } else if (event == null ? !types[0].isPrimitive() : types[0].isInstance(event)) {
                        m.invoke(target, event);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper, so the caller sees the subscriber's own
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
        }
    }
}
