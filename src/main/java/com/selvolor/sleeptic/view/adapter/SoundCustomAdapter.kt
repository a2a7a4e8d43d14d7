/*
 * Binds a list of sound entries into grid cells that show a name, a play or pause icon, a rounded
 * remote image and a premium badge. Each bind gives its holder an RxBus string subscription that
 * resets the icon to play when "stopSleepSounds" arrives. Image URLs join a base path from the
 * cached AppInitResponse with each item's relative path. Taps on the cell or its button go to
 * clickForBuyNow, so nothing happens on tap until a caller assigns it.
 */
package com.selvolor.sleeptic.view.adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.helper.TextViewRegular
import com.selvolor.sleeptic.model.SoundsModel
import com.selvolor.sleeptic.model.aresModel.AppInitResponse
import com.teldetro.ares.helper.CacheManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.wasabeef.blurry.Blurry

import org.koin.core.KoinComponent
import org.koin.core.inject

class SoundCustomAdapter(private var context: Context?, listOfSounds: ArrayList<SoundsModel>) :
    RecyclerView.Adapter<SoundCustomAdapter.Holder>(), KoinComponent {
    private var listOfSounds: List<SoundsModel>? = listOfSounds
    /**
     * Injected through Koin because the class is a KoinComponent; it supplies both the cached
     * app-init data and the premium flag.
     */
    private val cacheManager: CacheManager by inject()
    var clickForBuyNow: OnClickForBuyOrPlay? = null

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Nothing is bound when the list is null.
        listOfSounds?.let { soundModelList ->
            holder.busSubscription?.dispose()
            // The old subscription is disposed just above so a recycled holder keeps only one
            // listener; results are observed on the main thread because the handler changes a
            // view.
            holder.busSubscription = RxBus.listen(String::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it == "stopSleepSounds") {
                            holder.imgPlayOrPause.setImageResource(R.drawable.soundlist_play_icon)
                        }
                    }
                ) { t -> Logger.log("t: ${t.message}") }

            holder.soundsName.text = listOfSounds!![position].name
            // The icon shows isPlaying as of this bind; bus events only ever switch it back to
            // play, never to pause.
            if (soundModelList[position].isPlaying) {
                holder.imgPlayOrPause.setImageResource(R.drawable.soundlist_pause_icon)
            } else {
                holder.imgPlayOrPause.setImageResource(R.drawable.soundlist_play_icon)
            }
            val radiusMy = context?.resources?.getDimensionPixelSize(R.dimen.corner_radius)
            // Images are center-cropped first, then given rounded corners of the corner_radius
            // dimension in pixels.
            val options = RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(radiusMy!!))

            val appInitResponse = cacheManager.readObject(clazz = AppInitResponse::class.java)
            var baseUrl: String? = null
            if (appInitResponse != null) {
                baseUrl = appInitResponse.meta?.base_sound_image_url
            }
            // The relative path is appended straight after the base with no separator added, so
            // any slash must already be in one of the two parts.
            val imgUrl = baseUrl + soundModelList[position].soundImageUrl
            // DATA keeps the downloaded source on disk, so the crop and rounding are applied again
            // on each load.
            Glide.with(context!!).load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA).apply(options)
                .into(holder.backgroundIcon)

            setFreeOrNot(position, holder)

            // The button and the whole cell share one handler, each passing the model and position
            // captured at this bind.
            holder.imgPlayOrPause.setOnClickListener {
                clickForBuyNow?.buyOrPlayListener(
                    soundModelList[position],
                    position
                )
            }
            holder.itemView.setOnClickListener {
                clickForBuyNow?.buyOrPlayListener(
                    soundModelList[position],
                    position
                )
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.itemView.clipToOutline = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.sound_custom_adapter, parent, false)
        // each cell is half as tall as the list is wide
        val width = parent.measuredWidth * 1 / 2
        val layoutParams = view.layoutParams
        // Cell height is half the parent's measured width, so a 1080 px wide list gives cells 540
        // px tall.
        layoutParams.height = width
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return listOfSounds!!.size
    }

    private fun setFreeOrNot(
        position: Int,
        holder: Holder
    ) {
        // Premium users never see the badge; for others it shows unless isFree is exactly 1, so
        // null or any other value counts as paid.
        if (!cacheManager.isUserPremium()) {
            val isFree = listOfSounds!![position].isFree
            if (isFree == null || isFree != 1) {           //this is false
                holder.premiumIcon.visibility = View.VISIBLE
            } else {
                holder.premiumIcon.visibility = View.GONE
            }
        } else {
            holder.premiumIcon.visibility = View.GONE
        }
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgPlayOrPause: ImageView = itemView.findViewById(R.id.imgPlayOrPauseButton)
        var premiumIcon: ImageView = itemView.findViewById(R.id.premium_icon)
        var soundsName: TextViewRegular = itemView.findViewById(R.id.sounds_name)
        var backgroundIcon: ImageView = itemView.findViewById(R.id.ic_mode)
        var bottomBarView: ImageView = itemView.findViewById(R.id.bottom_bar_view)
        var busSubscription: Disposable? = null

        init {
            // Runs once per holder: the bottom bar is captured, blurred off the main thread with
            // radius 25 and a yellow tint at alpha 66 of 255, then drawn back into itself.
            Blurry.with(context)
                .radius(25)
                .sampling(1)
                .color(Color.argb(66, 255, 255, 0))
                .async()
                .capture(bottomBarView)
                .into(bottomBarView)
        }
    }

    /**
     * Receives the tapped sound model and its adapter position.
     */
    interface OnClickForBuyOrPlay {
        fun buyOrPlayListener(item: SoundsModel, position: Int)
    }
}
