/*
 * Maps a medal response into a list of medal entries, each also Parcelable so it can pass between
 * Android components. An entry chooses its image by unlock state and carries a checked flag kept
 * only in memory.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MedalResult(@SerialName("detailData") val detailData: List<DetailData>) {

    @Serializable
    @Parcelize
    data class DetailData(
        /**  里程碑编号*/
        @SerialName("id") val id: Long = 0,
        /**  编码code*/
        @SerialName("code") val code: String = "",
        /**  名称*/
        @SerialName("name") val name: String = "",
        /**  奖牌图片*/
        @SerialName("medalPicture") val medalPicture: String = "",
        /**  未解锁奖牌图片*/
        @SerialName("lockMedalPicture") val lockMedalPicture: String = "",
        /**  是否解锁*/
        @SerialName("isUnlock") val isUnlock: Boolean = false,
        /**  解锁时间*/
        @SerialName("unlockTime") val unlockTime: Long = 0,
        @SerialName("content") val content: String = "",
        @SerialName("contentPicture") val contentPicture: List<String> = emptyList(),
    ) : Parcelable {
        /**
         * Declared outside the constructor, so it is left out of equals, hashCode and copy, and it
         * comes back false after unparceling.
         */
        @IgnoredOnParcel
        var isChecked: Boolean = false

        /**
         * Absent fields default to "", so a locked entry missing lockMedalPicture yields an empty
         * URL.
         */
        fun imageUrl(): String {
            return if (isUnlock) medalPicture else lockMedalPicture
        }
    }
}
