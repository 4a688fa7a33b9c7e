// Stand-in for a Play services / Firebase internal (recovered name binder.BinderFactory): the API a call is made for.
package binder;

public class BinderFactory {
}
