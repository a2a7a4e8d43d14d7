/*
 * Shows a list of alarm records as swipeable RecyclerView rows, with two row layouts chosen by
 * each record's type field: 0 uses the "for target" layout and any other value uses the normal
 * one. onCreateViewHolder inflates the matching data binding and wraps it in an untyped
 * ViewHolder. onBindViewHolder casts it back, fills in the wake time, the on/off switch and the
 * weekday markers, and forwards edit, delete, toggle and long-press actions to an optional
 * ClickListener. Swipe open/close state is tracked by the inherited mItemManger, which finds the
 * swipe container through getSwipeLayoutResourceId.
 */
package com.selvolor.sleeptic.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.AlarmListItemBinding
import com.selvolor.sleeptic.databinding.AlarmListItemForTargetBinding
import com.selvolor.sleeptic.model.realmModel.RealmAlarmItem
import com.teldetro.ares.helper.CacheManager

import kotlinx.android.synthetic.main.alarm_list_item.view.*

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The adapter reads from the caller's ArrayList on every bind and count query, so changes the
 * caller makes to that list show up only after the caller notifies the adapter.
 */
class AlarmListAdapter(private val alarmList: ArrayList<RealmAlarmItem>) : RecyclerSwipeAdapter<AlarmListAdapter.ViewHolder>(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access; only its staticKeys are used, and they are
     * handed to every row binding.
     */
    val cacheManager: CacheManager by inject()

    /**
     * Every callback goes through ?. so while this is null, taps, swipes and switch changes are
     * simply ignored.
     */
    var clicListener: ClickListener? = null

    /**
     * viewType comes from getItemViewType, which is the record's type field. For example, type 2
     * inflates the normal layout and type 0 the target layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        if (viewType != 0) {
            val cell: AlarmListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.alarm_list_item, parent, false)
            // The holder gets 1 rather than viewType because its constructor only tests for zero;
            // any nonzero value makes it cast to AlarmListItemBinding.
            holder = ViewHolder(cell, 1)
        } else {
            val cell: AlarmListItemForTargetBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.alarm_list_item_for_target, parent, false)
            holder = ViewHolder(cell, 0)

        }
        return holder
    }

    /**
     * Both branches do the same work on their own binding class; only the target branch hides the
     * trash button. Every bind reinstalls all listeners because RecyclerView reuses holders for
     * other positions.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (holder.itemViewType != 0) {
            (holder.binding as AlarmListItemBinding).staticKeys = cacheManager.staticKeys
            // The time is shown zero-padded as HH:MM, so hour 7 and minute 5 display as 07:05.
            val alarmItem = alarmList[position]
            (holder.binding as AlarmListItemBinding).wakeUpTime.text = "${String.format("%02d", alarmItem.wake_up_hour)}:${String.format("%02d", alarmItem.wake_up_minute)}"

            (holder.binding as AlarmListItemBinding).alarmStatus.setOnCheckedChangeListener(null)
            (holder.binding as AlarmListItemBinding).alarmStatus.isChecked = alarmItem.is_enable
            // The old switch listener was detached before isChecked was restored, so that restore
            // cannot fire the previous row's lambda and report a false toggle. After that, the
            // knob colour follows is_enable.
            if (alarmItem.is_enable) {
                (holder.binding as AlarmListItemBinding).alarmStatus.buttonPaint?.color = holder.itemView.alarm_status.context.resources.getColor(R.color.sb_checked_enable)
            } else {
                (holder.binding as AlarmListItemBinding).alarmStatus.buttonPaint?.color = holder.itemView.alarm_status.context.resources.getColor(R.color.sb_checked_disable)
            }

            (holder.binding as AlarmListItemBinding).alarmStatus.setOnCheckedChangeListener { _, status ->
                clicListener?.checkedAlarmStatusButton(alarmItem, status)
            }

            // Dragging from the right edge pulls out the child tagged Bottom3, which holds the
            // edit and trash buttons.
            holder.itemView.swipe.showMode = SwipeLayout.ShowMode.PullOut
            holder.itemView.swipe.addDrag(SwipeLayout.DragEdge.Right, holder.itemView.swipe.findViewWithTag("Bottom3"))
            // position and alarmItem are captured when the row is bound, so the callback receives
            // the values from that bind, not a position looked up at click time.
            holder.itemView.edit.setOnClickListener { clicListener?.editAlarm(position, alarmItem) }

            // If deleteAlarm throws IllegalStateException, the exception is caught and dropped and
            // the tap does nothing; any other exception still propagates.
            holder.itemView.trash.setOnClickListener {
                try {
                    clicListener?.deleteAlarm(position, alarmItem)
                } catch (e: java.lang.IllegalStateException) {
                    e.message
                }
            }
            // Returning true consumes the long press so no ordinary click follows it.
            holder.itemView.setOnLongClickListener {
                clicListener?.clickItem(position)
                return@setOnLongClickListener true
            }
            // repeat is a comma-separated string with index 0 for Sunday through 6 for Saturday.
            // "0" dims the day to 0.1 alpha and any other text shows it at 0.8. For example,
            // "1,0,0,0,0,0,1" lights only Sunday and Saturday. Entries past index 6 are ignored,
            // and days with no entry keep whatever alpha the reused view already had.
            val alarmRepeatDays = alarmItem.repeat.split(",")
            for (i in alarmRepeatDays.indices) {
                when (i) {
                    0 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemBinding).sunday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemBinding).sunday.alpha = 0.8f
                    }
                    1 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemBinding).monday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemBinding).monday.alpha = 0.8f
                    }
                    2 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemBinding).tuesday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemBinding).tuesday.alpha = 0.8f
                    }
                    3 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemBinding).wendnesday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemBinding).wendnesday.alpha = 0.8f
                    }
                    4 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemBinding).thursday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemBinding).thursday.alpha = 0.8f
                    }
                    5 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemBinding).friday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemBinding).friday.alpha = 0.8f
                    }
                    6 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemBinding).saturday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemBinding).saturday.alpha = 0.8f
                    }
                }
            }
            // Lets the swipe item manager restore this position's open or closed state, so a
            // recycled row does not show another item's swipe state.
            mItemManger.bindView(holder.itemView, position)

        } else {
            (holder.binding as AlarmListItemForTargetBinding).staticKeys = cacheManager.staticKeys
            // This branch is the same as the one above, applied to AlarmListItemForTargetBinding.
            val alarmItem = alarmList[position]
            (holder.binding as AlarmListItemForTargetBinding).wakeUpTime.text = "${String.format("%02d", alarmItem.wake_up_hour)}:${String.format("%02d", alarmItem.wake_up_minute)}"

            (holder.binding as AlarmListItemForTargetBinding).alarmStatus.setOnCheckedChangeListener(null)
            (holder.binding as AlarmListItemForTargetBinding).alarmStatus.isChecked = alarmItem.is_enable
            if (alarmItem.is_enable) {
                (holder.binding as AlarmListItemForTargetBinding).alarmStatus.buttonPaint?.color = holder.itemView.alarm_status.context.resources.getColor(R.color.sb_checked_enable)
            } else {
                (holder.binding as AlarmListItemForTargetBinding).alarmStatus.buttonPaint?.color = holder.itemView.alarm_status.context.resources.getColor(R.color.sb_checked_disable)
            }

            (holder.binding as AlarmListItemForTargetBinding).alarmStatus.setOnCheckedChangeListener { _, status ->
                clicListener?.checkedAlarmStatusButton(alarmItem, status)
            }

            holder.itemView.swipe.showMode = SwipeLayout.ShowMode.PullOut
            holder.itemView.swipe.addDrag(SwipeLayout.DragEdge.Right, holder.itemView.swipe.findViewWithTag("Bottom3"))
            holder.itemView.edit.setOnClickListener { clicListener?.editAlarm(position, alarmItem) }

            holder.itemView.trash.setOnClickListener {
                try {
                    clicListener?.deleteAlarm(position, alarmItem)
                } catch (e: java.lang.IllegalStateException) {
                    e.message
                }
            }
            holder.itemView.setOnLongClickListener {
                clicListener?.clickItem(position)
                return@setOnLongClickListener true
            }
            val alarmRepeatDays = alarmItem.repeat.split(",")
            for (i in alarmRepeatDays.indices) {
                when (i) {
                    0 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemForTargetBinding).sunday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemForTargetBinding).sunday.alpha = 0.8f
                    }
                    1 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemForTargetBinding).monday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemForTargetBinding).monday.alpha = 0.8f
                    }
                    2 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemForTargetBinding).tuesday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemForTargetBinding).tuesday.alpha = 0.8f
                    }
                    3 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemForTargetBinding).wendnesday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemForTargetBinding).wendnesday.alpha = 0.8f
                    }
                    4 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemForTargetBinding).thursday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemForTargetBinding).thursday.alpha = 0.8f
                    }
                    5 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemForTargetBinding).friday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemForTargetBinding).friday.alpha = 0.8f
                    }
                    6 -> {
                        if (alarmRepeatDays[i] == "0")
                            (holder.binding as AlarmListItemForTargetBinding).saturday.alpha = 0.1f
                        else
                            (holder.binding as AlarmListItemForTargetBinding).saturday.alpha = 0.8f
                    }
                }
            }
            // Target rows hide the trash button, so their swipe panel offers only edit. Holders
            // are never shared between view types, so normal rows never see this GONE state.
            holder.itemView.trash.visibility = View.GONE
            mItemManger.bindView(holder.itemView, position)
        }
    }

    /**
     * Every row uses the same swipe container id, which mItemManger uses to find the SwipeLayout
     * inside each item view.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    /**
     * Implemented by the screen that owns the list. Edit, delete and long-press receive the
     * position captured at bind time, and toggle receives the new checked state.
     */
    interface ClickListener {
        fun editAlarm(position: Int, alarmItem: RealmAlarmItem)
        fun deleteAlarm(position: Int, alarmItem: RealmAlarmItem)
        fun checkedAlarmStatusButton(alarmItem: RealmAlarmItem, status: Boolean)
        fun clickItem(position: Int)
    }

    override fun getItemCount(): Int {
        return alarmList.size
    }

    /**
     * The record's type field is used directly as the view type; the super call's result is
     * discarded and has no effect on the return value.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(alarmList[position].type)
        return alarmList[position].type
    }

    /**
     * binding is kept as Any so one holder class can serve both layouts; a nonzero viewType means
     * AlarmListItemBinding, and zero means AlarmListItemForTargetBinding. If the flag and the
     * binding class disagree, the cast throws ClassCastException.
     */
    class ViewHolder(internal val binding : Any ,viewType : Int) : RecyclerView.ViewHolder(if (viewType != 0){
        (binding as AlarmListItemBinding).root
    }else {
        (binding as AlarmListItemForTargetBinding).root
    })
}
