/*
 * Fixed Russian-language texts used as screen titles, section dividers, dialog titles and menu
 * labels, plus two arrays of choices. Every field is public static final, so classes read them
 * without creating an instance. The String constants are compile-time constants, so Java copies
 * their values into the classes that use them, and those classes must be recompiled after a text
 * changes. The arrays are not copied this way.
 */
package ru.pelraro.contentapps.engine.constants;

public class Strings
{
    public static final String ARTICLE_SHARE_TITLE = "Поделиться материалом";
    public static final String COMMENT_COMPLAIN = "Пожаловаться";
    public static final String COMMENT_ANSWER = "Ответить";
    public static final String FAVORITE_DELETE = "Удалить";
    public static final String NEWS_BLOC_DELIM_LATEST = "АКТУАЛЬНЫЕ НОВОСТИ";
    public static final String NEWS_BLOC_DELIM_MAIN = "ГЛАВНЫЕ НОВОСТИ";
    public static final String MAIN_PAGE = "Картина дня";
    /**
     * The same label as MAIN_PAGE in another grammatical case, for use inside longer phrases;
     * STORY_BLOCK_ROD and MY_FEED_ROD pair with their base labels the same way.
     */
    public static final String MAIN_PAGE_ROD = "Картины дня";
    public static final String MAIN_PAGE_DELIM_HOT = "КАРТИНА ДНЯ";
    public static final String STORY_BLOCK = "Актуальные темы";
    public static final String STORY_BLOCK_ROD = "Актуальных тем";
    public static final String STORY_MAIN_DELIM_LAST = "ПОСЛЕДНИЕ НОВОСТИ ТЕМЫ";
    public static final String STORY_MAIN_DELIM_ALL = "ВСЕ НОВОСТИ ТЕМЫ";
    public static final String VIDEO_BLOCK = "Видеорепортажи";
    public static final String GALLERY_BLOCK = "Фоторепортажи";
    public static final String MY_FEED = "Моя лента";
    public static final String MY_FEED_ROD = "Моей ленты";
    public static final String FILTER_RUBRIC_ALL = "Все подрубрики";
    public static final String DOMEN_CHOOSER_TITLE = "Выберите домен";
    /**
     * The entries of the chooser whose title is DOMEN_CHOOSER_TITLE; each one starts with '@'.
     */
    public static final String[] DOMEN_CHOOSER_CONTENT = {"@pelraro.ru", "@list.ru", "@inbox.ru", "@bk.ru"};
    public static final String RUBRIC_CHOOSER_TITLE = "Выберите подрубрику";
    public static final String UPDATE_CHOOSER_TITLE = "Автообновление";
    public static final String LOADING_CHOOSER_TITLE = "Дозагрузка";
    public static final String BF_HEADERS = "HttpHeader";
    public static final String DEFAULT_CITY = "";

    public static final String[] CURRENCY_INDICATOR_TITLES = {"КУРСЫ", "НОВОСТИ"};
}
