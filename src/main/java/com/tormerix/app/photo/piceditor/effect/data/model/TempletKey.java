/*
 * Key row that holds a templet's numeric id and its unique-id string.
 */
package com.tormerix.app.photo.piceditor.effect.data.model;

public class TempletKey {

    public int id;

    public String uniqId;

}
