/*
 * Shows a selectable list of countries, with the entry from CountryLoader.resolveCountry placed
 * ahead of the loaded ones. Binding checks the row whose id matches selectedId, and a click passes
 * a copy of that row's country to onCountrySelected.
 */
package identity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.countries.CountryLoader
import identitydata.Country
import identityviews.IdentityCheckedView
import viewutils.setDebouncedClickListener

internal class CountryListAdapter(context: Context, private val onCountrySelected: (Country) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index 0 holds the resolved country, so the list is one longer than getCountries and every
     * loaded country sits one position later than in that result.
     */
    private val countries = CountryLoader.getCountries(context).toMutableList().apply {
        add(0, CountryLoader.resolveCountry(context, this))
    }

    /**
     * A click does not change this; a caller must set it and refresh the rows for the check mark
     * to move.
     */
    var selectedId: Int? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val country = countries[position]
        ((holder as CountryViewHolder).itemView as IdentityCheckedView).apply { setText(country.name); isChecked = selectedId == country.id }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CountryViewHolder(IdentityCheckedView(parent.context))
    }

    override fun getItemCount() = countries.size

    internal inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            itemView.setDebouncedClickListener {
                val country = countries[bindingAdapterPosition]
                onCountrySelected(Country(country.id, country.name, country.prefix, country.code, false))
            }
        }
    }
}
