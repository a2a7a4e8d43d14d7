package com.selvolor.sleeptic.view.activity.duties

import android.os.Bundle
import com.selvolor.sleeptic.R

/**
 * Brick breaker mission (duty 6): the board ([BrickBrokerView], with the [Paddle]) is played by
 * touch; the alarm stops once every brick is cleared.
 */
class BrickBroker : BaseDutiesActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showMission(R.layout.activity_brick_broker, R.id.txtDelayAlarmFromBrickBroker, "DUTIES_BRICK_BREAKER_TITLE")

        findViewById<BrickBrokerView>(R.id.brick_board).onCleared = { missionSolved() }
    }

    override fun onPause() {
        super.onPause()
        moveToBackWhileRinging()
    }

    override fun onDestroy() {
        reopenWhileRinging()
        super.onDestroy()
    }
}
