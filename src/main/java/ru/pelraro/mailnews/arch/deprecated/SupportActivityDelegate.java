package ru.pelraro.mailnews.arch.deprecated;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;

import ru.pelraro.mailnews.arch.deprecated.beans.SupportSideBarItem;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleFaceParcelable;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.utils.Constants;

/**
 * Хранит классы экранов и фабрику элементов бокового меню
 */
public class SupportActivityDelegate {
    /**
     * Static holders filled by the app. Each getter returns null until its setter has been called.
     */
    private static Class<? extends AppCompatActivity> activityClass;
    private static Class<? extends AppCompatActivity> searchActivityClass;
    private static SupportSideBarItem.SideBarItemFactory sideBarItemFactory;
    private static Class<?> fragmentClass;
    private static Class<? extends AppCompatActivity> mainActivityClass;
    private static Class<? extends AppCompatActivity> webViewActivityClass;

    public static SupportSideBarItem.SideBarItemFactory getSideBarItemFactory() {
        return sideBarItemFactory;
    }

    public static void setActivityClass(Class<? extends AppCompatActivity> activityClass) {
        SupportActivityDelegate.activityClass = activityClass;
    }

    /**
     * The article screen is the class the Builder opens.
     */
    public static void setArticleActivity(Class<? extends AppCompatActivity> articleActivity) {
        setActivityClass(articleActivity);
    }

    public static void setMainActivity(Class<? extends AppCompatActivity> mainActivity) {
        mainActivityClass = mainActivity;
    }

    public static Class<? extends AppCompatActivity> getMainActivityClass() {
        return mainActivityClass;
    }

    public static void setWebViewActivity(Class<? extends AppCompatActivity> webViewActivity) {
        webViewActivityClass = webViewActivity;
    }

    static Class<? extends AppCompatActivity> getActivityClass() {
        return activityClass;
    }

    public static Class<? extends AppCompatActivity> getSearchActivityClass() {
        return searchActivityClass;
    }

    public static void setSideBarItemFactory(SupportSideBarItem.SideBarItemFactory sideBarItemFactory) {
        SupportActivityDelegate.sideBarItemFactory = sideBarItemFactory;
    }

    public static Class<?> getFragmentClass() {
        return fragmentClass;
    }

    public static void setSearchActivityClass(Class<? extends AppCompatActivity> searchActivityClass) {
        SupportActivityDelegate.searchActivityClass = searchActivityClass;
    }

    public static void setFragmentClass(Class<?> fragmentClass) {
        SupportActivityDelegate.fragmentClass = fragmentClass;
    }

    /**
     * Откуда совершен переход
     */
    public enum Through {
        //из пуша
        PUSH,
        //из виджета (с лаунчера)
        WIDGET,
        //по ссылке
        URL_SCHEMA,
        //по умолчанию (произведен переход из самого приложения)
        DEFAULT,
        //из заставки
        SPLASH
    }

    /**
     * Builds and fires the Intent that opens an article in getActivityClass(). No setter exists
     * for favorites, so it is always written as false.
     */
    public static final class Builder {
        private final Context context;
        private final ArticleFace article;
        private boolean finishActivity;
        private Through from;
        private TaskStackBuilder taskStackBuilder;
        private int flags;
        private boolean parentContext;
        private String searchQuery;
        private String[] searchTypes;
        private long startTime;
        private Bundle pushPayloads;
        private boolean favorites;
        private String className;
        private long currentRubricId;
        private long parentRubricId;
        private int fromAdapter;
        private boolean rubricPageMode;

