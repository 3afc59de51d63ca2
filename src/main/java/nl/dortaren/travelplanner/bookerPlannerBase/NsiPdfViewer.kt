/*
 * Shows one page of a base64-encoded PDF in Compose, with pinch-zoom and pan. The decoded bytes
 * are written to a cache file, getPdfRenderer opens that file read-only, and NsiPdfViewer opens
 * one page and re-renders it into a canvas-sized bitmap on every draw. Callers chain
 * getBase64PdfAsTempFile, then getPdfRenderer, then NsiPdfViewer. Each stage holds its resource in
 * remembered state and releases it in a DisposableEffect when its key changes or it leaves
 * composition.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.math.min

@Throws(IOException::class)
private fun writeBytesToFile(context: Context, fileName: String, bytes: ByteArray): File {
    // The only caller always passes "ticket.pdf", so each new PDF overwrites the same cache file.
    val tempFile = File(context.cacheDir, fileName)
    val fos = FileOutputStream(tempFile)
    fos.write(bytes)
    fos.close()
    return tempFile
}

@OptIn(ExperimentalEncodingApi::class)
private fun saveBase64PdfToCache(context: Context, base64Pdf: String): File? {
    // A failed write turns into null, so the viewer downstream simply has nothing to show.
    return try {
        val pdfBytes = Base64.decode(base64Pdf)
        writeBytesToFile(context, "ticket.pdf", pdfBytes)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Decodes the base64 PDF string and writes it to a temporary file.
 * Returns the File object for the PdfRenderer.
 */
@Composable
fun getBase64PdfAsTempFile(base64Pdf: String): File? {
    val context = LocalContext.current

    var cacheFile by remember {
        mutableStateOf<File?>(null)
    }
    // A new base64 value first disposes the previous effect, which deletes the old file, and then
    // writes the new one.
    DisposableEffect(base64Pdf) {
        cacheFile = saveBase64PdfToCache(context, base64Pdf)
        onDispose {
            cacheFile?.delete()
            cacheFile = null
        }
    }
    // This is null on the first composition; assigning the state triggers a recomposition that
    // returns the file.
    return cacheFile
}

private fun createPdfRendererWithFile(file: File): PdfRenderer? {
    return try {
        PdfRenderer(
            ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_ONLY
            )
        )
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

@Composable
fun getPdfRenderer(file: File?): PdfRenderer? {
    var renderer by remember {
        mutableStateOf<PdfRenderer?>(null)
    }
    // Keying on lastModified as well reopens the renderer when the same path has been rewritten.
    DisposableEffect(file, file?.lastModified()) {
        renderer = if (file == null) {
            null
        } else {
            createPdfRendererWithFile(file)
        }
        onDispose {
            renderer?.close()
            renderer = null
        }
    }
    return renderer
}

/**
 * Maps page point p to p·scale·density − offset·scale in bitmap pixels. For example, with scale 2,
 * density 3 and offset (10,5), page point (10,5) becomes (60,30) − (20,10) = (40,20).
 */
fun DrawScope.NsiPdfViewerPage(
    page: PdfRenderer.Page,
    bitmap: Bitmap,
    density: Float,
    scale: Float,
    offset: Offset
) {
    val matrix = android.graphics.Matrix()

    //Translate over the offset point in the pdf
    matrix.setTranslate(-offset.x * scale, -offset.y * scale)

    //Scale the pdf
    val scaleMatrix = android.graphics.Matrix()
    scaleMatrix.setScale(scale * density, scale * density)

    //Concat the scale to the translate
    val concatMatrix = android.graphics.Matrix()
    // The scale is applied first and the translation second, so the offset is shifted in bitmap
    // pixels rather than page units.
    concatMatrix.postConcat(scaleMatrix)
    concatMatrix.postConcat(matrix)

    //Erase the old rendering
    bitmap.eraseColor(android.graphics.Color.TRANSPARENT)

    //Draw the new pdf rendering on the bitmap
    page.render(bitmap, null, concatMatrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

    //Draw the bitmap in the Compose canvas
    this.drawImage(
        image = bitmap.asImageBitmap(),
        srcOffset = IntOffset.Zero,
        srcSize = IntSize(bitmap.width, bitmap.height),
    )
}

@Composable
fun NsiPdfViewer(
    modifier: Modifier = Modifier,
    pdfRenderer: PdfRenderer,
    pageIndex: Int,
) {
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    var bitmapSize by remember { mutableStateOf(Size.Zero) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    var scale by remember { mutableFloatStateOf(1f) }
    var autoScale by remember { mutableStateOf(true) }

    var pdfRendererPage by remember { mutableStateOf<PdfRenderer.Page?>(null) }

    // PdfRenderer allows only one open page at a time, so the previous page is closed before the
    // new one is opened.
    DisposableEffect(pdfRenderer, pageIndex) {
        pdfRendererPage?.close()
        pdfRendererPage = pdfRenderer.openPage(pageIndex)
        onDispose {
            pdfRendererPage?.close()
            pdfRendererPage = null
        }
    }

    Canvas(
        modifier = Modifier.pointerInput(Unit) {
            detectTransformGestures { centroid, pan, zoom, _ ->
                // Calculate total offset
                offset = offset + centroid / scale - (centroid / (scale * zoom) + pan / scale)
                scale *= zoom
                // Once the user zooms or pans, the auto-fit below stops overwriting scale.
                autoScale = false
            }
        }.then(modifier).fillMaxSize()
    ) {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(
                size.width.toInt(),
                size.height.toInt(),
                Bitmap.Config.ARGB_8888
            )
            bitmapSize = size
        }
        // The bitmap is rebuilt whenever the canvas size changes, so it always matches the drawing
        // area.
        if (bitmapSize == Size.Zero || bitmapSize != size) {
            bitmap?.recycle()
            bitmap = Bitmap.createBitmap(
                size.width.toInt(),
                size.height.toInt(),
                Bitmap.Config.ARGB_8888
            )
            bitmapSize = size
        }

        pdfRendererPage?.let {
            if (autoScale) {
                // Fits the whole page. The division by density cancels the density factor in the
                // render matrix. For example, a 1080×1920 canvas and a 612×792 page at density 3
                // give min(1.765, 2.424)/3 ≈ 0.588, which renders the page 1080 px wide.
                scale = (min(
                    a = size.width / it.width,
                    b = size.height / it.height
                )) / density
            }
            bitmap?.let { bitmap ->
                NsiPdfViewerPage(it, bitmap, density, scale, offset)
            }
        }
    }
    // Frees the bitmap's pixel memory when the viewer leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            bitmap?.recycle()
            bitmapSize = Size.Zero
            bitmap = null
        }
    }
}
