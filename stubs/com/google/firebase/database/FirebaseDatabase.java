// Stand-in for the Firebase realtime database: a tree kept in memory whose listeners hear every
// change at or below their path.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
	private static FirebaseDatabase instance;
	private final HashMap<String, Object> root = new HashMap<>();
	/** Each listener with the path it listens to. */
	final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

	public static synchronized FirebaseDatabase getInstance() {
		if (instance == null)
			instance = new FirebaseDatabase();
		return instance;
	}

	public DatabaseReference getReference(String path) {
		return new DatabaseReference(this, path.replaceAll("^/+|/+$", ""));
	}

	@SuppressWarnings("unchecked")
	synchronized Object get(String path) {
		Object node = root;
		for (String key : segments(path)) {
			if (!(node instanceof Map))
				return null;
			node = ((Map<String, Object>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	void set(String path, Object value) {
		synchronized (this) {
			String[] keys = segments(path);
			Map<String, Object> node = root;
			for (int i = 0; i < keys.length - 1; i++) {
				Object child = node.get(keys[i]);
				if (!(child instanceof Map)) {
					child = new HashMap<String, Object>();
					node.put(keys[i], child);
				}
				node = (Map<String, Object>) child;
			}
			Object converted = convert(value);
			// Can leave an empty parent map that reads back as {}, where Firebase would read null.
			if (converted == null)
				node.remove(keys[keys.length - 1]);
			else
				node.put(keys[keys.length - 1], converted);
		}
		// Fires on the writer's thread at every write, even an unchanged one; Firebase calls back
		// on the main thread only on a change.
		for (Map.Entry<ValueEventListener, String> e : new LinkedHashMap<>(listeners).entrySet()) {
			String listened = e.getValue();
			if (listened.equals(path) || listened.startsWith(path + "/") || path.startsWith(listened + "/"))
				e.getKey().onDataChange(new DataSnapshot(get(listened)));
		}
	}

	private static String[] segments(String path) {
		return path.isEmpty() ? new String[0] : path.split("/");
	}

	private static Object convert(Object value) {
		if (value instanceof Integer || value instanceof Short || value instanceof Byte)
			return ((Number) value).longValue();
		if (value instanceof Map) {
			HashMap<String, Object> copy = new HashMap<>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
				copy.put(String.valueOf(e.getKey()), convert(e.getValue()));
			return copy.isEmpty() ? null : copy;
		}
		return value;
	}
}
