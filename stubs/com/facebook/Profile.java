// Stand-in for a Facebook user's profile; setting the current one tells the profile trackers.
package com.facebook;

public final class Profile {
	private static Profile current;
	private final String id;
	private final String name;

	public Profile(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public static Profile getCurrentProfile() {
		return current;
	}

	public static void setCurrentProfile(Profile profile) {
		Profile old = current;
		current = profile;
		// Trackers hear every set, even of an equal profile, at once on this thread; the SDK sends
		// only real changes, as a local broadcast delivered later.
		ProfileTracker.profileChanged(old, profile);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
