package com.pelvovex.drillgame.uc;

/**
 * 对话框消息提示
 */
public class DialogMessage {
	public String msg;       //提示消息文本
	public String title;     //对话框标题
}
