// Stand-in for the lists library's pagination helper (obfuscated name com.vk.lists.c_2; its paging state is the
// recovered Paging): it keeps the data provider (d_2), the paginated view it is bound to (l) and the scroll
// callback (b); b(reset) asks the provider for the first page and hands it back to the provider (V0).
package com.vk.lists;

public class c_2 extends Paging {

    /** The data provider of a paged list: E0 = first page, P = page at an offset, V0 = subscribe to a page. */
    public interface d_2 {
        jr.j_2 E0(c_2 helper, boolean reload);

        jr.j_2 P(int offset, c_2 helper);

        void V0(jr.j_2 observable, boolean isNew, c_2 helper);
    }

    /** The paginated view the helper drives (RecyclerPaginatedView) and the listeners it is given. */
    public interface f_2 {
        void setOnRefreshListener(com.vk.lists.d_2 listener);

        void setOnReloadRetryClickListener(com.vk.lists.e_2 listener);

        void setOnLoadNextRetryClickListener(com.vk.lists.f_2 listener);

        void setDataObserver(com.vk.lists.g_2 observer);
    }

    /** Builds a helper for a data provider: a = provider, b = data info provider, c = page size, d = delay. */
    public static class a_2 {
        public final d_2 a;
        public Object b;
        public int c = 30;
        public long d;

        public a_2(d_2 provider) {
            this.a = provider;
        }
    }

    /** The callback a paginated view gives its helper (RecyclerPaginatedView.b_2). */
    public interface b_2 {
    }

    /**
     * Paging state a failed reload reads (DispatchConsumer kind 3): d = the helper is bound to a view, h = that
     * view's callback, c = the list's tracked version (a paging.TrackedVersion; none here), m = the last load error,
     * n = a load failed, o = that error is shown.
     */
    public boolean d;
    public b_2 h;
    public Object c;
    public Throwable m;
    public boolean n;
    /** The load error is shown (cleared on a retry). */
    public boolean o;

    public final d_2 provider;
    public final int pageSize;
    /** The scroll callback of this helper. */
    public final Paging.ScrollCallbackImpl b = new Paging.ScrollCallbackImpl(this);
    public f_2 l;
    /** Load at once when bound. */
    public boolean q;

    public c_2(d_2 provider, int pageSize) {
        this.provider = provider;
        this.pageSize = pageSize;
        this.q = true;
    }

    /**
     * The library's full constructor as SuperappServices.bindPaginatedList calls it: the provider, the
     * data info provider, the threshold, the page size and the library's options; only the provider,
     * the threshold and the page size are used here.
     */
    public c_2(d_2 provider, Object a2, Object dataInfoProvider, Object a4, boolean a5, int threshold, boolean a7,
               int pageSize, int a9, Object a10, String a11, Object a12, Object a13, Object a14, Object a15) {
        this(provider, pageSize);
        this.threshold = threshold;
    }

    /** The page size asked for. */
    public int a() {
        return pageSize;
    }

    /** Starts again from the first page. */
    public void b(boolean reload) {
        isLoading = true;
        provider.V0(provider.E0(this, reload), true, this);
    }

    /** Loads the first page without resetting. */
    public void c() {
        b(false);
    }

    @Override
    public void loadNextPage(boolean fromScroll) {
    }
}
