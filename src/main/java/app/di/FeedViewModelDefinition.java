/*
 * Builds a GalleryViewModel whose only constructor argument is the RubricsModule requested from
 * the receiver by class. The call parameters are null-checked and otherwise ignored.
 */
package app.di;

import app.photogallery.GalleryViewModel;
import kotlin.jvm.internal.Intrinsics;

import rubrics.RubricsModule;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

public final class FeedViewModelDefinition extends m_2 implements rs.p_2 {

    /**
     * One shared instance, with no fields and so no per-call state.
     */
    public static final FeedViewModelDefinition INSTANCE = new FeedViewModelDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 it = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new GalleryViewModel(((RubricsModule) $this$viewModel.a(Reflection.getOrCreateKotlinClass(RubricsModule.class), null, null)));
    }

    public FeedViewModelDefinition() {
        super(2);
    }
}
