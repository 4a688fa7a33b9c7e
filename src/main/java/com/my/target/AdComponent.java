package com.my.target;

/**
 * A view part of an ad.
 */
public interface AdComponent {
}
