/*
 * Receives the response to the group list request sent by StickerGroupManager.fetchGroups.
 * Override a wraps response.e() in an Error for onError. The other two overrides feed response.a()
 * into the manager before notifying. A null callback is allowed: the body is still parsed, but
 * nothing is reported.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

import com.tormerix.app.photo.piceditor.sticker.StickerCallback;

class GroupFetchCallback extends b.c.a.c.d_2 {

    final StickerGroupManager manager;

    final StickerCallback callback;


    GroupFetchCallback(StickerGroupManager manager, StickerCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void a(b.c.a.i.d_2<String> response) {
        super.a(response);
        //下载失败
        if (this.callback != null) {
            this.callback.onError(new Error(response.e()));
        }
    }

    /**
     * b and c both parse the body and report onSuccess, so either path publishes the groups.
     */
    @Override
    public void b(b.c.a.i.d_2<String> response) {
        // parseGroups runs before onSuccess, so the caller already sees the updated item list when
        // it is notified.
        this.manager.parseGroups(response.a());
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public void c(b.c.a.i.d_2<String> response) {
        super.c(response);
        this.manager.parseGroups(response.a());
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }
}
