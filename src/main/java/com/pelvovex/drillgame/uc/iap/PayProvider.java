/*
 * Builds one UC pay SDK order Intent per item from the native side's JSON and pays a chosen one on
 * the UI thread, reporting through Callback. payInit must come first: it stores the activity and
 * callback that payOrder uses, and it appends the Intents in the order of the items array.
 */
package com.pelvovex.drillgame.uc.iap;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付提供者：UC渠道，通过UC支付SDK购买native层在初始化数据中给出的商品
 */
public class PayProvider {
	public interface Callback {
		void onPayInit(boolean succeeded, String msg);
		void onPaySucceeded(String payCode);
		void onPayFailed(String reason);
	}

	private Activity _activity;
	private Callback _callback;
	private final List<Intent> _orders = new ArrayList<Intent>();//每个商品的支付数据

	public static PayProvider createProvider() {
		return new PayProvider();
	}

	//data: {"app_name": ..., "items": [{"product_name": ..., "order_amount": ..., "pay_code": ...}, ...]}
	public void payInit(Activity activity, Callback callback, JSONObject data) throws JSONException {
		// A missing key or a value of the wrong type throws JSONException out of here before the
		// callback is stored or told, so the caller has to report that failure itself.
		String appName = data.getString("app_name");
		JSONArray items = data.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			_orders.add(new Intent()
				.putExtra("app_name", appName)
				.putExtra("product_name", item.getString("product_name"))
				.putExtra("order_amount", item.getString("order_amount"))
				.putExtra("pay_code", item.getString("pay_code")));
		}
		_activity = activity;
		_callback = callback;
		callback.onPayInit(true, null);
	}

	public void payOrder(int itemIndex, long AID, String extra) {
		// An index outside the items given to payInit throws IndexOutOfBoundsException here,
		// before any SDK call.
		final Intent data = _orders.get(itemIndex);
		_activity.runOnUiThread(new Runnable() { //在UI线程中执行支付
			public void run() {
				SDKCore.pay(_activity, data, new SDKCallbackListener() {
					@Override
					public void onSuccessful(int code, Response response) {
						// Any other response type reaches neither callback method.
						if (response.getType() == 101) {//订单支付成功
							_callback.onPaySucceeded(data.getStringExtra("pay_code"));
						}
					}

					@Override
					public void onErrorResponse(SDKError error) {
						_callback.onPayFailed(error.getMessage());
					}
				});
			}
		});
	}

	public String payName() {
		return "UC";
	}
}
