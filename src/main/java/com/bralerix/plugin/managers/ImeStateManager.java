/*
 * Picks a keyboard package from a sorted candidate list and reports its state as a State object:
 * not installed, version too low, not the default input method, or ready. Each check runs only if
 * the one before it passed. setKeyboardInfos must be called first on the shared instance, which
 * holds the list between calls; otherwise getState returns an EmptyState.
 */
package com.bralerix.plugin.managers;

import android.content.Context;

import com.bralerix.plugin.configs.ImeVersionConfig;
import com.bralerix.plugin.models.KeyboardInfo;
import com.bralerix.plugin.state.EmojiReadyState;
import com.bralerix.plugin.state.EmptyState;
import com.bralerix.plugin.state.InactiveState;
import com.bralerix.plugin.state.LowVersionState;
import com.bralerix.plugin.state.NotInstalledState;
import com.bralerix.plugin.state.SoundReadyState;
import com.bralerix.plugin.state.State;
import com.bralerix.plugin.state.StickerReadyState;
import com.bralerix.plugin.state.ThemeReadyState;
import com.bralerix.plugin.utils.AppUtils;

import java.util.Collections;
import java.util.List;

/**
 * manager to detect the candidate and compute the state of current ime.
 */

public class ImeStateManager {

    private static ImeStateManager sInstance;

    private List<KeyboardInfo> keyboardInfos;

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls still create
     * only one.
     */
    public static synchronized ImeStateManager getInstance() {
        if (sInstance == null) {
            sInstance = new ImeStateManager();
        }
        return sInstance;
    }

    private ImeStateManager() {

    }

    /**
     * Sorts the caller's list in place by KeyboardInfo's natural order, and that order sets which
     * package getState prefers. A null list is kept, and getState then reports EmptyState.
     */
    public void setKeyboardInfos(List<KeyboardInfo> keyboardInfos) {
        this.keyboardInfos = keyboardInfos;
        if (this.keyboardInfos != null) {
            Collections.sort(this.keyboardInfos);
        }
    }

    public State getState(Context context) {
        if (keyboardInfos == null || keyboardInfos.size() == 0) {
            return new EmptyState(null);
        }
        String currentKeyboardPackageName = null;
        for (KeyboardInfo keyboardInfo : keyboardInfos) {
            if (AppUtils.isPackageInstalled(context, keyboardInfo.packageName)) {
                // The literal begins with "theme", so this condition holds for every package, and
                // the first installed entry in sorted order is chosen.
                if ("themeTheme_cosmic_kika".startsWith("theme") || !keyboardInfo.packageName.equals("com.ikeyboard.theme.petal")) {
                    currentKeyboardPackageName = keyboardInfo.packageName;
                    break;
                }
            }
        }
        if (currentKeyboardPackageName == null) {
            // When no candidate is installed, names the first sorted entry as the one to install.
            return new NotInstalledState(keyboardInfos.get(0).packageName);
        }
        // getPackageVersion yields 0 when the package context cannot be created, so any supported
        // version above 0 leads to LowVersionState.
        int installedVersion = AppUtils.getPackageVersion(context, currentKeyboardPackageName);
        int expectedVersion = ImeVersionConfig.getSupportVersion(currentKeyboardPackageName);
        if (installedVersion < expectedVersion) {
            return new LowVersionState(currentKeyboardPackageName);
        }
        // True only when one of this package's input methods is the system default input method.
        boolean isActivated = AppUtils.isImeActivated(context, currentKeyboardPackageName);
        if (!isActivated) {
            return new InactiveState(currentKeyboardPackageName);
        }
        // The literal begins with "theme", so the first branch applies.
        return "themeTheme_cosmic_kika".startsWith("theme") ? new ThemeReadyState(currentKeyboardPackageName) :
                "themeTheme_cosmic_kika".startsWith("emoji") ? new EmojiReadyState(currentKeyboardPackageName) :
                        "themeTheme_cosmic_kika".startsWith("sticker") ? new StickerReadyState(currentKeyboardPackageName) :
                                "themeTheme_cosmic_kika".startsWith("sound") ? new SoundReadyState(currentKeyboardPackageName) :
                                        new EmptyState(null);
    }
}
