/*
 * Runs repeating callbacks on one static Handler, keyed by integer id. startLoop refuses an id
 * already in startingId, records it and posts a message carrying the listener and delay. Each
 * delivery calls onLoop and reposts the same bean after the delay while onLoop returns true.
 * removeId marks a running id in ids, and the next delivery removes it from both lists and ends
 * the loop.
 */
package cn.jalderix.global.utils;

import android.os.Handler;
import android.os.Message;

import cn.jalderix.global.model.LoopUtilBean;

import java.util.ArrayList;
import java.util.List;

public class LoopUtil {

	static List<Integer> ids = new ArrayList<>();
	static List<Integer> startingId = new ArrayList<>();
	static Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				LoopUtilBean bean = (LoopUtilBean) msg.obj;
				boolean isLoop = bean.listener.onLoop(msg.what);
				// 该id已被要求移除，停止循环
				for (int i = 0; i < ids.size(); i++) {
					if (ids.get(i).intValue() == msg.what) {
						startingId.remove(startingId.indexOf(ids.get(i)));
						ids.remove(i);
						isLoop = false;
					}
				}
				Message next = new Message();
				next.what = msg.what;
				next.obj = bean;
				if (isLoop) {
					handler.sendMessageDelayed(next, bean.time);
				}
			} catch (Exception e) {
				// An exception from onLoop or the bookkeeping clears the id from both lists so it
				// can be started again.
				startingId.remove(Integer.valueOf(msg.what));
				ids.remove(Integer.valueOf(msg.what));
			}
		}
	};

	public static void removeId(int id) {
		// 当前需要移除id
		if (isExistId(id) && !ids.contains(id)) {
			ids.add(id);
		}
	}

	/**
	 * 判断ID是否存在
	 * 
	 * @param id
	 * @return
	 */
	public static boolean isExistId(int id) {
		for (int ids : startingId) {
			if (ids == id) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param id
	 *            此id需要在所有任何地方没调用 不然无法开启
	 * @param time
	 */
	public static void startLoop(int id, long time, OnLoopListener listener) {
		if (isExistId(id)) {
			// 不能开启
			return;
		}
		startingId.add(id);
		Message msg = new Message();
		msg.what = id;
		LoopUtilBean bean = new LoopUtilBean();
		bean.time = time;
		bean.listener = listener;
		msg.obj = bean;
		handler.sendMessageDelayed(msg, time);
	}

	public interface OnLoopListener {

		/**
		 * 循环调用 return true 继续循环 return false 停止循环
		 * 
		 * @return
		 */
		public boolean onLoop(int id);
	}
}
