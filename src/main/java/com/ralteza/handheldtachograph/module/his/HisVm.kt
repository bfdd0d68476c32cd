package com.ralteza.handheldtachograph.module.his

import android.app.Application
import com.ralteza.handheldtachograph.module.main.MainDataVm

/**
 * Adds nothing to MainDataVm and only exposes it under its own type.
 */
class HisVm(app: Application) : MainDataVm(app)
