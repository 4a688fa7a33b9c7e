// Stand-in for a Play services internal (obfuscated name com.google.android.gms.common.api.internal.m_2): d = the pending result of its call
// (none until one is made; Play services' client internals can't be had).
package com.google.android.gms.common.api.internal;

public class m_2 {

    public apiclient.ResultHolder d;
}
