/*
 * Shows the picked image in a frame shaped by the ratio argument. On the crop button, it writes
 * the centred part of that ratio to a new PNG file and passes the file's uri on. cropToRatio does
 * the cutting, and onCreateView wires the close button to dismiss while leaving dismissal after a
 * crop to the listener.
 */
package crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialogs.KeyboardAwareDialogFragment
import app.text.ClickBinder
import images.ImageLoader
import plus.adaptive.goatchat.R
import java.io.File
import kotlin.math.roundToInt

/**
 * Crops a picked image (argument extra_image_uri) to a width:height ratio (argument extra_ratio): the image shows in
 * a frame of that ratio, cut to its centre, and "Crop and use" saves that centre part as a PNG in the cache and
 * hands its uri to cropListener, which closes the dialog when it is done with it.
 */
class ImageCropDialog : KeyboardAwareDialogFragment() {

    fun interface CropListener {
        fun onImageCropped(uri: Uri)
    }

    /** Set on the instance, not in the arguments, so a dialog the FragmentManager recreates comes back without it. */
    @JvmField
    var cropListener: CropListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_fragment_image_crop, container, false)
        @Suppress("DEPRECATION")
        val uri = requireArguments().getParcelable<Uri>("extra_image_uri")!!
        val ratio = requireArguments().getFloat("extra_ratio")
        val image = view.findViewById<ImageView>(R.id.iv_image)
        (image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio.toString()
        ImageLoader.loadUri(image, uri)
        ClickBinder.bind(view.findViewById(R.id.iv_btn_close)) { dismiss() }
        ClickBinder.bind(view.findViewById(R.id.btn_crop)) {
            // If the stream can't be opened or decoded, the bitmap is null and the button does
            // nothing, leaving the dialog open.
            val bitmap = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) {
                // A folder of its own: the upload copies the image into the cache folder under the same name.
                val file = File(File(requireContext().cacheDir, "crop").apply { mkdirs() }, "crop_${System.currentTimeMillis()}.png")
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                file.outputStream().use { cropToRatio(bitmap, ratio).compress(Bitmap.CompressFormat.PNG, 100, it) }
                // With no listener, the file is still written but nothing else happens.
                cropListener?.onImageCropped(Uri.fromFile(file))
            }
        }
        return view
    }

    companion object {
        /** The largest centred part of bitmap whose width to height is ratio (a 100x100 image at 0.69 gives 69x100). */
        @JvmStatic
        fun cropToRatio(bitmap: Bitmap, ratio: Float): Bitmap {
            // Each side is the smaller of the whole side and what the other side allows. For
            // 300x200 at 0.5, width is min(300, 100) = 100 and height is min(200, 600) = 200, so
            // the cut starts at x = 100, y = 0.
            val width = minOf(bitmap.width, (bitmap.height * ratio).roundToInt())
            val height = minOf(bitmap.height, (bitmap.width / ratio).roundToInt())
            return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        }
    }
}
