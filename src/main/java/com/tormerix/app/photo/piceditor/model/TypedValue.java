/*
 * Immutable pair of a type string and a value string, both set by the constructor.
 */
package com.tormerix.app.photo.piceditor.model;

public class TypedValue {

	private String type;

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	private String value;

	public TypedValue(String type, String value) {
		super();
		this.value = value;
		this.type = type;
	}

}
