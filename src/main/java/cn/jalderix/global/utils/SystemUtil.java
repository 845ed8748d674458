/*
 * Gathers Android helpers: disabling view trees, Wi-Fi and network state checks, a prompt that
 * turns Wi-Fi on, app version and APK path lookups, device identifiers hashed with MD5, sp and dp
 * to pixel conversion, and an Html image getter for drawable resource ids. The methods keep no
 * state of their own except the static wifiManager, which toggleWiFi and the Wi-Fi dialog rely on.
 */
package cn.jalderix.global.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SystemUtil {
    /**
     * Read by toggleWiFi but assigned nowhere in this class, so a caller must set it before
     * toggleWiFi or the dialog's confirm button runs.
     */
    public static WifiManager wifiManager;

    /**
     * 关闭所以View 包括子view
     *
     * @param rootView
     */
    public static void closeView(ViewGroup rootView) {
        // Marks each direct child unclickable, disables known input widgets and recurses only into
        // LinearLayout and RelativeLayout, so children of other containers are left as they are.
        // Branch order matters: CheckBox and RadioButton extend Button and are disabled by the
        // Button branch, and the final TextView branch, which only selects, sees TextViews that
        // are neither EditText nor Button.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View view = rootView.getChildAt(i);
            view.setClickable(false);
            if (view instanceof Spinner) {
                ((Spinner) view).setEnabled(false);
            } else if (view instanceof ListView) {
                ((ListView) view).setEnabled(false);
            } else if (view instanceof EditText) {
                ((EditText) view).setEnabled(false);
            } else if (view instanceof Button) {
                ((Button) view).setEnabled(false);
            } else if (view instanceof LinearLayout) {
                closeView((LinearLayout) view);
            } else if (view instanceof RelativeLayout) {
                closeView((RelativeLayout) view);
            } else if (view instanceof RadioGroup) {
                ((RadioGroup) view).setEnabled(false);
            } else if (view instanceof CheckBox) {
                ((CheckBox) view).setEnabled(false);
            } else if (view instanceof ImageView) {
                ((ImageView) view).setClickable(false);
            } else if (view instanceof RadioButton) {
                ((RadioButton) view).setEnabled(false);
            } else if (view instanceof TextView) {
                ((TextView) view).setSelected(true);
            }
        }
    }

    /**
     * 关闭所以View 包括子view 除去exclude不触发
     *
     * @param rootView
     */
    public static void closeView(ViewGroup rootView, Object exclude) {
        // exclude is matched by type with instanceof, not by identity: with a Button passed in, no
        // plain Button in the tree is disabled, though each is still made unclickable above.
        // RadioButtons are disabled whatever exclude is, and plain TextViews get no branch here.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View view = rootView.getChildAt(i);
            view.setClickable(false);
            if (view instanceof Spinner && !(exclude instanceof Spinner)) {
                ((Spinner) view).setEnabled(false);
            } else if (view instanceof ListView && !(exclude instanceof ListView)) {
                ((ListView) view).setEnabled(false);
            } else if (view instanceof EditText && !(exclude instanceof EditText)) {
                ((EditText) view).setEnabled(false);
            } else if (view instanceof Button && !(exclude instanceof Button)) {
                ((Button) view).setEnabled(false);
            } else if (view instanceof LinearLayout) {
                closeView((LinearLayout) view, exclude);
            } else if (view instanceof RelativeLayout) {
                closeView((RelativeLayout) view, exclude);
            } else if (view instanceof RadioGroup) {
                ((RadioGroup) view).setEnabled(false);
            } else if (view instanceof RadioButton) {
                ((RadioButton) view).setEnabled(false);
            } else if (view instanceof CheckBox && !(exclude instanceof CheckBox)) {
                ((CheckBox) view).setEnabled(false);
            } else if (view instanceof ImageView && !(exclude instanceof ImageView)) {
                ((ImageView) view).setClickable(false);
            }
        }
    }

    /**
     * Wifi当前开启状态 true:已经开启，false:未打开
     *
     * @param context
     * @return
     */
    public static boolean isWifiOpened(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        // Reports whether the Wi-Fi radio is switched on, not whether it has a connection.
        return wifiManager.isWifiEnabled();
    }

    /**
     * 判断WiFi是否已经连接
     *
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {

        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports whether the Wi-Fi link is connected, independent of the radio state that
        // isWifiOpened reads.
        return connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                .isConnected();

    }

    /**
     * 判断网络是否已经连接
     *
     * @param context
     * @return
     */
    public static boolean isNetConnected(Context context) {

        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi counts only if switched on and connected; otherwise the mobile link decides, and a
        // null mobile NetworkInfo means not connected.
        if (isWifiOpened(context) && connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            return true;
        }
        NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobileInfo != null && mobileInfo.isConnected();

    }

    public static void showWifiDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Tip");
        builder.setMessage("未打开Wifi,是否进行设置？");
        // Confirm turns Wi-Fi on through toggleWiFi, which needs wifiManager set; the cancel
        // button has no listener and only closes the dialog.
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        toggleWiFi(true);
                    }
                });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    public static String getAppVersionName(Context context) {
        // Starts as "" so a failed package lookup, which is only logged, also returns ""; a null
        // or empty version name returns "" too.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (null == versionName || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static void toggleWiFi(boolean status) {
        wifiManager.setWifiEnabled(status);
    }

    public static String getSystemInfoIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Returns "" rather than null when the device id is unavailable.
        return tm.getDeviceId() == null ? "" : tm.getDeviceId();
    }

    public static String getSystemSecret(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String phone = android.os.Build.MODEL;
        String brand = android.os.Build.BRAND;
        String str = Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The settings id, brand and model are joined into one string and hashed by MD5, so the
        // same inputs always give the same hex string.
        str = String.format("型号%s品牌%s手机%s", str, brand, phone);
        str = MD5(str);
        return str;
    }

    /**
     * MD5加密
     *
     * @param s
     * @return
     */
    public static String MD5(String s) {
        // Hex-encodes each digest byte as two lowercase digits: the signed byte -1 becomes 255
        // after adding 256 and prints as "ff", and 10 gets a leading zero to print "0a", so a
        // successful digest yields 32 characters and a missing algorithm yields "". The input is
        // encoded with the platform default charset.
        String info = "";
        try {
            byte[] btInput = s.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            for (int i = 0; i < j; i++) {
                int byte0 = md[i];
                if (byte0 < 0) {
                    byte0 += 256;
                }
                if (byte0 < 16) {
                    info = info + "0";
                }
                info = info + Integer.toHexString(byte0);
            }
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
        }
        return info;
    }

    public static String getMD5(String info) {
        try {
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(info.getBytes());
            // md5.digest() 该函数返回值为存放哈希值结果的byte数组
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            // BigInteger把byte[]转换成了正整数行式
            BigInteger bigInteger = new BigInteger(1, md);
            // BigInteger drops leading zeros, so this can be shorter than the MD5 method's output:
            // a digest starting with byte 0x0a gives text starting with "a" rather than "0a". Any
            // failure returns null.
            return bigInteger.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取应用包的链接
     *
     * @param context
     * @return
     */
    public static String getPackagePath(Context context) {
        PackageManager pm = context.getPackageManager();
        // Looks through installed applications, including uninstalled ones that still have data
        // directories, for this package and returns its sourceDir, the APK path, or "" when none
        // matches.
        List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ApplicationInfo app : apps) {
            if (app.packageName.equals(context.getPackageName())) {
                return app.sourceDir;
            }
        }
        return "";
    }

    /**
     * 属性转换 sp-px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting; adding 0.5 before truncation rounds
        // to nearest for non-negative values.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 属性转换 dip-px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding: 9 dp at density 1.5 gives 13.5, plus 0.5 is 14.0, truncated to 14.
        return (int) (dipValue * scale + 0.5f);
    }

    //处理Html的图片
    public static Html.ImageGetter getImageGetter(final Context context, final int width, final int height) {
        return new Html.ImageGetter() {
            public Drawable getDrawable(String source) {

                // source must be a decimal drawable resource id, otherwise parseInt throws
                // NumberFormatException; a width or height of 0 keeps the drawable's intrinsic
                // size in that dimension.
                int id = Integer.parseInt(source);
                Drawable d = context.getResources().getDrawable(id);
                d.setBounds(0, 0, width == 0 ? d.getIntrinsicWidth() : width, height == 0 ? d.getIntrinsicHeight() : height);

                return d;
            }
        };
    }
}
