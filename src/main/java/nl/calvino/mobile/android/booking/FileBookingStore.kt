package nl.calvino.mobile.android.booking

import com.fasterxml.jackson.databind.ObjectMapper

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import nl.calvino.external.Booking
import nl.calvino.mobile.io.AndroidObjectMapperFactory

import org.slf4j.LoggerFactory

class FileBookingStore(private var file: File) : BookingStore {

    private val objectMapper: ObjectMapper = AndroidObjectMapperFactory.createBasicObjectMapper()

    override suspend fun saveSync(bookings: List<Booking>) {
        try {
            // FileOutputStream truncates the file, so each save replaces the whole stored list;
            // closing via use writes the GZIP trailer.
            GZIPOutputStream(FileOutputStream(file), BUFFER_SIZE).use {
                objectMapper.writeValue(it, bookings)
            }
        } catch (e: IOException) {
            LOGGER.warn("Could nog save to $file", e)
        }
    }

    override suspend fun loadSync(): MutableList<Booking> {
        return try {
            // No file means nothing was saved yet, so an empty list is returned without reading.
            if (!file.exists()) {
                return ArrayList()
            }
            GZIPInputStream(FileInputStream(file), BUFFER_SIZE).use {
                // Erasure drops the element type from MutableList, so Jackson is given it
                // explicitly; otherwise items would come back as maps, not Booking.
                val type = objectMapper.typeFactory
                        .constructCollectionLikeType(MutableList::class.java, Booking::class.java)
                objectMapper.readValue(it, type)
            }
        } catch (e: IOException) {
            LOGGER.warn("Cold not read from $file")
            ArrayList()
        }
    }

    companion object {
        private const val BUFFER_SIZE = 8192
        private val LOGGER = LoggerFactory.getLogger(FileBookingStore::class.java)
    }


}
