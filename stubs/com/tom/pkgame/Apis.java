// Stand-in for the game-centre SDK (a game's server, not rebuilt): it logs what reaches it and does nothing else.
package com.tom.pkgame;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * getInstance always returns the same single instance; no context or listener is kept, so no
 * OnGameResultListener callback ever runs here.
 */
public class Apis {
    private static final String TAG = "Apis";
    private static final Apis APIS = new Apis();

    public interface OnGameResultListener {
        void onShow(boolean isshow);

        void onClose(int tag);
    }

    public static Apis getInstance() {
        return APIS;
    }

    public void init(Context context) {
        Log.i(TAG, "init");
    }

    public void startPlayGame() {
        Log.i(TAG, "startPlayGame");
    }

    public void onResume(Intent intent) {
        Log.i(TAG, "onResume");
    }

    public void goPKBattlefieldReport(Context context) {
        Log.i(TAG, "goPKBattlefieldReport");
    }

    public void upLoadScore(String mode, String version, String level, int score) {
        Log.i(TAG, "upLoadScore " + mode + " " + version + " " + level + " " + score);
    }

    public void setOnGameResultListener(OnGameResultListener listener) {
        Log.i(TAG, "setOnGameResultListener");
    }
}
