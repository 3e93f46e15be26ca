/*
 * Immutable name holder, used as the content of tree nodes drawn by FileNodeBinder.
 */
package com.belvazo.patrons.Model;

public class Dir {
    public final String dirName;

    public Dir(String dirName) {
        this.dirName = dirName;
    }
}
