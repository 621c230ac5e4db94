/*
 * A marker interface with no methods, implemented by the sticker list bases.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

public interface Loadable {
}
