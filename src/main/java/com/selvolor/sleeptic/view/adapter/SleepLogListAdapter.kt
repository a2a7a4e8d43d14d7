/*
 * Binds each SleepStatisticsDayLog to a row showing its name, its date_time, a remote icon and a
 * divider image. The icon URL joins a base prefix, read from the cached AppInitResponse on every
 * bind, with the item's icon_url. Glide then loads the result into the row's image view.
 */
package com.selvolor.sleeptic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.SleepLogListItemLayoutBinding
import com.selvolor.sleeptic.helper.CustomTextViewBold
import com.selvolor.sleeptic.helper.TextViewRegular
import com.selvolor.sleeptic.model.SleepStatisticsDayLog
import com.selvolor.sleeptic.model.aresModel.AppInitResponse
import com.teldetro.ares.helper.CacheManager

import org.koin.core.KoinComponent
import org.koin.core.inject

class SleepLogListAdapter(
    private val sleepStatisticsList: ArrayList<SleepStatisticsDayLog>,
    private val context: Context
) : RecyclerView.Adapter<SleepLogListAdapter.SleepLogViewHolder>(), KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so the first bind needs Koin started with a
     * CacheManager definition.
     */
    private val cacheManager: CacheManager by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SleepLogViewHolder {

        val binding = DataBindingUtil.inflate<SleepLogListItemLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.sleep_log_list_item_layout,
            parent,
            false
        )

        return SleepLogViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sleepStatisticsList.size
    }

    override fun onBindViewHolder(holder: SleepLogViewHolder, position: Int) {

        holder.itemView.findViewById<TextViewRegular>(R.id.sleep_log_name).text =
            sleepStatisticsList[position].name

        holder.itemView.findViewById<CustomTextViewBold>(R.id.sleep_log_time).text =
            sleepStatisticsList[position].date_time


        // If the cached response or its meta is missing, StringBuilder appends the text null, so
        // the URL becomes null followed by icon_url. The DATA strategy keeps the downloaded source
        // on disk.
        Glide.with(context).load(
            StringBuilder().append(
                cacheManager.readObject(clazz = AppInitResponse::class.java)?.meta?.base_history_icon_url
            ).append(sleepStatisticsList[position].icon_url).toString()
        ).diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(holder.itemView.findViewById<ImageView>(R.id.sleep_log_statistic_image))

        // showDivider is used as a drawable resource id, not as a flag, so each item picks its own
        // divider image.
        holder.itemView.findViewById<ImageView>(R.id.divider)
            .setImageResource(sleepStatisticsList[position].showDivider)
    }

    class SleepLogViewHolder(internal val binding: SleepLogListItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

}
