// Stand-in for a Firebase realtime database snapshot: maps come as HashMap, whole numbers as Long.
package com.google.firebase.database;

/**
 * Only getValue; Firebase's snapshot also has getKey, child and getChildren.
 */
public class DataSnapshot {
	private final Object value;

	DataSnapshot(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
