/*
 * Describes a user account and writes it to a Parcel field by field, in declaration order, so it
 * can pass between Android components. createtime, headPic, name and sign are var, so they can be
 * changed in place after creation.
 */
package com.solraro.yunyou.bean

import android.os.Parcel
import android.os.Parcelable

data class User(
    var createtime: String,
    val email: String,
    val headBgPic: String,
    var headPic: String,
    val id: Long,
    var name: String,
    val pwd: String,
    var sign: String?,
    val userLevel: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The read order in createFromParcel must match this write order exactly, or later fields
        // will be misread.
        out.writeString(createtime)
        out.writeString(email)
        out.writeString(headBgPic)
        out.writeString(headPic)
        out.writeLong(id)
        out.writeString(name)
        out.writeString(pwd)
        // sign is the only nullable field; writeString accepts null here, and the creator reads it
        // back without !!.
        out.writeString(sign)
        out.writeString(userLevel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // Every string except sign uses !!, so a null value here throws instead of
                // producing a User.
                val createtime = parcel.readString()!!
                val email = parcel.readString()!!
                val headBgPic = parcel.readString()!!
                val headPic = parcel.readString()!!
                val id = parcel.readLong()
                val name = parcel.readString()!!
                val pwd = parcel.readString()!!
                val sign = parcel.readString()
                val userLevel = parcel.readString()!!
                return User(createtime, email, headBgPic,headPic,id,name,pwd,sign,userLevel)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
