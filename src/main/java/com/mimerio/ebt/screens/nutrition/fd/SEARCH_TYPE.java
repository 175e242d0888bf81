/*
 * Lists five search categories as enum constants, with ordinals following declaration order.
 */
package com.mimerio.ebt.screens.nutrition.fd;

public enum SEARCH_TYPE {
    HISTORY, SEARCH, MEAL, RECIPE, EBOOK
}
