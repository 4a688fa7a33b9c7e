package authdata;

import serialize.Parcel2;

/**
 * The data of the auth step that led to code verification (sign-up or login), parcelled inside
 * auth.verification.AuthState; each kind is a subclass that writes its own fields.
 */
public abstract class AuthData extends Parcel2.Parcelable2 {
}
