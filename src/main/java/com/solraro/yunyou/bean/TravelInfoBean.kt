package com.solraro.yunyou.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One travel entry of the home lists (banner, icon grid, hot list); Parcelable so the detail
 * screen can receive it. Fields may be missing from the server's answer, so they are nullable.
 */
data class TravelInfoBean(
    val name: String?,
    val url: String?,
    val category: String?,
    val price: String?,
    val fen: String?,
    val details: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
        out.writeString(category)
        out.writeString(price)
        out.writeString(fen)
        out.writeString(details)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelInfoBean> = object : Parcelable.Creator<TravelInfoBean> {
            override fun createFromParcel(parcel: Parcel): TravelInfoBean {
                return TravelInfoBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TravelInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
