/*
 * Observable source for one post: it emits each subscriber from the bus's list in turn, then
 * completes. The list's copy-on-write iterator walks a snapshot taken when the iteration starts.
 */
package com.tormerix.app.photo.piceditor.sticker;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Iterator;

class StickerSubscribeAction implements ObservableOnSubscribe<StickerEventBus.StickerEventSubscriber> {
    final StickerEventBus bus;

    StickerSubscribeAction(StickerEventBus eventBus) {
        bus = eventBus;
    }

    @Override
    public void subscribe(ObservableEmitter<StickerEventBus.StickerEventSubscriber> emitter) {
        // A subscriber registered during this loop is not in the snapshot and misses this post.
        Iterator<StickerEventBus.StickerEventSubscriber> itr = bus.subscribers.iterator();
        while (itr.hasNext()) {
            StickerEventBus.StickerEventSubscriber subscriber = itr.next();
            emitter.onNext(subscriber);
        }
        emitter.onComplete();
    }
}
