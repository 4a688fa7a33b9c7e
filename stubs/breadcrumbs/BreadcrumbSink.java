// Stand-in for Firebase Crashlytics' breadcrumb handler (recovered name breadcrumbs.BreadcrumbSink; crash
// reporting can't be had here): handleBreadcrumb(text).
package breadcrumbs;

public interface BreadcrumbSink {

    void handleBreadcrumb(String breadcrumb);
}
