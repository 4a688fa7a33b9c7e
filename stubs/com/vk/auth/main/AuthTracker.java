// Stand-in for the sign-in SDK's auth tracker (com.vk.auth.main.AuthTracker): the type the auth config hands
// to the sign-in callbacks; no member of it is called, and nothing is tracked here.
package com.vk.auth.main;

public interface AuthTracker {
}
