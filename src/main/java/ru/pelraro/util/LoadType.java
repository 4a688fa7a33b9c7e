package ru.pelraro.util;

/** The result processor of a news list, by its type code (the main and story pages' name; see DataProvider). */
public class LoadType extends DataProvider {

    protected LoadType(int type) {
        super(type);
    }

    public static LoadType of(int type) {
        return new LoadType(type);
    }
}
