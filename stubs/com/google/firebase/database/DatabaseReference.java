// Stand-in for a Firebase realtime database reference: a path that can be written.
package com.google.firebase.database;

public class DatabaseReference extends Query {

	DatabaseReference(FirebaseDatabase db, String path) {
		super(db, path);
	}

	public DatabaseReference child(String name) {
		return new DatabaseReference(db, path.isEmpty() ? name : path + "/" + name);
	}

	/**
	 * Writes and notifies at once on the caller's thread; Firebase returns a Task and fires
	 * listeners later.
	 */
	public void setValue(Object value) {
		db.set(path, value);
	}
}
