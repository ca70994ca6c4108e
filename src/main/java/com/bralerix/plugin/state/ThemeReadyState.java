/*
 * The state for the default keyboard installed at or above its supported version.
 */
package com.bralerix.plugin.state;

public class ThemeReadyState extends State {

    public ThemeReadyState(String packageName) {
        super(packageName);
    }
}
