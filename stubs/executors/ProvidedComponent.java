// Stand-in for the wall-time clock a shrunken library's dependency module provides (recovered name
// executors.ProvidedComponent).
package executors;

public final class ProvidedComponent {

    public long getTime() {
        return System.currentTimeMillis();
    }
}
