/*
 * A State subclass that adds nothing beyond the package name it passes up.
 */
package com.bralerix.plugin.state;

public class SoundReadyState extends State {

    public SoundReadyState(String packageName) {
        super(packageName);
    }
}
