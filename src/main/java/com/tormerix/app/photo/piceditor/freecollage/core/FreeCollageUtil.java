/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tormerix.app.photo.piceditor.freecollage.core;

class FreeCollageUtil {
}
