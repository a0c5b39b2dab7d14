/*
 * Main game activity on top of GameBase. onCreate stores the instance in static fields so the
 * static entry points below can reach it, wires UCGameSdk callbacks, hands the shared mHandler to
 * JniTestHelper and starts the Apis client; every lifecycle stage is also reported to UCGameSdk. A
 * purchase flows from paymentShop, which picks a product and a pay code for the SIM's operator and
 * calls SDKCore.pay, to mHandler, which passes the bought tag to native setPackageName. The static
 * entry points need onCreate to have run first.
 */
package com.pelvovex.drillgame.uc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.tom.pkgame.Apis;

import org.json.JSONException;
import org.json.JSONObject;

public class GameMain extends GameBase{ 
	/**
	 * Set in onCreate; the static methods and the handler reach the activity through it.
	 */
	public static GameMain staticActivity;
	static Handler mHandler;//消息传递机制
	public final static int SHOW_DIALOG=1;
	/**
	 * Tag of the purchase in flight, set by paymentShop and cleared by the handler once success is
	 * reported.
	 */
	public static Integer paytag = null; 
	public static Context context = null;
	
	
	static {
		// Two kinds of message arrive here: ones carrying a DialogMessage from JniTestHelper, and
		// the empty success message from paymentShop.
		mHandler = new Handler(){
			public void handleMessage(Message msg) {
				if (msg.obj instanceof DialogMessage) {//native层的提示对话框
					DialogMessage dm = (DialogMessage) msg.obj;
					new AlertDialog.Builder(staticActivity).setTitle(dm.title).setMessage(dm.msg)
						.setPositiveButton(android.R.string.ok, null).show();
					return;
				}
				// Reports the bought tag to native code; a success for tag 3 calls
				// setPackageName("3"). paytag is then cleared for the next purchase.
				JniTestHelper.setPackageName(String.valueOf(paytag));
				System.out.println("tester============tester"+paytag);
				paytag = null; 
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Filled first, so messages that reach the handler later find the activity.
		context = this;
		staticActivity = this;
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_CREATE);
		UCinit();
		// The handler is set before anything can call showTipDialog, which posts to it.
		JniTestHelper.init(mHandler);
		JniTestHelper.setPackageName(this.getPackageName());
		//游戏中心开始
		Apis.getInstance().init(this);
	}
	
	/**
	 * UC SDK回调监听的设置及初始化
	 */
	private void UCinit(){
		/*****************设置支付回调监听****************/
		UCGameSdk.defaultSdk().setCallback(1, new SDKCallbackListener(){
			@Override
			public void onSuccessful(int arg0, Response response){
				// Type 101 is handled as a paid order; type 100 and any other type are ignored.
				if(response.getType()== 100){
					//如果不需要开发者处理登录相关,直接退出即可
				}else if(response.getType()== 101){
					response.setMessage("00");
					try{
						/****订单支付成功*******/
						JSONObject jsonObject=	 new JSONObject(response.getData()); 
						// getString throws JSONException for a missing key, which is caught and
						// printed; optString below gives "" instead.
						String CP_ORDER_ID=jsonObject.getString("CP_ORDER_ID");
						String TRADE_ID=jsonObject.getString("TRADE_ID");
						String PAY_MONEY=jsonObject.getString("PAY_MONEY");
						String PAY_TYPE=jsonObject.getString("PAY_TYPE");
						String ORDER_STATUS=jsonObject.getString("ORDER_STATUS");
						String ORDER_FINISH_TIME=jsonObject.getString("ORDER_FINISH_TIME");

						String PRO_NAME=jsonObject.getString("PRO_NAME");
						String  EXT_INFO=jsonObject.optString("EXT_INFO");
						String  ATTACH_INFO=jsonObject.optString("ATTACH_INFO");
					}catch (JSONException e){
						e.printStackTrace();
					}
				}
				
			}
			@Override
			public void onErrorResponse(SDKError arg0){
			}
		});		
		/****** 设置回调监听 *********/
		UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>(){
			@Override
			public void callback(int actionCode, String payCode)
			{
				// Every action code falls through to default, so this callback does nothing.
				switch(actionCode){
					default:
						break;
				}
			}
		});
		//调用初始化方法
		try{
			Bundle payInitData = new Bundle();
			// An empty Bundle is passed, and any exception from init is swallowed.
			UCGameSdk.defaultSdk().init(this,  payInitData);
		} catch (Exception e) {}	
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent current, so onResume hands the newest intent to Apis.
		setIntent(intent);
	}
	@Override
	protected void onRestart() {
		// Each lifecycle override reports its stage to UCGameSdk before calling super.
		UCGameSdk.defaultSdk().lifeCycle(this,ActivityLifeCycle.LIFE_ON_RESTART);
		super.onRestart();
	}
	@Override
	protected void onStart() {
		UCGameSdk.defaultSdk().lifeCycle(this,ActivityLifeCycle.LIFE_ON_START);
		super.onStart();
		//游戏中心开始
		Apis.getInstance().startPlayGame();
	}
	@Override
	protected void onPause() {
		UCGameSdk.defaultSdk().lifeCycle(this,ActivityLifeCycle.LIFE_ON_PAUSE);
		super.onPause();
	}
	@Override
	protected void onResume() {
		UCGameSdk.defaultSdk().lifeCycle(this,ActivityLifeCycle.LIFE_ON_RESUME);
		//游戏中心开始
		Apis.getInstance().onResume(getIntent());
		super.onResume();
	}
	@Override
	protected void onStop() {
		UCGameSdk.defaultSdk().lifeCycle(this,ActivityLifeCycle.LIFE_ON_STOP);
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		UCGameSdk.defaultSdk().lifeCycle(this,ActivityLifeCycle.LIFE_ON_DESTROY);
		// Shuts down the pay SDK and then UCGameSdk before the activity is torn down.
		SDKCore.exitSDK(this);
		//游戏退出时需要调用（即为游戏本身真正退出时）
		UCGameSdk.defaultSdk().exit(null);
		staticActivity.finish();
		super.onDestroy();
	}

