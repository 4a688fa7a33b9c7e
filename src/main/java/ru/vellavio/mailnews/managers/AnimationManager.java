/*
 * Single-constant enum with no fields or methods: one shared, stateless value.
 */
package ru.vellavio.mailnews.managers;

public enum AnimationManager {

    INSTANCE
}
