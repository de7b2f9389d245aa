package kotlinx.android.synthetic.main.activity_main_game

import android.app.Activity
import com.airbnb.lottie.LottieAnimationView
import com.common.game.R
import com.common.game.ui.widget.StartView

// The views of activity_main_game by id, as the old Kotlin Android Extensions plug-in gave them.

val Activity.flow_more: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.flow_more)!!

val Activity.sv_main_start: StartView
    get() = findViewById<StartView>(R.id.sv_main_start)!!
