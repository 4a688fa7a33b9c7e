// Stand-in for myTarget's native ad interface (obfuscated name com.my.target.core.e.b) its listener is
// handed.
package com.my.target.core.e;

public interface b {
}
