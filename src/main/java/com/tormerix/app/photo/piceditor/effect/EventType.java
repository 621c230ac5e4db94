/*
 * Used in NavigationEvent.type to say which step a templet request asks for.
 */
package com.tormerix.app.photo.piceditor.effect;

/** Where a template screen asks to go next. */
public enum EventType {
    download_finish_go_galley, go_download, go_gallery
}
