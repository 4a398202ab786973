/*
 * Shows one Countries item in a data-bound row by setting its countries variable, then forcing the
 * binding to run immediately.
 */
package com.obmetra.radio1.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.BR
import com.obmetra.radio1.data.entities.Countries

class CountriesViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(countries: Countries) {
        binding.setVariable(BR.countries, countries)
        binding.executePendingBindings()
    }
}
