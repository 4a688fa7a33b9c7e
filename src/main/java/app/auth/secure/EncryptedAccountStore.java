/*
 * Wraps another AccountStore, encrypting the access token with AES-GCM on add and update and
 * decrypting it on read; every other call is forwarded to the delegate unchanged. The key comes
 * from a hash of the app's first signing certificate and is computed once in the constructor. All
 * three cipher paths use that key with the IV built in the static block. Failures in any cipher
 * path are logged and reported as null rather than thrown.
 */
package app.auth.secure;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.Signature;
import android.util.Base64;

import accounts.AccountStore;
import accounts.AccountData;

import kotlin.collections.ArraysKt;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.log.ErrorLogger;

import signing.HashAlgorithm;
import signing.SignatureHasher;

import zs.s_2;

/**
 * Account store that encrypts account data before storing it in the AccountManager.
 */
public final class EncryptedAccountStore implements AccountStore {

    /**
     * Built in the static block from the UTF-8 bytes of a fixed string, and reused for every
     * encrypt and decrypt call.
     */
    @Deprecated
    public static final byte[] IV;

    public final AccountStore delegate;

    /**
     * Derived once from the signing certificate hash; the constructor throws if it cannot be made.
     */
    public final byte[] key;

    // Hashes the first signing certificate of the app; null when it cannot be read
    private static String generateSecretKey(HashAlgorithm algorithm, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String pkgName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(pkgName, "context.packageName");
        SignatureHasher signatureHasher = new SignatureHasher(algorithm);
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES. Only the first signature is hashed, and an
            // empty array or any lookup failure gives null.
            Signature[] signatures = context.getPackageManager().getPackageInfo(pkgName, 64).signatures;
            Intrinsics.checkNotNullExpressionValue(signatures, "context.packageManager\n \u2026              .signatures");
            Signature signature = ArraysKt.firstOrNull(signatures);
            if (signature != null) {
                return (String) signatureHasher.hash(signature);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Context getContext() {
        return this.delegate.getContext();
    }

    public EncryptedAccountStore(AccountStore delegate) {
        // Assigned first because getContext, used on the next line, forwards to the delegate.
        this.delegate = delegate;
        String secretKey = generateSecretKey(HashAlgorithm.INSTANCE, getContext());
        if (secretKey == null) {
            throw new IllegalStateException("Secret Key for account manager cannot be created");
        }
        // The key bytes are the UTF-8 encoding of s_2.C0 applied to the hash with 16.
        byte[] bytes = s_2.C0(secretKey, 16).getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        this.key = bytes;
    }

    @Override
    public String getAccountType() {
        return this.delegate.getAccountType();
    }

    @Override
    public AccountManager getAccountManager() {
        return this.delegate.getAccountManager();
    }

    @Override
    public boolean isAvailable() {
        return this.delegate.isAvailable();
    }

    @Override
    public AccountData readToken() {
        try {
            // A missing account passes through as null without touching the cipher.
            AccountData authData = this.delegate.readToken();
            if (authData == null) {
                return null;
            }
            // The stored token is Base64 text of the GCM output; mode 2 is Cipher.DECRYPT_MODE and
            // 128 is the tag length in bits.
            byte[] encryptedBytes = Base64.decode(authData.accessToken, 0);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(2, new SecretKeySpec(this.key, "AES"), new GCMParameterSpec(128, IV));
            // GCM checks the tag here, so a token not encrypted under this key and IV throws, and
            // the method returns null after logging.
            byte[] decodedBytes = cipher.doFinal(encryptedBytes);
            Intrinsics.checkNotNullExpressionValue(decodedBytes, "decodedBytes");
            // Returns a copy of the data carrying the decrypted string in place of the stored
            // token.
            return AccountData.copy$default(authData, null, null, new String(decodedBytes, Charsets.UTF_8), null, 0, null, 0L, 123);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
            return null;
        }
    }

    @Override
    public Account addAccount(AccountData accountToken) {
        Account account;
        Intrinsics.checkNotNullParameter(accountToken, "data");
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE; the token's UTF-8 bytes are encrypted and stored as
            // Base64 with default flags.
            cipher.init(1, new SecretKeySpec(this.key, "AES"), new GCMParameterSpec(128, IV));
            byte[] bytes = accountToken.accessToken.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String encodedToken = Base64.encodeToString(cipher.doFinal(bytes), 0);
            AccountStore accountStore = this.delegate;
            Intrinsics.checkNotNullExpressionValue(encodedToken, "encodedToken");
            // The delegate stores a copy of the data that holds the encoded token.
            account = accountStore.addAccount(AccountData.copy$default(accountToken, null, null, encodedToken, null, 0, null, 0L, 123));
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
            // Any failure, whether in the cipher or in the delegate, is logged and gives a null
            // account.
            account = null;
        }
        return account;
    }

    @Override
    public Account updateAccount(AccountData accountToken) {
        Account account;
        Intrinsics.checkNotNullParameter(accountToken, "data");
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Uses the same encryption as addAccount, so a token updated here reads back through
            // readToken.
            cipher.init(1, new SecretKeySpec(this.key, "AES"), new GCMParameterSpec(128, IV));
            byte[] bytes = accountToken.accessToken.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String encodedToken = Base64.encodeToString(cipher.doFinal(bytes), 0);
            AccountStore accountStore = this.delegate;
            Intrinsics.checkNotNullExpressionValue(encodedToken, "encodedToken");
            account = accountStore.updateAccount(AccountData.copy$default(accountToken, null, null, encodedToken, null, 0, null, 0L, 123));
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
            account = null;
        }
        return account;
    }

    static {
        byte[] bytes = "ecosystem.iv".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        IV = bytes;
    }
}
