/*
 * Coroutine body that saves WebView cookies when the cookie feature's remote config flag is on,
 * and wipes the saved value when it is off. For each string in the controller's debugLog, it reads
 * the current cookies from CookieManager into the controller's cookieMap. It then serializes the
 * whole map as JSON under SharedPrefsStorage.keys[0], which RestoreCookiesContinuation reads back.
 * invoke creates a fresh instance and runs invokeSuspend immediately.
 */
package webview;

import android.webkit.CookieManager;

import scope.CoroutineScope;

import app.config.RemoteConfigItem;

import app.rubrics.datasource.SharedPrefsStorage;

import app.repository.StorageProvider;

import kotlin.Unit;

import util.TypeHelper;

import serialization.JsonException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import json.NetworkMonitor;

import coroutines.Continuation;

import logging.AppLogger;
import logging.LoggerRegistry;

import internal.DebugMetadata;
import internal.SuspendLambda;

import types.TypeFactory;

import app.font.Intrinsics;

import results.ResultChecks;

import ru.pelraro.mailnews.featurecontrollers.NewsCookieFeatureController;

import rubrics.RubricsModuleCompanion;

import functions.Function2;

import reflect.KClassFactory;

import projection.KTypeProjection;

@DebugMetadata(c = "ru.pelraro.mailnews.ui.web.WebViewViewModel$saveOrClearCookies$1", f = "WebViewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveCookiesContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WebViewModel $viewModel;

    public SaveCookiesContinuation(WebViewModel webViewModel, Continuation<? super SaveCookiesContinuation> continuation) {
        super(2, continuation);
        this.$viewModel = webViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveCookiesContinuation(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        SaveCookiesContinuation saveCookiesContinuation = (SaveCookiesContinuation) (Continuation) create(coroutineScope, continuation);
        Unit rVar = Unit.INSTANCE;
        saveCookiesContinuation.invokeSuspend(rVar);
        return rVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        NewsCookieFeatureController newsCookieFeatureController = this.$viewModel.featureController;
        Objects.requireNonNull(newsCookieFeatureController);
        if (((RemoteConfigItem) newsCookieFeatureController.remoteConfig).isEnabled()) {
            // cookieMap lives on the controller and is never cleared here, so entries accumulate
            // across saves. A key whose cookie is now null or empty keeps its earlier value rather
            // than being removed.
            Iterator<String> it = newsCookieFeatureController.debugLog.iterator();
            while (it.hasNext()) {
                String next = it.next();
                CookieManager cookieManager = newsCookieFeatureController.cookieManager;
                // Without a CookieManager every key reads as null, and nothing is added.
                String cookie = cookieManager == null ? null : cookieManager.getCookie(next);
                // getCookie returns cookies joined by '; ', as in a=1; b=2, which is the form the
                // restore split expects.
                if (cookie != null && cookie.length() > 0) {
                    newsCookieFeatureController.cookieMap.put(next, cookie);
                }
            }
            RubricsModuleCompanion rubricsModuleCompanion = newsCookieFeatureController.settings;
            HashMap hashMap = newsCookieFeatureController.cookieMap;
            Objects.requireNonNull(rubricsModuleCompanion);
            Intrinsics.checkNotNullParameter(hashMap, "resourcesToCookies");
            StorageProvider storageProvider = rubricsModuleCompanion.source;
            Objects.requireNonNull(storageProvider);
            SharedPrefsStorage sharedPrefsStorage = storageProvider.prefs;
            Objects.requireNonNull(sharedPrefsStorage);
            try {
                NetworkMonitor networkMonitor = NetworkMonitor.instance;
                TypeFactory typeFactory = networkMonitor.typeFactory;
                KTypeProjection.Companion companion = KTypeProjection.INSTANCE;
                // Serialized with the same HashMap<String, String> type that the restore side
                // parses.
                String cookiesJson = networkMonitor.writeValue(TypeHelper.mapType(typeFactory, KClassFactory.parameterizedClass(HashMap.class, companion.invariant(KClassFactory.typeOf(String.class)), companion.invariant(KClassFactory.typeOf(String.class)))), hashMap);
                sharedPrefsStorage.storage.put(SharedPrefsStorage.keys[0], cookiesJson);
            } catch (JsonException e) {
                Iterable iterable = LoggerRegistry.loggers;
                if (iterable != null) {
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        ((AppLogger) it2.next()).error("AppLocalDataSource", "error save cookies", e);
                    }
                }
            }
        } else {
            // With the flag off, the stored value is overwritten with an empty string, so cookies
            // saved earlier are discarded while the in-memory cookieMap is left as it is.
            newsCookieFeatureController.settings.source.prefs.storage.put(SharedPrefsStorage.keys[0], "");
        }
        return Unit.INSTANCE;
    }
}
