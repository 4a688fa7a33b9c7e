package ru.pelraro.mailnews.arch.data.entities;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;

/**
 * A whole list loaded at once (the main page), its rows in order.
 */
public class ArticleChunk extends ArticleEntity {

    private final List<ArticleEntity> items;

    public ArticleChunk(List<ArticleEntity> items) {
        this.items = new ArrayList<>(items);
    }

    public List<ArticleEntity> getItems() {
        return items;
    }
}
