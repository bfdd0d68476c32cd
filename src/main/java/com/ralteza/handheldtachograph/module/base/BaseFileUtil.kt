/*
 * Gathers file helpers for an Android app: copying content URIs and local paths into the cache
 * directory, saving rotated bitmaps as JPEG files, stacking images, opening or deleting files
 * through a FileProvider, querying MediaStore for documents, compressing images and downloading
 * URLs. Most helpers are suspend functions that use withContext(Dispatchers.IO) to move their
 * blocking work off the caller's thread, so they must be called from a coroutine. Helpers with no
 * Context parameter reach the application instance through a lazily resolved Koin dependency.
 * getMimeType is shared by saveBitmapToPath and scanFile, and openFile, saveBitmapToPath and
 * deleteFileByPath all build the same FileProvider authority from the package name.
 */
package com.ralteza.handheldtachograph.module.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.ahzy.common.AhzyApplication
import compressor.ImageCompressor
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

object BaseFileUtil {
    /**
     * Resolved from Koin only on the first getApp call, so Koin must be started before then; the
     * cast throws ClassCastException if the registered Application is not this subclass.
     */
    private val appLazy= lazy{ inject<Application>(Application::class.java).value as AhzyApplication }
    fun getCachePath(context:Context):String{
        return context.cacheDir.absolutePath
    }

