/*
 * Builds the host of the desk360 screens in a fixed chain: onCreate colours the host and calls
 * register, a stored access token leads to loadTypes, and a usable type list leads to showScreens,
 * which keeps it as Desk360Constants.currentType, recolours the host, sets the navigation graph
 * and opens a ticket named by the intent. Any failed step goes to fail, which shows a toast and
 * closes the activity. navController stays null until the graph is set, and onNewIntent relies on
 * that to tell whether the screens exist yet.
 */
package com.teldetro.desk360.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.teldetro.desk360.BaseNavigationDirections
import com.teldetro.desk360.R
import com.teldetro.desk360.connection.Desk360RetrofitFactory
import com.teldetro.desk360.databinding.Desk360FragmentMainBinding
import com.teldetro.desk360.helper.Desk360Config
import com.teldetro.desk360.helper.Desk360Constants
import com.teldetro.desk360.model.Desk360Register
import com.teldetro.desk360.model.Desk360RegisterResponse
import com.teldetro.desk360.model.Desk360TypeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TimeZone

/**
 * Host of the desk360 screens (the Intent of Desk360Constants.initDesk360). It registers the
 * device, loads the ticket types with the screen settings, then shows the navigation graph: the
 * ticket list first, or the ticket of a push right away.
 */
class Desk360BaseActivity : AppCompatActivity() {

    lateinit var binding: Desk360FragmentMainBinding
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context is set only when none is kept yet, so an existing one is left as it is.
        if (Desk360Config.context == null) Desk360Config().setContext(applicationContext)
        binding = DataBindingUtil.setContentView(this, R.layout.desk360_fragment_main)
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // This first pass may run before the settings are loaded; with currentType null, every
        // colour comes from the fallbacks, and showScreens repeats it once the settings arrive.
        changeMainUI()
        register()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the old one so that openTicketOfIntent reads the new extra;
        // before the graph exists, showScreens picks it up later.
        setIntent(intent)
        if (navController != null) openTicketOfIntent()
    }

    /** Colours the host (background, toolbar, bottom note) from the loaded general settings. */
    fun changeMainUI() {
        val light = Desk360Constants.currentTheme == "light"
        val settings = Desk360Constants.currentType?.data?.general_settings
        // With no settings on the light theme, color(null, "#ffffff") gives white; on the dark
        // theme it gives "#2b2b2b".
        binding.desk360MainLayout.setBackgroundColor(color(settings?.main_background_color, if (light) "#ffffff" else "#2b2b2b"))
        binding.toolbar.setBackgroundColor(color(settings?.header_background_color, "#58b0fa"))
        binding.toolbarTitle.setTextColor(color(settings?.header_text_color, "#ffffff"))
        binding.toolbar.navigationIcon?.setTint(color(settings?.header_text_color, "#ffffff"))
        binding.mainFooter.applySettings()
        // A missing note text leaves the footer empty.
        binding.mainFooter.text = settings?.bottom_note_text
    }

    private fun register() {
        // Without a base URL no request is made and the activity closes at once.
        if (Desk360Constants.getBaseURL() == null) {
            fail()
            return
        }
        showLoading(true)
        val request = Desk360Register(
            app_key = Desk360Constants.appKey,
            device_id = Desk360Constants.deviceId,
            app_version = Desk360Constants.appVersion,
            language_code = Desk360Constants.languageCode,
            country_code = Desk360Constants.countryCode,
            time_zone = TimeZone.getDefault().id,
            push_token = Desk360Constants.pushToken
        )
        // The token is stored before loadTypes is called, so the type request always goes out
        // after a successful register.
        Desk360RetrofitFactory.getInstance().desk360Service.register(request)
            .enqueue(object : Callback<Desk360RegisterResponse> {
                override fun onResponse(call: Call<Desk360RegisterResponse>, response: Response<Desk360RegisterResponse>) {
                    val token = response.body()?.data?.access_token
                    // Both conditions must hold: an HTTP success whose body has no token is
                    // treated as a failure.
                    if (response.isSuccessful && token != null) {
                        Desk360Constants.token = token
                        loadTypes()
                    } else {
                        runOnUiThread { fail() }
                    }
                }

                override fun onFailure(call: Call<Desk360RegisterResponse>, t: Throwable) {
                    runOnUiThread { fail() }
                }
            })
    }

    private fun loadTypes() {
        Desk360RetrofitFactory.getInstance().desk360Service.getTypeList(Desk360Constants.authorization())
            .enqueue(object : Callback<Desk360TypeResponse> {
                override fun onResponse(call: Call<Desk360TypeResponse>, response: Response<Desk360TypeResponse>) {
                    val types = response.body()
                    runOnUiThread {
                        // A successful answer without a data block is a failure too, because the
                        // screens need its settings.
                        if (response.isSuccessful && types?.data != null) showScreens(types) else fail()
                    }
                }

                override fun onFailure(call: Call<Desk360TypeResponse>, t: Throwable) {
                    runOnUiThread { fail() }
                }
            })
    }

    /** The settings are in: the themed screens can be built now. */
    private fun showScreens(types: Desk360TypeResponse) {
        // The answer can arrive after the user has left; building screens into a finishing
        // activity is skipped.
        if (isFinishing || isDestroyed) return
        // currentType must be stored before setGraph, since the themed views of the first screen
        // read it while they are built; changeMainUI then applies the server colours to the host.
        Desk360Constants.currentType = types
        showLoading(false)
        changeMainUI()
        val controller = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The listener is added before the graph is set, so the first destination also sets the
        // toolbar title and the bottom bar.
        controller.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbarTitle.text = destination.label
            // The form and the ticket detail have their own bottom (footer, reply bar).
            binding.contactUsMainBottomBar.visibility =
                if (destination.id == R.id.addNewTicketFragment || destination.id == R.id.ticketDetailFragment) View.GONE else View.VISIBLE
        }
        controller.setGraph(R.xml.desk360_navigation)
        // Assigned only after the graph is set; an intent that arrived earlier is handled by the
        // call below.
        navController = controller
        openTicketOfIntent()
    }

    /** Opens the ticket a push named (once). */
    private fun openTicketOfIntent() {
        // A missing extra reads as 0, so "no ticket" and an invalid id both stop here.
        val ticketId = intent.getIntExtra(Desk360Constants.EXTRA_TICKET_ID, 0)
        if (ticketId <= 0) return
        // Removing the extra makes the ticket open once: with an extra of 42, the first call opens
        // ticket 42, and a later call reads 0 and returns.
        intent.removeExtra(Desk360Constants.EXTRA_TICKET_ID)
        navController?.navigate(BaseNavigationDirections.actionGlobalTicketDetailFragment(ticketId = ticketId))
    }

    private fun fail() {
        // Guards against a second toast and finish when two failures arrive or the activity is
        // already closing.
        if (isFinishing || isDestroyed) return
        showLoading(false)
        Toast.makeText(this, R.string.desk360_error_connection, Toast.LENGTH_LONG).show()
        finish()
    }

    private fun showLoading(show: Boolean) {
        binding.mainLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Falls back when the server gives no colour or one Color.parseColor rejects: "#12" throws
     * IllegalArgumentException and the fallback is parsed instead, so the fallback must always be
     * a valid colour.
     */
    private fun color(value: String?, fallback: String): Int =
        try {
            Color.parseColor(value ?: fallback)
        } catch (e: IllegalArgumentException) {
            Color.parseColor(fallback)
        }
}
