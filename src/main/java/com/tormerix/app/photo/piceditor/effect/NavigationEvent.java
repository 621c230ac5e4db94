/*
 * Plain holder that pairs a templet with the EventType saying what to do with it.
 */
package com.tormerix.app.photo.piceditor.effect;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

/** A navigation request for one templet. */
public class NavigationEvent {
    public Templet templet;
    public EventType type;
}
