/*
 * Small publish-subscribe bus. Each string key gets its own lazily created instance, and there is
 * one default instance apart from those. Subscribers are kept in a copy-on-write list. post hands
 * the value to each subscriber on an RxJava io thread, through StickerSubscribeAction and
 * StickerPostAction.
 */
package com.tormerix.app.photo.piceditor.sticker;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StickerEventBus {
    private static HashMap<String, StickerEventBus> instances = new HashMap<>();
    private static StickerEventBus defaultInstance = new StickerEventBus();

    public static final String EVENT_DETAIL_BACK = "StickerStoreDetailActivityBack";

    private StickerEventBus() {
    }

    /**
     * Copy-on-write, so a subscriber added or removed during delivery does not disturb the
     * snapshot being iterated.
     */
    CopyOnWriteArrayList<StickerEventSubscriber> subscribers = new CopyOnWriteArrayList<>();

    public void unregister(StickerEventSubscriber e) {
        subscribers.remove(e);
    }

    /**
     * The same key always returns the same instance. For example, two calls with EVENT_DETAIL_BACK
     * share one subscriber list.
     */
    public static StickerEventBus getInstance(String behavior) {
        if (instances.containsKey(behavior)) {
            return instances.get(behavior);
        }
        StickerEventBus newInstance = new StickerEventBus();
        instances.put(behavior, newInstance);
        return newInstance;
    }

    public static StickerEventBus getDefault() {
        return defaultInstance;
    }

    public void register(StickerEventSubscriber e) {
        subscribers.add(e);
    }

    // Delivers the value to every registered subscriber
    public void post(Object value) {
        // subscribeOn(io) runs the delivery loop on an io thread, so onEvent never runs on the
        // caller's thread. Subscribers that touch views must hand the work to the main thread.
        Observable
                .create(new StickerSubscribeAction(this))
                .subscribeOn(Schedulers.io())
                .subscribe(new StickerPostAction(this, value));
    }

    public interface StickerEventSubscriber {
        void onEvent(Object o);
    }
}
