package com.bralerix.plugin.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bralerix.plugin.R;

public class AppUtils {

    /**
     * The literal does not end with "ikey", so this always returns false.
     */
    public static boolean isForIkey() {
        return "themeTheme_cosmic_kika".endsWith("ikey");
    }

    /**
     * check whether the specified apk has installed
     *
     * @param context     current context
     * @param packageName apk's package name
     * @return if true: installed, false: not installed
     */
    public static boolean isPackageInstalled(@NonNull Context context, @NonNull String packageName) {
        // Only NameNotFoundException counts as not installed; any other exception reaches the
        // caller.
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * get a specified apk's version
     *
     * @param context     current context
     * @param packageName apk's package name
     * @return apk's version
     */
    public static int getPackageVersion(Context context, String packageName) {
        // Stays 0 when the package cannot be found.
        int version = 0;

        try {
            Context remoteContext = context.createPackageContext(packageName,
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            version = remoteContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore...
        }
        return version;
    }

    /**
     * get a specified apk's name
     *
     * @param context     current context
     * @param packageName apk's package name
     * @return apk's name
     */
    public static String getApplicationName(@NonNull Context context, @NonNull String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo pkgInfo;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
            // data. Any exception, including a missing package or label, returns null.
            pkgInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return packageManager.getApplicationLabel(pkgInfo.applicationInfo).toString();
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * check whether a specified apk activated in system
     *
     * @param context     current context
     * @param packageName apk's package name
     * @return if true: activated, false: not activated
     */
    public static boolean isImeActivated(@NonNull Context context, @NonNull String packageName) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Holds the id of the current default IME and may be null when none is set; equals then
        // never matches.
        String defaultInputMethod = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        // Lists every installed IME, enabled or not. Activated here means one of the package's
        // IMEs is the current default, not merely enabled.
        for (InputMethodInfo ime : inputMethodManager.getInputMethodList()) {
            if (ime.getPackageName().equals(packageName)) {
                if (ime.getId().equals(defaultInputMethod)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * go to google play
     *
     * @param context     current context
     * @param packageName apk's package name
     */
    public static void gotoGooglePlay(Context context, String packageName) {
        // A null context or an empty package name does nothing.
        if (TextUtils.isEmpty(packageName) || context == null) {
            return;
        }
        Intent intent = new Intent();
        try {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            // Tries the Play Store app first. If that fails, the package is cleared so any app
            // handling the market URI can open it, and a toast is shown only when both attempts
            // fail.
            intent.setPackage("com.android.vending");
            // NEW_TASK is needed when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                intent.setPackage(null);
                context.startActivity(intent);
            } catch (Exception e1) {
                Toast.makeText(context, context.getResources().getString(R.string.no_market), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * start google play or by browser
     *
     * @param url go market's url
     */
    public static void startGooglePlayOrByBrowser(Context ctx, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Names the store activity directly. Any failure, including no store app, falls back
            // to the browser.
            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            // 需要从非活动环境启动新任务
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            openBrowser(ctx, url);
        }
    }

    public static void openBrowser(Context ctx, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // 需要从非活动环境启动新任务
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Failures are swallowed, so nothing happens when no app can open the URL.
            ctx.startActivity(intent);
        } catch (Exception e) {
            // do nothing
        }
    }
}
