// Stand-in for a Play services internal (obfuscated name com.google.android.gms.common.api.internal.m_2): the
// GoogleApiClient implementation; d = the pending result of its call (none until one is made), G = its clients by
// their Api key (none here; Play services' client internals can't be had).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public abstract class m_2 extends GoogleApiClient {

    public apiclient.ResultHolder d;

    public final Map<Object, Object> G = new HashMap<>();
}
