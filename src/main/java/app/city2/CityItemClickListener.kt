/*
 * Handles a tap on a city row by reading that City from the fragment's adapter and, when a pick
 * handler and host activity exist, returning it as an OK result and closing the activity.
 */
package app.city2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter
import app.identity.City

class CityItemClickListener(private val fragment: PickerFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with(fragment) {
            // Both casts throw ClassCastException if the adapter is not a ListAdapter or the row
            // item is not a City.
            val city = (adapter as ListAdapter).getItem(position) as City
            // Hand the picked city back to the host activity as the result
            listener?.let { it as PickerFragment.CityPickHandler }?.let { handler ->
                val intent = Intent().apply {
                    putExtra("city", city)
                }
                // With no host activity nothing is returned and the screen stays open.
                handler.fragment.hostActivity()?.let { activity ->
                    with(activity) {
                        setResult(Activity.RESULT_OK, intent)
                        // setResult is called before finish so the result is attached when the
                        // activity closes.
                        finish()
                    }
                }
            }
        }
    }

}
