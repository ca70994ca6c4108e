/*
 * The state for an installed keyboard whose versionCode is below the table's minimum.
 */
package com.bralerix.plugin.state;

public class LowVersionState extends State {

    public LowVersionState(String packageName) {
        super(packageName);
    }
}
