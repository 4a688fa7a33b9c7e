/*
 * Builds a WidgetConfigViewModel from WidgetSettings, AlvoTecInteractor and WidgetClickAnalytics,
 * all requested from the receiver, plus a Boolean from the call parameters. The Boolean is unboxed
 * into the last constructor argument.
 */
package app.di;

import analytics2.WidgetClickAnalytics;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

import app.news.widget.AlvoTecInteractor;
import app.news.widget.WidgetSettings;
import kotlin.jvm.internal.Intrinsics;

import widgetconfig.WidgetConfigViewModel;

public final class BooleanParamViewModelDefinition extends m_2 implements rs.p_2 {

    public static final BooleanParamViewModelDefinition INSTANCE = new BooleanParamViewModelDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 parameters = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        WidgetSettings settings = ((WidgetSettings) $this$viewModel.a(Reflection.getOrCreateKotlinClass(WidgetSettings.class),
                null,
                null));
        AlvoTecInteractor interactor = ((AlvoTecInteractor) $this$viewModel.a(Reflection.getOrCreateKotlinClass(AlvoTecInteractor.class),
                null,
                null));
        // The Boolean is found by type, not position. If it is missing, ou.b_2 is thrown only
        // after WidgetSettings and AlvoTecInteractor have already been resolved.
        Object value = parameters.b(Reflection.getOrCreateKotlinClass(Boolean.class));
        if (value == null) {
            // The message is No value found for type, followed by the wu.a_2.a text for Boolean in
            // single quotes. The leading throw keyword lets the compiler treat this line as ending
            // the method, even though sneakyThrow itself does the throwing.
            throw sneakyThrow(new ou.b_2(new StringBuilder("No value found for type '").append(wu.a_2.a(Reflection.getOrCreateKotlinClass(Boolean.class))).append('\'').toString()));
        }
        Boolean showSearch = (Boolean) value;
        // WidgetClickAnalytics is requested only here, after the Boolean check. If the Boolean is
        // missing, this lookup never happens.
        return new WidgetConfigViewModel(settings, interactor, ((WidgetClickAnalytics) $this$viewModel.a(Reflection.getOrCreateKotlinClass(WidgetClickAnalytics.class), null, null)), showSearch.booleanValue());
    }

    public BooleanParamViewModelDefinition() {
        super(2);
    }

    // Throws the exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable leaves
        // unchanged. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
