/*
 * Shows one PDF page in a canvas-sized bitmap with pinch-zoom and pan, and provides composable
 * helpers that turn a base64 string into a cache file and that file into a PdfRenderer.
 * getBase64PdfAsTempFile returns a File that getPdfRenderer can open, and NsiPdfViewer draws a
 * page from the resulting renderer. Each helper ties its resource to a DisposableEffect, so the
 * file is deleted and the renderer closed when its key changes or the caller leaves composition.
 * In the viewer, gestures write scale and offset state, and the Canvas re-renders the page with
 * them through NsiPdfViewerPage.
 */
package nl.calvino.ui_common.components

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

/**
 * This component displays a page of a PDF Renderer with
 * pan and zoom features, similar to a map component
 */
@Composable
fun NsiPdfViewer(
    modifier: Modifier = Modifier,
    pdfRenderer: PdfRenderer,
    pageIndex: Int,
) {
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    var bitmapSize by remember { mutableStateOf(Size.Zero) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    var scale by remember { mutableFloatStateOf(1.0f) }
    // Stays true until the first gesture; while it is true, each draw refits the page to the
    // canvas and overwrites scale.
    var autoScale by remember { mutableStateOf(true) }
    var page by remember { mutableStateOf<PdfRenderer.Page?>(null) }

    // PdfRenderer allows only one open page at a time, so any earlier page is closed before the
    // page for the new renderer or index is opened.
    DisposableEffect(pdfRenderer, pageIndex) {
        page?.close()
        page = pdfRenderer.openPage(pageIndex)

        onDispose {
            page?.close()
            page = null
        }
    }

    val transformableModifier = Modifier
        .pointerInput(Unit) {
            detectTransformGestures { centroid, pan, zoom, _ ->
                val oldScale = scale
                // Offset is in pixels divided by scale. Example: scale 1, zoom 2, centroid
                // (100,100), no pan, offset zero gives offset (50,50), a translate of -100 on the
                // doubled page, so the point that was at 100 stays at 100.
                val newScale = scale * zoom
                // Keep the content under the gesture centroid in place while zooming
                offset = (offset + centroid / oldScale) - (centroid / newScale + pan / oldScale)
                scale = newScale
                autoScale = false
            }
        }
        .then(modifier).fillMaxSize()

    Canvas(modifier = transformableModifier) {
        // The first draw allocates a bitmap with the canvas pixel size.
        if (bitmap == null)
            run {
                bitmap = Bitmap.createBitmap(
                    size.width.toInt(),
                    size.height.toInt(),
                    Bitmap.Config.ARGB_8888,
                )
                bitmapSize = this.size
            }

        // On a resize, the old bitmap is recycled and replaced, so one bitmap pixel always maps to
        // one canvas pixel.
        if (bitmapSize == Size.Zero || bitmapSize != this.size)
            run {
                bitmap?.recycle()
                bitmap = Bitmap.createBitmap(
                    size.width.toInt(),
                    size.height.toInt(),
                    Bitmap.Config.ARGB_8888,
                )
                bitmapSize = this.size
            }

        page?.let { page ->
            if (autoScale) {
                // Fits the whole page: the smaller of the width and height ratios, divided by
                // density because NsiPdfViewerPage multiplies by density again. Example: canvas
                // 1080x1920, page 612x792, density 3 gives min(1.765, 2.424)/3 ≈ 0.588, and page
                // width 612 then spans 1080 px.
                scale = (size.width / page.width)
                    .coerceAtMost(size.height / page.height) / density
            }

            bitmap?.let { bitmap ->
                NsiPdfViewerPage(
                    page,
                    bitmap,
                    density,
                    scale,
                    offset,
                )
            }
        }
    }

    // Frees the bitmap memory when the viewer leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            bitmap?.recycle()
            bitmapSize = Size.Zero
            bitmap = null
        }
    }
}

fun DrawScope.NsiPdfViewerPage(
    page: PdfRenderer.Page,
    bitmap: Bitmap,
    density: Float,
    scale: Float,
    offset: Offset,
) {
    val mTranslate = android.graphics.Matrix().apply {
        setTranslate((-offset.x) * scale, (-offset.y) * scale)
    }

    val mScale = android.graphics.Matrix().apply {
        setScale(scale * density, scale * density)
    }

    // Scale is applied before translate, so a page point p lands at p*scale*density - offset*scale
    // in bitmap pixels.
    val mResult = android.graphics.Matrix().apply {
        postConcat(mScale)
        postConcat(mTranslate)
    }

    bitmap.apply {
        // Clears the previous frame so areas the page no longer covers after a pan or zoom don't
        // keep stale pixels.
        eraseColor(0)
        page.render(this, null, mResult, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    }

    // The bitmap already matches the canvas size, so it is drawn whole at the origin.
    drawImage(bitmap.asImageBitmap(), srcOffset = IntOffset.Zero, srcSize = IntSize(bitmap.width, bitmap.height))
}

@Composable
fun getPdfRenderer(file: File?): PdfRenderer? {
    var renderer by remember {
        mutableStateOf<PdfRenderer?>(null)
    }

    // Keying on lastModified reopens the renderer when the same path is rewritten; a null file
    // gives a null renderer.
    DisposableEffect(file, file?.lastModified()) {
        renderer = file?.let { createPdfRendererWithFile(it) }

        onDispose {
            // Release the renderer when the file changes or the composable leaves composition
            renderer?.close()
            renderer = null
        }
    }

    return renderer
}

/**
 * Returns null instead of throwing when the file can't be opened or parsed.
 */
private fun createPdfRendererWithFile(file: File): PdfRenderer? {
    return try {
        PdfRenderer(
            ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_ONLY,
            ),
        )
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

@Composable
fun getBase64PdfAsTempFile(base64Pdf: String): File? {
    val context = LocalContext.current
    var tempFile by remember { mutableStateOf<File?>(null) }

    // Each new string writes a new file, and the previous one is deleted when the key changes.
    DisposableEffect(base64Pdf) {
        tempFile = saveBase64PdfToCache(context, base64Pdf)

        onDispose {
            tempFile?.delete()
            tempFile = null
        }
    }

    return tempFile
}

@OptIn(ExperimentalEncodingApi::class)
private fun saveBase64PdfToCache(context: Context, base64Pdf: String): File? {
    return try {
        // Decoded bytes always go to the same name in the app cache directory, so each call
        // overwrites the previous file.
        writeBytesToFile(context, "ticket.pdf", Base64.decode(base64Pdf))
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

private fun writeBytesToFile(context: Context, fileName: String, pdfBytes: ByteArray): File {
    // Creates the file or truncates an existing one.
    val file = File(context.cacheDir, fileName)
    val outputStream = FileOutputStream(file)
    outputStream.write(pdfBytes)
    outputStream.close()
    return file
}
