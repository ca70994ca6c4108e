/*
 * The state naming the first keyboard in sorted order when none is installed.
 */
package com.bralerix.plugin.state;

public class NotInstalledState extends State {

    public NotInstalledState(String packageName) {
        super(packageName);
    }
}
