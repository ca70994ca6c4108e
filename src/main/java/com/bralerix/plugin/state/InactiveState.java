/*
 * The state for an installed keyboard at its supported version that is not the default input
 * method.
 */
package com.bralerix.plugin.state;

public class InactiveState extends State {

    public InactiveState(String packageName) {
        super(packageName);
    }
}