        public Builder(Context context, ArticleFace article) {
            this.context = context;
            this.article = article;
            this.finishActivity = false;
            this.from = Through.DEFAULT;
            this.taskStackBuilder = null;
            // Integer.MIN_VALUE means no flags were set, so that exact value passed to setFlags is
            // treated as unset.
            this.flags = Integer.MIN_VALUE;
            this.parentContext = false;
            this.searchQuery = null;
            this.searchTypes = Constants.CATEGORIES;
            // -1 is written as the start time when setStartTime is never called.
            this.startTime = -1;
            pushPayloads = null;
            favorites = false;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        /**
         * Передается в extra_parent_context; при <i>true</i> к Intent добавляется
         * {@link Intent#FLAG_ACTIVITY_CLEAR_TOP}
         *
         * @return Builder
         */
        public Builder setParentContext(boolean parentContext) {
            this.parentContext = parentContext;
            return this;
        }

        public Builder setFrom(Through from) {
            this.from = from;
            return this;
        }

        /**
         * A start through a TaskStackBuilder lets its exceptions propagate. A direct start prints
         * and swallows any Throwable.
         */
        public void start() {
            Intent starter = buildIntent();

            if (taskStackBuilder != null) {
                taskStackBuilder.addNextIntent(starter).startActivities();
            } else {
                try {
                    context.startActivity(starter);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // finishActivity false, the default, closes the calling Activity, even when the direct
            // start failed. Contexts that are not an Activity are never finished.
            if (!finishActivity && context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        /**
         * TaskStackBuilder, на основании которого будет cоздана задача.
         * Если задан, переход выполняется через addNextIntent(...).startActivities().
         *
         * @param taskStackBuilder TaskStackBuilder
         * @return Builder
         */
        public Builder setTaskStackBuilder(TaskStackBuilder taskStackBuilder) {
            this.taskStackBuilder = taskStackBuilder;
            return this;
        }

        /**
         * Определяет, закрывается ли Activity начала перехода после открытия статьи
         *
         * @param finishActivity <code>true</code>, если Activity остается открытой,
         *                       <code>false</code>, если Activity закрывается
         * @return Builder
         */
        public Builder setFinishActivity(boolean finishActivity) {
            this.finishActivity = finishActivity;
            return this;
        }

        /**
         * This leaves searchQuery as it was; setRubricWithSearch sets both.
         */
        public Builder setRubric(String className, long currentRubricId, long parentRubricId, int fromAdapter, boolean rubricPageMode) {
            this.className = className;
            this.currentRubricId = currentRubricId;
            this.parentRubricId = parentRubricId;
            this.fromAdapter = fromAdapter;
            this.rubricPageMode = rubricPageMode;
            return this;
        }

        public Builder setRubricWithSearch(String className, long currentRubricId, long parentRubricId, int fromAdapter, boolean rubricPageMode, String searchQuery) {
            this.className = className;
            this.currentRubricId = currentRubricId;
            this.parentRubricId = parentRubricId;
            this.fromAdapter = fromAdapter;
            this.rubricPageMode = rubricPageMode;
            this.searchQuery = searchQuery;
            return this;
        }

        /**
         * All values go into one Bundle that is merged into the Intent's top-level extras, so
         * readers get them straight from the Intent extras.
         */
        public Intent buildIntent() {
            Intent starter = new Intent(context, getActivityClass());
            Bundle arguments = new Bundle();
            // setFrom(null) leaves the FROM key out instead of writing null.
            if (from != null) {
                arguments.putString("ru.pelraro.mailnews.extra.FROM", from.name());
            }
            arguments.putBoolean("extra_parent_context", parentContext);
            arguments.putBoolean("extra_favorites", favorites);
            arguments.putBundle("ru.pelraro.mailnews.article.ID", ArticleFace.writeTo(article));
            // Sets the class loader used when the nested article Bundle is unparcelled.
            arguments.setClassLoader(ArticleFace.class.getClassLoader());
            arguments.putLong("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", startTime);
            // Rubric values are 0, null or false unless setRubric was called. Keys are kept
            // exactly as spelled, including extra_parrentrubricid, and a reader using any other
            // spelling gets the default.
            arguments.putString("extra_classname", className);
            arguments.putLong("extra_currentrubricid", currentRubricId);
            arguments.putLong("extra_parrentrubricid", parentRubricId);
            arguments.putInt("extra_from_adapter", fromAdapter);
            arguments.putBoolean("extra_rubric_page_mode", rubricPageMode);
            arguments.putString("extra_search_query", searchQuery);
            arguments.putStringArray("extra_search_type", searchTypes);

            // Push payloads go straight onto the Intent, not into arguments.
            if (pushPayloads != null) {
                starter.putExtra("ru.pelraro.mailnews.push_payloads", pushPayloads);
            }

            if (flags != Integer.MIN_VALUE) {
                starter.addFlags(flags);
            }

            // CLEAR_TOP is added on top of any flags from setFlags.
            if (parentContext) {
                starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            starter.putExtras(arguments);

            return starter;
        }

        public Builder setSearchTypes(String[] searchTypes) {
            this.searchTypes = searchTypes;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * Null is ignored, so it never clears a payload set earlier.
         */
        public Builder setPushPayloads(@Nullable Bundle pushPayloads) {
            if (pushPayloads != null) {
                this.pushPayloads = pushPayloads;
            }
            return this;
        }
    }

    /**
     * The intent that opens one article from outside the app's screens (a push notification): the
     * Builder's intent for the article, with where it was opened from.
     */
    public static final class ArticleIntentBuilder {
        private final Builder builder;

        public ArticleIntentBuilder(Context context, ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleInfo info) {
            // The engine's kinds TEXT, VIDEO, GALLERY have the face types' values 0, 1, 2.
            builder = new Builder(context, ArticleFace.valueOf(info.newsId, ArticleType.valueOf(info.type.ordinal())));
        }

        /** The intent for a news the app shows outside its screens (a widget row). */
        public ArticleIntentBuilder(Context context, ArticleFaceParcelable article) {
            builder = new Builder(context, ArticleFace.valueOf(article.getId(), ArticleType.valueOf(article.getType().getType())));
        }

        /** An article opened from a push is marked as come through PUSH. */
        public ArticleIntentBuilder setFromPush(boolean fromPush) {
            if (fromPush) {
                builder.setFrom(Through.PUSH);
            }
            return this;
        }

        public ArticleIntentBuilder addFlags(int flags) {
            builder.setFlags(builder.flags == Integer.MIN_VALUE ? flags : builder.flags | flags);
            return this;
        }

        /** Back from the article leads to the app's main screen: it opens in the app's screens' context (extra_parent_context). */
        public ArticleIntentBuilder setBackToMain(boolean backToMain) {
            builder.setParentContext(backToMain);
            return this;
        }

        /**
         * Whether the article was picked in a feed. A feed goes with the intent only through
         * Builder.setRubric, which this builder has no rubric for, so the article pages alone.
         */
        public ArticleIntentBuilder setFromFeed(boolean fromFeed) {
            return this;
        }

        public ArticleIntentBuilder setThrought(Through through) {
            builder.setFrom(through);
            return this;
        }

        /** A standalone article does not open in the context of the app's screens (extra_parent_context). */
        public ArticleIntentBuilder setStandalone(boolean standalone) {
            builder.setParentContext(!standalone);
            return this;
        }

        public Intent build() {
            return builder.buildIntent();
        }
    }

    /**
     * Opens an article from a row of the engine's lists: the Builder with the list's rubric as the
     * origin the article pager pages through.
     */
    public static final class ArticleStarter {
        private final Builder builder;
        private boolean swipeEnabled;
        private String className;
        private long rootRubricId;
        private long rubricId;
        private int fromAdapter;
        private boolean rubricPageMode;

        public ArticleStarter(Context context, ArticleFaceParcelable article) {
            builder = new Builder(context, ArticleFace.valueOf(article.getId(), ArticleType.valueOf(article.getType().getType())));
            // The list stays open under the article.
            builder.setFinishActivity(true);
        }

        /** The list the row belongs to: its class, root rubric, rubric, adapter kind, rubric page mode. */
        public ArticleStarter setOrigin(String className, long rootRubricId, long rubricId, int fromAdapter, boolean rubricPageMode) {
            this.className = className;
            this.rootRubricId = rootRubricId;
            this.rubricId = rubricId;
            this.fromAdapter = fromAdapter;
            this.rubricPageMode = rubricPageMode;
            return this;
        }

        /** Whether the article screen pages through the origin's articles (otherwise it opens alone). */
        public ArticleStarter setSwipeEnabled(boolean swipeEnabled) {
            this.swipeEnabled = swipeEnabled;
            return this;
        }

        /** Whether the opening is timed (the start time goes with it for the screen's analytics). */
        public ArticleStarter setTrackingEnabled(boolean trackingEnabled) {
            builder.setStartTime(trackingEnabled ? System.currentTimeMillis() : -1);
            return this;
        }

        public void start() {
            if (swipeEnabled && className != null) {
                builder.setRubric(className, rubricId, rootRubricId, fromAdapter, rubricPageMode);
            }
            builder.start();
        }
    }
}
