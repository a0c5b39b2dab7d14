/*
 * Static bridge: native methods plus a handler set by init. showTipDialog wraps a title and text
 * in a DialogMessage and sends it to that handler, so init must run first.
 */
package com.pelvovex.drillgame.uc;

import android.os.Handler;
import android.os.Message;

public class JniTestHelper {
	private static Handler mHandler;

	public static void init(Handler handler) {
		mHandler = handler;
	}

	public static native void setPackageName(String name);
	
	public static native void exitApp();
	public static native void exitLTApp();
	
	private static void showTipDialog(String title, String text){
		Message msg = mHandler.obtainMessage();
		msg.what = GameMain.SHOW_DIALOG;
		DialogMessage dm = new DialogMessage();
		dm.title = title;
		dm.msg = text;
		msg.obj = dm;
		msg.sendToTarget();
	}

}
