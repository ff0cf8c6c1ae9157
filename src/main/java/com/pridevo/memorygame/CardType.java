/*
 * Lists the four states a card can take; it has no behavior.
 */
package com.pridevo.memorygame;

public enum CardType {
    HIDDEN,
    VISIBLE,
    UNSEEN,
    MATCHED,
}
