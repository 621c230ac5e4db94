/*
 * Observer that receives each subscriber emitted by StickerSubscribeAction and calls its onEvent
 * with the posted value. Errors, completion and the disposable are ignored.
 */
package com.tormerix.app.photo.piceditor.sticker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class StickerPostAction implements Observer<StickerEventBus.StickerEventSubscriber> {
    final StickerEventBus bus;
    final Object event;

    StickerPostAction(StickerEventBus eventBus, Object value) {
        bus = eventBus;
        event = value;
    }

    @Override
    public void onNext(StickerEventBus.StickerEventSubscriber stickerEventSubscriber) {
        // Runs on the io thread chosen by StickerEventBus.post.
        stickerEventSubscriber.onEvent(event);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
