/*
 * Lists recordings in a vertical list with dividers and reloads it whenever asked. onCreateView
 * inflates the layout and binds views; onViewCreated then configures the list and binds data with
 * an empty query. Each refresh, filter, typing, delete or rename call builds a new adapter from
 * RecordingsManager's recordings and passes the query to that adapter's filter. The fragment
 * serves as its own delete and rename listener.
 */
package com.obmetra.radio1.fragments.audioFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.DataRecordingRecycerViewAdapter
import com.obmetra.radio1.filteration.Filtration
import com.obmetra.radio1.interfaces.OnDeleteFileListener
import com.obmetra.radio1.interfaces.OnRenameFileListener
import com.obmetra.radio1.mainlibrary.SupportViews.RecyclerViewDecoration.GridDividerDecoration
import com.obmetra.radio1.playerservices.recording.RecordingsManager

class RecordingListFragment : IAudioFragment(), OnDeleteFileListener, OnRenameFileListener {


    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    fun initRecyclerView(){
        this.recyclerView.layoutManager = LinearLayoutManager(context)
        this.recyclerView.addItemDecoration(GridDividerDecoration(context))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v= inflater.inflate(R.layout.recording_list_fragment_layout,container,false)!!
        ButterKnife.bind(this,v)
        return v;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindingData(Filtration(""))
    }

    companion object {

        const val  RecordingListFragment_Tag  = "RecordingListFragment_Tag"
        fun newInstance(resTitle:Int)
                = RecordingListFragment().apply {
            this.resTitle = resTitle
            arguments = Bundle().apply {
            }
        }
    }
    private fun bindingData(filter: Filtration){
        // Exceptions thrown while loading, building or filtering are caught and ignored, so the
        // list keeps whichever adapter was set before the throw.
        try {
            // toMutableList always makes a new list, so the adapter gets a mutable copy.
            val list = RecordingsManager.getRecordings().toMutableList()
            this.recyclerView.adapter = DataRecordingRecycerViewAdapter(context!!,list,this,this)
            (this.recyclerView.adapter as DataRecordingRecycerViewAdapter).filter.filter(filter.query)
        }catch (e:java.lang.Exception){}
    }

    override fun refresh(filter: Filtration){
        bindingData(filter)
    }

    override fun filter(filter: Filtration) {
        bindingData(filter)
    }

    override fun typing(filter: Filtration) {
        bindingData(filter)
    }

    /**
     * Deleting or renaming reloads with an empty query, which clears any active filter.
     */
    override fun onDelete(isdeleted: Boolean) = bindingData(Filtration(""))

    override fun onRename(isrenamed: Boolean, newFile: java.io.File?) = bindingData(Filtration(""))
}
