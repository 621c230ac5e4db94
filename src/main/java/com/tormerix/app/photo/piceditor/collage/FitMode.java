/*
 * A one-constant enum, so ASSERT is the only value it can carry.
 */
package com.tormerix.app.photo.piceditor.collage;

/**
 * Where a template's files come from.
 */
public enum FitMode {
    ASSERT
}
