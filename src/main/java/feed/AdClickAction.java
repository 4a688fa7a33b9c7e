/*
 * Bundles an ad holder, its banner and binding; invoke reports the banner's content position and
 * the binding's click flag, passed through withHttps, to the holder's onAdShown, then returns
 * Unit.
 */
package feed;

import banner.AdBinding;

public final class AdClickAction extends ss.m_2 implements rs.a_2 {
	
		public final NativeAdViewHolder owner;
		public final NewsItem.AdsBanner item;
		public final AdBinding binding;
		
		@Override
		public Object invoke() {
			this.owner.listener.onAdShown(this.item.contentPosition, this.item.withHttps(this.binding.clickFlag));
			return kotlin.Unit.INSTANCE;
		}
		
		public AdClickAction(NativeAdViewHolder owner, NewsItem.AdsBanner item, AdBinding binding) {
			super(0);
			this.owner = owner;
			this.item = item;
			this.binding = binding;
		}
	
}
