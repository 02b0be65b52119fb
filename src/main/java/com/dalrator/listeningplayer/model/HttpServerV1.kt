/*
 * Runs an embedded NanoHTTPD server. On GET it serves the upload page, scripts and images from the
 * app's assets, and on POST /upload it accepts multipart uploads. Each uploaded part is copied
 * from the temp file NanoHTTPD writes into the media directory, and names that resolve outside
 * that directory are rejected. Media and subtitle files are reported through
 * onReceivedFilesCallback as two parallel path lists. The last media path and the import flag are
 * kept on the instance, so a subtitle sent in a later request is paired with the media file
 * received before it.
 */
package com.dalrator.listeningplayer.model

import android.util.Log
import com.prilania.tools.getApplication
import com.google.gson.Gson
import com.dalrator.listeningplayer.repository.MediaRepository
import fi.iki.elonen.NanoHTTPD
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class HttpServerV1(host: String, port: Int) : NanoHTTPD(host, port) {

    companion object {
        const val HTTP_URI_UPLOAD = "/upload"
    }

    private val TAG = "HttpServerV1"

    private val mGson by lazy { Gson() }

    /**
     * Cleared by each media part and set once a subtitle part has fired the callback. It is kept
     * between requests and chooses the reply text.
     */
    private var importFlag = false

    /**
     * Absolute path of the last saved media file. It survives across requests so that a subtitle
     * uploaded afterwards can be paired with it.
     */
    private var mediaFilePathCache: String? = null

    /**
     * Receives media paths and subtitle paths as parallel lists, where a subtitle entry may be
     * null. It is invoked on the thread that is serving the upload request.
     */
    var onReceivedFilesCallback: ((List<String>, List<String?>) -> Unit)? = null

    override fun serve(session: IHTTPSession?): Response {

        // Make sure the request content type carries a charset, UTF-8 when none is given
        session?.headers?.set("content-type", ContentType(session.headers["content-type"]).tryUTF8().contentTypeHeader)

        return dealWith(session)
    }

    /**
     * Dispatches by HTTP method. A null session, or any method other than GET and POST, gets the
     * JSON welcome reply.
     */
    private fun dealWith(session: IHTTPSession?): Response {
        Log.i(
            TAG,
            "dealWith: session.uri = ${session?.uri}, method = ${session?.method}, header = ${session?.headers}, params = ${session?.parameters}"
        )

        return when (session?.method) {
            Method.GET -> {
                handleGetRequests(session)
            }
            Method.POST -> {
                handlePostRequest(session)
            }
            else -> {
                welcomeResponse()
            }
        }

    }

    /**
     * Maps the request path into the assets folder "import". A request for /app.js opens
     * import/app.js as JavaScript and a .png goes out as an image. Every other path, including
     * "/", returns import/index.html.
     */
    private fun handleGetRequests(session: IHTTPSession?): Response {
        return session?.run {
            when {
                uri.endsWith(".js") -> {
                    responseFileStream(
                        getApplication().assets.open(("import$uri")),
                        "application/javascript"
                    )
                }
                uri.endsWith(".png") -> {
                    responseFileStream(getApplication().assets.open(("import$uri")), "image/png")
                }
                else -> {
                    responseFileStream(getApplication().assets.open(("import/index.html")))
                }
            }

        } ?: responseHtmlString("upload failed :session is null")
    }

    /**
     * Only POST /upload stores files, and any other POST path answers with the welcome JSON.
     */
    private fun handlePostRequest(session: IHTTPSession?): Response {
        return when (session?.uri) {
            HTTP_URI_UPLOAD -> {
                receiveFile2(session)
            }
            else -> {
                welcomeResponse()
            }
        }
    }

    private fun receiveFile2(session: IHTTPSession?): Response {
        return try {
            session?.run {
                val files = HashMap<String, String>()
                // parseBody writes each uploaded part to a temp file and records its field name
                // against the temp path in files. The parameters map holds the original file name
                // under the same field name.
                session.parseBody(files)
                for (item in parameters) {
                    // Only the field named "file" is stored, and all other form fields are
                    // skipped.
                    if (item.key != "file") {
                        continue
                    }
                    val fileName = item.value.first()
                    val filePath = files[item.key]!!
                    saveFile(filePath, fileName).run {
                        // A file that is neither media nor subtitle is still saved, but it changes
                        // no state and fires no callback.
                        when {
                            MediaRepository.isMediaFile(this) -> {
                                mediaFilePathCache = absolutePath
                                importFlag = false
                            }
                            MediaRepository.isSubtitleFile(this) -> {
                                importFlag = true
                                // A subtitle relies on a media path cached by an earlier part or
                                // an earlier request. With none cached, the non-null assertion
                                // throws and the catch below answers with Internal Error.
                                onReceivedFilesCallback?.invoke(
                                    listOf(mediaFilePathCache!!),
                                    listOf(this.absolutePath)
                                )
                            }
                        }
                    }
                }
                // The reply reports that an import started only if a subtitle was processed after
                // the last media part.
                responseHtmlString(if (importFlag) "上传成功, app正在执行导入..." else "接收到音视频文件")
            }

        } catch (e: Exception) {
            // Any failure here ends in an Internal Error page carrying the exception message,
            // including a rejected name in saveFile.
            responseHtmlString("Internal Error:${e.message}")
        } ?: responseHtmlString("upload failed :session is null")
    }

    /**
     * Takes one media part and at most one subtitle part from fields whose names start with
     * "upfile" or "upsrt", ignoring case. When several fields match, the last one iterated wins.
     * It replies with an apology page if no media name or temp file is found.
     */
    private fun receiveFile1(session: IHTTPSession?): Response? {
        return session?.run {
            try {
                val files = HashMap<String, String>()
                session.parseBody(files)

                var audioFileName: String? = null
                var audioFilePath: String? = null

                var subtitleFileName: String? = null
                var subtitleFilePath: String? = null

                session.parameters.forEach {
                    if (it.key.startsWith("upfile", true)) {
                        audioFileName = it.value.firstOrNull()
                        audioFilePath = files[it.key]
                    }
                    if (it.key.startsWith("upsrt", true)) {
                        subtitleFileName = it.value.firstOrNull()
                        subtitleFilePath = files[it.key]
                    }
                }

                if (audioFileName.isNullOrBlank()) {
                    return responseHtmlString("抱歉, 没有找到任何音视频文件")
                }

                if (audioFilePath.isNullOrBlank() || !File(audioFilePath).exists()) {
                    return responseHtmlString("抱歉, 没有找到任何音视频文件")
                }

                val audioFile = saveFile(audioFilePath!!, audioFileName!!)

                // 音频文件必须存在才会尝试解析字幕文件, 否则跳过上传字幕这一步
                var subtitleFile: File? = null
                if (!(subtitleFileName.isNullOrBlank() || subtitleFilePath.isNullOrBlank() || !File(
                        subtitleFilePath!!
                    ).exists())
                ) {
                    subtitleFile = saveFile(subtitleFilePath!!, subtitleFileName!!)
                }

                // The subtitle list always has exactly one entry, which is null when no subtitle
                // was saved.
                onReceivedFilesCallback?.invoke(listOf(audioFile.absolutePath), listOf(subtitleFile?.absolutePath))
                responseHtmlString("上传成功, app正在执行导入...")

            } catch (e: Exception) {
                responseHtmlString("Internal Error:${e.message}")
            }
        } ?: responseHtmlString("upload failed :session is null")
    }

    /**
     * Saves every uploaded part whose temp file exists and keeps those classified as media or
     * subtitle. It pairs them by base name through handleFiles and reports them in one callback.
     * If no media file remains, it replies with the apology page instead.
     */
    private fun receiveFile(session: IHTTPSession?): Response? {
        return session?.run {
            try {
                val files = HashMap<String, String>()
                session.parseBody(files)
                val fileNames = mutableListOf<String>()
                val filePaths = mutableListOf<String>()
                for (item in parameters) {
                    val fileName = item.value.first()
                    val filePath = files[item.key]!!
                    if (!File(filePath).exists()) {
                        continue
                    }
                    val file = saveFile(filePath, fileName)
                    if (MediaRepository.isMediaFile(file) || MediaRepository.isSubtitleFile(file)) {
                        fileNames.add(fileName)
                        filePaths.add(file.absolutePath)
                    }
                }

                val mediaAndSubtitlePaths = handleFiles(fileNames, filePaths)

                if (mediaAndSubtitlePaths.first.isEmpty()) {
                    return responseHtmlString("抱歉, 没有找到任何音视频文件")
                }

                onReceivedFilesCallback?.invoke(mediaAndSubtitlePaths.first, mediaAndSubtitlePaths.second)
                responseHtmlString("上传成功, app正在执行导入...")
            } catch (e: Exception) {
                responseHtmlString("Internal Error:${e.message}")
            }
        } ?: responseHtmlString("upload failed :session is null")
    }


    /**
     * Returns two lists of equal length, one entry per non-subtitle name. Each entry holds the
     * saved path and the path of the first subtitle sharing its base name, or null. For names
     * [a.mp3, b.mp4, a.srt] and paths [p0, p1, p2], the result is ([p0, p1], [p2, null]). Because
     * indexOf finds the first occurrence, duplicate names all map to the first path.
     */
    private fun handleFiles(fileNames: List<String>, filePaths: List<String>): Pair<List<String>, List<String?>> {
        val mediaFileNameList = fileNames.filterNot { MediaRepository.isSubtitleFile(it) }
        val subtitleFileNameList = fileNames.filter { MediaRepository.isSubtitleFile(it) }

        val mediaFilePathList = mutableListOf<String>()
        val subtitleFilePathList = mutableListOf<String?>()

        for (mediaName in mediaFileNameList) {
            val mediaFileIndex = fileNames.indexOf(mediaName)
            val mediaFilePath = filePaths[mediaFileIndex]
            val subtitleFileName = subtitleFileNameList.firstOrNull { isMediaSrt(mediaName, it) }
            val subtitleFilePath = subtitleFileName?.let {
                val subtitleFileIndex = fileNames.indexOf(subtitleFileName)
                filePaths[subtitleFileIndex]
            }
            mediaFilePathList.add(mediaFilePath)
            subtitleFilePathList.add(subtitleFilePath)
        }

        return Pair(mediaFilePathList, subtitleFilePathList)
    }

    /**
     * Compares names with their last extension removed, so "lesson.1.mp3" matches "lesson.1.srt"
     * but not "lesson.srt". For a name without a dot, lastIndexOf returns -1, substring throws,
     * and the result is false.
     */
    private fun isMediaSrt(mediaFileName: String, srtFileName: String): Boolean {
        return try {
            val mediaFileNameWithoutSuffix = mediaFileName.substring(0, mediaFileName.lastIndexOf("."))
            val srtFileNameWithoutSuffix = srtFileName.substring(0, srtFileName.lastIndexOf("."))
            mediaFileNameWithoutSuffix == srtFileNameWithoutSuffix
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Copies the temp file at fromFilePath into the media directory under the name parseName
     * produces, and returns the destination file.
     */
    private fun saveFile(fromFilePath: String, fileName: String): File {
        val saveFile = File(MediaRepository.MEDIA_DIR, MediaRepository.parseName(fileName))
        val baseDir = File(MediaRepository.MEDIA_DIR.toString()).canonicalFile
        // Appending the separator stops a sibling directory from passing as inside the base. With
        // base /x/media, the path /x/media2/a fails the prefix /x/media/, and a name that resolves
        // upward through .. is rejected the same way.
        val basePrefix = baseDir.path.trimEnd(File.separatorChar) + File.separator
        if (!saveFile.canonicalFile.path.startsWith(basePrefix)) {
            throw IOException("Invalid file name: $fileName")
        }

        // Streams in 8 KiB chunks, and use closes both streams even when a read or write throws.
        // An existing file at the destination is overwritten.
        val bufferSize = 8 * 1024
        File(fromFilePath)
            .inputStream()
            .buffered(bufferSize)
            .use { input ->
                saveFile.outputStream().use { out ->
                    val buffer = ByteArray(bufferSize)
                    while (true) {
                        val byteCount = input.read(buffer)
                        if (byteCount == -1) break
                        out.write(buffer, 0, byteCount)
                    }
                }
            }
        return saveFile
    }

    private fun <T> responseJsonString(code: Int, msg: String, data: T): Response {
        val response = NanoResponse(code, msg, data)
        return newFixedLengthResponse(mGson.toJson((response)))
    }

    private fun responseHtmlString(htmlString: String): Response {
        return newFixedLengthResponse(htmlString)
    }

    /**
     * Content length is taken from available(), so the body is only complete if the stream reports
     * its whole remaining size. The charset is always declared as UTF-8.
     */
    private fun responseFileStream(inputStream: InputStream, mimeType: String = "text/html"): Response {
        return newFixedLengthResponse(
            Response.Status.OK,
            "$mimeType;charset=UTF-8",
            inputStream,
            inputStream.available().toLong()
        )
    }

    /**
     * Gson serialises NanoResponse by its field names, giving
     * {"code":200,"message":"success","data":"welcome！"} as a fixed-length text/html body.
     */
    private fun welcomeResponse(): Response {
        return responseJsonString(200, "success", "welcome！")
    }

    /**
     * Generic envelope for JSON replies, in which Gson serialises data in whatever shape T has.
     */
    class NanoResponse<T>(
        val code: Int,
        val message: String,
        val data: T
    )

}
