/*
 * Builds a mutable list of two analytics trackers: MyTrackerAnalytics first, then a
 * FirebaseTracker over the scope's Android context.
 */
package app.di

import analytics7.AnalyticsTracker
import analytics7.FirebaseTracker
import analytics7.MyTrackerAnalytics
import ks.androidContext
import vu.Scope

val extensionListDefinition: Function2<Scope, su.a_2, MutableList<AnalyticsTracker>> =
    { scope, _ ->
        val extensions: ArrayList<AnalyticsTracker> = arrayListOf(
            MyTrackerAnalytics()
        )

        extensions += FirebaseTracker(scope.androidContext())
        extensions
    }
