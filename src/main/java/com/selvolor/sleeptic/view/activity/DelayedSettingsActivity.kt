/*
 * Shows a single-choice list of snooze delays in minutes, pre-selects the one matching
 * AlarmItem.delayed, and writes the tapped value back to AlarmItem.delayed. onCreate builds the
 * fixed options, wires them into a RecyclerView through DelayedMinuteListAdapter and registers
 * this activity as its click listener. The adapter then calls selectedRingtone with the tapped
 * position.
 */
package com.selvolor.sleeptic.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.ActivityDelayedAlarmBinding
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.model.DelayedItem
import com.selvolor.sleeptic.view.adapter.DelayedMinuteListAdapter
import com.teldetro.ares.helper.CacheManager
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class DelayedSettingsActivity : AppCompatActivity(), DelayedMinuteListAdapter.ClickListener, KoinComponent {

    private val rootScope: Scope = getKoin().rootScope
    /**
     * Resolved from the Koin root scope on first access, which happens when onCreate sets the
     * title.
     */
    val cacheManager: CacheManager by lazy {
        rootScope.get<CacheManager>(CacheManager::class, null, null)
    }
    private var mAdapter: DelayedMinuteListAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var binding: ActivityDelayedAlarmBinding? = null
    /**
     * The six options. Their index order must match the when mapping in onCreate and the positions
     * the adapter reports.
     */
    private val delayedList = ArrayList<DelayedItem>()

    /**
     * Clears every flag before setting one, so only one item stays selected. For example, position
     * 3 marks the 5-minute item and sets AlarmItem.delayed to 5. A null delayedMinutes throws
     * here.
     */
    override fun selectedRingtone(position: Int, selectedDelay: DelayedItem) {
        for (i in 0 until delayedList.size) {
            delayedList[i].isSelected = false
        }
        delayedList[position].isSelected = true
        mAdapter!!.notifyDataSetChanged()
        AlarmItem.delayed = selectedDelay.delayedMinutes!!

    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_delayed_alarm)
        delayedList.add(DelayedItem(1, false))
        delayedList.add(DelayedItem(2, false))
        delayedList.add(DelayedItem(3, false))
        delayedList.add(DelayedItem(5, false))
        delayedList.add(DelayedItem(10, false))
        delayedList.add(DelayedItem(15, false))
        // If the stored value is not one of the six options, no item starts selected.
        when (AlarmItem.delayed) {
            1 -> delayedList[0].isSelected = true
            2 -> delayedList[1].isSelected = true
            3 -> delayedList[2].isSelected = true
            5 -> delayedList[3].isSelected = true
            10 -> delayedList[4].isSelected = true
            15 -> delayedList[5].isSelected = true
        }

        this.linearLayoutManager = LinearLayoutManager(this)
        binding?.delayedList?.let {
            it.layoutManager = this.linearLayoutManager
        }
        this.mAdapter = DelayedMinuteListAdapter(this.delayedList, this)
        binding?.delayedList?.let {
            it.adapter = this.mAdapter
        }

        this.mAdapter!!.clickListener = this


        binding?.dutiesListTitle?.let {
            // If getStaticKeys() returns null or lacks this key, the title text becomes null.
            it.text = cacheManager.getStaticKeys()?.get("ALARM_SETTINGS_SCREEN_SNOOZE")
        }
        binding!!.closeRepeat.setOnClickListener { onBackPressed()}

    }
}
