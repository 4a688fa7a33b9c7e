// Stand-in for HockeyApp's internal update-version helper (net.hockeyapp.android.internal.j), the owner of the
// versions comparator k: no update checks run here, and k reads no member of it.
package net.hockeyapp.android.internal;

public class j {
}
