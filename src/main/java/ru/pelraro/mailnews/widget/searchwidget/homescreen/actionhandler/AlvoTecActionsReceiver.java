/*
 * Receives widget action broadcasts and forwards the action, an optional parcelled news item and
 * an optional count to the lazily resolved news action handler. The companion builds the matching
 * PendingIntent, which targets this receiver and carries the action and any news item.
 */
package ru.pelraro.mailnews.widget.searchwidget.homescreen.actionhandler;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.alvotec.NewsActionHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.holder.g_2;

import lu.b_2;

import ru.pelraro.mailnews.data.model.NewsData;

import kotlin.jvm.internal.Reflection;

public final class AlvoTecActionsReceiver extends BroadcastReceiver implements lu.a_2 {
    public static final Companion Companion = new Companion(null);
    public final Lazy actionHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        lu.a_2 koinComponent = this;
        return (koinComponent instanceof b_2 ? ((b_2) koinComponent).a() : ((uu.a_2) koinComponent.c().a_5).d)
                .a(Reflection.getOrCreateKotlinClass(NewsActionHandler.class), null, null);
    });

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            NewsActionHandler handler = (NewsActionHandler) actionHandler.getValue();
            String action = intent.getAction();
            // A broadcast without an action throws, so onReceive fails instead of calling the
            // handler.
            if (action == null) {
                throw new IllegalArgumentException("Action parameter is required");
            }
            Bundle extras = intent.getExtras();
            // Gives null when the intent has no extras or has no entry under the key.
            NewsData newsData = extras != null ? (NewsData) extras.getParcelable("news_data_key") : null;
            Bundle countExtras = intent.getExtras();
            handler.handleAction(action, newsData,
                    countExtras != null ? Integer.valueOf(countExtras.getInt("news_count_key")) : null);
        }
    }

    @Override
    public g_2 c() {
        return lu.a_2.a_3.a();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Builds the broadcast that the widget fires for an action. The news item is attached only
         * when it is non-null, so a call with a null item yields an intent with no extras.
         */
        public final PendingIntent createPendingIntent(Context context, String actionId, NewsData newsData) {
            Intent intent = new Intent(context, AlvoTecActionsReceiver.class);
            intent.setAction(actionId);
            if (newsData != null) {
                intent.putExtra("news_data_key", newsData);
            }
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT from API 23, FLAG_UPDATE_CURRENT before
            return PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728);
        }
    }
}
