/*
 * Splash screen: shows the dianxin layout, then a background thread waits about 1.5 seconds, opens
 * GameMain and finishes this activity so it leaves the back stack.
 */
package com.pelvovex.drillgame.uc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DianXin extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dianxin);
		new Thread(new Runnable(){

			@Override
			public void run() {
				waitForSplash();
				Intent intent = new Intent(DianXin.this,GameMain.class);//跳转
				DianXin.this.startActivity(intent);
				DianXin.this.finish();
			}
			
		}).start();
	}
	
	private void waitForSplash(){
		try {
			// An interrupt only shortens the wait; the jump to GameMain still happens.
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
