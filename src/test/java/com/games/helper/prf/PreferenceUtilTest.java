/*
 * Tests PreferenceUtil's defaults, round trips and logout on a cleared store. Among the defaults
 * are first run true, time ads -1, start count 1, shop 2, language "vi", and the first-ads and
 * background-ads delays in milliseconds. logout resets the session values (user, sound, playing,
 * ad ids, purchase list and login type). It keeps NC purchases, language, the first-run flag, the
 * start count and accounts.
 */
package com.games.helper.prf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

	private PreferenceUtil prefs() {
		// The instance is shared, so it is cleared to drop values left by earlier tests.
		PreferenceUtil prefs = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
		prefs.clear();
		return prefs;
	}

	@Test
	public void keepsValuesAndGivesTheDocumentedDefaults() {
		PreferenceUtil prefs = prefs();
		assertTrue(prefs.isFirstRunApp());
		assertEquals(-1, prefs.getTimeAds());
		assertEquals(1, prefs.getStartAppCount());
		assertEquals(2, prefs.getIsShop());
		assertEquals("vi", prefs.getAppLanguage());
		// Four hours: 4 × 3,600,000 = 14,400,000 ms.
		assertEquals(4 * 60 * 60 * 1000, prefs.getTimeFirstAds());
		// Fifteen minutes: 15 × 60,000 = 900,000 ms.
		assertEquals(15 * 60 * 1000, prefs.getTimeBgAds());
		assertEquals("def", prefs.getVersion("def"));
		assertTrue(prefs.getListShortCut().isEmpty());

		prefs.setUser("ann");
		prefs.setTimeAds(42);
		prefs.setSound(false);
		prefs.setListShortCut(Collections.singleton("s1"));
		assertEquals("ann", prefs.getUser());
		assertEquals(42, prefs.getTimeAds());
		assertFalse(prefs.isSound());
		assertEquals(Collections.singleton("s1"), prefs.getListShortCut());
	}

	@Test
	public void linkUpdateAndFbAdsIdAreKeptApart() {
		PreferenceUtil prefs = prefs();
		// The two values are stored under different keys, so setting one must not overwrite the
		// other.
		prefs.setLinkUpdate("http://example.com/update");
		prefs.setFbAdsId("ads-1");
		assertEquals("http://example.com/update", prefs.getLinkUpdate());
		assertEquals("ads-1", prefs.getFbAdsId());
	}

	@Test
	public void logoutResetsTheSessionAndKeepsTheRest() {
		PreferenceUtil prefs = prefs();
		prefs.setUser("ann");
		prefs.setSound(false);
		prefs.setIsPlaying(true);
		prefs.setAdId(2, "said");
		prefs.setListPuchase("p1");
		prefs.setTypeLogin(3);
		prefs.setListPuchaseNC("nc");
		prefs.setAppLanguage("en");
		prefs.setFirstRunApp(false);
		prefs.setStartAppCount(7);
		prefs.setListAcc("acc");

		prefs.logout();

		assertEquals("", prefs.getUser());
		assertTrue(prefs.isSound());
		assertFalse(prefs.isPlayIng());
		// Gives "" rather than the default "x", so logout writes empty values instead of removing
		// those keys.
		assertEquals("", prefs.getAdId(2, "x"));
		assertEquals("", prefs.getListPuchase());
		// The login type goes back to 1, not to a missing value.
		assertEquals(1, prefs.getTypeLogin());
		assertEquals("nc", prefs.getListPuchaseNC());
		assertEquals("en", prefs.getAppLanguage());
		assertFalse(prefs.isFirstRunApp());
		assertEquals(7, prefs.getStartAppCount());
		assertEquals("acc", prefs.getListAcc());
	}
}
