/*
 * Runs Android runtime permission requests. checkManifest asks only for the permissions not yet
 * granted and calls onOpen at once when none are missing. The activity must forward its
 * onRequestPermissionsResult here with a listener; an all-granted result calls onOpen, and any
 * denial shows a dialog whose button calls onClose.
 */
package cn.jalderix.global.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ManifestUtil {

	/**
	 * Results carrying any other request code are ignored, so this must not clash with the
	 * activity's own request codes.
	 */
	public static final int REQUEST_CODE = 100;

	/**
	 * android 6.0以上 权限动态管理 using ManifestListener
	 * 
	 * @param activity
	 * @param manifest
	 *            所需要的权限
	 * @param listener
	 */
	public static void checkManifest(Activity activity, String[] manifest,
			ManifestListener listener) {
		String[] permission = getPermission(manifest, activity);
		if (permission.length != 0) {
			// 需要动态权限
			ActivityCompat.requestPermissions(activity, permission, REQUEST_CODE);
		} else {
			// 不需要手动开启权限
			listener.onOpen();
		}
	}

	/**
	 * @param manifest
	 *            所需要的权限
	 * @param activity
	 * @return 无需要的权限 return值为空
	 */
	private static String[] getPermission(String[] manifest, Context activity) {
		List<String> list = new ArrayList<String>();
		for (String string : manifest) {
			// Keeps each permission not yet granted, in input order; an empty array means nothing
			// needs asking.
			if (ContextCompat.checkSelfPermission(activity, string) != PackageManager.PERMISSION_GRANTED) {
				list.add(string);
			}
		}
		String[] str = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			str[i] = "" + list.get(i);
		}
		return str;
	}

	/**
	 * 手动回调调用
	 * 
	 * @param permissions
	 * @param grantResults
	 * @param context
	 * @param listener
	 */
	public static void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults, final Context context, final ManifestListener listener) {
		if (requestCode == REQUEST_CODE) {
			// An empty grantResults array calls neither callback, so the listener hears nothing
			// for that request.
			if (grantResults.length > 0) {
				if (result(grantResults)) {
					// 同意授权
					listener.onOpen();
				} else {
					// 不同意授权
					final AlertDialog dialog = new AlertDialog.Builder(context).setMessage("该应用必须开启授权，不开启将无法正常工作！")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									listener.onClose();
								}
							}).create();
					dialog.show();
				}
			}
		}
	}

	private static boolean result(int[] grantResults) {
		// True only if every entry is PERMISSION_GRANTED; a single denial makes it false, and an
		// empty array counts as true.
		for (int i : grantResults) {
			if (i != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	public interface ManifestListener {

		// 当权限已经开启的时候回调
		void onOpen();

		// 当权限关闭的时候回调
		void onClose();
	}
}
