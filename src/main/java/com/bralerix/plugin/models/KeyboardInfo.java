/*
 * Holds one candidate keyboard's package name, and sorts by it in plain String order, so a null
 * name fails any comparison.
 */
package com.bralerix.plugin.models;

/**
 * a candidate keyboard for this theme, ordered by package name.
 */
public class KeyboardInfo implements Comparable<KeyboardInfo> {

    public String packageName;

    public KeyboardInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int compareTo(KeyboardInfo another) {
        return packageName.compareTo(another.packageName);
    }
}
