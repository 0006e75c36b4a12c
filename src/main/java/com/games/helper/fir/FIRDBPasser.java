/*
 * Reads the game_config values that FIRDatabaseHelper delivers. It hands base64_key to InApps and
 * also saves it under membase64iap, then passes enable_iap and step_show_ads on to
 * javaOnConfiggame.
 */
package com.games.helper.fir;

import com.games.cpp.GameActivity;
import com.games.cpp.InApps;
import com.games.helper.prf.PreferenceHelper;
import com.google.firebase.database.DataSnapshot;

import java.util.HashMap;

public class FIRDBPasser {

    public static class PasserModel {
        public int number = 0;
        public String[] arr = null;
    }

    public static void getIdxAdsShow(DataSnapshot obj) {

        final HashMap value = (HashMap) obj.getValue();
        if (value != null) {
            String ba64 = (String) value.get("base64_key");
            String sstep = (String) value.get("step_show_ads");
            // Firebase returns whole numbers as Long, so the value is cast to Long before it is
            // narrowed to int.
            int enable_iap = ((Long) value.get("enable_iap")).intValue();

            InApps.setL(ba64);
            PreferenceHelper.getInstance(GameActivity.appActivity).putString("membase64iap",ba64);

            FIRDatabaseHelper.getInstance().javaOnConfiggame(enable_iap, sstep);
        }
    }
}
