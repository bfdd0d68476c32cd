/*
 * The view model MineFragment binds; it adds nothing to MYBaseViewModel.
 */
package com.ralteza.handheldtachograph.module.mine

import android.app.Application
import com.ralteza.handheldtachograph.module.base.MYBaseViewModel

class MineVm(app: Application) : MYBaseViewModel(app)
