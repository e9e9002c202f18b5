/*
 * Shows the pictures of one folder from a list of named entries as a grid of square cells and
 * tracks which entries the user has selected. folderPosition picks the folder whose children are
 * shown, and each bound cell gets two click listeners carrying this adapter, the entry string and
 * the holder. clearSelection empties the selection, reports it to the activity and redraws. On
 * Android 10 and later entries are treated as content URIs, and on earlier versions as file paths,
 * both for loading and for sizing.
 */
package alterel.ui.storageclear

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ByteSize
import image.ImageLoader
import app.model.NamedEntry
import app.storage.PicSelectListener
import app.storage.StoragePicItemClickListener
import app.storage.StoragePicViewHolder
import app.upgrade.util.UpgradeUtils
import alterel.base.App
import com.welsalor.alteRel.R
import java.io.File

class StoragePicAdapter(
    val mContext: Activity,
    @JvmField val mData: List<NamedEntry?>?,
    @JvmField val mListen: PicSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index into mData of the folder being shown; getItemCount and onBindViewHolder both read it.
     */
    @JvmField var folderPosition = 0
    /**
     * Selected entry strings; a cell shows the selected mark only when its child string is exactly
     * in this list.
     */
    @JvmField val selectedPaths = ArrayList<String>()

    fun clearSelection() {
        selectedPaths.clear()
        // The listener is cast to StoragePicActivity so its delete button gets a count of 0 and
        // the formatted size of the now empty list.
        mListen?.let {
            (it as StoragePicActivity).updateDeleteButton(selectedPaths.size, computeTotalSize(selectedPaths), false)
        }
        notifyDataSetChanged()
    }

    /**
     * Adds each entry's byte size and formats the sum, e.g. 1000 and 2048 bytes give 3048.0 passed
     * to ByteSize.formatSize.
     */
    fun computeTotalSize(list: List<String>): String {
        var totalSize = 0L
        for (p in list) {
            // On Android 10+ the paths are content URIs, so the size is read through the resolver
            val size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    val stream = App.appContext.contentResolver.openInputStream(Uri.parse(p))!!
                    // available() is taken as the entry's size; any exception, including a null
                    // stream hitting !!, counts the entry as 0.
                    val available = stream.available()
                    stream.close()
                    available.toLong()
                } catch (e: Exception) {
                    0L
                }
            } else {
                File(p).length()
            }

            totalSize += size
        }
        return ByteSize.formatSize(totalSize.toDouble())
    }


    override fun getItemCount(): Int {
        // A null list or entry, or an out-of-range folderPosition, gives an empty grid instead of
        // a crash.
        return try {
            mData?.get(folderPosition)?.children?.size ?: 0
        } catch (e: Exception) {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Width and height are both set from calcGridItemWidth for 3 columns and the decoration
        // size, so every cell is square.
        val layoutParams = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        val itemDecoration = App.appContext.resources.getDimensionPixelSize(R.dimen.main_activity_item_decoration)
        val itemWidth = UpgradeUtils.calcGridItemWidth(mContext, 3, itemDecoration)
        layoutParams.width = itemWidth
        layoutParams.height = itemWidth
        holder.itemView.layoutParams = layoutParams
        val viewH = holder as StoragePicViewHolder
        val picturePath = mData?.get(folderPosition)?.children?.get(position) as String
        val imageView: ImageView = viewH.icon
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageLoader.loadUri(mContext, Uri.parse(picturePath), imageView)
        } else {
            ImageLoader.loadPath(mContext, picturePath, imageView)
        }
        if (selectedPaths.contains(picturePath)) {
            viewH.select.setImageResource(R.drawable.storage_pic_select)
        } else {
            viewH.select.setImageResource(R.drawable.storage_pic_unselect)
        }
        // 0: click on the whole item, 1: click on the select mark
        val itemClickListener = StoragePicItemClickListener(this, picturePath, viewH, 0)
        viewH.itemView.setOnClickListener(itemClickListener)
        val selectClickListener = StoragePicItemClickListener(
            this, picturePath, viewH, 1
        )
        viewH.select.setOnClickListener(selectClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.storage_pic_item, parent, false)
        return StoragePicViewHolder(itemView)
    }
}
