// Stand-in for Koin's extension org.koin.android.ext.koin.androidContext (recovered name ks.androidContext):
// the Android context registered in Koin, read from a scope.
package ks

import android.content.Context
import org.koin.android.ext.koin.androidContext as koinAndroidContext

fun vu.a_2.androidContext(): Context = a.koinAndroidContext()
