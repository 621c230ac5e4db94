package com.tormerix.app.photo.piceditor.effect;

/** Marks a view that lists templets to pick from. */
public interface TempletPanel {
}
