/*
 * Holds a user's identity cards (phones, emails and addresses) along with lists of countries,
 * cities and per-type limits, and writes and reads them through Parcel2. Card operations take a
 * type string of "phone", "email" or "address" and route to the matching list. Any other string
 * gives null, an empty list or no change. The constructor builds validFieldsByType from the three
 * card lists once, so getValidFields reflects the lists as they were at construction unless
 * cacheValidFields runs again.
 */
package app.identity

import serialize.Parcel2

class WebIdentityCardData(
        val phones: MutableList<Phone>,
        val emails: MutableList<Email>,
        val addresses: MutableList<Address>,
        val countries: MutableList<Country>,
        val cities: MutableList<City>,
        val limits: MutableList<Limit>
) : Parcel2.ParcelableAdapter() {

    /**
     * Maps a card type to its valid field values without duplicates; a type with no valid value
     * has no entry.
     */
    val validFieldsByType = hashMapOf<String, ArrayList<CardFieldValue>>()

    init {
        cacheValidFields("phone")
        cacheValidFields("email")
        cacheValidFields("address")
    }

    /**
     * A missing type returns a new empty list, not one stored in the map.
     */
    fun getValidFields(type: String): ArrayList<CardFieldValue> = validFieldsByType[type]
            ?: ArrayList()

    /**
     * The order must match createFromSerializer, which reads the lists back in the same sequence.
     */
    override fun serializeTo(s: Parcel2) {
        s.writeList(phones)
        s.writeList(emails)
        s.writeList(addresses)
        s.writeList(countries)
        s.writeList(cities)
        s.writeList(limits)
    }

    /**
     * singleOrNull yields null both when no item has the id and when several items do.
     */
    fun getAddress(id: Int): Address? = addresses.singleOrNull { it.id == id }

    fun getCity(id: Int): City? = cities.singleOrNull { it.id == id }

    fun getCountry(id: Int): Country? = countries.singleOrNull { it.id == id }

    fun getEmail(id: Int): Email? = emails.singleOrNull { it.id == id }

    fun getPhone(id: Int): Phone? = phones.singleOrNull { it.id == id }

    fun findCard(type: String, id: Int): WebIdentityCard? {
        return when (type) {
            "email" -> getEmail(id)
            "phone" -> getPhone(id)
            "address" -> getAddress(id)
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getCards(type: String): ArrayList<WebIdentityCard> {
        // The three card lists are cast and returned as they are, so changes to the result change
        // this object; any other type gets a new empty list.
        return when (type) {
            "email" -> emails
            "phone" -> phones
            "address" -> addresses
            else -> arrayListOf()
        } as ArrayList<WebIdentityCard>
    }

    /**
     * Only the card list changes; validFieldsByType keeps its entries until cacheValidFields runs
     * for that type.
     */
    fun removeCard(type: String, id: Int) {
        when (type) {
            "email" -> emails.removeAll { it.id == id }
            "phone" -> phones.removeAll { it.id == id }
            "address" -> addresses.removeAll { it.id == id }
        }
    }

    fun isWithinLimit(type: String): Boolean {
        val count = getCards(type).size
        // Needs exactly one Limit for the type; with none or several, singleOrNull gives null and
        // the !! throws.
        val max = limits.singleOrNull { it.type == type }!!.max
        // True while the count is below max, e.g. 2 cards with a max of 3.
        return count < max
    }

    fun cacheValidFields(type: String) {
        val validFields = arrayListOf<CardFieldValue>()
        for (card in getCards(type)) {
            val fieldValue = card.fieldValue()
            // Duplicates are found with equals, so two phones with the same valid value plus one
            // invalid phone give a one-item list.
            if (fieldValue.isValid && validFields.indexOf(fieldValue) == -1) {
                validFields.add(fieldValue)
            }
        }
        // An empty result leaves any earlier entry for the type in place.
        if (!validFields.isNullOrEmpty()) {
            validFieldsByType[type] = validFields
        }
    }

    override fun toString(): String {
        return "WebIdentityCardData(phones=$phones, emails=$emails, addresses=$addresses, countries=$countries, cities=$cities, limits=$limits)"
    }

    /**
     * Compares only the six lists; validFieldsByType is derived from them and is left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebIdentityCardData) return false
        if (phones != other.phones) return false
        if (emails != other.emails) return false
        if (addresses != other.addresses) return false
        if (countries != other.countries) return false
        if (cities != other.cities) return false
        if (limits != other.limits) return false
        return true
    }

    override fun hashCode(): Int {
        var result = phones.hashCode()
        result = 31 * result + emails.hashCode()
        result = 31 * result + addresses.hashCode()
        result = 31 * result + countries.hashCode()
        result = 31 * result + cities.hashCode()
        result = 31 * result + limits.hashCode()
        return result
    }

    companion object CREATOR : Parcel2.Creator<WebIdentityCardData>() {
        override fun createFromSerializer(s: Parcel2): WebIdentityCardData {
            // Reads the lists in the order serializeTo writes them; a null list from readList
            // throws at the !!.
            return WebIdentityCardData(
                    s.readList<Phone>(Phone::class.java.classLoader)!!,
                    s.readList<Email>(Email::class.java.classLoader)!!,
                    s.readList<Address>(Address::class.java.classLoader)!!,
                    s.readList<Country>(Country::class.java.classLoader)!!,
                    s.readList<City>(City::class.java.classLoader)!!,
                    s.readList<Limit>(Limit::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<WebIdentityCardData?> {
            return arrayOfNulls(size)
        }
    }
}
