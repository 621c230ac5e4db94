/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galmetra.snappic.widget.square.bgsquarebar.background;

class EmptyHolder {

}
