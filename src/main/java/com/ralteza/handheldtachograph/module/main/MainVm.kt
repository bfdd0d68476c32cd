/*
 * Reuses MainDataVm unchanged, passing only the application, so bundle stays null.
 */
package com.ralteza.handheldtachograph.module.main

import android.app.Application

class MainVm(app: Application) : MainDataVm(app) {
}
