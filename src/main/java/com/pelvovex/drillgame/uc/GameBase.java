/*
 * Cocos2d-x activity that gives native game code Java services through the entry points a to h:
 * payment setup and orders, toasts, confirm dialogs, an embedded web page, the browser and
 * vibration. Results go back through GameListener.dispatch. One _listener field holds the callback
 * for the request in flight; a, b and f set it, and the pay callbacks or the web result clear it
 * after one dispatch. a must succeed before b can place an order.
 */
package com.pelvovex.drillgame.uc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelvovex.drillgame.uc.iap.PayProvider;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class GameBase extends Cocos2dxActivity implements PayProvider.Callback {
    static {
        // Loaded when the class initialises, so nativeInit can be resolved when onCreate calls it.
        System.loadLibrary("game");//加载在C++中的类库
    }
	private static final int REQUEST_WEBVIEW = 200;//跳转到webview的请求码
	
	/**
	 * Null until a creates one, and set back to null after a failed init so the next call to a
	 * builds a fresh provider.
	 */
	protected PayProvider _payProvider;
	protected Vibrator _vibrator;//Android系统震动
	protected GameListener _listener;//回调接口监听
	

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		nativeInit();//JNI初始化
	}

	@Override
	protected void onStop () {
		super.onStop();
	}
	
	
	@Override
	protected void onDestroy () {
		super.onDestroy();
	}

    private native void nativeInit();

   
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Any resultCode from the web page, including a cancel, is reported as OK.
		case REQUEST_WEBVIEW:
			if (_listener != null) {
				_listener.dispatch(GameListener.P_STATUS_OK, null);
				_listener = null;
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	//支付初始化函数，根据cocos2dx中传过来的参数初始化支付（方法名供native层调用）
	
	public void a(GameListener listener, String data) {
		// Setup runs only while there is no provider; one still waiting for onPayInit counts as
		// present, so a repeat call reports OK at once.
		if (_payProvider == null) {
	        _payProvider = PayProvider.createProvider();
	        try {
	            if (_payProvider == null) {
	                // Turns a missing provider into the nopay failure; _listener is not set yet
	                // and _payProvider stays null, so a later call retries. A NullPointerException
	                // thrown inside payInit is caught here too.
	                throw new NullPointerException();
	            }

            _listener = listener;
	            _payProvider.payInit(this, this, new JSONObject(data));
	        } catch (NullPointerException e) {
	        	listener.dispatch(GameListener.P_STATUS_FAIL, "nopay");
	        } catch (JSONException e) {
	        	// Bad JSON undoes the setup so the next call starts over.
	        	_listener = null;
	        	_payProvider = null;
	            listener.dispatch(GameListener.P_STATUS_FAIL, "dataerror");
	        }
		} else {
			listener.dispatch(GameListener.P_STATUS_OK, null);
		}
	}
	
	//启动支付函数
	
	public void b(GameListener listener, long AID, int itemIndex, String extra) {
		if (_payProvider != null) {
			_listener = listener;
			// Note the argument order: itemIndex goes before AID.
			_payProvider.payOrder(itemIndex, AID, extra);
		} else {
			// "init" means a has not left a working provider.
			listener.dispatch(GameListener.P_STATUS_FAIL, "init");
		}
	}
	
	//获取相应的支付名称
	
	public String c() {
		return _payProvider != null ? _payProvider.payName() :  "";
	}

    /**
     * Relies on the _listener set by a; on failure the provider is dropped so a can be retried.
     */
    @Override
    public void onPayInit (boolean succeeded, String msg) {
        // 支付初始化回调监听
        _listener.dispatch(succeeded ? GameListener.P_STATUS_OK : GameListener.P_STATUS_FAIL, msg);
        _listener = null;
        if (!succeeded) {
            _payProvider = null;
        }
    }
    @Override
    public void onPaySucceeded (String payCode) {
        _listener.dispatch(GameListener.P_STATUS_OK, payCode);
        _listener = null;
    }
    @Override
    public void onPayFailed (String reason) {
        _listener.dispatch(GameListener.P_STATUS_FAIL, reason);
        _listener = null;
    }
	
	/******************UI组件辅助方法******************/
	public void d(final String message) {//显示提示信息
		this.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(GameBase.this, message, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	//显示确认对话框
	public void e(final GameListener listener, final String message, final String title) {
		// One object is both the Runnable and the button listener, so both buttons call back into
		// onClick below.
		runOnUiThread(new RunnableClickListener() {
			public void run () {
				new AlertDialog.Builder(GameBase.this)
					.setMessage(message)
					.setTitle(title)
					.setPositiveButton(android.R.string.ok, this)
					.setNegativeButton(android.R.string.cancel, this)
					.show();
			}
			public void onClick (DialogInterface dialog, int which) {
				// Only the two buttons dispatch; nothing here reports a dialog closed some other
				// way.
				listener.dispatch(which == DialogInterface.BUTTON_POSITIVE ? GameListener.P_STATUS_OK : GameListener.P_STATUS_CANCEL, null);
			}
		});
	}
	
	//打开内嵌网页
	public void f(GameListener listener, String url, String title, int width, int height) {
		// Replaces any listener still pending; onActivityResult dispatches to it when the page
		// closes.
		_listener = listener;
		// A size of 0 means fill the parent: width 0 becomes MATCH_PARENT (-1), while width 480
		// stays 480.
		Intent intent = new Intent(this, WebViewActivity.class)
			.putExtra("url", url)
			.putExtra("title", title)
			.putExtra("width", width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width)
			.putExtra("height", height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
		startActivityForResult(intent, REQUEST_WEBVIEW);
		overridePendingTransition(0, 0);
	}
	
	//用系统浏览器打开链接
	public void g(String url) {
		try {
			// Any failure, such as no app able to open the URL, is silently dropped.
			startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
		} catch (Exception e) {
		}
	}
	
	//震动，0表示停止
	public void h(int ms) {
		// Any value other than 0 vibrates for that many milliseconds.
		if (ms == 0) {
			_vibrator.cancel();
		} else {
			_vibrator.vibrate(ms);
		}
	}

	private interface RunnableClickListener extends Runnable, DialogInterface.OnClickListener { 
	};

}
