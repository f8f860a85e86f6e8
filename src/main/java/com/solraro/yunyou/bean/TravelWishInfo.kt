/*
 * Carries a travel wish and its ordered TravelStep list, and makes it Parcelable by hand so it can
 * pass between Android components. writeToParcel and createFromParcel must handle the fields in
 * exactly the same order, because a Parcel stores values without names. The step list is stored as
 * a count followed by each step's own parcel data.
 */
package com.solraro.yunyou.bean

import android.os.Parcel
import android.os.Parcelable

data class TravelWishInfo(
    val address: String,
    val createTime: String,
    val id: Int,
    val selbgpic: String,
    val steps: ArrayList<TravelStep>,
    val time: String,
    val userId: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(createTime)
        out.writeInt(id)
        out.writeString(selbgpic)
        // The count tells the creator how many steps to read back; for example, 3 steps write 3,
        // then three step records.
        out.writeInt(steps.size)
        steps.map {
            it.writeToParcel(out,flags)
        }
        out.writeString(time)
        out.writeInt(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelWishInfo> = object : Parcelable.Creator<TravelWishInfo> {
            override fun createFromParcel(parcel: Parcel): TravelWishInfo {
                // The !! makes a null string fail with a NullPointerException instead of building
                // a partial object.
                val address = parcel.readString()!!
                val createTime = parcel.readString()!!
                val id = parcel.readInt()
                val selbgpic = parcel.readString()!!
                val size = parcel.readInt()
                // The list is presized to the count, and each TravelStep reads its own fields from
                // the parcel's current position in turn.
                val steps = ArrayList<TravelStep>(size).apply {
                    repeat(size){
                        add(TravelStep.CREATOR.createFromParcel(parcel))
                    }
                }

                val time = parcel.readString()!!
                val userId = parcel.readInt()
                return TravelWishInfo(address, createTime, id, selbgpic,steps,time,userId)
            }

            override fun newArray(size: Int): Array<TravelWishInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
