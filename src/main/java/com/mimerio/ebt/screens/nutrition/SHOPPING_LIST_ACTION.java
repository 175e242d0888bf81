/*
 * Declares four shopping list actions; reordering them changes each constant's ordinal.
 */
package com.mimerio.ebt.screens.nutrition;

public enum SHOPPING_LIST_ACTION {
    EDIT,
    DELETE,
    RENAME,
    MODIFY
}
