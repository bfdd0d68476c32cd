/*
 * Routes each launch by one stored flag and then closes itself.
 */
package com.ralteza.handheldtachograph.module.splash

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralteza.handheldtachograph.databinding.ActivitySplashBinding
import com.ralteza.handheldtachograph.module.guide.GuideFragment
import com.ralteza.handheldtachograph.module.main.MainActivity
import prefs.SP_NAME

/** The launcher: the guide on the first run, the main screen afterwards. The splash ad shows nothing. */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        // The flag defaults to false, so a fresh install, or one whose preferences were cleared,
        // goes to the guide.
        if (getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(GuideFragment.GUIDE_SEEN_KEY, false)) {
            MainActivity.navigateTo(this)
        } else {
            GuideFragment.start(this)
        }
        // Finishing at once keeps this activity off the back stack, so Back from the next screen
        // does not land here.
        finish()
    }
}
