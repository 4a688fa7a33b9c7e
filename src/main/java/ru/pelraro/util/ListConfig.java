package ru.pelraro.util;

/** The result processor of a news list, by its type code (the name the block lists use; see DataProvider). */
public class ListConfig extends DataProvider {

    protected ListConfig(int type) {
        super(type);
    }

    public static ListConfig of(int type) {
        return new ListConfig(type);
    }
}
