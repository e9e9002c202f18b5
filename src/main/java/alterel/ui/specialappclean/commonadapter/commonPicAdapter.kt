/*
 * Shows media items as a three-column grid of square thumbnails, each with a select marker.
 * setData stores the host activity and the list, then redraws. Binding sizes each cell, loads its
 * thumbnail and marks it selected when the item is in the selected list, then attaches listeners
 * for opening and for toggling selection. formatTotalSize turns the summed sizes of a list into
 * the text for a selection summary.
 */
package alterel.ui.specialappclean.commonadapter

import folder.actions.MultiActionClickListener
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alterel.base.App
import com.welsalor.alteRel.R
import app.common.ByteSize
import app.common.MediaItem
import kotlinx.coroutines.Job
import image.ImageLoader
import app.clean.scan.CommonOneCallback
import app.clean.scan.ItemClickListener
import app.upgrade.util.UpgradeUtils

class commonPicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    @JvmField var activity: Activity? = null
    /**
     * Null until setData runs, so getItemCount reports 0 before then.
     */
    @JvmField var data: ArrayList<MediaItem>? = null
    /**
     * Holds the chosen items. Binding looks items up here using MediaItem equality, and the owning
     * fragment checks this list against data to decide whether everything is selected.
     */
    @JvmField val selected = ArrayList<MediaItem>()
    lateinit var dialog: Dialog
    lateinit var pendingTask: Job
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var emptyView: TextView? = null
    /**
     * The owning fragment assigns this straight after construction; because it is lateinit,
     * reading it earlier throws.
     */
    lateinit var mListen: CommonOneCallback

    fun setData(activity: Activity, data: List<MediaItem>) {
        this.activity = activity
        // The cast keeps the caller's own list, so the argument must be an ArrayList.
        this.data = data as ArrayList<MediaItem>?
        notifyDataSetChanged()
    }

    fun formatTotalSize(list: ArrayList<MediaItem>): String {
        // The sum is kept in a Long and an empty list gives 0. For sizes 1024 and 2048, 3072.0 is
        // formatted.
        var totalSize = 0L
        for (media in list) {
            totalSize += media.size
        }
        return ByteSize.formatSize(totalSize.toDouble())
    }

    override fun getItemCount(): Int {
        var sise = data?.size ?: 0
        return sise
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CustomerViewHolder

        // The cast assumes the RecyclerView uses a GridLayoutManager.
        val lp = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        // Width and height get the same value, so every cell is square. The 3 and the spacing
        // dimension match the grid the fragment sets up.
        val w = UpgradeUtils.calcGridItemWidth(
            activity, 3,
            App.appContext.resources.getDimensionPixelSize(R.dimen.main_activity_item_decoration)
        )
        lp.height = w
        lp.width = w
        holder.itemView.layoutParams = lp

        val path = data!![position].title

        var fileBean = data!![position]

        // From API level 29 the thumbnail loads through the content URI; below that, the title is
        // used as a file path.
        if (Build.VERSION.SDK_INT >= 29) {
            ImageLoader.loadUri(activity, data!![position].uri,  holder.picView)
        }
        else ImageLoader.loadPath(activity,path,holder.picView)

        var item = fileBean

        var isSelected = false
        for (i in selected) {
            val matches = item == i
            if (matches) {
                isSelected = true
                break
            }
        }
        if (isSelected) holder.selectView.setImageResource(R.drawable.storage_pic_select)
        else  holder.selectView.setImageResource(R.drawable.storage_pic_unselect)

        // Listeners are replaced on every bind, so a recycled holder carries its current position
        // and item.
        holder.itemView.setOnClickListener(ItemClickListener(this,position,item, 2))
        holder.selectView.setOnClickListener(MultiActionClickListener(this,item,holder, 1))
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.storage_pic_item, parent, false)
        val view = CustomerViewHolder(itemView)
        return view
    }

    class CustomerViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val picView: ImageView = itemView.findViewById<ImageView>(R.id.storage_pic)!!
        @JvmField val selectView: ImageView = itemView.findViewById<ImageView>(R.id.storage_pic_select)!!
    }
}
