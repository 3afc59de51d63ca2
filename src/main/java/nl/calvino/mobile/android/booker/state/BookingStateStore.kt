/*
 * Persists one BookingState as JSON in a single file using Gson, and reads it back only while the
 * file is younger than one hour. save overwrites the file. load checks isValid first and falls
 * back to an empty BookingState when the file is stale or missing, when reading or parsing fails,
 * or when parsing yields null. delete removes the file.
 */
package nl.calvino.mobile.android.booker.state

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import nl.calvino.logger.LogUtil
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

class BookingStateStore (private val file: File) {

    companion object {
        /**
         * Maximum file age in milliseconds: 60 * 60 * 1000 = 3,600,000, one hour, measured from
         * the file's last write.
         */
        private const val STATE_SHELF_LIFE: Int = 60 * 60 * 1000
        private val TAG = "BookingStateStore"
    }

    fun save(state: BookingState) {
        LogUtil.i(TAG, "Saving order information to $file")

        val gson = Gson()
        // FileWriter truncates the file on opening, before serialising; opening sits outside the
        // try, so an IOException here reaches the caller.
        val writer = BufferedWriter(FileWriter(file))
        try {
            gson.toJson(state, writer)
        } catch (e: IOException) {
            LogUtil.e(TAG, "Could not save booking state", e)
        } catch (e: JsonIOException) {
            LogUtil.e(TAG, "Could not save booking state", e)
        } finally {
            writer.close()
        }
    }

    fun load(): BookingState {
        if (!isValid()) {
            return BookingState()
        }

        return try {
            val gson = Gson()
            val reader = BufferedReader(FileReader(file))
            reader.use {
                LogUtil.i(TAG, "loading booking state from $file")
                // fromJson returns null for an empty file, which the elvis below turns into an
                // empty state.
                gson.fromJson(reader, BookingState::class.java)
            } ?: BookingState()
        } catch (e: IOException) {
            LogUtil.e(TAG, "Could not load booking state", e)
            BookingState()
        } catch (e: JsonParseException) {
            LogUtil.e(TAG, "Could not load booking state", e)
            BookingState()
        }
    }

    fun isValid(): Boolean {
        if (!file.exists()) {
            LogUtil.i(TAG, "booking state file does not exist")
            return false
        }

        val lastModified = file.lastModified()

        // Example: a file written 61 minutes ago gives 3,660,000 > 3,600,000, so it is stale;
        // exactly 60 minutes still counts as valid.
        if ((System.currentTimeMillis() - lastModified) > STATE_SHELF_LIFE) {
            LogUtil.i(TAG, "booking state file too old")
            return false
        }
        return true
    }

    fun delete() {
        LogUtil.i(TAG, "deleting state")
        if (file.exists()) {
            file.delete()
        }
    }
}
