/*
 * Shows a math question from a level-specific JSON asset and dismisses the alarm when the typed
 * answer matches. onCreate treats an alarm_id of -1 as a practice run and any other id as a real
 * alarm, loads a question through getReadyQuestions, then wires the submit, snooze and close
 * buttons. The handlers and lifecycle overrides share isTryGame and isCompleted: for a real alarm,
 * back is ignored, onPause moves the task back, and onDestroy relaunches the screen until a
 * correct answer or snooze sets isCompleted.
 */
package com.selvolor.sleeptic.view.activity.duties

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.ActivitySolveMathBinding
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.model.BaseSolveMathModel
import com.selvolor.sleeptic.service.AlarmBackgroundService
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.teldetro.ares.helper.CacheManager
import java.util.Random
import kotlinx.android.synthetic.main.activity_solve_math.viewKonfetti
import nl.dionsegijn.konfetti.models.Shape
import org.koin.core.KoinComponent
import org.koin.core.inject

class SolveMathActivity : BaseDutiesActivity(), KoinComponent {
    private var binding: ActivitySolveMathBinding? = null
    var i: Intent? = null
    /**
     * Set only by a correct answer or by snooze, for a real alarm; while false, onDestroy
     * relaunches this screen.
     */
    private var isCompleted = false
    /**
     * True when alarm_id is -1; it skips notification cancelling, stopping the service, scheduling
     * and the relaunch in onDestroy.
     */
    private var isTryGame = false
    private var getLevel: String? = null
    private var objectArrayString: String? = null
    val cacheManager: CacheManager by inject()
    var alarmVM: AlarmViewModel? = AlarmViewModel()
    private var json: ArrayList<BaseSolveMathModel>? = ArrayList()
    private val random = Random()
    /**
     * Index into json picked in getReadyQuestions; the submit handler reads the same index, so the
     * answer checked belongs to the question shown.
     */
    private var numberOfQuestion = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before setContentView so the layout is inflated with it; the !! means
        // extras must be present.
        if (intent.extras!!.getInt("alarm_id") == -1) {
            setTheme(R.style.TryGameTheme)
            isTryGame = true
       }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_solve_math)

        i = Intent(this, AlarmBackgroundService::class.java)
        getReadyQuestions()
        binding!!.imgSubmitSolveProblem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Exact string comparison, so typed text with extra spaces, such as " 12" against
                // "12", counts as wrong.
                val answer = json!![numberOfQuestion].answer
                if (answer == binding!!.edtTextAnswer.text.toString()) {
                    binding!!.imgSubmitSolveProblem.startAnimation(
                        AnimationUtils.loadAnimation(
                            this@SolveMathActivity,
                            R.anim.shakeanimation
                        )
                    )
                    showConfetti()
                    // Only a real alarm cancels its notifications, stops the background service
                    // and schedules the next occurrence.
                    if (!isTryGame) {
                        isCompleted = true
                        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(10032)
                        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(10034)
                        stopService(i)
                        setNextAlarm()
                    }
                    // The 2000 ms delay leaves time for the animation and confetti before the
                    // activity finishes.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            if (!isTryGame) {
                                stopService(i)
                            }
                            finish()
                        }
                    }, 2000)
                } else {
                    binding!!.imgSubmitSolveProblem.startAnimation(
                        AnimationUtils.loadAnimation(
                            this@SolveMathActivity,
                            R.anim.shakeanimation
                        )
                    )
                }
            }
        })
        binding!!.dutiesTitle.text = cacheManager.staticKeys?.get("DUTIES_SOLVE_MATH_TITLE")
        binding!!.txtDelayAlarmFromMath.text =
            cacheManager.staticKeys?.get("COMMON_ALARM_SNOOZE")
        binding!!.txtDelayAlarmFromMath.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Snooze builds a delayed alarm from the launching intent; isCompleted is set
                // before finish so onDestroy does not relaunch.
                GenerateAlarm().setAlarmDelayed(intent, this@SolveMathActivity)
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(10032)
                stopService(i)
                isCompleted = true
                finish()
            }
        })
        // Practice mode shows a close button and hides snooze, and uses the dialog background
        // color.
        if (isTryGame) {
            binding?.closeButton?.visibility = View.VISIBLE
            binding?.txtDelayAlarmFromMath?.visibility = View.GONE
            binding?.parentLinearLayout?.setBackgroundColor(resources.getColor(R.color.duties_dialog_bg_color))
            binding?.closeButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // This closes the screen because onBackPressed calls super only in practice
                    // mode.
                    onBackPressed()
                }
            })
        }
    }

    private fun getReadyQuestions() {
        val levelNumber: Int
        // Falls back to AlarmItem.Factory.duties_level when there is no view model or no alarm
        // with this id.
        if (alarmVM != null) {
            val alarmItem = alarmVM!!.getAlarmById(intent.extras!!.getInt("alarm_id"))
            if (alarmItem != null)
                levelNumber = alarmItem.duties_level
            else
                levelNumber = AlarmItem.Factory.duties_level
        } else
            levelNumber = AlarmItem.Factory.duties_level
        // Level 1 maps to easy.json, 2 to medium.json, 3 to hard.json; any other value uses
        // medium.json.
        getLevel = if (levelNumber == 1)
            "easy.json"
        else if (levelNumber == 2)
            "medium.json"
        else if (levelNumber == 3) "hard.json" else "medium.json"
        // nextInt(99) gives 0 to 98, so the index is 1 to 99; each asset list needs at least 100
        // entries.
        numberOfQuestion = random.nextInt(99) + 1
        objectArrayString = resources.assets.open(getLevel!!).bufferedReader().use { it.readText() }
        json = Gson().fromJson(objectArrayString, object : TypeToken<List<BaseSolveMathModel>>() {}.type)
        // A question such as "3 + 4" is displayed as "3 + 4 = ?".
        binding!!.txtMathOperations.setText(json!![numberOfQuestion].question + " = ?")
    }

    fun showConfetti() {
        // Both x bounds are width/2 and both y bounds are height/2, so particles start from the
        // view's center and spread in every direction from 0 to 359 degrees; streamFor emits 100
        // particles per second for 5000 ms.
        viewKonfetti.build()
            .addColors(
                Color.parseColor("#FFB61D1D"),
                Color.parseColor("#FF526BB1"),
                Color.parseColor("#FFFF9800")
            )
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.RECT, Shape.CIRCLE)
            .addSizes(nl.dionsegijn.konfetti.models.Size(6))
            .setPosition(
                (viewKonfetti.width / 2).toFloat(), (viewKonfetti.width / 2).toFloat(),
                (viewKonfetti.height / 2).toFloat(), (viewKonfetti.height / 2).toFloat()
            )
            .streamFor(100, 5000L)
    }

    override fun onDestroy() {
        // A real alarm keeps coming back until it is solved or snoozed
        if (!isTryGame && !isCompleted) {
            // Relaunches with the same alarm_id, so the next instance opens as a real alarm again.
            val intent = Intent(this, SolveMathActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("alarm_id", getIntent().extras?.getInt("alarm_id"))
            startActivity(intent)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // A real alarm sends the task to the back when paused.
        if (!isTryGame)
                moveTaskToBack(true)
    }

    override fun onBackPressed() {
        // For a real alarm, back does nothing, so only a correct answer or snooze ends the screen.
        if (isTryGame)
            super.onBackPressed()
    }
}
