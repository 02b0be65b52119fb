package com.dalrator.listeningplayer.model

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.util.Log
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Decodes the first audio track of a file to PCM on the IO dispatcher; the PCM is read out and
 * dropped.
 */
class AudioDecoder {
    /**
     * 异步  挂起 函数
     * 使用 mediacodec 进行 解码
     */
    suspend fun decode(mediaFile:File){
        withContext(Dispatchers.IO) {
            //1.设置数据源   mediaExtractor
            val mediaExtractor = MediaExtractor()
            var mediaCodec: MediaCodec? = null
            // The codec and the extractor are released in finally, also when the file has no
            // audio track or an exception ends decoding.
            try {
                mediaExtractor.setDataSource(mediaFile.absolutePath)
                // 2.查找音频轨道
                val trackCount = mediaExtractor.trackCount
                var mediaFormat: MediaFormat? = null
                for (i in 0 until trackCount) {
                    val format = mediaExtractor.getTrackFormat(i)
                    val mimeType = format.getString(MediaFormat.KEY_MIME)
                    if (mimeType?.startsWith("audio/") == true) {
                        mediaFormat = format
                        mediaExtractor.selectTrack(i)
                        break
                    }
                }
                // Files with no track whose MIME starts with "audio/" are rejected before a codec is
                // created.
                if (null == mediaFormat) {
                    throw IllegalArgumentException("no audio track")
                }
                val mime = mediaFormat.getString(MediaFormat.KEY_MIME)!!
                // Duration is converted from microseconds to milliseconds only for the log line.
                val duration = mediaFormat.getLong("durationUs") / 1000
                val fileSize = mediaFile.length()

                //3.创建解码器
                mediaCodec = MediaCodec.createDecoderByType(mime)
                mediaCodec.configure(mediaFormat, null, null, 0)
                mediaCodec.start()

                //4.开始解码
                val bufferInfo = MediaCodec.BufferInfo()
                inputEnded = false
                // performDecodeOnce returns true once the end-of-stream output is drained; the loop
                // also ends when the coroutine is cancelled.
                while (isActive) {
                    if (performDecodeOnce(mediaExtractor, mediaCodec, bufferInfo, duration, fileSize)) {
                        break
                    }
                }
                mediaCodec.stop()
            } finally {
                mediaCodec?.release()
                mediaExtractor.release()
            }
        }
    }

    //这里是单次解码的内容
    //分为输入流,和输出流
    //输入流的意思是要告诉解码器的数据源和时间戳
    private var timestamp = 0
    private var inputEnded = false
    private fun performDecodeOnce(
        mediaExtractor: MediaExtractor,
        mediaCodec: MediaCodec,
        bufferInfo: MediaCodec.BufferInfo,
        duration: Long,
        fileSize: Long
    ): Boolean {
        //a.获取输入缓冲区 时间戳
        // No input is taken after end of stream. With a zero timeout, no free input buffer just
        // means that only output is drained on this pass.
        val inputBufferId = if (inputEnded) -1 else mediaCodec.dequeueInputBuffer(decode_time_out)
        if (inputBufferId >= 0) {
            //b.读取数据(有效数据)
            val inputBuffer = mediaCodec.getInputBuffer(inputBufferId) ?: return false
            inputBuffer.clear()
            //待解析的sample 压缩包  的数据长度
            val sampleSize = mediaExtractor.readSampleData(inputBuffer, 0)
            //没有数据了
            if (sampleSize < 0) {
                mediaCodec.queueInputBuffer(
                    inputBufferId, 0, 0, 0
                    , MediaCodec.BUFFER_FLAG_END_OF_STREAM
                )
                inputEnded = true
            } else {
                //c.将有效数据,通知给解码器
                mediaCodec.queueInputBuffer(
                    inputBufferId, 0, sampleSize, mediaExtractor.sampleTime
                    , mediaExtractor.sampleFlags
                )
                //d.前进到下一个sample
                advance(mediaExtractor)
            }
        }
        //e.获取 可用的输出缓冲区
        val outputBufferId = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L)
        // At most one output buffer is drained per pass, with no wait; negative ids such as format
        // changes are ignored.
        if (outputBufferId >=0){
            //f 获取输出缓冲区内容
            val outputBuffer=mediaCodec.getOutputBuffer(outputBufferId)!!
            onDecodeResultOnce(outputBuffer,bufferInfo.size)
            //请求同步帧
            val currTime=System.currentTimeMillis()
            // timestamp is never updated, so after the first second this holds on every
            // output, on API 23 and up.
            if (currTime - timestamp >=1000 && Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
                val bundle=Bundle()
                bundle.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME,0)
                mediaCodec.setParameters(bundle)
            }
            Log.i("sck220", "performDecodeOnce: ${bufferInfo.size} ${bufferInfo.presentationTimeUs / 1000}/$duration")
            //释放输出缓冲区
            mediaCodec.releaseOutputBuffer(outputBufferId,false)
            //最后的输出: 解码结束
            return bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
        }
        return false
    }

    //处理单次解码的输出数据
    private fun onDecodeResultOnce(
        outputBuffer: ByteBuffer,
        size: Int
    ){
        val pcmData= ByteArray(size)
        outputBuffer.get(pcmData)
    }

    //设置每次前进多少帧
    private fun advance(mediaExtractor: MediaExtractor){
        for (i in 0 until advance_count){
            mediaExtractor.advance()
        }
    }

    companion object{
        private const val advance_count=1
        private const val decode_time_out=0L
    }

}
