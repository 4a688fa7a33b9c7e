/*
 * A Serializable class bounded to Serializable element types, with a fixed serialVersionUID and no
 * instance fields.
 */
package ru.pelraro.utils.datastructures;

import java.io.Serializable;
import java.util.HashMap;

public class HashStorage<T extends Serializable> implements Serializable {

    private static final long serialVersionUID = 157608552470875039L;

    public HashStorage() {
        new HashMap<>();
    }

}
