/*
 * Loads per-language country lists from assets, caches each parsed list by language and picks a
 * default country. getCountries reads the current language from ViewUtils and hands it to
 * loadCountries. That method returns a cached list, or reads "countries_<lang>.txt" line by line,
 * splitting each line on commas into four fields. If reading fails or the file is empty, it
 * retries once with "en"; if that also fails it returns an empty list and caches nothing.
 * resolveCountry takes the country matched by SIM or locale, then the "RU" entry, then
 * Country.DEFAULT.
 */
package app.countries

import android.content.Context
import android.telephony.TelephonyManager
import app.core2.AppUtils
import app.countries2.Country
import app.phone.ViewUtils
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

object CountryLoader {
    /**
     * Keyed by language code; it only ever holds non-empty lists that parsed without error.
     */
    private val cache = LinkedHashMap<String, List<Country>>()

    @JvmStatic
    fun getCountries(context: Context): List<Country> {
        val myLang = ViewUtils.getLang()
        return loadCountries(context, myLang)
    }

    @JvmStatic
    fun resolveCountry(context: Context, countries: List<Country>): Country {
        val simCountry = findSimCountry(context, countries)
        if (simCountry == null) {
            val en = countries.firstOrNull { e -> e.code == "RU" }
            return en ?: Country.DEFAULT
        } else {
            return simCountry
        }
    }

    fun findSimCountry(context: Context, countries: List<Country>): Country? {
        var simCountry =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
        simCountry = simCountry.uppercase(Locale.ROOT)
        // An empty or malformed SIM ISO code, for example when there is no SIM, falls back to the
        // device locale's country.
        if (simCountry.length != 2) simCountry = Locale.getDefault().country

        for (country in countries) {
            if (country.code == simCountry) {
                return country
            }
        }
        return null
    }

    var useTestCountry: Boolean = false // adds a "Test" entry to each loaded list

    fun loadCountries(context: Context, lang: String): List<Country> {
        var lang = lang
        val cached = cache[lang]
        // The cached list is returned as is, so the test entry depends on the useTestCountry value
        // at the time of the first load.
        if (cached != null) return cached

        try {
            val stream = context.assets.open("countries_" + lang + ".txt")
            val countries = ArrayList<Country>()

            if (useTestCountry) countries.add(Country(42, "42", "ru", "Test"))

            InputStreamReader(stream).useLines { lines ->
                lines.forEach { line: String? ->
                    val parts: Array<String?>

                    // splits the line on commas into at most 4 parts
                    val p = Pattern.compile(",")
                    val m = p.matcher(line)
                    if (!m.find()) {
                        parts = AppUtils.toSingletonList<String?>(line!!).toTypedArray<String?>()
                    } else {
                        val matchList = ArrayList<String?>(4)
                        var regexStart = 0

                        // Collects at most three leading fields and puts the rest of the line into
                        // the fourth, so "RU,7,ru,A, B" gives ["RU","7","ru","A, B"].
                        var matchCount = 4 - 1
                        do {
                            matchList.add(line!!.subSequence(regexStart, m.start()).toString())

                            regexStart = m.end()
                        } while ((matchCount < 0 || matchList.size != matchCount) && m.find())

                        matchList.add(line!!.subSequence(regexStart, line.length).toString())

                        parts = matchList.toTypedArray<String?>()
                    }

                    // A line with fewer than four fields, or with a non-numeric second field,
                    // throws here, and the whole file then goes to the "en" fallback.
                    val country = Country(parts[1]!!.toInt(), parts[0]!!, parts[2]!!, parts[3]!!)

                    countries.add(country)
                }
            }

            // Treating an empty file as a failure keeps empty lists out of the cache and triggers
            // the fallback.
            if (countries.isEmpty()) throw Exception("List should not be empty")

            cache[lang] = countries
            return countries
        } catch (e: Throwable) { // fallback
            if (lang != "en") {
                lang = "en"
                return loadCountries(context, lang)
            } else {
                return emptyList()
            }
        }
    }
}
