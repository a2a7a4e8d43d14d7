/*
 * Shows one onboarding page where the user picks the days of the week that count as sleep-target
 * days. The choice is stored in the app preferences as a map from seven fixed day keys to
 * Booleans. When the view is created, initView labels the seven day buttons and paints each one as
 * selected or unselected from the stored map, first saving an all-true map if none exists, and
 * then calls checkDays. Each day-button click copies the stored map, flips one day, repaints that
 * button, writes the whole map back and calls checkDays again. checkDays reads the map from
 * preferences rather than from a parameter, so it must run after the map has been saved; it turns
 * the selection into the text under the buttons.
 */
package com.selvolor.sleeptic.view.fragment.intro

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.IntroPagerItemThreeBinding
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.toDateDayName
import com.selvolor.sleeptic.view.fragment.BaseFragment
import java.util.Calendar
import java.util.HashMap

/**
 * The fragment is its own click listener for all seven day buttons, so onClick tells them apart by
 * view id.
 */
class IntroThreeFragment : BaseFragment(), View.OnClickListener {
    /**
     * Created once in onCreateView and kept afterwards, so a later onCreateView returns the same
     * root view instead of inflating again.
     */
    private var binding: IntroPagerItemThreeBinding? = null
    /**
     * weekdays and weekend stay true while no day of that group is selected; the two Active flags
     * end true only when every day of their group is selected. All four, and selectedDay, are
     * reset and recomputed on each checkDays call, and nothing else reads them.
     */
    private var weekdays: Boolean = false
    private var weekdaysActive: Boolean = false
    private var weekend: Boolean = false
    private var weekendActive: Boolean = false
    /**
     * Collects the names of the selected days, Sunday first, each followed by two spaces. It is
     * shown as the label when none of the group captions applies.
     */
    private var selectedDay: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.headerText?.text = Utils.getStaticString("SLEEPTIC_INTRO_4")
        // Cleared here and filled in by checkDays at the end of initView.
        binding?.selectedDate?.text = ""
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation is skipped when a binding already exists, so state set on its views earlier,
        // such as button colours, carries over to the returned root.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.intro_pager_item_three, container, false)
        }
        return binding?.root
    }

    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {

    }

    private fun initView() {
        val calendar = Calendar.getInstance()
        binding?.staticKeys = cacheManager.staticKeys
        binding?.sun?.setOnClickListener(this)
        binding?.mon?.setOnClickListener(this)
        binding?.tue?.setOnClickListener(this)
        binding?.wed?.setOnClickListener(this)
        binding?.thu?.setOnClickListener(this)
        binding?.fri?.setOnClickListener(this)
        binding?.sat?.setOnClickListener(this)

        // DAY_OF_WEEK values 1 to 7 are Calendar.SUNDAY to Calendar.SATURDAY, so each button gets
        // the first character of the string toDateDayName returns for its day. The rest of the
        // date stays in the current week.
        calendar.set(Calendar.DAY_OF_WEEK, 1)
        binding?.sun?.text = calendar.toDateDayName().substring(0,1)

        calendar.set(Calendar.DAY_OF_WEEK, 2)
        binding?.mon?.text = calendar.toDateDayName().substring(0,1)

        calendar.set(Calendar.DAY_OF_WEEK, 3)
        binding?.tue?.text = calendar.toDateDayName().substring(0,1)

        calendar.set(Calendar.DAY_OF_WEEK, 4)
        binding?.wed?.text = calendar.toDateDayName().substring(0,1)

        calendar.set(Calendar.DAY_OF_WEEK, 5)
        binding?.thu?.text = calendar.toDateDayName().substring(0,1)

        calendar.set(Calendar.DAY_OF_WEEK, 6)
        binding?.fri?.text = calendar.toDateDayName().substring(0,1)

        calendar.set(Calendar.DAY_OF_WEEK, 7)
        binding?.sat?.text = calendar.toDateDayName().substring(0,1)

        // Null when no selection has been saved yet; the else branch below handles that case by
        // saving an all-true map.
        val hashMap = SelvoLor.getInstance().aresPreferences?.sleepTargetDays

        if(hashMap != null){
            // Every one of the seven keys must be present in a stored map, because a missing key
            // makes the !! throw. Selected days get white text on reminding_day_clicked_bg and
            // unselected ones get #4e6fd2 text on bg_reminding_sleep_time_icon; onClick uses the
            // same pair.
            if (hashMap["sundaySleepTarget"]!!) {
                binding?.sun?.setTextColor(Color.parseColor("#ffffff"))
                binding?.sun?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            }else {
                binding?.sun?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.sun?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["mondaySleepTarget"]!!) {
                binding?.mon?.setTextColor(Color.parseColor("#ffffff"))
                binding?.mon?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            }else {
                binding?.mon?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.mon?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["tuesdaySleepTarget"]!!) {
                binding?.tue?.setTextColor(Color.parseColor("#ffffff"))
                binding?.tue?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            }else {
                binding?.tue?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.tue?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["wednesdaySleepTarget"]!!) {
                binding?.wed?.setTextColor(Color.parseColor("#ffffff"))
                binding?.wed?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            }else {
                binding?.wed?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.wed?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["thursdaySleepTarget"]!!) {
                binding?.thu?.setTextColor(Color.parseColor("#ffffff"))
                binding?.thu?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            }else {
                binding?.thu?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.thu?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["fridaySleepTarget"]!!) {
                binding?.fri?.setTextColor(Color.parseColor("#ffffff"))
                binding?.fri?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            }else {
                binding?.fri?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.fri?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }
            if (hashMap["saturdaySleepTarget"]!!) {
                binding?.sat?.setTextColor(Color.parseColor("#ffffff"))
                binding?.sat?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
            }else {
                binding?.sat?.setTextColor(Color.parseColor("#4e6fd2"))
                binding?.sat?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
            }

        }else{
            //So all of the days will be selected
            val hashMap: MutableMap<String, Boolean> = HashMap()
            hashMap["sundaySleepTarget"] = true
            binding?.sun?.setTextColor(Color.parseColor("#ffffff"))
            binding?.sun?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)

            hashMap["mondaySleepTarget"] = true
            binding?.mon?.setTextColor(Color.parseColor("#ffffff"))
            binding?.mon?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)

            hashMap["tuesdaySleepTarget"] = true
            binding?.tue?.setTextColor(Color.parseColor("#ffffff"))
            binding?.tue?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)

            hashMap["wednesdaySleepTarget"] = true
            binding?.wed?.setTextColor(Color.parseColor("#ffffff"))
            binding?.wed?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)

            hashMap["thursdaySleepTarget"] = true
            binding?.thu?.setTextColor(Color.parseColor("#ffffff"))
            binding?.thu?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)

            hashMap["fridaySleepTarget"] = true
            binding?.fri?.setTextColor(Color.parseColor("#ffffff"))
            binding?.fri?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)

            hashMap["saturdaySleepTarget"] = true
            binding?.sat?.setTextColor(Color.parseColor("#ffffff"))
            binding?.sat?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)

            // Saving the new map before checkDays matters, because checkDays reads the map back
            // from preferences with !! and throws if it is null.
            SelvoLor.getInstance().aresPreferences?.sleepTargetDays = hashMap
        }
        checkDays()
    }

    override fun onClick(v: View?) {
        // toMutableMap makes a copy, so the stored map is replaced only by the write at the end of
        // this method and is never edited in place.
        val hashMap = SelvoLor.getInstance().aresPreferences?.sleepTargetDays?.toMutableMap()
        // Branch conditions are checked in order against the clicked id, and one day is flipped
        // per click. If the id matches no branch, the copy stays unchanged and is still written
        // back.
        when (v!!.id) {
            binding!!.sun.id -> {
                hashMap!!["sundaySleepTarget"]= !hashMap["sundaySleepTarget"]!!

                if(hashMap["sundaySleepTarget"]!!){
                    binding?.sun?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.sun?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                }else{
                    binding?.sun?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.sun?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }
            binding?.mon!!.id -> {
                // Unlike the other days, a missing Monday key is read as true, so the first click
                // stores false instead of throwing.
                hashMap!!["mondaySleepTarget"]= !(hashMap["mondaySleepTarget"] ?: true)

                if(hashMap["mondaySleepTarget"]!!){
                    binding?.mon?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.mon?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                }else{
                    binding?.mon?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.mon?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }
            binding?.tue!!.id -> {
                // Example: tuesdaySleepTarget true becomes false, and the button switches to
                // #4e6fd2 text on bg_reminding_sleep_time_icon; a second click restores white text
                // on reminding_day_clicked_bg.
                hashMap!!["tuesdaySleepTarget"]= !hashMap["tuesdaySleepTarget"]!!

                if(hashMap["tuesdaySleepTarget"]!!){
                    binding?.tue?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.tue?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                }else{
                    binding?.tue?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.tue?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }

            binding?.wed!!.id -> {
                hashMap!!["wednesdaySleepTarget"]= !hashMap["wednesdaySleepTarget"]!!

                if(hashMap["wednesdaySleepTarget"]!!){
                    binding?.wed?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.wed?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                }else{
                    binding?.wed?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.wed?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }

            binding?.thu!!.id -> {
                hashMap!!["thursdaySleepTarget"]= !hashMap["thursdaySleepTarget"]!!

                if(hashMap["thursdaySleepTarget"]!!){
                    binding?.thu?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.thu?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                }else{
                    binding?.thu?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.thu?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }
            binding?.fri!!.id -> {
                hashMap!!["fridaySleepTarget"]= !hashMap["fridaySleepTarget"]!!

                if(hashMap["fridaySleepTarget"]!!){
                    binding?.fri?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.fri?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                }else{
                    binding?.fri?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.fri?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }

            binding?.sat!!.id -> {
                hashMap!!["saturdaySleepTarget"]= !hashMap["saturdaySleepTarget"]!!

                if(hashMap["saturdaySleepTarget"]!!){
                    binding?.sat?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.sat?.setBackgroundResource(R.drawable.reminding_day_clicked_bg)
                }else{
                    binding?.sat?.setTextColor(Color.parseColor("#4e6fd2"))
                    binding?.sat?.setBackgroundResource(R.drawable.bg_reminding_sleep_time_icon)
                }
            }
        }
        // The whole map is stored again so that checkDays, which reads from preferences, sees the
        // flipped value.
        SelvoLor.getInstance().aresPreferences?.sleepTargetDays = hashMap!!
        checkDays()
    }

    // Builds the label for the selected days: everyday, weekend, weekdays or the list of day names
    private fun checkDays() {
        // Reads the saved map again instead of taking one from the caller, so the map must already
        // be stored and every key must be present.
        val hashMap = SelvoLor.getInstance().aresPreferences?.sleepTargetDays!!
        // Both Active flags start false and both group flags start true. A selected day can only
        // clear its group flag, and an unselected day clears its group's Active flag.
        weekdaysActive = false
        weekendActive = false
        weekdays = true
        weekend = true
        val calendar = Calendar.getInstance()
        selectedDay = ""
        // Sunday is the only weekend day that can set weekendActive; Saturday can only keep or
        // clear it, so weekendActive ends true only when both are selected.
        if (hashMap["sundaySleepTarget"]!!) {
            weekendActive = true
            weekend = false
            calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            selectedDay = selectedDay + calendar.toDateDayName() + "  "

        } else {
            weekendActive = false
        }
        if (hashMap["mondaySleepTarget"]!!) {
            // Monday is the only day that can set weekdaysActive; Tuesday to Friday can only keep
            // or clear it, so it ends true only when all of Monday to Friday are selected.
            weekdaysActive = true
            weekdays = false
            calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            selectedDay = selectedDay + calendar.toDateDayName() + "  "

        } else {
            weekdaysActive = false
        }
        if (hashMap["tuesdaySleepTarget"]!!) {
            // Leaves weekdaysActive as it was, so a selected Tuesday never turns it on by itself;
            // the same holds for Wednesday to Friday below.
            if (weekdaysActive) {
                weekdaysActive = true
            }
            weekdays = false
            calendar[Calendar.DAY_OF_WEEK] = Calendar.TUESDAY
            selectedDay = selectedDay + calendar.toDateDayName() + "  "

        } else {
            // Any unselected weekday clears the flag for good, since later days can't set it
            // again. Example: with Monday and Wednesday selected, the flag is true after Monday,
            // false after Tuesday and still false after Wednesday.
            weekdaysActive = false
        }
        if (hashMap["wednesdaySleepTarget"]!!) {
            if (weekdaysActive) {
                weekdaysActive = true
            }
            weekdays = false
            calendar[Calendar.DAY_OF_WEEK] = Calendar.WEDNESDAY
            selectedDay = selectedDay + calendar.toDateDayName() + "  "

        } else {
            weekdaysActive = false
        }
        if (hashMap["thursdaySleepTarget"]!!) {
            if (weekdaysActive) {
                weekdaysActive = true
            }
            weekdays = false
            calendar[Calendar.DAY_OF_WEEK] = Calendar.THURSDAY
            selectedDay = selectedDay + calendar.toDateDayName() + "  "

        } else {
            weekdaysActive = false
        }

        if (hashMap["fridaySleepTarget"]!!) {
            if (weekdaysActive) {
                weekdaysActive = true
            }
            weekdays = false
            calendar[Calendar.DAY_OF_WEEK] = Calendar.FRIDAY
            selectedDay = selectedDay + calendar.toDateDayName() + "  "

        } else {
            weekdaysActive = false
        }

        if (hashMap["saturdaySleepTarget"]!!) {
            // Like the Tuesday-to-Friday checks, this keeps weekendActive only if Sunday already
            // set it.
            if (weekendActive) {
                weekendActive = true
            }
            weekend = false
            calendar[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
            selectedDay = selectedDay + calendar.toDateDayName() + "  "

        } else {
            weekendActive = false
        }
        when {
            // Cases are tried in order. With all seven days selected, both Active flags are true
            // and the EVERYDAY text is shown. With Sunday and Saturday but no weekday,
            // weekendActive and weekdays are both true, so the weekend text is shown.
            weekendActive&&weekdaysActive -> {
                (binding?.selectedDate)?.text = Utils.getStaticString("EVERYDAY")
            }
            weekendActive&&weekdays -> {
                (binding?.selectedDate)?.text = Utils.getStaticString("TARGET_SCREEN_WEEKEND")
            }
            // Monday to Friday with neither weekend day gives the weekdays text. Any other mix,
            // such as Monday and Wednesday, falls through to the names in selectedDay; with no day
            // selected nothing was appended, so no day names appear.
            weekdaysActive&&weekend -> {
                (binding?.selectedDate)?.text = Utils.getStaticString("TARGET_SCREEN_WEEKDAYS")
            }
            else -> {
                (binding?.selectedDate)?.text = selectedDay
            }
        }
    }

    companion object {
        /**
         * The arguments are an empty Bundle and nothing in this class reads them; the page takes
         * its state from preferences instead.
         */
        fun newInstance(): IntroThreeFragment {
            val args = Bundle()
            val fragment = IntroThreeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