	/***************************************** 下面是和项目程序通信的方法 *******************************/

	public static void paymentShop(int tag) {
		// Kept for the success path; a second call before that replaces it.
		paytag = tag;
		final int final_tag = tag;
		staticActivity.runOnUiThread(new Runnable() { //在UI线程中执行支付
		    public void run() {
				Intent data = new Intent();
				// tag must be 0 to 4: it selects the product here and indexes the five-entry pay
				// code array below.
				switch (final_tag) {
				case 0:
					data.putExtra("app_name", "全民钻钻钻");// 显示在支付中心中的游戏名称
					data.putExtra("order_amount", "6");// 订单金额
					data.putExtra("product_name", "钻石60个");// 商品名称
					break;
				case 1:
					data.putExtra("app_name", "全民钻钻钻");// 显示在支付中心中的游戏名称
					data.putExtra("order_amount", "8");// 订单金额
					data.putExtra("product_name", "钻石100个");// 商品名称
					break;
				case 2:
					data.putExtra("app_name", "全民钻钻钻");// 显示在支付中心中的游戏名称
					data.putExtra("order_amount", "10");// 订单金额
					data.putExtra("product_name", "钻石188个");// 商品名称
					break;
				case 3:
					data.putExtra("app_name", "全民钻钻钻");// 显示在支付中心中的游戏名称
					data.putExtra("order_amount", "20");// 订单金额
					data.putExtra("product_name", "钻石588个");// 商品名称
					break;
				case 4:
					data.putExtra("app_name", "全民钻钻钻");// 显示在支付中心中的游戏名称
					data.putExtra("order_amount", "30");// 订单金额
					data.putExtra("product_name", "钻石888个");// 商品名称
					break;
				}
				// The code set depends on the SIM operator; for example, group 1 with tag 2 sends
				// "010".
				String []paycodes = getPaycode(context);
				data.putExtra("pay_code", paycodes[final_tag]);// 计费代码

				try {
					// The catch covers only errors thrown by the call itself; results arrive in
					// the listener.
					SDKCore.pay(staticActivity, data, new SDKCallbackListener() {
						@Override
						public void onSuccessful(int arg0, Response response) {
							if (response.getType() == 101) {
								try {
									response.setMessage("00");
									String dta = response.getData();
									// Without data the parse is skipped, but the toast and the tag
									// report still happen. If a required key is missing, getString
									// throws, the toast is skipped, and the tag is still reported
									// below.
									if (dta != null) {
										JSONObject jsonObject = new JSONObject(response.getData());
										String CP_ORDER_ID = jsonObject.getString("CP_ORDER_ID");
										String TRADE_ID = jsonObject.getString("TRADE_ID");
										String PAY_MONEY = jsonObject.getString("PAY_MONEY");
										String PAY_TYPE = jsonObject.getString("PAY_TYPE");
										String ORDER_STATUS = jsonObject.getString("ORDER_STATUS");
										String ORDER_FINISH_TIME = jsonObject.getString("ORDER_FINISH_TIME");

										String PRO_NAME = jsonObject.getString("PRO_NAME");
										String EXT_INFO = jsonObject.optString("EXT_INFO");
										String ATTACH_INFO = jsonObject.optString("ATTACH_INFO");
									}
									// 支付成功提示
									mHandler.post(new Runnable() {
										public void run() {
											Toast.makeText(staticActivity, "支付成功啦!", Toast.LENGTH_LONG).show();
										}
									});
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// paytag becomes msg.what, and the handler reports it and then
								// clears paytag.
								mHandler.sendEmptyMessage(paytag);
							}
						}

						@Override
						public void onErrorResponse(SDKError error) {
							// Failure only shows a toast; paytag stays set and native code gets no
							// report.
							final String msg = error.getMessage();
							mHandler.post(new Runnable() {
								public void run() {
									Toast.makeText(staticActivity, "opps! 支付失败了!" + msg, Toast.LENGTH_LONG).show();
								}
							});
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
		    }
		});
	}

	//获取paycode
	static String[] getPaycode(Context context) {
		// getOperatorByMnc returns only 0, 1 or 2, so every path replaces the empty array with
		// five codes.
		int operator = getOperatorByMnc(getOperator(context));
		String[] paycode = {};
		switch (operator) {
		case 0:
			paycode = new String[] { "001", "002", "003", "004", "005" };
			break;
		case 1:
			paycode = new String[] { "008", "009", "010", "011","013" };
			break;
		case 2:
			paycode = new String[] { "TOOL1", "TOOL2", "TOOL3", "TOOL4", "TOOL4" };
			break;
		}
		return paycode;
	}
	 
	public static boolean getSimState(Context context) {
		boolean simState = false;
		TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// True only when the SIM is ready; an absent or locked SIM counts as false.
		if (mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
			simState = true;
		}
		return simState;
	}
	
	public static String getOperator(Context context) {
		String operatorString = "";
		// Without a ready SIM, or if the operator is null, the result is "".
		if (getSimState(context)) {
			TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String iNeed = mTelephonyManager.getSimOperator();
			if (null != iNeed) {
				operatorString = iNeed;
			}
		}
		return operatorString;
	}
	
	/**
	 * Maps the digit string from getSimOperator to group 0, 1 or 2. Empty, non-numeric or unlisted
	 * values fall to group 0; for example, "46001" gives 1, "46011" gives 2 and "46099" gives 0.
	 */
	public static int getOperatorByMnc(String mnc){
		if(TextUtils.isEmpty(mnc)){
			return 0;
		}
		int code=0;
		try{
			// A parse failure leaves code at 0, which matches no case.
			code=Integer.parseInt(mnc);
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		int operator = 0;// 0移动，1联通，2电信
		switch(code){
		case 46000://中国移动
		case 46002:
		case 46007:
			//中国移动的虚拟运营商	46020
		case 46020:
			operator = 0;
			break;
		case 46003://中国电信
		case 46005://电信2G
		case 46011://电信4G
			operator = 2;
			break;
		case 46001://中国联通
		case 46006://联通2G
			operator = 1;
			break;
		}
		return operator;
	}
	
	/**
	 * This and showPaihangbang open the same Apis report screen, using the context set in
	 * onCreate.
	 */
	public static void showDating(){
		System.out.println("进入大厅成功了！！！");
		Apis.getInstance().goPKBattlefieldReport(context);
	}
	public static void showJifen(int score){
		System.out.println("上传积分成功了！！！"+score);
		// The mode, version and level strings are fixed; only the score varies.
		Apis.getInstance().upLoadScore("冒险模式", "0.1.1", "lv.10", score);
		// The result listener is set after the upload and reacts to neither event.
		Apis.getInstance().setOnGameResultListener(new Apis.OnGameResultListener() {
			@Override
			public void onShow(boolean isshow) {
			}
			@Override
			public void onClose(int tag) {
			}
		});
	}
	public static void showPaihangbang(){
		System.out.println("进入排行榜成功了！！！");
		Apis.getInstance().goPKBattlefieldReport(context);
	}

	public static void exitZZGame(){
	        // Exit is handed to native exitLTApp.
	        JniTestHelper.exitLTApp();
	}
}
