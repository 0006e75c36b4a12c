/*
 * Subscribes to the game_config/android node of Firebase Realtime Database. Each snapshot goes
 * through FIRDBPasser, which calls javaOnConfiggame, and that posts the values to the native
 * onConfiggame on the GL thread. The query and listener are kept in static fields so a later
 * subscription can detach the earlier one first.
 */
package com.games.helper.fir;

import com.games.cpp.GameActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class FIRDatabaseHelper {

    static FIRDatabaseHelper mInstance = null;
    static Query mQuery = null;
    static ValueEventListener mListener = null;

    public static FIRDatabaseHelper getInstance() {
        if (mInstance == null) {
            mInstance = new FIRDatabaseHelper();
        }
        return mInstance;
    }

    public static void getIdxShowAds() {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        // Detaching the previous listener stops each call from adding another live subscription,
        // which would deliver every change once per call.
        if (mQuery != null && mListener != null) {
            mQuery.removeEventListener(mListener);
            mListener = null;
        }
        mQuery = db.getReference("game_config").child("android");
        // addValueEventListener fires once with the current data and again after every later
        // change, so onDataChange can run many times.
        mListener = mQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                FIRDBPasser.getIdxAdsShow(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Implemented natively; reached in this class only through javaOnConfiggame.
     */
    public native void onConfiggame(int enable_iap, String ssteps);
    public void javaOnConfiggame(final int enable_iap, final String ssteps) {
        // The native call is queued with runOnGLThread rather than made on the thread that
        // delivered the Firebase data.
        GameActivity.appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onConfiggame(enable_iap, ssteps);
            }
        });
    }
}
