// Stand-in for Firebase's LibraryVersionComponent under its obfuscated name (app.wrap.f_2): a_2 = its
// VersionExtractor, e(context) = extract, onto the real firebase-common interface.
package app.wrap;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class f_2 {

    private f_2() {
    }

    public interface a_2<T> extends LibraryVersionComponent.VersionExtractor<T> {
        String e(T context);

        @Override
        default String extract(T context) {
            return e(context);
        }
    }
}
