/*
 * Hashes each signing certificate of the package with the chosen digest and returns upper-case hex
 * strings in signature order; lookup or digest failures become IllegalArgumentException.
 */
package ru.pelraro.auth.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the mail sign-in SDK's helpers: the signing-certificate fingerprints of an installed
 * package, as upper-case hex digests.
 */
public final class Utils {

    public enum DigestAlgorithm {
        SHA1("SHA-1"), SHA256("SHA-256");

        final String name;

        DigestAlgorithm(String name) {
            this.name = name;
        }
    }

    private Utils() {
    }

    public static String[] getCertificateFingerprints(Context context, String packageName, DigestAlgorithm algorithm) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures == null ? new Signature[0] : info.signatures;
            String[] result = new String[signatures.length];
            for (int i = 0; i < signatures.length; i++) {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance(algorithm.name).digest(signatures[i].toByteArray())) {
                    hex.append(String.format("%02X", b));
                }
                result[i] = hex.toString();
            }
            return result;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("No fingerprints for " + packageName, e);
        }
    }
}
