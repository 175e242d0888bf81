/*
 * Declares one callback method that takes no arguments and returns nothing.
 */
package com.mimerio.ebt.screens.training;

public interface SwapSelectionListener {
    void onSwapSelected();
}
