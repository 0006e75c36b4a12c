// Stand-in for Google Play Games: its leaderboard and achievement server keeps what it is sent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {
	public static final Object API = "Games.API";
	public static final Object SCOPE_GAMES = "https://www.googleapis.com/auth/games";
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
	public static final AchievementsApi Achievements = new AchievementsApi();

	public static void signOut(GoogleApiClient client) {
		GoogleApiClient.signedIn = false;
		client.disconnect();
	}

	public static class LeaderboardsApi {
		public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARD";
		public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
		public final Map<String, Long> scores = new HashMap<>();

		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long best = scores.get(leaderboardId);
			// Always keeps the highest score; a Play Games leaderboard can also rank lower scores
			// as better.
			if (best == null || score > best)
				scores.put(leaderboardId, score);
		}

		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent(ACTION_SHOW).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		}
	}

	public static class AchievementsApi {
		public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
		public final Set<String> unlocked = new HashSet<>();
		public final Map<String, Integer> steps = new HashMap<>();

		public void unlock(GoogleApiClient client, String id) {
			unlocked.add(id);
		}

		public void increment(GoogleApiClient client, String id, int numSteps) {
			Integer now = steps.get(id);
			// Adds without limit and never unlocks; Play Games caps steps at the achievement's
			// total and unlocks it there.
			steps.put(id, (now == null ? 0 : now) + numSteps);
		}

		public Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent(ACTION_SHOW);
		}
	}
}
