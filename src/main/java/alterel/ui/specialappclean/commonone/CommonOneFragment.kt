/*
 * Shows one time group of files (week, halfyear or early) of the single type named in the host
 * activity's intent. It picks a grid adapter for PIC, VIDEO and EMOJ and a list adapter for DOC
 * and AUDIO, and fills it from FileGroups. Through the callback interfaces it toggles the empty
 * view, writes the selection count and size into the host's select icon and clean button, and
 * starts a viewer for a tapped file. onCreateView must find the views before onViewCreated builds
 * the adapter. onResume then recomputes the selection summary from whichever adapter exists.
 */
package alterel.ui.specialappclean.commonone

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.junk.ui.BoolCallback
import alterel.ui.music.AudioActivity
import alterel.ui.photoview.PhotoViewActivity
import alterel.ui.specialappclean.commonadapter.commonAdapter
import alterel.ui.specialappclean.commonadapter.commonPicAdapter
import alterel.ui.video.SimplePlayer
import alterel.view.GridSpacingItemDecoration
import com.welsalor.alteRel.R
import app.common.MediaItem
import files.FileType
import files.FileType.AUDIO
import files.FileType.DOC
import files.FileType.EMOJ
import files.FileType.PIC
import files.FileType.VIDEO
import groups.FileGroups
import app.model.Tag
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.clean.scan.CommonOneCallback

/**
 * Acts both as the BoolCallback that toggles the empty view and as the CommonOneCallback through
 * which the adapters report selection and open files.
 */
class CommonOneFragment : Fragment(), BoolCallback, CommonOneCallback {

    private var recyclerView: RecyclerView? = null
    /**
     * Only one of picAdapter and adapter is created, depending on fileType; the other stays null,
     * and onResume checks each before use.
     */
    @JvmField var picAdapter: commonPicAdapter? = null
    @JvmField var adapter: commonAdapter? = null
    private var emptyView: TextView? = null
    private var progressLayout: FrameLayout? = null
    private var fileType: FileType? = null


    /**
     * True shows the empty view and false hides it. emptyView is looked up in onCreateView, so
     * calling this before then throws.
     */
    override fun onResult(result: Boolean) {
        if (result){
            emptyView!!.visibility = View.VISIBLE
        } else
            emptyView!!.visibility = View.GONE
    }

    /**
     * The host activity must be a CommonOneActivity. The button text is formatted with the size
     * string first and the count second.
     */
    override fun updateSelectionState(totalCount: Int, totalSize: String?, isAllSelected: Boolean) {
        if (isAllSelected) {
            (activity as CommonOneActivity).selectIcon!!.setImageResource(R.drawable.storage_pic_select)
        } else {
            (activity as CommonOneActivity).selectIcon!!.setImageResource(R.drawable.storage_pic_unselect)
        }
        (activity as CommonOneActivity).cleanButton?.text = getString(R.string.storage_video_delet_button_text, totalSize, totalCount)
    }

