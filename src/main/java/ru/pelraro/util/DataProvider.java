package ru.pelraro.util;

import ru.pelraro.mailnews.arch.deprecated.LoadResult;

/**
 * The result processor of one kind of news list (the type code its fragment names: 0 rubric page,
 * 1 main page, 2 my feed, 3 galleries, 4 videos, 5 search, 6 hot news, 8 story, 10 tag). A
 * position above 0 (a page after the first) makes the result add to the list instead of replacing
 * it; an id of 0 or more is the item the list goes on from. Without either the result is applied
 * as it came.
 */
public class DataProvider implements ResultProcessor {

    private final int type;

    protected DataProvider(int type) {
        this.type = type;
    }

    public static DataProvider forType(int type) {
        return new DataProvider(type);
    }

    public final int getType() {
        return type;
    }

    @Override
    public LoadResult process(LoadResult result, boolean flagged, int position, long id) {
        if (result == null || (position <= 0 && id < 0)) {
            return result;
        }
        return LoadResult.builder()
                .parentId(result.getParentId())
                .rubricId(result.getRubricId())
                .fromId(id >= 0 ? id : result.getFromId())
                .refresh(position <= 0 && result.isReplace())
                .autoRefresh(result.isAutoRefresh())
                .silent(result.isSilent())
                .errorType(result.getError())
                .build();
    }
}
