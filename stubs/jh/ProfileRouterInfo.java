// Stand-in for the sign-in SDK's profile-route info (obfuscated package jh): what the auth router hands
// the profile screen (e.g. the terms to accept), parcelled like the other router infos of app.auth4.
package jh;

import serialize.Parcel2;

public abstract class ProfileRouterInfo extends Parcel2.Parcelable2 {
}
