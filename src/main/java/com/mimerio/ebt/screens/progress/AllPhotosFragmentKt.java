/*
 * Holds a single private string constant and no other members.
 */
package com.mimerio.ebt.screens.progress;

public final class AllPhotosFragmentKt {
    private static final String RESOURCES = "RESOURCES";
}
