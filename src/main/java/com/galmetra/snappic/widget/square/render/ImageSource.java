/*
 * Two source tags, ASSET and RES, that CollageAsset stores through setSourceType.
 */
package com.galmetra.snappic.widget.square.render;

public enum ImageSource {
    ASSET,
    RES
}
