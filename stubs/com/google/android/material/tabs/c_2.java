// Stand-in for com.google.android.material.tabs.TabLayoutMediator (obfuscated name tabs.c_2): only its
// nested strategy type b_2 (TabConfigurationStrategy), with the one method its implementer holds.
package com.google.android.material.tabs;

public final class c_2 {

    private c_2() {
    }

    public interface b_2 {
        Object invoke();
    }
}
