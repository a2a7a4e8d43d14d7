/*
 * Shows the wake-up tasks as a two-column grid under three difficulty tabs, where the user can try
 * a task or pick one as the current choice. onCreate builds the tabs, creates the view model and
 * calls initViews, which asks the view model for the list. Each list emitted by dutiesData decodes
 * icons and installs a new adapter, whose clicks come back through tryDuties and checkedDuties.
 * The chosen task id and level are written to the shared fields on Factory. Picking a premium task
 * without a premium account opens a landing screen, whose outcome arrives through listener.
 */
package com.selvolor.sleeptic.view.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.ActivityDutiesListBinding
import com.selvolor.sleeptic.helper.MyObserverWrapper
import com.selvolor.sleeptic.model.AlarmItem.Factory
import com.selvolor.sleeptic.model.DutiesItem
import com.selvolor.sleeptic.view.activity.duties.BrickBroker
import com.selvolor.sleeptic.view.activity.duties.GameOfEmojisActivity
import com.selvolor.sleeptic.view.activity.duties.MemoryGameActivity
import com.selvolor.sleeptic.view.activity.duties.MissionNoneActivity
import com.selvolor.sleeptic.view.activity.duties.PuzzleActivity
import com.selvolor.sleeptic.view.activity.duties.ShakeActivity
import com.selvolor.sleeptic.view.activity.duties.SolveMathActivity
import com.selvolor.sleeptic.view.adapter.DutiesListAdapter
import com.selvolor.sleeptic.viewmodel.DutiesListViewModel
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.landing.AresLanding
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType
import com.teldetro.aresbus.BaseAresListener
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

class DutiesListActivity : AppCompatActivity(), DutiesListAdapter.ClickListener, KoinComponent, BaseAresListener {

    private val cacheManager: CacheManager by inject()

    private val aresLanding: AresLanding  by inject()
    /**
     * Holds the subscription returned by disposableListener in onCreate and is disposed in
     * onDestroy.
     */
    private var disposable: Disposable? = null

    /**
     * Replaced by each emitted list; checkedDuties then changes isChecked on its items in place.
     */
    private var dutiesList: List<DutiesItem> = ArrayList()
    private var binding: ActivityDutiesListBinding? = null
    private var mAdapter: DutiesListAdapter? = null
    /**
     * Icons are added in the same order as dutiesList, so index i pairs with dutiesList[i] in the
     * adapter.
     */
    private var dutiesBgIconList: ArrayList<Bitmap> = ArrayList()
    private var dutiesListViewModel: DutiesListViewModel? = null

    /**
     * Calls the inherited implementation, made public here; onCreate uses it to start listening
     * for events.
     */
    public override fun disposableListener(log: String): Disposable {
        return super.disposableListener(log)
    }

    /**
     * Picks the screen from the task id, not the position: ids 1 to 7 each have their own screen,
     * and any other id falls back to MissionNoneActivity, the same screen as id 1.
     */
    override fun tryDuties(position: Int, dutiesItem: DutiesItem) {
        val intent = when (dutiesItem.id) {
            1 -> Intent(this, MissionNoneActivity::class.java)
            2 -> Intent(this, SolveMathActivity::class.java)
            3 -> Intent(this, PuzzleActivity::class.java)
            4 -> Intent(this, ShakeActivity::class.java)
            5 -> Intent(this, MemoryGameActivity::class.java)
            6 -> Intent(this, BrickBroker::class.java)
            7 -> Intent(this, GameOfEmojisActivity::class.java)
            else -> Intent(this, MissionNoneActivity::class.java)
        }
        intent.putExtra("alarm_id", -1)
        startActivity(intent)
    }

