// Stand-in for the UC pay SDK (a billing service, not rebuilt): it logs the order and always answers unpaid.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {
    private static final String TAG = "SDKCore";

    public static void pay(Activity activity, Intent data, SDKCallbackListener listener) {
        Log.i(TAG, "pay " + data.getStringExtra("product_name") + " " + data.getStringExtra("order_amount")
                + " " + data.getStringExtra("pay_code"));
        listener.onErrorResponse(new SDKError("unpaid: no billing service here"));
    }

    public static void exitSDK(Activity activity) {
        Log.i(TAG, "exitSDK");
    }
}
