// Stand-in for androidx.core.content.ContextCompat under its shrunken name (base.CompatBase), the parent the
// first-commit support.compat.ActivityCompat extends: a thin subclass of the real class.
package base;

public class CompatBase extends androidx.core.content.ContextCompat {
    protected CompatBase() {
    }
}
