/*
 * A State subclass that adds nothing beyond the package name it passes up.
 */
package com.bralerix.plugin.state;

public class EmojiReadyState extends State {

    public EmojiReadyState(String packageName) {
        super(packageName);
    }
}
