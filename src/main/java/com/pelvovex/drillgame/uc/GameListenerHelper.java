/*
 * GameListener whose dispatch runs in native code; Java never touches _1.
 */
package com.pelvovex.drillgame.uc;

//dispatch在native层实现，字段_1由native代码按名称访问
class GameListenerHelper implements GameListener {
	@SuppressWarnings("unused")
	private long _1;
	public native void dispatch(int state, String msg);
}
