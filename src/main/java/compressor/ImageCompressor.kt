/*
 * Produces an image no larger than the given bounds in two stages. A power-of-two sampled decode
 * stays at or above the target size, and an exact scale then brings it down to that size. Builder
 * collects the settings, and build copies them into a compressor whose fields never change.
 */
package compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Decodes the image at the source path scaled down to fit the max size, and writes it to the
 * target file in the given format and quality.
 */
class ImageCompressor private constructor(
    private val maxWidth: Float,
    private val maxHeight: Float,
    private val quality: Int,
    private val format: Bitmap.CompressFormat,
    private val path: String,
) {
    /** Writes the compressed image to [target]; null when the source can't be decoded or written. */
    fun compress(target: File): File? = runCatching {
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        // Never above 1, so images are never enlarged, and the Float.MAX_VALUE defaults keep the
        // size. A 4000×3000 image with 1000×1000 bounds gets min(1, 0.25, 0.33) = 0.25.
        val scale = minOf(1f, maxWidth / bounds.outWidth, maxHeight / bounds.outHeight)
        var sample = 1
        // Doubles the sample while the next halving still reaches the target on both sides. 4000/4
        // = 1000 and 3000/4 = 750 still reach it, but 4000/8 = 500 does not, so sample is 4.
        while (bounds.outWidth / (sample * 2) >= bounds.outWidth * scale && bounds.outHeight / (sample * 2) >= bounds.outHeight * scale) sample *= 2
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        // Rounded down and kept at 1 pixel or more, since createScaledBitmap needs positive sizes.
        val width = maxOf(1, (bounds.outWidth * scale).toInt())
        val height = maxOf(1, (bounds.outHeight * scale).toInt())
        val bitmap = if (decoded.width == width && decoded.height == height) decoded else Bitmap.createScaledBitmap(decoded, width, height, true)
        target.parentFile?.mkdirs()
        target.outputStream().use { bitmap.compress(format, quality, it) }
        target
    }.getOrNull()

    class Builder(private val context: Context) {
        private var maxWidth = Float.MAX_VALUE
        private var maxHeight = Float.MAX_VALUE
        private var quality = 100
        private var format = Bitmap.CompressFormat.JPEG
        private var path = ""

        fun setMaxWidth(maxWidth: Float) = apply { this.maxWidth = maxWidth }
        fun setMaxHeight(maxHeight: Float) = apply { this.maxHeight = maxHeight }
        fun setQuality(quality: Int) = apply { this.quality = quality }
        fun setCompressFormat(format: Bitmap.CompressFormat) = apply { this.format = format }
        fun setPath(path: String) = apply { this.path = path }
        fun build() = ImageCompressor(maxWidth, maxHeight, quality, format, path)
    }
}
