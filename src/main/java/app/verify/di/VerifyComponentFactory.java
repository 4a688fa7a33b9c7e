/*
 * Builds one of three verify-layer objects from a single provider class, with an integer kind
 * choosing which one. The six provider slots are read in the order the target constructor needs
 * them. Their declared element types fit kind 0 only; for kind 1 and the default branch, the same
 * slots carry other types and each value is cast. Kind 0 builds a VerifyManager, kind 1 a
 * RequestManager and any other kind a RequestSender.
 */
package app.verify.di;

import android.content.Context;

import app.core3.NetworkMonitor;

import app.core3.StorageManager;

import app.requests2.RequestManager;

import config.VerifyConfig;

import deps.VerifyDependencies;

import requests.RequestSender;
import requests.RequestSettings;

import ru.pelraro.libverify.platform.storage.KeyValueStorage;
import ru.pelraro.verify.core.api.ApiManager;

public final class VerifyComponentFactory implements gs.a_2 {
    public final int kind;
    public final gs.a_2<Context> contextProvider;
    public final gs.a_2<VerifyConfig> configProvider;
    public final gs.a_2<ApiManager> apiManagerProvider;
    public final gs.a_2<VerifyDependencies> dependencyProvider;
    public final gs.a_2<StorageManager> storageProvider;
    public final gs.a_2<KeyValueStorage> keyValueStorageProvider;

    /**
     * Slots are taken in parameter order, so a caller must put each provider in the position its
     * kind reads, and the kind comes last.
     */
    public VerifyComponentFactory(gs.a_2 provider, gs.a_2 provider2, gs.a_2 provider3, gs.a_2 provider4, gs.a_2 provider5, gs.a_2 provider6, int i) {
        this.kind = i;
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.apiManagerProvider = provider3;
        this.dependencyProvider = provider4;
        this.storageProvider = provider5;
        this.keyValueStorageProvider = provider6;
    }

    // the providers hold other types depending on kind
    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                Context context = this.contextProvider.get();
                VerifyConfig config = this.configProvider.get();
                ApiManager apiManager = this.apiManagerProvider.get();
                VerifyDependencies dependencies = this.dependencyProvider.get();
                StorageManager storage = this.storageProvider.get();
                // In kinds 0 and 1 the sixth slot is not read with get(); the provider itself goes
                // through gr.b_2.a and that result is passed on.
                fr.a_2 keyValueStorageLazy = gr.b_2.a(this.keyValueStorageProvider);
                return new VerifyManager(context, config, apiManager, dependencies, storage, keyValueStorageLazy);

            case 1:
                // Kind 1 reads the context slot as an ApiManager, the config slot as a
                // NetworkMonitor and the api slot as a KeyValueStorage; a provider of another type
                // fails here with a ClassCastException.
                ApiManager apiManager2 = (ApiManager) this.contextProvider.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) this.configProvider.get();
                KeyValueStorage keyValueStorage = (KeyValueStorage) this.apiManagerProvider.get();
                VerifyDependencies dependencies2 = this.dependencyProvider.get();
                VerifyConfig config2 = (VerifyConfig) this.storageProvider.get();
                fr.a_2 keyValueStorageLazy2 = gr.b_2.a(this.keyValueStorageProvider);
                return new RequestManager(apiManager2, networkMonitor, keyValueStorage, dependencies2, config2, keyValueStorageLazy2);

            default:
                // Every value other than 0 and 1 lands here, and all six slots are resolved with
                // get().
                Context context2 = this.contextProvider.get();
                VerifyDependencies dependencies3 = (VerifyDependencies) this.configProvider.get();
                ApiManager apiManager3 = this.apiManagerProvider.get();
                RequestSettings requestSettings = (RequestSettings) this.dependencyProvider.get();
                ru.pelraro.libverify.f.b_2 libverifyF = (ru.pelraro.libverify.f.b_2) this.storageProvider.get();
                ru.pelraro.libverify.m.f_2 libverifyM = (ru.pelraro.libverify.m.f_2) this.keyValueStorageProvider.get();
                return new RequestSender(context2, dependencies3, apiManager3, requestSettings, libverifyF, libverifyM);
        }
    }
}
