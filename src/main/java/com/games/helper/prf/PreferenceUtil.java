/*
 * Wraps PreferenceHelper with one named getter and setter per setting. Each pair shares a string
 * key declared at the top and supplies a fixed default when the key is absent. Most methods are
 * single reads or writes. logout overwrites a chosen group of keys, and the ad-id methods index
 * into a four-entry key table.
 */
package com.games.helper.prf;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class PreferenceUtil {
    /**
     * Lookups go by the literal key text, so changing any of these strings makes values already
     * saved under the old text unreachable.
     */
    final static String KEY_AUTO_CLICK = "key_auto_click";
    final static String KEY_SHOW_GG_PLAY = "key_is_show_gg_play";
    final static String KEY_MUST_UPDATE = "key_must_update";
    final static String KEY_DEVICE_ADMIN = "key_device_admin";
    final static String KEY_VERSION = "key_version_app";
    final static String KEY_LINK_UPDATE = "key_link_update";
    final static String KEY_LINK_SYSTEM_PLAY = "key_link_system_play";
    final static String KEY_LINK_SYSTEM_FB = "key_link_system_fb";
    final static String KEY_FB_ADS_ID = "key_fb_ads_id";
    final static String KEY_URL_SYSTEM = "key_url_system";

    final static String KEY_IS_DOWNLOAD = "key_download";
    final static String KEY_IS_FB = "key_fb";
    final static String KEY_IS_SETUP_SYS = "key_setup_sys";

    final static String KEY_EXPLAIN_ADMIN = "keyexplain";

    final static String KEY_IDADMOB = "keyidadmob";
    final static String KEY_LIST_SHORTCUT = "listshortcut";
    final static String KEY_GAMEID = "keygameid";

    final static String TIME_FIRST_ADS = "time_firstad";
    final static String TIME_BG_ADS = "time_bgad";

    final static String KEY_IS_ADMIN = "keyadmin";
    final static String KEY_IS_AD_BG = "keybgad";
    final static String KEY_COUNT_SHOW = "keyshowadmob";

    final static String KEY_PURCHASE = "listmypurchase";
    final static String KEY_PURCHASE_NC = "listmypurchasenc";
    final static String KEY_APP_LANGUAGE = "KEY_APP_LANGUAGE";

    final static String KEY_USER = "mUser";
    final static String KEY_SESSION_ID = "mSessionId";
    final static String KEY_IS_PLAYING = "isPlaying";

    final static String IS_FIRST_RUN_APP = "is_first_run_app";
    final static String KEY_QUESTION = "KEY_QUESTION";
    final static String KEY_LINK = "KEY_LINK";

    final static String KEY_SHOW_SHOP = "IS_SHOW_SHOP";

    final static String KEY_SHOW_PIC = "showpic";
    final static String KEY_SOUND = "sound";
    final static String KEY_ITEM_PLUS = "itemPlusPlay";
    final static String KEY_MATCH_ANSWER = "MatchAnswer";
    final static String KEY_MATCH_QUESTION = "MatchQuestion";
    final static String KEY_MATCH_PLAYING = "MatchPlaying";
    final static String KEY_LINK_NEWS = "LinhNews";
    final static String TIME_ADS = "timead";
    final static String KEY_IS_SHOP = "isShopPay";
    final static String KEY_SYS_LANG = "System_lang";
    final static String KEY_MEM_ACC = "Mem_user_pass";


    final static String PACKAGE_NAME = "packagename";

    /**
     * Indexed by setAdId and getAdId and reset entry by entry in logout. The valid indexes are 0
     * to 3; any other index throws ArrayIndexOutOfBoundsException before anything is read or
     * written.
     */
    final static String KEY_ADID[] = {"ADFULL", "ADBANNER", "SAID", "SID"};
    final static String KEY_LIST_ACC = "LIST_ACC";
    final static String KEY_TYPE_LOGIN = "typelogin";
    final static String KEY_STYLE_MY_APP = "STYLE_MY_APP";
    final static String KEY_START_APP_COUNT = "Start_app_count";
    final static String KEY_USERNAME = "USER_MODEL";
    final static String KEY_IS_S_BG = "key_s_bg";


    private PreferenceHelper preference;
    private static PreferenceUtil instance = null;

    /**
     * The Context from the first call builds the shared PreferenceHelper, and the context argument
     * of every later call is ignored.
     */
    static public PreferenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtil(context);
        }
        return instance;
    }

    private PreferenceUtil(Context context) {
        preference = PreferenceHelper.getInstance(context);
    }

    /**
     * Delegates wholesale to PreferenceHelper.clear instead of removing the keys declared here one
     * by one.
     */
    public void clear() {
        preference.clear();
    }

    /**
     * Stores the current wall-clock time in milliseconds under admob_time_game, a key written
     * inline rather than declared above.
     */
    public void setTimetAdmob() {
        preference.putLong("admob_time_game", System.currentTimeMillis());
    }

    /**
     * Like setTimetAdmob, this uses an inline key, promote_time, and records the moment of the
     * call.
     */
    public void setTimePromote() {
        preference.putLong("promote_time", System.currentTimeMillis());
    }

    public void setFirstRunApp(boolean is_first) {
        preference.putBoolean(PreferenceUtil.IS_FIRST_RUN_APP, is_first);
    }

    /**
     * Defaults to true, so a fresh install reads as a first run until setFirstRunApp(false) is
     * stored.
     */
    public boolean isFirstRunApp() {
        return preference.getBoolean(PreferenceUtil.IS_FIRST_RUN_APP, true);
    }

    public void setUser(String user) {
        preference.putString(KEY_USER, user);
    }

    public String getUser() {
        return preference.getString(KEY_USER, "");

    }

    public void setSessionID(String mSessionId) {
        preference.putString(KEY_SESSION_ID, mSessionId);

    }

    public String getSesionID() {
        return preference.getString(KEY_SESSION_ID, "");

    }

    /**
     * setListPuchase and setListPurchase both write KEY_PURCHASE, so either spelling reads what
     * the other stored.
     */
    public void setListPuchase(String data) {
        preference.putString(KEY_PURCHASE, data);
    }

    public String getListPuchase() {
        return preference.getString(KEY_PURCHASE, "");
    }

    /**
     * Uses a separate key, KEY_PURCHASE_NC, which logout leaves in place.
     */
    public void setListPuchaseNC(String data) {
        preference.putString(KEY_PURCHASE_NC, data);
    }

    public String getListPuchaseNC() {
        return preference.getString(KEY_PURCHASE_NC, "");
    }

    public void setTimeAds(long time) {
        preference.putLong(TIME_ADS, time);
    }

    /**
     * Returns -1 when nothing was stored, so an unset value can be told apart as long as -1 itself
     * is never stored.
     */
    public long getTimeAds() {
        return preference.getLong(TIME_ADS, -1);
    }

    public void setPackageName(String user) {
        preference.putString(PACKAGE_NAME, user);
    }

    public String getPackageName() {
        return preference.getString(PACKAGE_NAME, "");

    }

    public void setStartAppCount(int count) {
        preference.putInt(KEY_START_APP_COUNT, count);
    }

    public int getStartAppCount() {
        // Defaults to 1, not 0, when no count has been stored.
        return preference.getInt(KEY_START_APP_COUNT, 1);

    }

    public void setLinkNews(String mLink) {
        preference.putString(KEY_LINK_NEWS, mLink);
    }

    public String getLinkNews() {
        return preference.getString(KEY_LINK_NEWS, "");
    }

    public void setSound(boolean isSound) {
        preference.putBoolean(KEY_SOUND, isSound);
    }

    public boolean isSound() {
        return preference.getBoolean(KEY_SOUND, true);
    }

    public void setShowPic(boolean isShow) {
        preference.putBoolean(KEY_SHOW_PIC, isShow);
    }

    public boolean isShowPic() {
        return preference.getBoolean(KEY_SHOW_PIC, true);
    }

    public void setIsPlaying(boolean isPlaying) {
        preference.putBoolean(KEY_IS_PLAYING, isPlaying);
    }

    public boolean isPlayIng() {
        return preference.getBoolean(KEY_IS_PLAYING, false);
    }

    public void setPlus(String sList) {
        preference.putString(KEY_ITEM_PLUS, sList);
    }

    public String getPlus() {
        return preference.getString(KEY_ITEM_PLUS, "");
    }

    /**
     * For example, setAdId(1, id) writes under ADBANNER and setAdId(3, id) writes under SID.
     */
    public void setAdId(int index, String id) {
        String key = KEY_ADID[index];
        preference.putString(key, id);
    }

    /**
     * def is returned only while the key is absent. After logout the key holds an empty string, so
     * getAdId returns "" rather than def.
     */
    public String getAdId(int index, String def) {
        String key = KEY_ADID[index];
        return preference.getString(key, def);
    }

    public void setShowShop(int isShow) {
        preference.putInt(KEY_SHOW_SHOP, isShow);
    }

    public int getShowShop() {
        return preference.getInt(KEY_SHOW_SHOP, 0);
    }

    public void setStyle(int mStyle) {
        preference.putInt(KEY_STYLE_MY_APP, mStyle);
    }

    public int getStyle() {
        return preference.getInt(KEY_STYLE_MY_APP, 0);
    }

    public void setListAcc(String data) {
        preference.putString(KEY_LIST_ACC, data);
    }

    public String getListAcc() {
        return preference.getString(KEY_LIST_ACC, "");
    }

    public void setTypeLogin(int data) {
        preference.putInt(KEY_TYPE_LOGIN, data);
    }

    public int getTypeLogin() {
        return preference.getInt(KEY_TYPE_LOGIN, 1);
    }

    public void setIsShop(int data) {
        preference.putInt(KEY_IS_SHOP, data);
    }

    /**
     * Defaults to 2 when unset, unlike getShowShop, which defaults to 0.
     */
    public int getIsShop() {
        return preference.getInt(KEY_IS_SHOP, 2);
    }

    /**
     * Resets session settings to the defaults their getters return. KEY_PURCHASE_NC, language,
     * first-run flag, start count, shop flag and saved accounts are kept.
     */
    public void logout() {

        // Writes explicit values instead of removing keys. For most string getters the result
        // looks the same because their default is also "", but getAdId behaves differently.
        preference.putString(KEY_USER, "");
        preference.putString(KEY_SESSION_ID, "");
        preference.putString(KEY_LINK_NEWS, "");
        preference.putBoolean(KEY_SOUND, true);
        preference.putBoolean(KEY_SHOW_PIC, true);
        preference.putBoolean(KEY_IS_PLAYING, false);
        // The three match keys have no accessors in this class; they are reset here directly by
        // key.
        preference.putString(KEY_MATCH_ANSWER, "");
        preference.putString(KEY_MATCH_QUESTION, "");
        preference.putString(KEY_MATCH_PLAYING, "");
        preference.putString(KEY_ITEM_PLUS, "");
        preference.putString(KEY_ADID[0], "");
        preference.putString(KEY_ADID[1], "");
        preference.putString(KEY_ADID[2], "");
        preference.putString(KEY_ADID[3], "");
        // Emptying KEY_PURCHASE clears what both setListPuchase and setListPurchase stored.
        preference.putString(KEY_PURCHASE, "");
        // These two values equal the getStyle and getTypeLogin defaults, so after logout the
        // getters read the same as on a fresh install.
        preference.putInt(KEY_STYLE_MY_APP, 0);
        preference.putInt(KEY_TYPE_LOGIN, 1);
    }

    public void setSystemLang(String language) {
        preference.putString(KEY_SYS_LANG, language);
    }

    public String getSystemLang() {
        return preference.getString(KEY_SYS_LANG, "");
    }

    public void setMemUP(String language) {
        preference.putString(KEY_MEM_ACC, language);
    }

    public String getMemUP() {
        return preference.getString(KEY_MEM_ACC, "");
    }

    public void setIsShowGGPlay(boolean value) {
        preference.putBoolean(KEY_SHOW_GG_PLAY, value);
    }

    /**
     * This getter and getIsDeviceAdmin both default to false when nothing was stored.
     */
    public boolean getIsShowGGPlay() {
        return preference.getBoolean(KEY_SHOW_GG_PLAY, false);
    }

    public void setMustUpdate(int value) {
        preference.putInt(KEY_MUST_UPDATE, value);
    }

    public int getIsMustUpdate() {
        // Defaults to 0 when no value was stored.
        return preference.getInt(KEY_MUST_UPDATE, 0);
    }

    public void setIsDeviceAdmin(boolean value) {
        preference.putBoolean(KEY_DEVICE_ADMIN, value);
    }

    public boolean getIsDeviceAdmin() {
        return preference.getBoolean(KEY_DEVICE_ADMIN, false);
    }

    /**
     * Unlike the other getters, the default comes from the caller instead of a fixed value.
     */
    public String getVersion(String def) {
        return preference.getString(KEY_VERSION, def);
    }

    public void setVersion(String value) {
        preference.putString(KEY_VERSION, value);
    }

    public String getLinkUpdate() {
        return preference.getString(KEY_LINK_UPDATE, "");
    }

    public void setLinkUpdate(String value) {
        preference.putString(KEY_LINK_UPDATE, value);
    }

    public String getLinkSystemPlay() {
        return preference.getString(KEY_LINK_SYSTEM_PLAY, "");
    }

    public void setLinkSystemPlay(String value) {
        preference.putString(KEY_LINK_SYSTEM_PLAY, value);
    }

    public String getLinkSystemFb() {
        return preference.getString(KEY_LINK_SYSTEM_FB, "");
    }

    public void setLinkSystemFb(String value) {
        preference.putString(KEY_LINK_SYSTEM_FB, value);
    }

    public String getFbAdsId() {
        return preference.getString(KEY_FB_ADS_ID, "");
    }

    public void setFbAdsId(String value) {
        preference.putString(KEY_FB_ADS_ID, value);
    }

    public String getUrlSystem() {
        return preference.getString(KEY_URL_SYSTEM, "");
    }

    public void setUrlSystem(String value) {
        preference.putString(KEY_URL_SYSTEM, value);
    }

    public void setIsDownload(boolean value) {
        preference.putBoolean(KEY_IS_DOWNLOAD, value);
    }
    public void setIsFb(boolean value) {
        preference.putBoolean(KEY_IS_FB, value);
    }
    public boolean getIsFb() {
        return preference.getBoolean(KEY_IS_FB,false);
    }
    public void setIsSetUpSystem(boolean value) {
        preference.putBoolean(KEY_IS_SETUP_SYS, value);
    }
    public boolean getISetUpSystem() {
        return preference.getBoolean(KEY_IS_SETUP_SYS,false);
    }
    public boolean getIsDownload() {
        return preference.getBoolean(KEY_IS_DOWNLOAD,false);
    }

    public void setExplainAdmin(String value) {
        preference.putString(KEY_EXPLAIN_ADMIN, value);
    }

    public String getExplainAdmin() {
        return preference.getString(KEY_EXPLAIN_ADMIN, "");
    }

    public void setIdAdmob(String value) {
        preference.putString(KEY_IDADMOB, value);
    }

    public String getIdAdmob() {
        return preference.getString(KEY_IDADMOB, "");
    }

    public void setListShortCut(Set<String> hs) {
        preference.putStringSet(KEY_LIST_SHORTCUT, hs);
    }

    /**
     * A new empty HashSet is built as the default on each call, so when nothing was stored a
     * caller gets its own empty set, never a shared one.
     */
    public Set<String> getListShortCut() {
        Set<String> def = new HashSet<>();
        return preference.getStringSet(KEY_LIST_SHORTCUT, def);
    }

    public void setGameId(String value) {
        preference.putString(KEY_GAMEID, value);
    }

    public String getGameId() {
        return preference.getString(KEY_GAMEID, "");
    }

    public void setTimeFirstAds(long time) {
        preference.putLong(TIME_FIRST_ADS, time);
    }
    public long getTimeFirstAds() {
        // The default is 4 * 60 * 60 * 1000 = 14,400,000, which is four hours when read as
        // milliseconds.
        return preference.getLong(TIME_FIRST_ADS, 4 * 60 * 60 * 1000);
    }

    public void setTimeBgAds(long time) {
        preference.putLong(TIME_BG_ADS, time);
    }
    public long getTimeBgAds() {
        // The default is 15 * 60 * 1000 = 900,000, which is fifteen minutes when read as
        // milliseconds.
        return preference.getLong(TIME_BG_ADS, 15 * 60 * 1000);
    }

    public void setIsShowAdmin(boolean value) {
        preference.putBoolean(KEY_IS_ADMIN, value);
    }
    public boolean isShowAdmin() {
        // Defaults to true, as isBgAd does, so both read as enabled until they are explicitly set
        // to false.
        return preference.getBoolean(KEY_IS_ADMIN, true);
    }

    public void setIsBgAd(boolean value) {
        preference.putBoolean(KEY_IS_AD_BG, value);
    }
    public boolean isBgAd() {
        return preference.getBoolean(KEY_IS_AD_BG, true);
    }




    public void setListPurchase(String data) {
        preference.putString(KEY_PURCHASE, data);
    }

    public String getListPurchase() {
        return preference.getString(KEY_PURCHASE, "");
    }

    public void setAppLanguage(String language)  {
        preference.putString(KEY_APP_LANGUAGE, language);
    }
    public String getAppLanguage() {
        // Defaults to "vi" when no language has been stored.
        return preference.getString(KEY_APP_LANGUAGE, "vi");
    }

    public void setQuestion(String language)  {
        preference.putString(KEY_QUESTION, language);
    }
    public String getQuestion() {
        return preference.getString(KEY_QUESTION, "");
    }

    public void setLink(String language)  {
        preference.putString(KEY_LINK, language);
    }
    public String getLink() {
        return preference.getString(KEY_LINK, "");
    }

}
