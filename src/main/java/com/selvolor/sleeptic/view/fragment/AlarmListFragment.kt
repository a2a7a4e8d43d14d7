/*
 * Shows the user's alarms in a swipeable RecyclerView and hosts the alarm editor, a
 * TimePickerFragment, in a child container of the same screen. The adapter reports taps, deletes,
 * edits and enable toggles back through the ClickListener methods, and each of these writes
 * through AlarmViewModel and then reloads alarmList from refreshList. Before the editor opens,
 * editAlarm copies the chosen alarm into the shared AlarmItem.Factory fields, while
 * initAlarmFragment sets Factory.id to 0 instead. A "completedSettings" string on RxBus closes the
 * editor through onBackPressed, which uses childFragmentAdded to decide between removing the child
 * and sending the task to the background.
 */
package com.selvolor.sleeptic.view.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.daimajia.swipe.util.Attributes
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.FragmentAlarmListBinding
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.InterstitialAdFactory
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.itemAnimationOff
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.model.realmModel.RealmAlarmItem
import com.selvolor.sleeptic.view.activity.MainActivity
import com.selvolor.sleeptic.view.activity.TargetAlarmSettingsActivity
import com.selvolor.sleeptic.view.adapter.AlarmListAdapter
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator
import org.koin.core.KoinComponent

class AlarmListFragment : BaseFragment(), AlarmListAdapter.ClickListener, KoinComponent {
  /**
   * Kept across view recreation: onCreateView inflates only while this is null, so a returning
   * fragment reuses the same root view.
   */
  private var binding: FragmentAlarmListBinding? = null

  private var mAdapter: AlarmListAdapter? = null

  private lateinit var linearLayoutManager: LinearLayoutManager
  private var alarmViewModel: AlarmViewModel? = null
  private var alarmList = ArrayList<RealmAlarmItem>()

  private var completedSettings: Disposable? = null

  /**
   * Tells onBackPressed whether a visible TimePickerFragment should be removed; when it is false,
   * back sends the task to the background instead.
   */
  private var childFragmentAdded = false

  companion object {
    fun newInstance(): AlarmListFragment {
      val args = Bundle()
      val fragment = AlarmListFragment()
      fragment.arguments = args
      return fragment
    }
  }

  override fun clickItem(position: Int) {
    // The adapter is put in Single mode, so opening this row is meant to leave only one row swiped
    // open.
    mAdapter!!.mItemManger.openItem(position)
  }

  override fun deleteAlarm(position: Int, alarmItem: RealmAlarmItem) {

    // The alarm is matched by id, but the removal below goes by position, so position must be the
    // alarm's index in alarmList.
    val found = alarmList.any { it.id == alarmItem.id }

    if (found) {
      try {
        alarmList.removeAt(position)
        alarmViewModel?.deleteAlarm(alarmItem.id)
        mAdapter?.notifyItemRemoved(position)
        // A fresh list and a new adapter replace the old ones; the swap waits 450 ms so the
        // notifyItemRemoved animation can play first, and item animation is switched off just
        // before the swap.
        alarmList = alarmViewModel?.refreshList()!!
        mAdapter = AlarmListAdapter(alarmList)
        mAdapter?.setMode(Attributes.Mode.Single)
        mAdapter?.clicListener = this

        /*Animation delay for mAdapter*/
        Handler().postDelayed({
          binding?.alarmList?.itemAnimationOff()
          binding?.alarmList?.adapter = mAdapter
          binding?.alarmList?.scrollToPosition(position)
        }, 450)
      } catch (e: IllegalStateException) {
        // An IllegalStateException is swallowed, and the empty-list check below still runs.
        e.message
      }
      // Deleting the last alarm opens the create editor right away.
      if (alarmList.size == 0) {
        initAlarmFragment()
      }
    }
  }

  override fun editAlarm(position: Int, alarmItem: RealmAlarmItem) {

    AlarmItem.Factory.id = alarmItem.id
    AlarmItem.Factory.is_enable = alarmItem.is_enable
    // The !! throws if the alarm has no sound path, before any editor is opened.
    AlarmItem.Factory.sound_path = alarmItem.sound_path!!
    AlarmItem.Factory.is_vibration = alarmItem.is_vibration
    AlarmItem.Factory.sound_level = alarmItem.sound_level
    AlarmItem.Factory.delayed = alarmItem.delayed
    AlarmItem.Factory.repeat = alarmItem.repeat
    AlarmItem.Factory.wake_up_minute = alarmItem.wake_up_minute
    AlarmItem.Factory.wake_up_hour = alarmItem.wake_up_hour
    AlarmItem.Factory.alarm_create_time = alarmItem.alarm_create_time
    AlarmItem.Factory.duties_id = alarmItem.duties_id
    AlarmItem.Factory.duties_level = alarmItem.duties_level

    // Type 0 alarms are edited in their own settings screen
    if (alarmItem.type == 0) {

      // Overrides the vibration value copied above, so only alarms of this type open their editor
      // with vibration off.
      AlarmItem.Factory.is_vibration = false
      activity?.startActivity(Intent(activity, TargetAlarmSettingsActivity::class.java))
    } else {

      // Other types reuse the create editor in detailContainer, with the class name as both tag
      // and back-stack name.
      binding?.detailContainer!!.visibility = View.VISIBLE

      val backStateName = TimePickerFragment::class.java.name
      childFragmentManager
        .beginTransaction()
        .replace(binding?.detailContainer!!.id, TimePickerFragment.newInstance(), backStateName)
        .addToBackStack(backStateName)
        .commit()
      childFragmentAdded = true
    }
    mAdapter?.mItemManger?.closeItem(position)
  }

