/*
 * Abstract type for a text change event, so observables can emit TextViewTextChangeEvent through
 * it.
 */
package app.binding;

import android.widget.TextView;

public abstract class UserInfo {

        public abstract TextView view();

        public abstract CharSequence text();

        public abstract int start();

        public abstract int count();

        public abstract int before();
}
