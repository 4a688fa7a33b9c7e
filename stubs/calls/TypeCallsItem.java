// Stand-in for the chart library's high-light/transform callback (recovered name calls.TypeCallsItem): the type of
// a holder that fills a view-port pair (setFields); only its name is used.
package calls;

public interface TypeCallsItem {
}
