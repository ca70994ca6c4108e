/*
 * The state getState returns for a null or empty list, with a null package name.
 */
package com.bralerix.plugin.state;

public class EmptyState extends State {

    public EmptyState(String packageName) {
        super(packageName);
    }
}
