/*
 * Runs the library end to end and prints what happens, asserting nothing. It installs two
 * keyboards and hands an unsorted candidate list to ImeStateManager. It prints the chosen state
 * and the app name, opens the store for that package and prints the started intent. Then it makes
 * that keyboard the default input method and prints the state again.
 */
package com.bralerix.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bralerix.plugin.managers.ImeStateManager;
import com.bralerix.plugin.models.KeyboardInfo;
import com.bralerix.plugin.state.State;
import com.bralerix.plugin.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The library at work as a theme app runs it, on Robolectric's device: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Context context = Device.context();
        // The host's part: two keyboards are on the device.
        Device.install("com.ikeyboard.theme.petal", 120, "Petal Keyboard");
        Device.install("org.example.keyboard", 5, "Example Keyboard");

        List<KeyboardInfo> keyboards = new ArrayList<>();
        keyboards.add(new KeyboardInfo("org.example.keyboard"));
        keyboards.add(new KeyboardInfo("com.ikeyboard.theme.petal"));
        // This one is not installed, yet it sorts first, so the pick falls to the first installed
        // one, the petal keyboard at 120, above its minimum of 100.
        keyboards.add(new KeyboardInfo("com.example.keyboard"));
        ImeStateManager.getInstance().setKeyboardInfos(keyboards);
        State state = ImeStateManager.getInstance().getState(context);
        System.out.println("state: " + state.getClass().getSimpleName() + " " + state.packageName);
        System.out.println("name: " + AppUtils.getApplicationName(context, state.packageName));

        AppUtils.gotoGooglePlay(context, state.packageName);
        // This returns null if nothing started, so the next line would then throw.
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        System.out.println("started: " + intent.getAction() + " " + intent.getData() + " in " + intent.getPackage());

        // Making the picked keyboard the only and default input method is what moves its state
        // past inactive.
        Device.inputMethods(state.packageName, state.packageName);
        state = ImeStateManager.getInstance().getState(context);
        System.out.println("state: " + state.getClass().getSimpleName() + " " + state.packageName);
    }
}
