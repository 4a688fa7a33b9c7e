/*
 * Coroutine body that restores saved WebView cookies when the cookie feature's remote config flag
 * is on. It reads the JSON string kept under SharedPrefsStorage.keys[0], the same key
 * SaveCookiesContinuation writes, and parses it into a String-to-String map. For each entry it
 * sets every ';'-separated cookie on an https URL built from the key. invoke creates a fresh
 * instance and runs invokeSuspend at once, returning Unit.
 */
package webview;

import android.net.Uri;
import android.webkit.CookieManager;

import scope.CoroutineScope;

import app.config.RemoteConfigItem;

import app.rubrics.datasource.SharedPrefsStorage;

import kotlin.Unit;

import util.EmptyMap;
import util.TypeHelper;

import serialization.JsonException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import json.NetworkMonitor;

import coroutines.Continuation;

import logging.AppLogger;
import logging.LoggerRegistry;

import internal.DebugMetadata;
import internal.SuspendLambda;

import types.TypeFactory;

import regex.StringSearch;

import functions.Function2;

import results.ResultChecks;

import ru.pelraro.mailnews.featurecontrollers.NewsCookieFeatureController;

import reflect.KClassFactory;

import projection.KTypeProjection;

@DebugMetadata(c = "ru.pelraro.mailnews.ui.web.WebViewViewModel$restoreCookies$1", f = "WebViewViewModel.kt", l = {}, m = "invokeSuspend")
public final class RestoreCookiesContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WebViewModel $viewModel;

    public RestoreCookiesContinuation(WebViewModel webViewModel, Continuation<? super RestoreCookiesContinuation> continuation) {
        super(2, continuation);
        this.$viewModel = webViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RestoreCookiesContinuation(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        RestoreCookiesContinuation restoreCookiesContinuation = (RestoreCookiesContinuation) (Continuation) create(coroutineScope, continuation);
        Unit rVar = Unit.INSTANCE;
        restoreCookiesContinuation.invokeSuspend(rVar);
        return rVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Map cookieMap;
        ResultChecks.throwIfFailure(obj);
        NewsCookieFeatureController newsCookieFeatureController = this.$viewModel.featureController;
        Objects.requireNonNull(newsCookieFeatureController);
        // With the flag off, nothing is read or set and the body just returns Unit.
        if (((RemoteConfigItem) newsCookieFeatureController.remoteConfig).isEnabled()) {
            SharedPrefsStorage sharedPrefsStorage = newsCookieFeatureController.settings.source.prefs;
            Objects.requireNonNull(sharedPrefsStorage);
            try {
                NetworkMonitor networkMonitor = NetworkMonitor.instance;
                String cookiesJson = sharedPrefsStorage.storage.get(SharedPrefsStorage.keys[0]);
                TypeFactory typeFactory = networkMonitor.typeFactory;
                KTypeProjection.Companion companion = KTypeProjection.INSTANCE;
                // Parsed as HashMap<String, String>, the same type SaveCookiesContinuation
                // serializes with; only JsonException is caught here.
                cookieMap = (Map) networkMonitor.readValue(TypeHelper.mapType(typeFactory, KClassFactory.parameterizedClass(HashMap.class, companion.invariant(KClassFactory.typeOf(String.class)), companion.invariant(KClassFactory.typeOf(String.class)))), cookiesJson);
            } catch (JsonException e) {
                Iterable iterable = LoggerRegistry.loggers;
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        ((AppLogger) it.next()).error("AppLocalDataSource", "error get cookies", e);
                    }
                }
                // A parse failure goes to every registered logger, or to none if the registry list
                // is null. The code then falls back to an empty map, so the loop below sets no
                // cookies.
                cookieMap = EmptyMap.INSTANCE;
            }
            // each entry maps a domain to its cookies joined by ";"
            for (Map.Entry entry : (Set<Map.Entry>) cookieMap.entrySet()) {
                String str = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                Uri.Builder authority = new Uri.Builder().scheme("https").authority(str);
                Iterator<String> it2 = ((List<String>) StringSearch.split(str2, new String[]{";"}, false, 0, 6)).iterator();
                while (it2.hasNext()) {
                    String part = it2.next();
                    CookieManager cookieManager = newsCookieFeatureController.cookieManager;
                    // With no CookieManager, the parsed cookies are dropped without being set.
                    if (cookieManager != null) {
                        cookieManager.setCookie(authority.build().toString(), StringSearch.trim(part).toString());
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
