// Stand-in for the superapp kit's services initializer (recovered name servicesinit.ServicesInitializer): the kit's
// own services (its push, location and purchase services) can't be had here, so none is started.
package servicesinit

import android.app.Application

class ServicesInitializer(val application: Application, val dependencies: Any?) {

    fun init(settings: Any?) {
    }
}
