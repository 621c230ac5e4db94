/*
 * Package-private class with no fields or methods.
 */
package com.tormerix.app.photo.piceditor.effect.d;

class ExecutorUtils {
}
