package com.facebook.ads;

/** Stand-in for Facebook Audience Network (not served by Maven Central; no ad network here):  why an ad video starts. */
public enum VideoStartReason {
    AUTO_STARTED,
    USER_STARTED
}
