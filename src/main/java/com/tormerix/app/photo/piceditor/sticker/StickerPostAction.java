package com.tormerix.app.photo.piceditor.sticker;

import c.a.a.b_2;
import c.a.g_2;

/**
 * Passes the stored event to each subscriber it is given. The other three methods do nothing.
 */
class StickerPostAction implements g_2<StickerEventBus.StickerEventSubscriber> {
    final StickerEventBus bus;
    final Object event;

    StickerPostAction(StickerEventBus eventBus, Object value) {
        bus = eventBus;
        event = value;
    }

    @Override
    public void a(StickerEventBus.StickerEventSubscriber stickerEventSubscriber) {
        stickerEventSubscriber.onEvent(event);
    }

    @Override
    public void a(Throwable arg0) {

    }

    @Override
    public void b() {

    }

    @Override
    public void a(b_2 p0) {

    }
}
