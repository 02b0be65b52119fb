/*
 * Answers JSON requests on the IO dispatcher: it syncs a course into the local media database,
 * exposes stored user fields as JSON, and starts Alipay or WeChat payments. getMediaId parses the
 * course JSON and looks it up by course_id. It then downloads and parses the subtitle file, and
 * either refreshes the subtitles of the existing item or inserts a new item. Last, it writes the
 * full text under the resulting media id. All dependencies are field-injected, so they must be set
 * before any call.
 */
package com.dalrator.listeningplayer.repository

import android.app.Activity

import com.prilania.architecture.core.BaseRepository
import com.prilania.persistence.persistence
import com.prilania.retrofit.download.RetrofitDownloader
import com.prilania.wechat.RequestWxPayParams
import com.prilania.wechat.SendReqCallback
import com.prilania.wechat.requestWxPay
import com.google.gson.Gson
import com.dalrator.listeningplayer.model.AliPayUtil
import com.dalrator.listeningplayer.model.CoursePlayItem
import com.dalrator.listeningplayer.room.table.MediaItem
import com.dalrator.listeningplayer.room.table.MediaItemDao
import com.dalrator.listeningplayer.room.table.MediaOriText
import com.dalrator.listeningplayer.room.table.MediaOriTextDao

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class WVJBWebRepository @Inject constructor() : BaseRepository() {
    @Inject
    lateinit var mediaRepository: MediaRepository
    @Inject
    lateinit var mediaItemDao: MediaItemDao
    @Inject
    lateinit var mediaOriTextDao: MediaOriTextDao
    @Inject
    lateinit var retrofitDownloader: RetrofitDownloader

    private val gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Gson() }

    // Stores or refreshes the course's media item with its subtitles and full text, returning its local id.
    suspend fun getMediaId(data: JSONObject) = withContext(Dispatchers.IO) {
        val coursePlayItem = gson.fromJson(data.toString(), CoursePlayItem::class.java)
        val mediaItem = mediaItemDao.findByNetIdentify(coursePlayItem.course_id)
        // For an existing item, only its subtitle lines are replaced; the stored wave data and
        // other fields stay as they are.
        val mediaId = if (mediaItem != null) {
            // The file is named after the current time in milliseconds, so repeated syncs write a
            // new file rather than reusing one.
            val srtFile = retrofitDownloader.downLoad(coursePlayItem.srt_url, MediaRepository.MEDIA_DIR, "${System.currentTimeMillis()}.srt")
            val sentences = mediaRepository.parseSrtFile(srtFile)
            val mediaId = mediaItem.id
            mediaRepository.updateLrcItems(mediaId, sentences)
            mediaId
        } else {
            val mediaItem = MediaItem.fromCoursePlayItem(coursePlayItem)
            val srtFile = retrofitDownloader.downLoad(coursePlayItem.srt_url, MediaRepository.MEDIA_DIR, "${System.currentTimeMillis()}.srt")
            val sentences = mediaRepository.parseSrtFile(srtFile)
            // Wave data is normalized and stored only when the item is first inserted.
            val waveData = coursePlayItem.wave_data.normalize()
            // The value returned by insertMediaItem becomes the media id used for the full-text
            // row below.
            mediaRepository.insertMediaItem(mediaItem, sentences, waveData)
        }
        // A missing fulltext becomes an empty string, so a text row is still written or updated
        // for every item.
        val content = coursePlayItem.fulltext ?: ""
        // This acts as an upsert: the existing text row is updated in place, otherwise a new row
        // is inserted with 0L as its id.
        val itemInDb = mediaOriTextDao.findByMediaId(mediaId)
        if (itemInDb != null) {
            itemInDb.text = content
            mediaOriTextDao.update(itemInDb)
        } else {
            val mediaOriText = MediaOriText(0L, mediaId, content)
            mediaOriTextDao.insert(mediaOriText)
        }
        mediaId
    }

    suspend fun getUserInfoJSONObject() = withContext(Dispatchers.IO) {
        val data = HashMap<String, String>().apply {
            // Missing preferences become empty strings, so all three keys are always present in
            // the result.
            put("loginusertoken", persistence.getString("user_token") ?: "")
            put("nickname", persistence.getString("user_nickname") ?: "")
            put("avatar", persistence.getString("user_avatar") ?: "")
        }
        JSONObject(gson.toJson(data))
    }

    suspend fun performAliPay(activity: Activity, data: JSONObject): Unit = withContext(Dispatchers.IO) {
        val orderInfo = data.optString("info")
        val pay = AliPayUtil()
        val payInfoResult = pay.pay(activity, orderInfo)
        // The result of parsePayResult is discarded, because this function returns Unit.
        pay.parsePayResult(payInfoResult)
    }

    suspend fun performWxPay(data: JSONObject): Unit = withContext(Dispatchers.IO) {
        val json = data.toString()
        // Property names in RequestWxPayParams must match the JSON keys, or Gson leaves those
        // fields at their defaults.
        val requestWxPayParams = gson.fromJson(json, RequestWxPayParams::class.java)
        val callback = object : SendReqCallback {
            override fun onSuccess(result: String) {

            }

            override fun onFailed(errorMsg: String) {
                // The exception is thrown wherever requestWxPay invokes this callback; it reaches
                // this coroutine only if that call happens synchronously.
                throw RuntimeException("支付失败, $errorMsg")
            }

            override fun onCancel() {
                throw RuntimeException("取消支付")
            }
        }
        requestWxPay(requestWxPayParams, callback)
    }
}
