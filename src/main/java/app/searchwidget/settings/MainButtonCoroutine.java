package app.searchwidget.settings;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The main button's coroutine body, handed to launch by SettingsClickListener: it runs
 * onMainButtonPressed on the view model it was made for.
 */
public final class MainButtonCoroutine implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final SearchWidgetSettingsViewModel viewModel;

    public MainButtonCoroutine(SearchWidgetSettingsViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return MainButtonCoroutineKt.onMainButtonPressed(viewModel, continuation);
    }
}
