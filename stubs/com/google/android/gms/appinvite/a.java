package com.google.android.gms.appinvite;

import android.content.Intent;

/** Stand-in name for Play services' AppInviteInvitation.IntentBuilder (play-services-appinvite): delegates to it. */
public final class a {
    private final AppInviteInvitation.IntentBuilder builder;

    public a(CharSequence title) {
        builder = new AppInviteInvitation.IntentBuilder(title);
    }

    public a a(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public Intent a() {
        return builder.build();
    }
}
