/*
 * Checks how ImeStateManager turns a candidate list and the device into a state. stateOf stores
 * the list in the shared singleton and reads the state back. listOf builds the list. assertState
 * compares the exact class and the package name. Each test stages the device through Device before
 * calling stateOf.
 */
package com.bralerix.plugin.managers;

import static org.junit.Assert.assertEquals;

import com.bralerix.plugin.Device;
import com.bralerix.plugin.models.KeyboardInfo;
import com.bralerix.plugin.state.EmptyState;
import com.bralerix.plugin.state.InactiveState;
import com.bralerix.plugin.state.LowVersionState;
import com.bralerix.plugin.state.NotInstalledState;
import com.bralerix.plugin.state.State;
import com.bralerix.plugin.state.ThemeReadyState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImeStateManagerTest {

    private static final String PETAL = "com.ikeyboard.theme.petal";
    private static final String OTHER = "com.example.keyboard";

    /**
     * Both calls go to the same singleton, so the list set here is the one getState reads.
     */
    private static State stateOf(List<KeyboardInfo> infos) {
        ImeStateManager.getInstance().setKeyboardInfos(infos);
        return ImeStateManager.getInstance().getState(Device.context());
    }

    private static List<KeyboardInfo> listOf(String... packageNames) {
        List<KeyboardInfo> infos = new ArrayList<>();
        for (String packageName : packageNames) {
            infos.add(new KeyboardInfo(packageName));
        }
        return infos;
    }

    private static void assertState(Class<? extends State> type, String packageName, State state) {
        // Exact class equality, so a subclass of the expected state would fail.
        assertEquals(type, state.getClass());
        assertEquals(packageName, state.packageName);
    }

    @Test
    public void defaultKeyboardAtTheSupportedVersionIsReadyForTheTheme() {
        Device.install(PETAL, 100, "Petal");
        Device.inputMethods(PETAL, PETAL);
        assertState(ThemeReadyState.class, PETAL, stateOf(listOf(PETAL)));
    }

    @Test
    public void nullOrEmptyListIsEmpty() {
        assertState(EmptyState.class, null, stateOf(null));
        assertState(EmptyState.class, null, stateOf(listOf()));
    }

    @Test
    public void noneInstalledReportsTheFirstInSortedOrder() {
        // Neither is installed, and com.example.keyboard sorts before com.ikeyboard.theme.petal,
        // so it is the one named.
        assertState(NotInstalledState.class, OTHER, stateOf(listOf(PETAL, OTHER)));
    }

    @Test
    public void installedBelowTheSupportedVersionIsLowVersion() {
        // 99 is one below the table's 100 for this package.
        Device.install(PETAL, 99, "Petal");
        assertState(LowVersionState.class, PETAL, stateOf(listOf(PETAL)));
    }

    @Test
    public void listIsSortedInPlaceAndTheFirstInstalledIsPicked() {
        Device.install(PETAL, 100, "Petal");
        Device.install(OTHER, 1, "Other");
        Device.inputMethods(PETAL, PETAL, OTHER);
        List<KeyboardInfo> infos = listOf(PETAL, OTHER);
        // OTHER sorts first and is installed; its minimum is 0 because the table lacks it, so
        // version 1 passes, but PETAL is the default, which gives inactive.
        assertState(InactiveState.class, OTHER, stateOf(infos));
        // The caller's own list was reordered rather than copied: PETAL was at index 0 before.
        assertEquals(OTHER, infos.get(0).packageName);
    }
}