    /**
     * Receives Tag events on the main thread when this fragment is registered with EventBus; the
     * body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(tag: Tag?) {

    }

    /**
     * Rebuilds the host's icon and button from the adapter's current selection each time the
     * fragment resumes, including the first time after onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        if (picAdapter != null) {
            val selected = picAdapter!!.selected
            var allSelected = false
            // The size check stops an empty selection counting as all selected, since containsAll
            // on an empty data list is true. With 3 items and all 3 selected the result is true;
            // with 2 of 3 it is false.
            if (selected.size != 0) {
                allSelected = selected.containsAll(picAdapter!!.data!!)
            }
            // onViewCreated set mListen to this fragment right after creating the adapter, so this
            // cast matches it.
            val listen = picAdapter!!.mListen as CommonOneFragment
            listen.updateSelectionState(selected.size, picAdapter!!.formatTotalSize(selected), allSelected)
        }
        if (adapter != null) {
            val selectedBeans = adapter!!.selectedBeans
            var allSelected = false
            if (selectedBeans.size != 0) {
                allSelected = selectedBeans.containsAll(adapter!!.beans!!)
            }
            val listener = adapter!!.listener as CommonOneFragment
            listener.updateSelectionState(selectedBeans.size, adapter!!.formatTotalSize(selectedBeans), allSelected)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.common_one_fragment, container, false)
        recyclerView = root.findViewById(R.id.recyclerview)
        emptyView = root.findViewById(R.id.empty)
        progressLayout = root.findViewById(R.id.progress)
        return root
    }

    /**
     * The title is sent as the path together with the URI string. EMOJ, DOC and a null type reach
     * the else branch and open nothing.
     */
    override fun openFile(position: Int, fileBean: MediaItem) {
        when (fileType) {
            PIC -> {
                val intent = Intent(activity, PhotoViewActivity::class.java)
                intent.putExtra("path", fileBean.title)
                intent.putExtra("uri",fileBean.uri.toString())
                startActivity(intent)
            }
            AUDIO -> {
                val intent = Intent(activity, AudioActivity::class.java)
                intent.putExtra("path", fileBean.title)
                intent.putExtra("uri",fileBean.uri.toString())
                startActivity(intent)
                // Only the audio screen gets a custom transition.
                activity?.overridePendingTransition(R.anim.fragment_slide_up, R.anim.fragment_slide_help)
            }
            VIDEO -> {
                val intent = Intent(activity, SimplePlayer::class.java)
                intent.putExtra("path", fileBean.title)
                intent.putExtra("uri",fileBean.uri.toString())
                startActivity(intent)
            }
            else -> {  }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressLayout!!.visibility = View.GONE
        // Throws if the fragment has no arguments or was created with a null key.
        var key = arguments!!.getString("key")!!
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setNestedScrollingEnabled(false)
        // The type comes from the host activity's intent, not from the fragment arguments, so
        // every such fragment in one activity shows the same type.
        fileType = activity!!.intent.getSerializableExtra("type") as FileType?
        updateSelectionState(0,"0.00 B",false)
        when(fileType){
            // These types use the grid adapter, whose square cells are sized for exactly these 3
            // columns and this spacing.
            PIC,VIDEO,EMOJ -> {
                recyclerView?.addItemDecoration(GridSpacingItemDecoration(3, resources.getDimensionPixelSize(R.dimen.main_activity_item_decoration),
                    resources.getDimensionPixelSize(R.dimen.main_activity_item_decoration)))
                recyclerView?.layoutManager = GridLayoutManager(activity,3)
                picAdapter = commonPicAdapter()
                picAdapter!!.mListen = this
                recyclerView?.adapter = picAdapter
            }
            DOC,AUDIO -> {
                recyclerView?.layoutManager = LinearLayoutManager(activity)
                adapter = commonAdapter()
                adapter!!.mListen = this
                recyclerView?.adapter = adapter
            }
            else -> {}
        }

        // Keys are tested in the order week, halfyear, early, and the first substring match wins.
        // A key matching none never calls setData, so the list shows zero items.
        if (key.contains("week")){
            when(fileType){
                PIC -> picAdapter!!.setData(activity!!,FileGroups.groupsFor(PIC).week)
                VIDEO -> picAdapter!!.setData(activity!!,FileGroups.groupsFor(VIDEO).week)
                EMOJ -> picAdapter!!.setData(activity!!,FileGroups.groupsFor(EMOJ).week)
                DOC -> adapter!!.setData(activity!!,FileGroups.groupsFor(DOC).week)
                AUDIO -> adapter!!.setData(activity!!,FileGroups.groupsFor(AUDIO).week)
                else -> {}
            }
        }
        else if (key.contains("halfyear")){
            when(fileType){
                PIC -> picAdapter!!.setData(activity!!,FileGroups.groupsFor(PIC).halfyear)
                VIDEO -> picAdapter!!.setData(activity!!,FileGroups.groupsFor(VIDEO).halfyear)
                EMOJ -> picAdapter!!.setData(activity!!,FileGroups.groupsFor(EMOJ).halfyear)
                DOC -> adapter!!.setData(activity!!,FileGroups.groupsFor(DOC).halfyear)
                AUDIO -> adapter!!.setData(activity!!,FileGroups.groupsFor(AUDIO).halfyear)
                else -> {}
            }
        }else  if (key.contains("early")){
            when(fileType){
                PIC -> picAdapter!!.setData(activity!!,FileGroups.groupsFor(PIC).early)
                VIDEO -> picAdapter!!.setData(activity!!,FileGroups.groupsFor(VIDEO).early)
                EMOJ -> picAdapter!!.setData(activity!!,FileGroups.groupsFor(EMOJ).early)
                DOC -> adapter!!.setData(activity!!,FileGroups.groupsFor(DOC).early)
                AUDIO -> adapter!!.setData(activity!!,FileGroups.groupsFor(AUDIO).early)
                else -> {}
            }
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(key: String?): CommonOneFragment? {
            val args = Bundle()
            args.putString("key", key)
            val fragment = CommonOneFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
