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
		db.queries.add(this);
		db.listeners.add(listener);
		listener.onDataChange(new DataSnapshot(db.get(path)));
		return listener;
	}

	public void removeEventListener(ValueEventListener listener) {
		int i = db.listeners.indexOf(listener);
		if (i >= 0) {
			db.queries.remove(i);
			db.listeners.remove(i);
		}
	}
}
