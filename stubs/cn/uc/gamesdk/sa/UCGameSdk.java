// Stand-in for the UC game SDK (a sign-in service, not rebuilt): it logs what reaches it and does nothing else.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;

public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk SDK = new UCGameSdk();

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void lifeCycle(Activity activity, ActivityLifeCycle step) {
        Log.i(TAG, "lifeCycle " + step);
    }

    public void setCallback(int type, Object listener) {
        Log.i(TAG, "setCallback " + type);
    }

    public void init(Activity activity, Bundle data) {
        Log.i(TAG, "init");
    }

    public void exit(Activity activity) {
        Log.i(TAG, "exit");
    }
}
