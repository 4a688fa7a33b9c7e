// Stand-in for Facebook Audience Network's com.facebook.ads.Ad: an ad the listener is told about.
package com.facebook.ads;

public interface Ad {
}
