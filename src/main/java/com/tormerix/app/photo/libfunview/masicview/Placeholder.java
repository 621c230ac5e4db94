/*
 * Empty package-private class with no fields or methods.
 */
package com.tormerix.app.photo.libfunview.masicview;

class Placeholder {
}
