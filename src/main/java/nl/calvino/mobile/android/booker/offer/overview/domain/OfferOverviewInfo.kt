/*
 * Carries one offer's route, travel date, price with its indication type and traveler names
 * between Android components as a Parcelable. CREATOR rebuilds instances through the private
 * parcel constructor, which reads fields in the order writeToParcel writes them.
 */
package nl.calvino.mobile.android.booker.offer.overview.domain

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDate

import nl.calvino.external.IndicationType

data class OfferOverviewInfo(
    val origin: String,
    val destination: String,
    val date: LocalDate,
    val priceIndication: IndicationType,
    val price: String,
    val travelers: List<String>,
) : Parcelable {

    /**
     * Reads must match writeToParcel's order exactly, since a mismatch shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
        origin = parcel.readString()!!,
        destination = parcel.readString()!!,
        date = parcel.readSerializable() as LocalDate,
        priceIndication = parcel.readString()!!.let { IndicationType.valueOf(it) },
        price = parcel.readString()!!,
        travelers = parcel.createStringArrayList()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(origin)
        writeString(destination)
        writeSerializable(date)
        writeString(priceIndication.name)
        writeString(price)
        writeStringList(travelers)
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<OfferOverviewInfo> {
        override fun createFromParcel(parcel: Parcel) = OfferOverviewInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OfferOverviewInfo>(size)
    }
}
