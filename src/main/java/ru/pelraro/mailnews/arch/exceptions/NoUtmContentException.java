/*
 * An unchecked IllegalStateException subtype that adds no state, so only its type tells it apart.
 */
package ru.pelraro.mailnews.arch.exceptions;

public class NoUtmContentException extends IllegalStateException {
}