    /**
     * A premium item (is_premium == 1) for a non-premium user opens the landing with request code
     * 1332 and leaves the selection as it was. Otherwise the item is marked checked, its id is
     * stored in Factory.duties_id and the grid is redrawn.
     */
    override fun checkedDuties(position: Int, dutiesItem: DutiesItem) {
        if (dutiesItem.is_premium == 1 && !cacheManager.isUserPremium) {
            aresLanding.showLanding("DutiesList", LandingType.OTHER, this, 1332) {

            }
        } else {
            // Stops at the first other checked item, so only one earlier selection is cleared; for
            // example, with item 0 checked and item 2 tapped, item 0 becomes 0 and item 2 becomes
            // 1.
            for (i in 0 until dutiesList.size) {
                if (dutiesList[i].isChecked == 1 && position != i) {
                    dutiesList[i].isChecked = 0
                    break
                }
            }
            dutiesList[position].isChecked = 1
            Factory.duties_id = dutiesItem.id
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_duties_list)
        // Three tabs, with the first selected at the start; initViews maps tab index 0, 1, 2 to
        // level 1, 2, 3.
        binding?.selectDutiesLevel?.addTab(binding!!.selectDutiesLevel.newTab(), true)
        binding?.selectDutiesLevel?.addTab(binding!!.selectDutiesLevel.newTab())
        binding?.selectDutiesLevel?.addTab(binding!!.selectDutiesLevel.newTab())

        // Labels come from the cached static keys; if that map is null the tab text is set to
        // null.
        binding?.selectDutiesLevel?.getTabAt(0)?.text = cacheManager.getStaticKeys()?.get("COMMON_EASY")
        binding?.selectDutiesLevel?.getTabAt(1)?.text = cacheManager.getStaticKeys()?.get("COMMON_MEDIUM")
        binding?.selectDutiesLevel?.getTabAt(2)?.text = cacheManager.getStaticKeys()?.get("COMMON_HARD")
        dutiesListViewModel = ViewModelProviders.of(this).get(DutiesListViewModel::class.java)
        // Must run after the tabs exist and the view model is created, because it selects tabs by
        // index and calls getDutiesList.
        initViews()

        // Each string posted on liveEvent is passed to the view model's getStaticKeys; the owner
        // is removed again in onDestroy.
        SelvoLor.instance.liveEvent!!.observe(
            this,
            MyObserverWrapper(Observer<String> {
                dutiesListViewModel?.getStaticKeys(it)
            }, SelvoLor.instance.liveEvent!!.version)
        )

        // On every non-null list, the layout manager and adapter are rebuilt from scratch, and the
        // adapter's clicks are routed back to this activity.
        dutiesListViewModel!!.dutiesData.observe(this, Observer<List<DutiesItem>> {
            if (it != null) {
                dutiesList = it
                drawableIcon(dutiesList)
                binding!!.dutiesListRV.layoutManager = GridLayoutManager(this, 2)
                mAdapter = DutiesListAdapter(dutiesList, dutiesBgIconList)
                binding?.dutiesListRV?.adapter = mAdapter
                mAdapter?.clickListener = this
            }


        })

        disposable = disposableListener(javaClass.simpleName)
    }

    /**
     * Handles only LandingResult events wrapped in AresModelWrapper. A purchase closes the
     * landing. Cancel, close or do-not-open registers another observer on dutiesData with the same
     * rebuild steps used in onCreate.
     */
    override fun listener(event: Any) {
        super.listener(event)

        if (event is AresModelWrapper) {
            when (event.name) {
                LandingResult::class.java.simpleName -> {
                    when ((event.model as LandingResult).status) {
                        LANDINGSTATUS.BOUGHT -> {


                            aresLanding.closeLanding()

                        }
                        LANDINGSTATUS.CANCELED, LANDINGSTATUS.CLOSED, LANDINGSTATUS.DO_NOT_OPEN -> {


                            dutiesListViewModel!!.dutiesData.observe(this, Observer<List<DutiesItem>> {
                                if (it != null) {
                                    dutiesList = it
                                    drawableIcon(dutiesList)
                                    binding!!.dutiesListRV.layoutManager = GridLayoutManager(this, 2)
                                    mAdapter = DutiesListAdapter(dutiesList, dutiesBgIconList)
                                    binding?.dutiesListRV?.adapter = mAdapter
                                    mAdapter?.clickListener = this
                                }


                            })


                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects the tab for Factory.duties_level (1 to 3); any other value keeps tab 0 from
     * onCreate. The listener is added only after this, so this first selection does not write the
     * level back.
     */
    private fun initViews() {
        when (Factory.duties_level) {
            1 -> {
                binding!!.selectDutiesLevel.getTabAt(0)!!.select()
            }
            2 -> {
                binding!!.selectDutiesLevel.getTabAt(1)!!.select()
            }
            3 -> {
                binding!!.selectDutiesLevel.getTabAt(2)!!.select()
            }
        }
        binding!!.selectDutiesLevel.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {

                // The level is the tab position plus one, which keeps it in step with the mapping
                // above.
                when (tab.position) {
                    0 -> Factory.duties_level = 1
                    1 -> Factory.duties_level = 2
                    2 -> Factory.duties_level = 3
                }
            }

        })
        binding!!.selectDutiesLevel.setSelectedTabIndicatorColor(Color.parseColor("#89a6ff"))

        // The first colour is for unselected tab text, the second for the selected tab.
        binding!!.selectDutiesLevel.setTabTextColors(
            Color.parseColor("#4c528c"), Color.parseColor("#ffffff")
        )


        // The result comes back through the dutiesData observer registered in onCreate, not here.
        dutiesListViewModel?.getDutiesList()
        binding?.dutiesHeader?.text = cacheManager.getStaticKeys()?.get("ALARM_GAMES")
        // The close button behaves exactly like the back key.
        binding?.closeDutiesButton?.setOnClickListener { onBackPressed() }
    }

    /**
     * Builds the drawable name from the id, so for example id 3 looks up "_3_game_icon" in this
     * app's package.
     */
    private fun drawableIcon(dutiesList: List<DutiesItem>) {
        for (item in dutiesList) {
            dutiesBgIconList.add(
                BitmapFactory.decodeResource(
                    resources, resources.getIdentifier("_" + "${item.id}" + "_game_icon", "drawable", packageName)
                )
            )
        }
    }

    /**
     * Stops liveEvent delivery and the event subscription before the activity is torn down.
     */
    override fun onDestroy() {
        SelvoLor.instance.liveEvent!!.removeOwner(this)
        disposable?.dispose()
        super.onDestroy()
    }
}
