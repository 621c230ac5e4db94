package com.tormerix.app.photo.piceditor.effect;

/** Marks the classes through which templets are stored and read. */
public interface DataSource {
}
