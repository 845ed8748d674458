/*
 * Carries a loop callback and its delay as LoopUtil's message payload.
 */
package cn.jalderix.global.model;

import cn.jalderix.global.utils.LoopUtil;

public class LoopUtilBean {

	public LoopUtil.OnLoopListener listener;
	public long time;
}