  override fun checkedAlarmStatusButton(alarmItem: RealmAlarmItem, status: Boolean) {

    // The adapter is not notified here; only alarmList is reloaded.
    alarmViewModel?.updateAlarmStatus(true, id = alarmItem.id, status = status)
    alarmList.clear()
    alarmList = alarmViewModel?.refreshList()!!
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // Scoped to the activity, so every fragment that asks the same activity for it gets this
    // instance.
    alarmViewModel = ViewModelProvider(activity as AppCompatActivity).get(AlarmViewModel::class.java)

    linearLayoutManager = LinearLayoutManager(context)

    binding?.alarmList?.layoutManager = linearLayoutManager
    binding?.alarmList?.itemAnimator = FadeInLeftAnimator()
    binding?.staticKeys = cacheManager.staticKeys

    alarmList = alarmViewModel?.refreshList()!!

    // With no saved alarms the screen opens straight into the create editor.
    if(alarmList.size == 0){

      initAlarmFragment()
    }

    mAdapter = AlarmListAdapter(alarmList)
    binding?.alarmList?.adapter = mAdapter
    mAdapter?.setMode(Attributes.Mode.Single)
    mAdapter?.clicListener = this

    binding?.addAlarmButton!!.setOnClickListener {

      initAlarmFragment()
    }

    binding?.alarmListFragmentTitle?.text = cacheManager.staticKeys?.get("ALARM_SCREEN_ALARM_LIST")

    // onViewCreated can run again with the retained binding, so any earlier subscription is
    // disposed before a new one is made.
    completedSettings?.dispose()
    completedSettings = RxBus.listen(String::class.java)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ event ->
        if (event == "completedSettings") {
          // Forced to true so that onBackPressed removes the editor, whichever path opened it.
          childFragmentAdded = true
          onBackPressed()
        }
      }, { t ->

        Logger.log("t: " + t.message)
      })

    alarmEmpty()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    if (binding == null) {

      // Reset only when the view is first inflated, not when a retained binding is reused.
      childFragmentAdded = false
      binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_alarm_list,
        container,
        false
      )
    }

    return binding?.root
  }

  override fun exitAnim(listener: AresGenericInterface<Boolean>?) {}

  private fun initAlarmFragment() {

    // Non-premium users get an interstitial before the create editor whenever Utils.showAdAlarm is
    // set.
    if(!cacheManager.isUserPremium && Utils.showAdAlarm)
      InterstitialAdFactory.instance?.showAd()

    // Clears any id left by editAlarm, so the editor starts from id 0.
    AlarmItem.Factory.id = 0
    val backStateName = TimePickerFragment::class.java.name
    childFragmentManager
      .beginTransaction()
      .replace(binding?.detailContainer!!.id, TimePickerFragment.newInstance(), backStateName)
      .addToBackStack(backStateName)
      .commit()
    childFragmentAdded = true
  }

  fun onBackPressed() {

    val fragment = childFragmentManager.findFragmentById(binding?.detailContainer!!.id) as BaseFragment?

    if (fragment is TimePickerFragment && fragment.isVisible) {

      // The editor is removed only if a back-stack entry exists and the flag is set;
      // commitAllowingStateLoss lets this commit even after state has been saved.
      if (childFragmentManager.backStackEntryCount > 0 && childFragmentAdded) {

        childFragmentAdded = false
        childFragmentManager
          .beginTransaction()
          .remove(fragment)
          .commitAllowingStateLoss()

        alarmViewModel?.refreshList()
        mAdapter?.notifyDataSetChanged()
        // Re-checks emptiness after the editor closes, so the empty message matches the new count.
        alarmEmpty()
      } else {
        (activity as MainActivity?)?.moveTaskToBack(true)
      }
    } else {
      (activity as MainActivity?)?.moveTaskToBack(true)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposed in onDestroy because the binding outlives a single view; a recreated view replaces
    // the subscription.
    if (completedSettings != null && !completedSettings?.isDisposed!!) {
      completedSettings?.dispose()
    }
  }

  override fun onResume() {
    super.onResume()

    alarmEmpty()
    // Reloads on each resume so that changes made in TargetAlarmSettingsActivity show up on
    // return.
    alarmList = alarmViewModel?.refreshList()!!
    mAdapter?.notifyDataSetChanged()
  }

  private fun alarmEmpty (){

    // Counts from a fresh refreshList call rather than alarmList, so the message reflects stored
    // alarms.
    val itemCount = alarmViewModel?.refreshList()!!.size
    if (itemCount > 0) {

      binding?.alarmListEmptyMessage?.visibility = View.GONE
      // This one-time hint opens the first row, closes it 1400 ms later and then stores true, so
      // it never runs again; the !! throws if preferences are missing.
      val improvementEditAlarmAnimation = SelvoLor.instance.aresPreferences?.getBoolean("improvement_edit_alarm_animation")!!

      if (!improvementEditAlarmAnimation) {

        mAdapter?.mItemManger?.openItem(0)

        Handler().postDelayed({

          val position = 0
          mAdapter?.mItemManger?.closeItem(position)
          SelvoLor.instance.aresPreferences?.setBoolean("improvement_edit_alarm_animation", true)

        }, 1400)
      }

    } else {
      binding?.alarmListEmptyMessage?.visibility = View.VISIBLE
    }
  }
}
