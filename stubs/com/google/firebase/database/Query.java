// Stand-in for a Firebase realtime database query: a path with its value listeners.
package com.google.firebase.database;

public class Query {
	final FirebaseDatabase db;
	final String path;

	Query(FirebaseDatabase db, String path) {
		this.db = db;
		this.path = path;
	}

	public ValueEventListener addValueEventListener(ValueEventListener listener) {
		db.listeners.put(listener, path);
		// Fires at once inside the call; Firebase delivers the first value later.
		listener.onDataChange(new DataSnapshot(db.get(path)));
		return listener;
	}

	public void removeEventListener(ValueEventListener listener) {
		db.listeners.remove(listener);
	}
}
