/*
 * Callbacks that report an operation's progress as an int, then its success or an Error.
 */
package com.tormerix.app.photo.piceditor.sticker;

public interface StickerCallback {
    void onSuccess();

    void onProgress(int progress);

    void onError(Error error);
}
