/*
 * Supplies BannerViewProvider instances: invoke builds a new one on each call, and AdManager's
 * lazy field calls the shared instance once.
 */
package ads.slot;

import bannerview.BannerViewProvider;

public final class BannerViewFactory extends ss.m_2 implements rs.a_2 {

  public final static BannerViewFactory instance=new BannerViewFactory();

    public BannerViewFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BannerViewProvider();
    }
}