     fun getDownloadPath(): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath.toString()
    }

    @SuppressLint("DefaultLocale")
    fun formatFileSize(size: Long): String {
        // Zero and negative sizes return early, which also keeps ln() away from zero and negative
        // input.
        if (size <= 0) {
            return "0 B"
        }
        val units = arrayOf("B", "KB", "MB", "GB")
        // The base-1024 logarithm, truncated, picks the unit: for 1536 bytes, ln(1536)/ln(1024) is
        // about 1.06, so the index is 1, 1536/1024 = 1.5 and the result is "1.50 KB";
        // String.format uses the default locale, so the decimal separator can differ.
        val digitGroups = (ln(size.toDouble()) / ln(1024.0)).toInt()
        return String.format("%.2f %s", size / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
    }

    private fun getApp():AhzyApplication{
        return appLazy.value
    }

    private fun getTimeFileName():String{
        // Produces a timestamp down to seconds that serves as the default base name, with no
        // extension, for copied and saved files.
        val fileName = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss", Locale.CHINA)
        return fileName.format(System.currentTimeMillis())
    }

    private fun getMimeType(type:String):String{
        return when{
            type.endsWith(".zip")-> "application/zip"
            type.endsWith(".pdf") -> "application/pdf"
            type.endsWith(".doc") -> "application/msword"
            type.endsWith(".docx") -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            type.endsWith(".xls") -> "application/vnd.ms-excel"
            type.endsWith(".xlsx") -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            type.endsWith(".ppt") -> "application/vnd.ms-powerpoint"
            type.endsWith(".pptx") -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            type.endsWith(".jpeg")  -> "image/jpeg"
            type.endsWith(".png")  -> "image/png"
            type.endsWith(".gif")  -> "image/gif"
            type.endsWith(".mpeg")  -> "audio/mpeg"
            type.endsWith(".wav")  -> "audio/wav"
            type.endsWith(".ogg")  -> "audio/ogg"
            type.endsWith(".mp4") -> "video/mp4"
            type.endsWith(".x-msvideo") -> "video/x-msvideo"
            type.endsWith(".x-matroska") -> "video/x-matroska"
            type.endsWith(".json") -> "application/json"
            type.endsWith(".xml") -> "application/xml"
            else -> "*/*"
        }
    }

    /**
     * Copies the content behind a URI into cacheDir/uri_file under the provider's display name and
     * returns that file.
     */
    suspend fun Context.getUriToPath(uri: Uri): File? = withContext(Dispatchers.IO){
        val context = this@getUriToPath
        val contentResolver = context.contentResolver
        val inputStream = contentResolver.openInputStream(uri)
        // Starts as the uri_file directory itself; it is only replaced by the copied file when the
        // query returns a row, so with a null or empty cursor the directory path is what gets
        // returned.
        var mCacheFile = File(context.cacheDir.absolutePath + File.separator + "uri_file")
        val cursor = contentResolver.query(uri,null,null,null,null,null)
        if (cursor!=null){
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (cursor.moveToFirst()){
                if (!mCacheFile.exists()) mCacheFile.mkdir()
                // Taking File(...).name drops any directory parts of the display name, for example
                // "a/b.pdf" becomes "b.pdf".
                val displayName = File(cursor.getString(nameIndex)).name
                val targetFile = File(mCacheFile, displayName)
                // Rejects names that still resolve outside uri_file: a display name of ".." gives
                // a target whose canonical parent is the cache directory, so both streams are
                // closed and a SecurityException is thrown.
                if (targetFile.canonicalFile.parentFile != mCacheFile.canonicalFile) {
                    inputStream?.close()
                    cursor.close()
                    throw SecurityException("Invalid file name: $displayName")
                }
                mCacheFile = targetFile
                val fos = FileOutputStream(mCacheFile)
                inputStream?.copyTo(fos)
                inputStream?.close()
                fos.close()
            }
            cursor.close()
        }
        inputStream?.close()
       return@withContext mCacheFile
    }

    /**
     * @param path  转入路径或uri
     * @param fileName  指定保存时的文件名
     */
    @SuppressLint("Recycle")
    suspend fun copyPathToCache(path: String, fileName: String = getTimeFileName()):String= withContext(Dispatchers.IO){
        // Works on the application's cache directory rather than a caller's Context, which is why
        // no receiver is needed.
        var mCacheFile = File(getApp().cacheDir.absolutePath + "/uri_file")
        if (!mCacheFile.mkdir()) mCacheFile.mkdir()
        // The extension comes from the last segment of the input string; a content URI whose last
        // segment has no dot yields an empty extension and a name ending in a bare dot.
        val file = File(mCacheFile,"${fileName}.${File(path).extension}")
        return@withContext if (path.startsWith("content:")) {
            val uri = Uri.parse(path)
            val contentResolver = getApp().contentResolver
            val inputStream = contentResolver.openInputStream(uri)
            val cursor = contentResolver.query(uri,null,null,null,null,null)
            // Bytes are copied only when the provider returns at least one row; otherwise the path
            // of a file that was not written is still returned.
            if (cursor!=null && cursor.moveToFirst()){
                val fos = FileOutputStream(file)
                inputStream?.copyTo(fos)
                inputStream?.close()
                fos.close()
            }
            cursor?.close()
            inputStream?.close()
            file.absolutePath
        } else {
            // Non-content input is read as a local file path, so a missing file makes
            // FileInputStream throw.
            FileInputStream(File(path)).apply {
                val fileOutputStream = FileOutputStream(file)
                copyTo(fileOutputStream)
                close()
                fileOutputStream.close()
            }
            file.absolutePath
        }
    }

    /**
     * 合并列表的Bitmap
     */
    fun mergeBitmaps(array: List<String>?): Bitmap? {
        // Null or empty input, and a list where no path decodes, both return null instead of an
        // empty bitmap.
        if (array == null || array.isEmpty()) return null
        val bitmaps = mutableListOf<Bitmap>()
        var totalHeight = 0
        var maxWidth = 0
        array.forEach { path ->
            BitmapFactory.decodeFile(path)?.let {
                bitmaps.add(it)
                maxWidth = maxOf(maxWidth, it.width)
            }
        }
        // Paths that BitmapFactory cannot decode were skipped above, so only decoded images add to
        // the width and height.
        if (bitmaps.isEmpty()) return null
        bitmaps.forEach {
            totalHeight += it.height
        }
        // Images are stacked top to bottom on a white canvas, each centred horizontally: widths
        // 100 and 60 with heights 50 and 40 give a 100x90 result, the second image drawn at x =
        // 20, y = 50.
        val resultBitmap = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint()
        var offsetY = 0
        bitmaps.forEach { bitmap ->
            val offsetX = (maxWidth - bitmap.width) / 2
            canvas.drawBitmap(bitmap, offsetX.toFloat(), offsetY.toFloat(), paint)
            offsetY += bitmap.height
        }
        return resultBitmap
    }

    fun openFile(ac : FragmentActivity, filePath: String){
        // FileProvider throws if the path is not covered by the provider configured for this
        // authority, so filePath must lie in one of its shared directories.
        val shareUri = FileProvider.getUriForFile(ac, ac.packageName + ".sb.fileprovider", File(filePath))
        val intent = Intent(Intent.ACTION_VIEW)
        val type = when {
            filePath.endsWith(".pdf") -> "application/pdf"
            filePath.endsWith(".doc") -> "application/msword"
            filePath.endsWith(".docx") -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            filePath.endsWith(".xls") -> "application/vnd.ms-excel"
            filePath.endsWith(".xlsx") -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            filePath.endsWith(".ppt") -> "application/vnd.ms-powerpoint"
            filePath.endsWith(".pptx") -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            else -> "*/*"
        }
        intent.setDataAndType(shareUri,type)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Checking resolveActivity first avoids ActivityNotFoundException; when no viewer exists a
        // toast is shown instead.
        if (intent.resolveActivity(ac.packageManager) != null) {
            ac.startActivity(intent)
        }else ToastUtil.show(ac,"暂无可使用应用")
    }


    /**
     * 执行图片旋转的动画
     * @param isRest 是否恢复旋转
     * @param rotate 旋转角度
     */
    private fun View.rotateImage(isRest:Boolean, rotate:Float, onEnds:(Float) -> Unit){
        // The reset branch animates scale back to 1 and rotation from the given angle back to 0
        // over 600 ms, and does not call onEnds.
        if (isRest){
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(this@rotateImage,"scaleX",this@rotateImage.scaleX,1f),
                    ObjectAnimator.ofFloat(this@rotateImage,"scaleY",this@rotateImage.scaleY,1f),
                    ObjectAnimator.ofFloat(this@rotateImage,"rotation",rotate,0f)
                )
                duration = 600
                interpolator = AccelerateDecelerateInterpolator()
            }.start()
        }else{
            // The scale is the view's width/height ratio, so the view must already be laid out
            // with a non-zero height.
            val scale =width.toFloat() / height
            // At 0 or 180 degrees the view is turning sideways, so it scales from 1 to the ratio;
            // at 90 or 270 it returns from the ratio to 1.
            val scaleXAnimator = ObjectAnimator.ofFloat(this,"scaleX",if (rotate%180f == 0f) 1f else scale,if (rotate%180f == 0f) scale else 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(this,"scaleY",if (rotate%180f == 0f) 1f else scale,if (rotate%180f == 0f) scale else 1f)
            val rotationAnimator = ObjectAnimator.ofFloat(this,"rotation",rotate,rotate+90f)
            AnimatorSet().apply {
                playTogether(scaleXAnimator, scaleYAnimator, rotationAnimator)
                duration = 600
                interpolator = AccelerateDecelerateInterpolator()
            }.apply {
                start()
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(p0: Animator) {}
                    override fun onAnimationEnd(p0: Animator) {
                        // The next angle wraps to 0 after a full turn: starting at 270, the
                        // rotation ends at 360, which is reported as 0.
                        var mRotate = rotate + 90f
                        if (mRotate>=360f) mRotate = 0f
                        onEnds(mRotate)
                    }

                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                })
            }
        }
    }

    /**
     * The rotate lambda is evaluated once, on the IO dispatcher, and the rotated copy is written
     * at JPEG quality 100 to path/fileName, overwriting any existing file.
     */
    suspend fun Bitmap.saveBitmapImage(path: String,fileName:String, rotate: () -> Float):String = withContext(Dispatchers.IO){
        val matrix = Matrix().also {
            it.postRotate(rotate())
        }
        val bitmap = this@saveBitmapImage
        val mBitmap= Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        return@withContext File(path,fileName).let {outFile->
            outFile.outputStream().use { fos ->
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            outFile.path
        }
    }

    /**
     * 保存图片文件并返回该文件
     */
    suspend fun Bitmap.saveBitmapToPath(targetFilePath:String= getDownloadPath(),fileName:String=getTimeFileName(),rotate: () -> Float={0f}):SysFile = withContext(Dispatchers.IO){
        // Same rotation and JPEG write as saveBitmapImage, but returns a SysFile with size, MIME
        // type and FileProvider URI.
        val matrix = Matrix().also {
            it.postRotate(rotate())
        }
        val bitmap = this@saveBitmapToPath
        val mBitmap= Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        return@withContext File(targetFilePath,fileName).let {outFile->
            outFile.outputStream().use { fos ->
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            SysFile(
                fileName,
                outFile.absolutePath,
                outFile.length(),
                type = this@BaseFileUtil.getMimeType(".${outFile.extension}"),
                uri = FileProvider.getUriForFile(getApp(), getApp().packageName + ".sb.fileprovider",outFile.absoluteFile)
            )
        }
    }

    /**
     * 保存文件URL到指定路径
     */
    private suspend fun Context.saveUriToPath(filePath:String, savePath:String =getCachePath(this), fileName:String=getTimeFileName()):String = withContext(Dispatchers.IO){
        val uri = Uri.parse(filePath)
        val contentResolver = this@saveUriToPath.contentResolver
        val targetFile = File(savePath, fileName)
        // An existing file of the same name is kept as is and its path returned without reading
        // the URI.
        if (!targetFile.exists()) {
            val inputStream = contentResolver.openInputStream(uri)
            inputStream?.use { input ->
                targetFile.outputStream().use { fileOut ->
                    input.copyTo(fileOut)
                }
            }
            inputStream?.close()
        }
        return@withContext targetFile.path
    }

    /**
     * 扫描指定的文件类型
     */
    suspend fun Context.scanFile(type: String): List<SysFile> = withContext(Dispatchers.IO) {
        val mimeType = if (type=="*/*"){
            arrayListOf(getMimeType(".pdf"), getMimeType(".doc"), getMimeType(".docx"), getMimeType(".xls"), getMimeType(".xlsx"), getMimeType(".ppt"), getMimeType(".pptx"))
        } else{
            arrayListOf(getMimeType(type))
        }

        val selection = buildSelection(mimeType)
        val projection = arrayOf(MediaStore.Files.FileColumns.TITLE,MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE,MediaStore.Files.FileColumns.DATE_MODIFIED,MediaStore.Files.FileColumns._ID)
        val fileUri = MediaStore.Files.getContentUri("external")
        // A null cursor from the resolver gives an empty list; otherwise the cursor is closed by
        // use after every row is turned into a SysFile.
        this@scanFile.contentResolver.query(fileUri, projection, selection, null, null)?.use {
            val titleColumnIndex = it.getColumnIndex(MediaStore.Files.FileColumns.TITLE)
            val pathColumnIndex = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val dateColumnIndex = it.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val sizeColumnIndex = it.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
            mutableListOf<SysFile>().apply {
                while (it.moveToNext()) {
                    val title = it.getString(titleColumnIndex)
                    val path = it.getString(pathColumnIndex)
                    // The content URI for each row is built from the external files URI plus the
                    // row's _ID.
                    val uri = ContentUris.withAppendedId(fileUri, it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))).toString()
                    SysFile(title, path, it.getLong(sizeColumnIndex),it.getLong(dateColumnIndex), File(path.toString()).extension, Uri.parse(uri)).apply {
                        add(this)
                    }
                }
            }
        } ?: emptyList()
    }

    /**
     * Joins one equality clause per MIME type with OR and drops the trailing " OR ": for
     * ["application/pdf"] the result is "(mime_type=='application/pdf')".
     */
    private fun buildSelection(list: ArrayList<String>): String =
        StringBuilder().apply {
            list.forEach { mimeType ->
                append("(")
                append("${MediaStore.Files.FileColumns.MIME_TYPE}=='$mimeType') OR ")
            }
        }.toString().dropLast(4)

    /**
     * 使用ImageCompressor压缩图片
     */
    suspend fun Application.compressImage(fromPath: String ,toPath: String):File? = withContext(Dispatchers.IO){
        // The builder limits output to 530x550 at JPEG quality 80 and writes to toPath; the
        // returned File is whatever the compressor's compress call yields.
        val target = File(toPath)
        return@withContext ImageCompressor.Builder(this@compressImage)
            .setMaxWidth(530f)
            .setMaxHeight(550f)
            .setQuality(80)
            .setCompressFormat(Bitmap.CompressFormat.JPEG)
            .setPath(fromPath)
            .build()
            .compress(target)
    }

    /**
     * 通过FileProvider的Uri删除文件
     * @param path 文件的绝对路径
     */
    suspend fun Context.deleteFileByPath(path:String):Boolean = withContext(Dispatchers.IO){
        // The path is converted to a URI of this app's FileProvider, so it must lie in a directory
        // that provider shares; true means the resolver reported at least one deleted row.
        val fileUri = FileProvider.getUriForFile(this@deleteFileByPath, this@deleteFileByPath.packageName + ".sb.fileprovider",File(path))
        return@withContext this@deleteFileByPath.contentResolver.delete(fileUri, null, null) > 0
    }

    suspend fun String?.downUrlToPath(path: String): String? = withContext(Dispatchers.IO) {
        // A null receiver returns null without touching the network.
        if (this@downUrlToPath == null) return@withContext null
        val urls = URL(this@downUrlToPath)
        with(urls.openConnection()){
            connect()
            // The response body is streamed straight into the file at path, replacing its
            // contents; connection and I/O errors propagate to the caller.
            inputStream.use { inputStream ->
                val file = File(path)
                file.outputStream().use { fileOut ->
                    inputStream.copyTo(fileOut)
                }
            }
        }
        // Returns the path as normalised by File rather than the raw argument.
        return@withContext File(path).path
    }

}
