/*
 * Declares the same five search categories as enum constants, in the same order.
 */
package com.mimerio.ebt.screens.nutrition.sl;

public enum SEARCH_TYPE {
    HISTORY, SEARCH, MEAL, RECIPE, EBOOK
}
