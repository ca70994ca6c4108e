/*
 * A State subclass that adds nothing beyond the package name it passes up.
 */
package com.bralerix.plugin.state;

public class StickerReadyState extends State {

    public StickerReadyState(String packageName) {
        super(packageName);
    }
}
