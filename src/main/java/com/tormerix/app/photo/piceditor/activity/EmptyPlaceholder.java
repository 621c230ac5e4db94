/*
 * Declares a package-private class with no fields or methods.
 */
package com.tormerix.app.photo.piceditor.activity;

class EmptyPlaceholder {
}
