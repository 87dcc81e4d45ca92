/*
 * Binds transaction records to rows that show a service name and a logo. For each row, the logo
 * comes from the first source that exists: a bundled drawable named after the service id, then a
 * cached JPEG under the app's folder in the pictures directory. Failing both, the row shows a
 * placeholder while a logo request is sent with a LogoServiceCallback. Each row's click goes to an
 * ActionClickListener that receives the adapter, through which host and payload are read.
 */
package app.logos

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.LogoServiceCallback
import app.model.AppConfig
import app.model.TransactionRecord
import app.nav.ActionClickListener
import com.nornenix.MainActivity
import com.galvilix.R
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File

class ServiceLogoAdapter(
    private val context: Context,
    private val myDataset: ArrayList<TransactionRecord>,
    private val pagenm: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every bind to the cache path of the row being bound, so it holds the last
     * bound row's file.
     */
    lateinit var tempfile: File
    private val mainActivity = MainActivity()
    /**
     * Also reassigned on every bind: the public pictures directory when external storage is
     * mounted, the data directory otherwise.
     */
    lateinit var extBaseDir: File

    /**
     * The screen the rows belong to; a row click starts the next screen from it.
     */
    val host: Context
        get() = context

    /**
     * The page the list was made for; on "Report" a row click picks the service instead of
     * opening it.
     */
    val payload: String
        get() = pagenm

    override fun getItemCount() = myDataset.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.np_linearlayout_row, parent, false)

        // The holder's views are looked up once per inflated row; onBindViewHolder casts back to
        // ImageLabelViewHolder and relies on them being set.
        return ImageLabelViewHolder(v).apply {
            iconImage = v.findViewById<View>(R.id.item_image) as ImageView
            labelText = v.findViewById<View>(R.id.item_text) as TextView
            container = v
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ImageLabelViewHolder
        val d = myDataset[position]

        h.labelText.text = d.serviceName

        extBaseDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            Environment.getDataDirectory()
        }

        // Local bundled drawable
        val resId = context.resources.getIdentifier(
            "img" + d.serviceId,
            "drawable",
            context.packageName
        )

        // External cached logo
        tempfile = File(
            extBaseDir.absoluteFile.toString() + '/' +
                    AppConfig.appName + '/' +
                    d.serviceId + ".jpg"
        )

        // The branches are tried in order, so a bundled drawable wins even when a cached file also
        // exists.
        when {

            // 1️⃣ Bundled drawable exists
            resId != 0 -> {
                Picasso.get()
                    .load(resId)
                    .apply {
                        placeholder(R.drawable.npic_imagenotavailable)
                        error(R.drawable.npic_imagenotavailable)
                    }
                    .into(h.iconImage)
            }

            // 2️⃣ External cached logo exists
            tempfile.exists() -> {
                Picasso.get().load(Uri.fromFile(tempfile))
                    .apply {
                        placeholder(R.drawable.npic_imagenotavailable)
                        error(R.drawable.npic_imagenotavailable)
                    }
                    .into(h.iconImage)
            }

            // 3️⃣ Need to download logo
            else -> {

                // The placeholder is set before the request, so the row shows it at once. An
                // exception from sending is only printed, leaving the placeholder in place.
                try {
                    Picasso
                        .get()
                        .load(R.drawable.npic_imagenotavailable)
                        .apply {
                            placeholder(R.drawable.npic_imagenotavailable)
                            error(R.drawable.npic_imagenotavailable)
                        }
                        .into(h.iconImage)

                    // The callback gets this adapter and the row's record.
                    mainActivity.sendRequest(
                        "<REQTYPE>NPWAGSLO</REQTYPE><SID>" + d.serviceId + "</SID>",
                        "NPWA_GetServiceLogo",
                        context,
                        LogoServiceCallback(21, this, d)
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The listener is set on each bind, so a recycled row acts on its current record.
        h.container.setOnClickListener(
            ActionClickListener(13, this, d)
        )
    }
}
