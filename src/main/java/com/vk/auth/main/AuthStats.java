package com.vk.auth.main;

/**
 * Stands for the sign-in SDK's statistics names the screens report with: the kind of
 * verification a code screen runs (LibverifyContract).
 */
public final class AuthStats {
    private AuthStats() {
    }

    public enum VerificationType {
        PHONE_CODE
    }
}
