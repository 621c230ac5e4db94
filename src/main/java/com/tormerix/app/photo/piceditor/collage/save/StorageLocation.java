/*
 * Lists the places a saved picture can be written to; APPDIR is the only choice.
 */
package com.tormerix.app.photo.piceditor.collage.save;

/** Where a saved picture goes: APPDIR = the app's folder under the public pictures folder. */
public enum StorageLocation {
    APPDIR
}
