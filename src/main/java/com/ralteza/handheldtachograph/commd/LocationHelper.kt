/*
 * Runs location requests on one lazily built LocationClient, owned by a helper instance stored in
 * the companion object. The "more_once_location" flag chooses single-shot or repeated updates,
 * both when the client is built and again inside its listener.
 */
package com.ralteza.handheldtachograph.commd

import android.annotation.SuppressLint
import android.app.Application
import com.ahzy.common.util.option.OptionUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import location.LocationClient
import org.koin.java.KoinJavaComponent.inject

class LocationHelper {
    companion object {
        /**
         * Reading this before init() throws, and each init() call replaces the stored instance.
         */
        lateinit var locationHelper: LocationHelper

        fun init(): LocationHelper {
            locationHelper = LocationHelper()
            return locationHelper
        }
    }

    @SuppressLint("StaticFieldLeak")
    private var locationClient: LocationClient? = null
    private val application by lazy { inject<Application>(Application::class.java).value }

    fun requestLocation(call: (AMapLocation?) -> Unit) {
        // Stopping first ends any session left running by an earlier request before the same
        // client starts again.
        stopLocation()
        if (locationClient == null) {
            // Options are fixed only here, so changing the flag later alters the listener's stop
            // decision but not single-shot mode.
            locationClient = LocationClient(application).also { client ->
                val locationOption = AMapLocationClientOption().apply {
                    // Single-shot location unless repeated location is enabled
                    if (!OptionUtil.getBoolean("more_once_location")) {
                        setOnceLocation(true)
                        setOnceLocationLatest(true)
                    }
                }
                client.setLocationOption(locationOption)
            }
        }
        locationClient?.startLocation()
        locationClient?.setLocationListener { location: AMapLocation? ->
            if (OptionUtil.getBoolean("more_once_location") && location != null) {
                call(location)
            } else {
                // A null location in repeated mode also lands here, so it is passed on and updates
                // then stop.
                call(location)
                stopLocation()
            }
        }
    }


    fun stopLocation() {
        locationClient?.stopLocation()
    }

}
