/*
 * Callback that carries a status code (OK, FAIL, CANCEL or NO_AUTH) and an optional message back
 * to the caller.
 */
package com.pelvovex.drillgame.uc;

public interface GameListener {
	public static final int P_STATUS_OK = 0;
	public static final int P_STATUS_FAIL = 1;
	public static final int P_STATUS_CANCEL = 2;
	public static final int P_STATUS_NO_AUTH = 3;
	
	void dispatch(int state, String msg);//JNI事件调度，第一个参数是消息状态ok或fail，第二个参数是消息文本
}
