package com.my.target;

/**
 * Listener of an ad view part.
 */
public interface AdComponentListener {
}
