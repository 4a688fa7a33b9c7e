/*
 * Declares the single call that starts loading identity card data.
 */
package oo;

public interface CardDataLoader {
    void loadCardData();
}
