/*
 * Combines ArrayDeque storage with the Conditioned interface, adding no members.
 */
package ru.pelraro.utils.datastructures;

import java.util.ArrayDeque;

public class ConditionedArrayQueue<E> extends ArrayDeque<E> implements Conditioned<E> {
}
