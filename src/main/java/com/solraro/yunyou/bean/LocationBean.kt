/*
 * Carries one place-picker row between screens as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the four fields in the same order: type, title, city,
 * address.
 */
package com.solraro.yunyou.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A row of the place picker: type 0 is the "no location" row, type 1 a place found nearby.
 */
data class LocationBean(
    val type: Int,
    val title: String,
    val city: String,
    val address: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeString(title)
        out.writeString(city)
        out.writeString(address)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationBean> = object : Parcelable.Creator<LocationBean> {
            override fun createFromParcel(parcel: Parcel): LocationBean {
                val type = parcel.readInt()
                // Only non-null strings are written, so readString gives them back. The !! throws
                // only on a parcel this class did not write.
                val title = parcel.readString()!!
                val city = parcel.readString()!!
                val address = parcel.readString()!!
                return LocationBean(type, title, city, address)
            }

            override fun newArray(size: Int): Array<LocationBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
