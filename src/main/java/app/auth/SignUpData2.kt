/*
 * Holds the values gathered during a multi-step sign-up (names, phone, avatar, password, session,
 * gender, consents, flow items and auth state) and lets them travel between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed order and the CREATOR reads them back
 * in exactly that order, so the two methods must always change together. Booleans travel as 1/0
 * ints, the gender as its enum name, and each FlowItem list as a count followed by serialized
 * items. The auth state is a pair: a default and a current value.
 */
package app.auth

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.auth.profile.Birthday
import app.countries2.Country
import app.signup.FlowItem
import app.signup.Gender
import app.signup.SignUpIncompleteFields
import java.io.Serializable
import java.util.Locale

class SignUpData2 : Parcelable {
    var userInfo: Country? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var hasAvatar = false
    var avatarUri: Uri? = null
    var avatarUrl: String? = null
    var password: String? = null
    var sessionId: String? = null
    var gender: Gender = Gender.UNDEFINED
    var country: Birthday? = null
    var countryCode: String? = null
    var phone: String? = null
    /**
     * Starts from FlowItem.defaultItems() and is replaced as a whole when restored from a parcel.
     */
    var flowItems: List<FlowItem> = FlowItem.defaultItems()
    /**
     * A val, so it is only ever added to; restoring appends to the list created with the object
     * instead of replacing it.
     */
    val extraItems = ArrayList<FlowItem>()
    var consentGiven = false
    var source: SignUpIncompleteFields? = null
    var tag: String? = null
    var stepIndex: Int = 8
    var referrer: String? = null

    @JvmField
    var confirmationId: String? = null

    var passwordRequired = false

    var termsAccepted = false

    var skipped: Boolean = false

    var defaultState: AuthMetaInfo = AuthMetaInfo.DEFAULT
    /**
     * Takes defaultState's value only at construction; a later assignment to defaultState does not
     * reach it unless setStates is used.
     */
    @JvmField
    var currentState: AuthMetaInfo = defaultState

    /**
     * Builds a new list on every read: flowItems first, then extraItems. Changes to the returned
     * list do not reach either source.
     */
    val allItems: List<FlowItem>
        get() = flowItems + extraItems

    // Sets both the default and the current state
    fun setStates(value: AuthMetaInfo) {
        defaultState = value
        currentState = value
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel. Inserting, removing or
     * reordering a write without the matching read shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(userInfo, 0)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phoneNumber)
        // Booleans are stored as ints: true becomes 1 and false becomes 0, and the reader treats
        // only 1 as true.
        dest.writeInt(if (hasAvatar) 1 else 0)
        dest.writeParcelable(avatarUri, 0)
        dest.writeString(avatarUrl)
        dest.writeString(password)
        dest.writeString(sessionId)
        // The enum is stored by name and looked up again by name on read.
        dest.writeString(gender.name)
        dest.writeParcelable(country, 0)
        dest.writeString(countryCode)
        dest.writeString(phone)
        // Each list is written as its size and then one serialized entry per item; the reader
        // relies on that size prefix.
        writeSerializableList(dest, flowItems)
        writeSerializableList(dest, extraItems)
        dest.writeInt(if (consentGiven) 1 else 0)
        dest.writeParcelable(source, 0)
        dest.writeString(tag)
        dest.writeParcelable(defaultState, 0)
        dest.writeParcelable(currentState, 0)
        dest.writeInt(if (passwordRequired) 1 else 0)
        dest.writeInt(stepIndex)
        dest.writeString(referrer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpData2> = object : Parcelable.Creator<SignUpData2> {

            override fun createFromParcel(inParcel: Parcel): SignUpData2 {
                val result = SignUpData2()
                result.userInfo = inParcel.readParcelable(Country::class.java.classLoader)
                result.firstName = inParcel.readString()
                result.lastName = inParcel.readString()
                result.phoneNumber = inParcel.readString()
                // Only the exact value 1 means true; any other int reads as false.
                val hasAvatar = inParcel.readInt()
                result.hasAvatar = hasAvatar == 1
                result.avatarUri = inParcel.readParcelable(Uri::class.java.classLoader)
                result.avatarUrl = inParcel.readString()
                result.password = inParcel.readString()
                result.sessionId = inParcel.readString()
                // A null or unknown name falls back to UNDEFINED instead of throwing. The name is
                // uppercased with Locale.US first, so a lower-case name still matches an
                // upper-case constant.
                val genderString = inParcel.readString()
                val value = genderString?.let {
                    try {
                        Gender.valueOf(genderString.uppercase(Locale.US))
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                result.gender = value ?: Gender.UNDEFINED
                result.country = inParcel.readParcelable(Birthday::class.java.classLoader)
                result.countryCode = inParcel.readString()
                result.phone = inParcel.readString()
                val flowItemsCount = inParcel.readInt()
                // Reads flowItemsCount serialized entries and casts each one to FlowItem. An entry
                // of another type fails here with a ClassCastException.
                val flowItems = ArrayList<FlowItem>(flowItemsCount)
                for (i in 0 until flowItemsCount) {
                    val item = inParcel.readSerializable() as FlowItem
                    flowItems.add(item)
                }
                result.flowItems = flowItems
                val appendedFlowItemsCount = inParcel.readInt()
                val appendedFlowItems = ArrayList<FlowItem>(appendedFlowItemsCount)
                for (i in 0 until appendedFlowItemsCount) {
                    val item = inParcel.readSerializable() as FlowItem
                    appendedFlowItems.add(item)
                }
                result.extraItems.addAll(appendedFlowItems)
                val consentGiven = inParcel.readInt()
                result.consentGiven = consentGiven == 1
                result.source = inParcel.readParcelable(
                    SignUpIncompleteFields::class.java.classLoader
                )
                result.tag = inParcel.readString()
                val defaultState = inParcel.readParcelable<AuthMetaInfo>(
                    AuthMetaInfo::class.java.classLoader
                )
                val currentState = inParcel.readParcelable<AuthMetaInfo>(
                    AuthMetaInfo::class.java.classLoader
                )
                // setStates fills both states from the restored default, then the next line
                // overwrites only the current one. Example: default A and current B restore as
                // default A and current B; a null current becomes DEFAULT and not A.
                result.setStates(defaultState ?: AuthMetaInfo.DEFAULT)
                result.currentState = currentState ?: AuthMetaInfo.DEFAULT
                val passwordRequired = inParcel.readInt()
                result.passwordRequired = passwordRequired == 1
                result.stepIndex = inParcel.readInt()
                result.referrer = inParcel.readString()
                return result
            }

            override fun newArray(size: Int): Array<SignUpData2?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Writes the list size as an int and then each element with writeSerializable. The reader
         * in CREATOR casts each element back to FlowItem.
         */
        fun writeSerializableList(dest: Parcel, value: List<Serializable>) {
            dest.writeInt(value.size)
            for (item in value) {
                dest.writeSerializable(item)
            }
        }

    }
}
