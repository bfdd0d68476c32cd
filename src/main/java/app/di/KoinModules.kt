/*
 * Declares the Koin module that builds every screen's view model from the Application, so screens
 * can obtain them through Koin's view model delegates. TakeVm and HomeVm also read a Bundle from
 * the injection parameters, so their callers must pass one.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ralteza.handheldtachograph.module.guide.GuideVm
import com.ralteza.handheldtachograph.module.his.HisVm
import com.ralteza.handheldtachograph.module.home.HomeVm
import com.ralteza.handheldtachograph.module.main.MainDataVm
import com.ralteza.handheldtachograph.module.main.MainVm
import com.ralteza.handheldtachograph.module.mine.MineVm
import com.ralteza.handheldtachograph.module.play.PlayVm
import com.ralteza.handheldtachograph.module.take.TakeVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object KoinModules {
    /**
     * Each viewModel definition creates its instance through its ViewModelStoreOwner, which keeps
     * it for that owner's lifetime.
     */
    val appModule = module {
        // One MainDataVm per MainActivity: its tabs take the activity's instance with sharedViewModel().
        viewModel { MainDataVm(get<Application>()) }
        viewModel { MainVm(get<Application>()) }
        viewModel { MineVm(get<Application>()) }
        viewModel { GuideVm(get<Application>()) }
        viewModel { HisVm(get<Application>()) }
        viewModel { PlayVm(get<Application>()) }
        // The first injection parameter is the screen's Bundle
        viewModel { parameters -> TakeVm(get<Application>(), parameters.elementAt(0, Bundle::class)) }
        // HomeVm follows the same parameter contract: index 0 must be a Bundle.
        viewModel { parameters -> HomeVm(get<Application>(),  parameters.elementAt(0, Bundle::class)) }
    }
}
