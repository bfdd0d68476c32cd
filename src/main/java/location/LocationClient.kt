package location

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption

/**
 * Reads the position from Android's location service and hands it to the listener as an
 * AMapLocation with the address that Android's Geocoder gives for it (null where it knows none); a
 * one-shot option stops after the first fix.
 */
class LocationClient(private val application: Application) {

    private var option = AMapLocationClientOption()
    private var listener: ((AMapLocation?) -> Unit)? = null
    private val manager get() = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val geocoder = Geocoder(application)

    private val updates = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (option.isOnceLocation) stopLocation()
            listener?.invoke(AMapLocation(location).apply { address = addressOf(location) })
        }
    }

    @Suppress("DEPRECATION")
    private fun addressOf(location: Location): String? = runCatching {
        geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.getAddressLine(0)
    }.getOrNull()

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun setLocationListener(listener: (AMapLocation?) -> Unit) {
        this.listener = listener
    }

    /** Asks the best enabled provider (GPS before network) for updates; with none, reports no position. */
    @SuppressLint("MissingPermission")
    fun startLocation() {
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).firstOrNull { manager.isProviderEnabled(it) }
        if (provider == null) {
            listener?.invoke(null)
            return
        }
        manager.requestLocationUpdates(provider, 1000L, 0f, updates, Looper.getMainLooper())
    }

    fun stopLocation() {
        manager.removeUpdates(updates)
    }
}
