/*
 * Lets the user pick the weekdays an alarm repeats on, reading and writing the comma-separated
 * flag string in AlarmItem.repeat. onCreate splits that string into a mutable list of "0"/"1"
 * flags, index 0 for Sunday through 6 for Saturday, and viewSync paints each day row from the
 * list. One shared listener maps a tapped view's id to a day index and flips that flag through
 * selectAndUnselectDay, which then repaints. The close button and the back press both run
 * saveAndBack, which joins the flags into a string, stores it on AlarmItem and then leaves through
 * the default back handling.
 */
package com.selvolor.sleeptic.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.ActivityRepeatAlarmBinding
import com.selvolor.sleeptic.model.AlarmItem
import com.teldetro.ares.helper.CacheManager
import org.koin.core.KoinComponent

class RepeatActivity : AppCompatActivity(),
    KoinComponent {

    /**
     * Starts empty and is filled only by saveAndBack, which appends each flag to it before storing
     * the result.
     */
    private var repeat: String = ""
    private var binding: ActivityRepeatAlarmBinding? = null
    /**
     * One entry per day, in the order the click listener assigns indices; saveAndBack and viewSync
     * both walk it by its size, so its length follows the stored string.
     */
    private var repeatList: ArrayList<String>? = null
    /**
     * Koin's lazy delegate from the root scope; cacheManager is resolved on first read, which
     * happens in onCreate when staticKeys is bound.
     */
    private val cacheManagerDelegate = getKoin().rootScope.inject<CacheManager>()
    val cacheManager: CacheManager by cacheManagerDelegate

    /**
     * Sending back presses through saveAndBack means the system back button also stores the
     * selection.
     */
    override fun onBackPressed() {
        saveAndBack()
    }

    /**
     * Shared by all seven day rows and the close button; ids not listed fall into the empty else
     * branch and do nothing.
     */
    val clickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.every_sunday_view -> selectAndUnselectDay(view!!, 0)
                R.id.every_monday_view -> selectAndUnselectDay(view!!, 1)
                R.id.every_tuesday_view -> selectAndUnselectDay(view!!, 2)
                R.id.every_wednesday_view -> selectAndUnselectDay(view!!, 3)
                R.id.every_thursday_view -> selectAndUnselectDay(view!!, 4)
                R.id.every_friday_view -> selectAndUnselectDay(view!!, 5)
                R.id.every_saturday_view -> selectAndUnselectDay(view!!, 6)
                R.id.close_repeat -> {
                    saveAndBack()
                }
                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.fragment_enter, R.anim.fragment_exit
        )
        // Loaded once from assets and applied below to the seven day labels and the screen title.
        val type = Typeface.createFromAsset(assets, "ProximaNova-Regular.otf")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_repeat_alarm)
        binding!!.staticKeys = cacheManager.staticKeys
        // Splitting on commas gives one entry per day, for example "1,0,0,0,0,0,1" gives seven
        // entries with Sunday and Saturday switched on.
        repeatList = AlarmItem.repeat.split(",") as ArrayList<String>

        // Painting before the listeners are attached makes the screen open already showing the
        // stored selection.
        viewSync()

        binding?.everySundayView!!.setOnClickListener(clickListener)
        binding?.everyMondayView!!.setOnClickListener(clickListener)
        binding?.everyTuesdayView!!.setOnClickListener(clickListener)
        binding?.everyWednesdayView!!.setOnClickListener(clickListener)
        binding?.everyThursdayView!!.setOnClickListener(clickListener)
        binding?.everyFridayView!!.setOnClickListener(clickListener)
        binding?.everySaturdayView!!.setOnClickListener(clickListener)
        binding?.closeRepeat!!.setOnClickListener(clickListener)

        binding?.everySunday!!.typeface = type
        binding?.everyMonday!!.typeface = type
        binding?.everyTuesday!!.typeface = type
        binding?.everyWednesday!!.typeface = type
        binding?.everyThursday!!.typeface = type
        binding?.everyFriday!!.typeface = type
        binding?.everySaturday!!.typeface = type
        binding?.screenTitle!!.typeface = type
    }

    private fun saveAndBack() {
        // Appends every flag except the last with a trailing comma, then the last one without a
        // comma, so the result has no trailing separator; any value other than "1" is written as
        // "0". For example [1,0,0,0,0,0,1] becomes "1,0,0,0,0,0,1".
        for (i in 0 until repeatList!!.size - 1) {
            if (repeatList!![i] == "1") repeat += "1," else repeat += "0,"
        }
        if (repeatList!![repeatList!!.size - 1] == "1") repeat += "1" else repeat += "0"
        AlarmItem.repeat = repeat
        // Calls the superclass rather than this class's onBackPressed, which would run saveAndBack
        // again.
        super.onBackPressed()
    }

    private fun selectAndUnselectDay(view: View, position: Int) {
        // Only an exact "0" becomes "1"; any other value becomes "0".
        if (repeatList!![position] == "0")
            repeatList!![position] = "1"
        else
            repeatList!![position] = "0"
        val color = if (repeatList!![position] == "0")
            R.color.bg_transparent
        else
            R.color.bg_repeat_day_cliced

        // Colors the tapped view at once; viewSync then repaints every row, this one included, and
        // sets the status icons to match.
        view.setBackgroundColor(resources.getColor(color))
        viewSync()
    }

    /**
     * Each index from 0 to 6 drives one day row: "0" gives a transparent background and a hidden
     * status icon, while any other value gives the highlighted background and a visible icon.
     * Indices above 6 match no branch and are ignored.
     */
    fun viewSync() {
        for (i in 0 until repeatList?.size!!) {
            when (i) {
                0 -> if (repeatList!![i] == "0") {
                    binding?.everySundayView?.setBackgroundColor(resources.getColor(R.color.bg_transparent))
                    binding!!.sundayStatusImageView.visibility = View.GONE
                } else {
                    binding?.everySundayView?.setBackgroundColor(resources.getColor(R.color.bg_repeat_day_cliced))
                    binding!!.sundayStatusImageView.visibility = View.VISIBLE
                }
                1 -> if (repeatList!![i] == "0") {
                    binding?.everyMondayView?.setBackgroundColor(resources.getColor(R.color.bg_transparent))
                    binding!!.mondayStatusImageView.visibility = View.GONE
                } else {
                    binding?.everyMondayView?.setBackgroundColor(resources.getColor(R.color.bg_repeat_day_cliced))
                    binding!!.mondayStatusImageView.visibility = View.VISIBLE
                }
                2 -> if (repeatList!![i] == "0") {
                    binding!!.tuesdayStatusImageView.visibility = View.GONE
                    binding?.everyTuesdayView?.setBackgroundColor(resources.getColor(R.color.bg_transparent))
                } else {
                    binding?.everyTuesdayView?.setBackgroundColor(resources.getColor(R.color.bg_repeat_day_cliced))
                    binding!!.tuesdayStatusImageView.visibility = View.VISIBLE
                }
                3 -> if (repeatList!![i] == "0") {
                    binding!!.wednesdayStatusImageView.visibility = View.GONE
                    binding?.everyWednesdayView?.setBackgroundColor(resources.getColor(R.color.bg_transparent))
                } else {
                    binding?.everyWednesdayView?.setBackgroundColor(resources.getColor(R.color.bg_repeat_day_cliced))
                    binding!!.wednesdayStatusImageView.visibility = View.VISIBLE
                }
                4 -> if (repeatList!![i] == "0") {
                    binding!!.thursdayStatusImageView.visibility = View.GONE
                    binding?.everyThursdayView?.setBackgroundColor(resources.getColor(R.color.bg_transparent))
                } else {
                    binding?.everyThursdayView?.setBackgroundColor(resources.getColor(R.color.bg_repeat_day_cliced))
                    binding!!.thursdayStatusImageView.visibility = View.VISIBLE
                }
                5 -> if (repeatList!![i] == "0") {
                    binding!!.fridayStatusImageView.visibility = View.GONE
                    binding?.everyFridayView?.setBackgroundColor(resources.getColor(R.color.bg_transparent))
                } else {
                    binding?.everyFridayView?.setBackgroundColor(resources.getColor(R.color.bg_repeat_day_cliced))
                    binding!!.fridayStatusImageView.visibility = View.VISIBLE
                }
                6 -> if (repeatList!![i] == "0") {
                    binding!!.saturdayStatusImageView.visibility = View.GONE
                    binding?.everySaturdayView?.setBackgroundColor(resources.getColor(R.color.bg_transparent))
                } else {
                    binding?.everySaturdayView?.setBackgroundColor(resources.getColor(R.color.bg_repeat_day_cliced))
                    binding!!.saturdayStatusImageView.visibility = View.VISIBLE
                }
            }
        }
    }
}
