/*
 * Bundles an ad holder, its banner and binding; b takes a Boolean and, only when it is false,
 * reports the banner's content position and the withHttps form of the binding's click flag to the
 * holder's onAdAction.
 */
package feed;

import banner.AdBinding;

public final class AdClickFlagCallback extends ss.m_2 implements rs.l_2 {
	
		public final NativeAdViewHolder owner;
		public final NewsItem.AdsBanner item;
		public final AdBinding binding;
		
		@Override
		public Object b(Object it) {
			if (!(Boolean) it) {
				this.owner.listener.onAdAction(this.item.contentPosition, this.item.withHttps(this.binding.clickFlag));
			}
			return kotlin.Unit.INSTANCE;
		}
		
		public AdClickFlagCallback(NativeAdViewHolder owner, NewsItem.AdsBanner item, AdBinding binding) {
			super(1);
			this.owner = owner;
			this.item = item;
			this.binding = binding;
		}
	
}
