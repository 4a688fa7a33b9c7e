/*
 * Carries an application, its leaderboard entries and the user's result between Android components
 * as a Parcelable, with the secondary constructor reading fields in the same order writeToParcel
 * writes them.
 */
package app.leaderboard

import android.os.Parcel
import android.os.Parcelable

data class WebLeaderboardData(
    val apiApplication: ApiApplication,
    val leaderboard: ArrayList<WebGameLeaderboard>,
    val userResult: Int
) : Parcelable {
    /**
     * Both reads are asserted non-null, so a parcel holding a null application or list throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ApiApplication::class.java.classLoader)!!,
        parcel.readArrayList(WebGameLeaderboard::class.java.classLoader)!! as ArrayList<WebGameLeaderboard>,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(apiApplication, flags)
        parcel.writeList(leaderboard)
        parcel.writeInt(userResult)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WebLeaderboardData> {
        override fun createFromParcel(parcel: Parcel) = WebLeaderboardData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<WebLeaderboardData>(size)
    }
}
