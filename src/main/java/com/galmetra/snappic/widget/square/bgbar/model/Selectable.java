/*
 * Declares no methods, so implementing it only marks a type.
 */
package com.galmetra.snappic.widget.square.bgbar.model;

public interface Selectable {
}
