/*
 * Tests FBHelper's login, invite, challenge, like and avatar calls on a started GameActivity, with
 * the native callbacks shadowed. Each flow starts a Facebook screen for result. answer() sends
 * that screen's result back through the activity, which forwards it to FBHelper, and then lets
 * delayed callbacks run. Login state is reset with logOut before every test, and results are
 * checked as the strings the Fb shadow records.
 */
package com.games.helper.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.share.widget.LikeView;
import com.games.NativeCalls;
import com.games.cpp.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeCalls.Fb.class)
public class FBHelperTest {
	private GameActivity activity;

	@Before
	public void gameHasStarted() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		FBHelper.logOut(activity);
		NativeCalls.calls.clear();
	}

	/** The Facebook screen the helper started answers; the answer comes back through the game. */
	private void answer(int resultCode, Intent data) {
		// Takes the next intent started for result, so a flow that starts one must run before
		// answer; otherwise the null request makes this line throw.
		Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(screen, resultCode, data);
		// Advances the looper clock by 100 ms rather than only running due tasks, so callbacks
		// posted with a short delay also run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static Intent user(String id, String name, String token) {
		return new Intent().putExtra("user_id", id).putExtra("user_name", name).putExtra("access_token", token);
	}

	private static Intent recipients(String... ids) {
		return new Intent().putStringArrayListExtra("request_recipients", new ArrayList<>(Arrays.asList(ids)));
	}

	@Test
	public void loginReportsTheUserOnceTheProfileArrives() {
		// The report waits for the profile and carries an empty email, giving
		// "onLogin(1,100,T1,Ann,)".
		FBHelper.login();
		answer(Activity.RESULT_OK, user("100", "Ann", "T1"));
		assertEquals(Arrays.asList("onLogin(1,100,T1,Ann,)"), NativeCalls.calls);
		assertTrue(FBHelper.isLogin());

		FBHelper.logOut(activity);
		assertFalse(FBHelper.isLogin());
	}

	@Test
	public void loginWithAKnownProfileReportsAtOnce() {
		FBHelper.login();
		answer(Activity.RESULT_OK, user("100", "Ann", "T1"));
		// The instance login with a listener takes the same path; the profile is already known, so
		// the second report comes at once with the new token T2.
		FBHelper.getInstance().login(new IFBCallback() { });
		answer(Activity.RESULT_OK, user("100", "Ann", "T2"));
		assertEquals(Arrays.asList("onLogin(1,100,T1,Ann,)", "onLogin(1,100,T2,Ann,)"), NativeCalls.calls);
	}

	@Test
	public void cancelledOrFailedLoginReportsEmpty() {
		FBHelper.login();
		// Both a cancel and an OK answer with no user extras report state 0 with every field
		// empty.
		answer(Activity.RESULT_CANCELED, null);
		FBHelper.login();
		answer(Activity.RESULT_OK, new Intent());
		assertEquals(Arrays.asList("onLogin(0,,,,)", "onLogin(0,,,,)"), NativeCalls.calls);
		// A null listener starts no Facebook screen at all.
		FBHelper.getInstance().login(null);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void gameInviteReportsTheRecipients() {
		FBHelper.gameInvite();
		// Each recipient id is followed by "|", so a and b give "a|b|"; a cancel gives an empty
		// list.
		answer(Activity.RESULT_OK, recipients("a", "b"));
		FBHelper.gameInvite();
		answer(Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("onGameinvite(a|b|)", "onGameinvite()"), NativeCalls.calls);
	}

	@Test
	public void gameChallengeReportsAsAChallenge() {
		// A challenge reports through onGameChallenge, in the same "a|b|" format as an invite.
		FBHelper.gameChallenge("m1", "p1", 300);
		answer(Activity.RESULT_OK, recipients("a", "b"));
		assertEquals(Arrays.asList("onGameChallenge(a|b|)"), NativeCalls.calls);
	}

	@Test
	public void likeOverlayForTheGivenUrl() {
		String url = "https://www.facebook.com/thuthanh";
		FBHelper.likeFB(true, url);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The overlay is the last child added to the content view, and the LikeView is its first
		// child.
		ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		LikeView like = (LikeView) overlay.getChildAt(0);
		assertEquals(url, like.getObjectId());

		// The click's result reaches native code only after the looper runs the controller's
		// broadcast to LikeButtonFbReceiver.
		like.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("onLike(true)"), NativeCalls.calls);

		FBHelper.likeFB(false, url);
		// likeFB(false) hides the same overlay rather than removing it.
		assertEquals(View.GONE, overlay.getVisibility());
	}

	@Test
	public void avatarUrlOfAUser() {
		// The user id is placed in the Graph picture path, with a large 200 by 200 size.
		assertEquals("https://graph.facebook.com/100/picture?type=large&width=200&height=200",
				FBHelper.getUrlAvatar("100"));
	}
}
