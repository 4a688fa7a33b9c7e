// Stand-in for the superapp kit's toggle value (obfuscated tn.c_2): whether a kit feature is on.
package tn;

public abstract class c_2 {
}
