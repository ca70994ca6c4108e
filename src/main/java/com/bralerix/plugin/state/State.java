/*
 * The base of the keyboard states, which differ only by subclass type and share the package name,
 * possibly null.
 */
package com.bralerix.plugin.state;

/**
 * the state of the keyboard this theme needs, for the package it was made with.
 */
public abstract class State {

    public final String packageName;

    protected State(String packageName) {
        this.packageName = packageName;
    }
}
