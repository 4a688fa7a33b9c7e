package app.account;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Hands the answer of an enqueued HTTP call to an observable's emitter: the response then completion, or the failure. */
public final class EmitterCallback implements Callback {
    public final jr.k_2<Object> emitter;

    public EmitterCallback(jr.k_2<Object> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!emitter.isDisposed()) {
            emitter.onNext(response);
            emitter.onComplete();
        }
    }
}
