/*
 * An unchecked exception with no members, so it needs no throws clause.
 */
package ru.pelraro.utils.safeutils;

public class CarryingException extends RuntimeException{
}
