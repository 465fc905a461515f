/*
 * Shows the fragment's photo URLs as 100x100 thumbnails in a list inside a chooser dialog. Each
 * time a row is bound, it also downloads that photo into a Garuda folder under the app's external
 * files directory. Tapping a thumbnail closes the chooser and asks for confirmation. On OK, the
 * saved copy is handed to the fragment's uploadPhoto. The download and the confirm step each build
 * the file name separately from the URL's last "/", so both derivations must stay identical.
 */
package `in`.gov.dravevik.garuda.ui.fragment.mapping.facility

import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.ui.fragment.mapping.facility.FacilitiesMappingFragment.MyViewHolder
import java.io.File
import java.io.FileOutputStream
import java.net.URL

internal class ImageChooserAdapter(
    private val facilitiesMappingFragment: FacilitiesMappingFragment,
    private val dialog: Dialog
) : RecyclerView.Adapter<MyViewHolder?>() {

    override fun getItemCount(): Int {
        // The count is read live from the fragment's photoNames, so every position indexes that
        // same list.
        return facilitiesMappingFragment.photoNames.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            Glide.with(facilitiesMappingFragment.requireActivity()).load(facilitiesMappingFragment.photoNames.get(position)).override(100, 100).into(holder.imageView)
            // The `!!` throws when no external files directory is available; the outer catch then
            // also skips attaching the click listener.
            val myDirectory =
                File(facilitiesMappingFragment.requireActivity().getExternalFilesDir(null)!!.getAbsolutePath() + "/Garuda/")
            if (!myDirectory.exists()) {
                myDirectory.mkdirs()
            }

            // Keep a local copy of the photo in the Garuda folder for later selection
            try {
                // The name keeps the slash: for "x/y/p.jpg", lastIndexOf gives the index of
                // "/p.jpg", so the copy becomes "<dir>/Garuda/p.jpg"; URLs sharing a last segment
                // overwrite one file.
                val url = URL(facilitiesMappingFragment.photoNames.get(position))
                // The download repeats on every bind, rewriting the file each time; both `use`
                // blocks close their streams even if the copy throws.
                url.openStream().use { inStream ->
                FileOutputStream(
                    myDirectory.toString() + facilitiesMappingFragment.photoNames
                        .get(position).substring(
                            facilitiesMappingFragment.photoNames.get(position)
                                .lastIndexOf("/")
                        )
                ).use { outStream: FileOutputStream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int = 0
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // bytesRead actually filled, at most 1024.
                while ((inStream.read(buffer, 0, 1024).also { bytesRead = it }) >= 0) {
                    outStream.write(buffer, 0, bytesRead)
                }
                }
                }
            } catch (e: Exception) {
                // A failed download is only logged, so the thumbnail still shows and the listener
                // below is still attached.
                e.printStackTrace()
            }
            // The listener captures this bind's position, not a position looked up at click time.
            holder.imageView.setOnClickListener(ItemClickListener(position))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val rootView: View =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image, parent, false)

        // MyViewHolder is an inner class of the fragment, so it must be created through that
        // instance.
        return facilitiesMappingFragment.MyViewHolder(rootView)
    }

    inner class ItemClickListener(private val position: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            // The chooser closes first, so Cancel in the confirmation leaves no dialog open.
            dialog.dismiss()
            try {
                val builder: AlertDialog.Builder = AlertDialog.Builder(facilitiesMappingFragment.requireActivity())
                builder.setMessage(facilitiesMappingFragment.requireActivity().getResources().getString(R.string.confirm_image))
                    .setPositiveButton(
                        facilitiesMappingFragment.requireActivity().getResources()
                            .getString(R.string.btn_ok), ConfirmListener()
                    )
                    .setNegativeButton(
                        facilitiesMappingFragment.requireActivity().getResources()
                            .getString(R.string.btn_cancel), CancelListener()
                    )

                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        inner class ConfirmListener : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                try {
                    dialogInterface.cancel()
                    // Rebuilds the same folder-plus-last-segment path used when binding; if either
                    // derivation changes, the uploaded file no longer matches the downloaded one.
                    val myDirectory =
                        File(facilitiesMappingFragment.requireActivity().getExternalFilesDir(null)!!.getAbsolutePath() + "/Garuda/")
                            .toString()
                    val fileLocation: String =
                        myDirectory + facilitiesMappingFragment.photoNames.get(position).substring(
                            facilitiesMappingFragment.photoNames.get(position).lastIndexOf("/")
                        )
                    // The file is passed as is; nothing here checks that the download succeeded.
                    facilitiesMappingFragment.uploadPhoto(File(fileLocation))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        inner class CancelListener : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                dialogInterface.cancel()
            }
        }
    }
}
