/*
 * Stages Robolectric's device for the tests. install registers a package, with its version and
 * label, through the shadow package manager. inputMethods sets the input method list and the
 * default input method in secure settings. Both write to the application that context returns, so
 * calls made within one test add up and are what the library code then reads.
 */
package com.bralerix.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part on Robolectric's device: installed packages and input methods.
 */
public final class Device {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void install(String packageName, int versionCode, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The label is set as a literal string, so no label resource is needed for the name to be
        // read back.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    /**
     * Lists an input method for each package and makes the one of defaultPackage the default.
     */
    public static void inputMethods(String defaultPackage, String... packageNames) {
        List<InputMethodInfo> list = new ArrayList<>();
        for (String packageName : packageNames) {
            // The service class name is the package name plus ".Ime", so each package gets one
            // distinct input method.
            InputMethodInfo ime = new InputMethodInfo(packageName, packageName + ".Ime", packageName, null);
            list.add(ime);
            if (packageName.equals(defaultPackage)) {
                // Only a matching package becomes the default; if defaultPackage is not among
                // packageNames, no default is written at all.
                Settings.Secure.putString(context().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
            }
        }
        InputMethodManager imm = (InputMethodManager) context().getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setInputMethodInfoList(list);
    }
}
