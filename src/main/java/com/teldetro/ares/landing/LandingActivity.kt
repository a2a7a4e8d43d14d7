package com.teldetro.ares.landing

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.teldetro.ares.landing.databinding.LandingTemplateErzurumBinding
import com.teldetro.ares.landing.templates.erzurum.FeaturesAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The landing (paywall) screen AresLanding starts once the server sent a configuration to show:
 * the "erzurum" template with the configuration's title, features, benefits, product and action
 * button. The action button buys through PurchaseKit; the close button and back end the landing.
 * Its result (BOUGHT, CANCELED or CLOSED) is published on AresBus by the view model; the activity
 * result is RESULT_OK after a purchase, else RESULT_CANCELED.
 */
class LandingActivity : AppCompatActivity() {
    private val viewModel: LandingViewModel by viewModel()
    private lateinit var binding: LandingTemplateErzurumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.landing_template_erzurum)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        show(viewModel.landing, viewModel.product)
        binding.btnAction.setOnClickListener { viewModel.actionButtonClicked(this) }
        viewModel.message.observe(this, Observer { text ->
            if (!text.isNullOrBlank()) Toast.makeText(this, text, Toast.LENGTH_LONG).show()
        })
        viewModel.result.observe(this, Observer { status ->
            setResult(if (status == LANDINGSTATUS.BOUGHT) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        })
    }

    override fun onBackPressed() {
        viewModel.close()
    }

    override fun onDestroy() {
        // Leaving the landing any other way also ends it (CLOSED, or CANCELED after a cancelled purchase).
        if (isFinishing) viewModel.close()
        super.onDestroy()
    }

    private fun show(landing: Landing, product: LandingProduct?) {
        color(landing.background_color)?.let { binding.clParent.setBackgroundColor(it) }
        image(binding.ivBackground, landing.background_url)

        text(binding.tvTitle, landing.title)
        text(binding.tvSubtitle, landing.subtitle)
        binding.llSubtitle.visibility = binding.tvSubtitle.visibility
        text(binding.tvNotice2, landing.notice2)
        text(binding.tvNotice, landing.notice)
        color(landing.text_color)?.let { textColor ->
            listOf(binding.tvTitle, binding.tvSubtitle, binding.tvNotice2, binding.tvTrial, binding.tvPrice,
                binding.tvBenefit1, binding.tvBenefit2, binding.tvBenefit3, binding.tvNotice,
                binding.tvPrivacy, binding.tvTos, binding.tvRestore).forEach { it.setTextColor(textColor) }
        }

        showMedia(landing)

        val benefits = landing.benefits.orEmpty()
        val rows = listOf(
            Triple(binding.llBenefit1, binding.ivBenefit1, binding.tvBenefit1),
            Triple(binding.llBenefit2, binding.ivBenefit2, binding.tvBenefit2),
            Triple(binding.llBenefit3, binding.ivBenefit3, binding.tvBenefit3)
        )
        rows.forEachIndexed { index, (row, icon, label) ->
            val benefit = benefits.getOrNull(index)
            row.visibility = if (benefit == null) View.GONE else View.VISIBLE
            if (benefit != null) {
                label.text = benefit.text.orEmpty()
                image(icon, benefit.icon_url)
            }
        }
        binding.flBenefits.visibility = if (benefits.isEmpty()) View.GONE else View.VISIBLE

        text(binding.tvTrial, product?.trial_text)
        text(binding.tvPrice, product?.price_text ?: product?.title)

        val button = landing.action_button
        binding.btnAction.text = button?.text.orEmpty()
        color(button?.color)?.let {
            binding.cvAction.setCardBackgroundColor(it)
            binding.btnAction.setBackgroundColor(it)
        }
        color(button?.text_color)?.let { binding.btnAction.setTextColor(it) }
        binding.cvAction.visibility = if (button == null) View.GONE else View.VISIBLE

        text(binding.tvRestore, landing.restore_text)
        text(binding.tvTos, landing.terms_text)
        text(binding.tvPrivacy, landing.privacy_text)
        // The footer links share its width evenly; the close button shows the platform's close icon.
        for (i in 0 until binding.footer.childCount) {
            binding.footer.getChildAt(i).layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        }
        binding.ivCancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
    }

    /** A video shows its placeholder image (no player here); else the feature pager, else a single image. */
    private fun showMedia(landing: Landing) {
        val features = landing.features.orEmpty().filter { !it.img_url.isNullOrBlank() }
        val hasVideo = !landing.video_url.isNullOrBlank()
        binding.clVideo.visibility = if (hasVideo) View.VISIBLE else View.GONE
        binding.pvVideo.visibility = View.GONE
        if (hasVideo) image(binding.ivPlaceholder, landing.placeholder_url)

        if (!hasVideo && features.isNotEmpty()) {
            binding.vpImages.visibility = View.VISIBLE
            binding.ivSingleimage.visibility = View.GONE
            // A page is half of the height given, so twice the pager's height makes pages fill it.
            val pagerHeight = binding.vpImages.layoutParams.height.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels / 3
            val adapter = FeaturesAdapter(this, features.toMutableList(), pagerHeight * 2)
            binding.vpImages.adapter = adapter
            binding.vpImages.currentItem = adapter.ogCount
            // The pager holds three copies of the features: leaving the middle copy jumps back into it.
            binding.vpImages.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    if (state != ViewPager.SCROLL_STATE_IDLE) return
                    val position = binding.vpImages.currentItem
                    if (position < adapter.ogCount) binding.vpImages.setCurrentItem(position + adapter.ogCount, false)
                    if (position >= 2 * adapter.ogCount) binding.vpImages.setCurrentItem(position - adapter.ogCount, false)
                }
            })
        } else {
            binding.vpImages.visibility = View.GONE
            val single = if (hasVideo) null else landing.single_image_url
            binding.ivSingleimage.visibility = if (single.isNullOrBlank()) View.GONE else View.VISIBLE
            image(binding.ivSingleimage, single)
        }
    }

    private fun text(view: TextView, value: String?) {
        view.text = value.orEmpty()
        view.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun image(view: ImageView, url: String?) {
        if (!url.isNullOrBlank()) Glide.with(this).load(url).into(view)
    }

    private fun color(value: String?): Int? = try {
        value?.let { Color.parseColor(it) }
    } catch (e: IllegalArgumentException) {
        null
    }
}
