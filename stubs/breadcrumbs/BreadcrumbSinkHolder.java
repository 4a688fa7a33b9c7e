// Stand-in for Firebase Crashlytics' breadcrumb source (recovered name breadcrumbs.BreadcrumbSinkHolder):
// setSink(handler) = registerBreadcrumbHandler.
package breadcrumbs;

public interface BreadcrumbSinkHolder {

    void setSink(BreadcrumbSink sink);
}
