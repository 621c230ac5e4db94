package com.tormerix.app.photo.piceditor.sticker;

import c.a.d_2;
import c.a.e_2;

import java.util.Iterator;

class StickerSubscribeAction implements e_2<StickerEventBus.StickerEventSubscriber> {
    final StickerEventBus bus;

    StickerSubscribeAction(StickerEventBus eventBus) {
        bus = eventBus;
    }

    @Override
    public void a(d_2<StickerEventBus.StickerEventSubscriber> emitter) {
        Iterator<StickerEventBus.StickerEventSubscriber> itr = bus.subscribers.iterator();
        while (itr.hasNext()) {
            StickerEventBus.StickerEventSubscriber subscriber = itr.next();
            emitter.a(subscriber);
        }
        emitter.b();
    }
}
