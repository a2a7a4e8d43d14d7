/*
 * Shows each Language as a row with its name and reports row taps, by position, to an optional
 * SelectLanguageListener; the list is fixed when the adapter is built and is never changed here.
 */
package com.selvolor.sleeptic.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.LanguageRowLayoutBinding
import com.selvolor.sleeptic.model.Language

class LanguageAdapter(private val languageList: List<Language>) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * Holds the binding of the row created most recently; each bound row uses the binding kept in
     * its own ViewHolder instead.
     */
    private lateinit var binding: LanguageRowLayoutBinding

    var onSelectLanguageListener: SelectLanguageListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.language_row_layout, parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {

        return languageList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.language.text = languageList[position].name

        holder.binding.root.setOnClickListener {

            // A tap does nothing when no listener is set; the listener receives the row index, not
            // the Language itself.
            onSelectLanguageListener?.selectLanguage(position)
        }
    }

    class ViewHolder(internal val binding: LanguageRowLayoutBinding) : RecyclerView.ViewHolder(binding.root.rootView) {
    }

    interface SelectLanguageListener {

        fun selectLanguage(position: Int)
    }

    override fun getItemId(position: Int): Long {
        return 0
    }
}
