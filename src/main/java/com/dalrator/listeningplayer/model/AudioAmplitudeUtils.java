/*
 * Decodes the first audio track of a file with MediaExtractor and MediaCodec and turns it into a
 * list of bar heights for a waveform view. The work runs synchronously on the caller's thread.
 * getInfo checks the file, then readFile feeds the codec only one compressed sample in every
 * advanceCount and collects the 16-bit PCM output in a growing buffer. It then takes a peak gain
 * for each 3200-sample frame, and prepareForView smooths, normalises and squares these gains into
 * five zoom levels, choosing one level by frame count. Progress and results reach the caller
 * through the listener's onStart, onProgress, onSuccess and onFail, and cancel() on the shared
 * instance stops the decode loop early. Two static helpers that convert full-width punctuation to
 * ASCII stand apart from the audio path.
 */
package com.dalrator.listeningplayer.model;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AudioAmplitudeUtils {

    /**
     * Volatile so that a cancel() call from another thread is seen by the decode loop, which
     * checks it at the top of each pass; getInfo sets it back to true before each run.
     */
    private volatile boolean isRunning = true;
    /**
     * Counts decode-loop passes across all runs on this instance; it is only read by the timing
     * log.
     */
    private int count;
    /**
     * Number of extractor.advance() calls made after each sample is read; getInfo overwrites it on
     * every call.
     */
    private int advanceCount = 5;

    /**
     * Maps full-width forms to ASCII: the ideographic space U+3000 becomes a plain space, and
     * U+FF01 to U+FF5E are shifted down by 65248 into the range 33 to 126. For example, full-width
     * 'Ａ' (65313) becomes 'A' (65). A null input throws.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * Replaces the full-width square brackets, exclamation mark and colon with their ASCII forms,
     * then removes the corner brackets and trims. None of these characters are regex
     * metacharacters, so replaceAll acts literally here.
     */
    public static String stringFilter(String str) {

        String replace = str.replaceAll("【", "[").
                replaceAll("】", "]").
                replaceAll("！", "!").
                replaceAll("：", ":");

        String regEx = "[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(replace);
        return m.replaceAll("").trim();

    }

    private static AudioAmplitudeUtils audioVolumeInfoUtil;

    /**
     * Creates the instance on first use and returns the same one afterwards, so isRunning and
     * advanceCount are shared by every caller of getInstance.
     */
    public static AudioAmplitudeUtils getInstance() {
        if (audioVolumeInfoUtil == null) {
            audioVolumeInfoUtil = new AudioAmplitudeUtils();
        }
        return audioVolumeInfoUtil;
    }

    /**
     * After the flag is cleared, the loop breaks at its next pass. The frames, heights and
     * onSuccess callback are then still built from whatever was decoded so far.
     */
    public void cancel() {
        isRunning = false;
    }

    // Represents the result of analyzing an audio file.
    public static class AudioVolumeInfo {

        /**
         * Index into mValuesByZoomLevel chosen by prepareForView from the frame count;
         * computeIntsForThisZoomLevel copies that level into mHeightsAtThisZoomLevel.
         */
        public int mZoomLevel;

        /**
         * Set when four attempts in a row to enlarge the decode buffer throw OutOfMemoryError;
         * decoding then stops and the result covers only the audio before lastSampleTime.
         */
        public boolean oomHappenned;

        public double mHeightsAtThisZoomLevel[];

        /**
         * Only valid after prepareForView has filled mLenByZoomLevel.
         */
        public int maxPos() {
            return mLenByZoomLevel[mZoomLevel];
        }

        // In order to know approx where the oom happenned
        public long lastSampleTime;

        /**
         * Always 5 after prepareForView. Level 0 holds two values per frame, level 1 holds one,
         * and levels 2 to 4 each halve the level before.
         */
        public int mNumZoomLevels;
        public int mLenByZoomLevel[];
        public double mValuesByZoomLevel[][];

        // Member variables for storing the results.
        public int mFileSize;
        public int mAvgBitRate; // kbps
        public int mNumSamples;  // total number of mono samples in the track
        public int mNumFrames;
        /**
         * Square root of the per-frame peak of channel-averaged absolute samples, so a full-scale
         * peak of 32768 gives 181.
         */
        public int mFrameGains[];      // The gain at each frame
        /**
         * Little-endian view over the decoded bytes, rewound to the first sample when handed to
         * the listener.
         */
        public ShortBuffer mDecodedSamples; // All the decoded 16-bit samples

        public String mFileType;

        /**
         * Sample count divided by 3200 without rounding up, so 10000 samples give 3.125.
         */
        public float mNumFramesFloat;

        /**
         * Track duration in microseconds, read from the track format's "durationUs" key.
         */
        public long duration;

        public int getNumFrames() {
            return mNumFrames;
        }

        public int[] getFrameGains() {
            return mFrameGains;
        }

        /**
         * A fixed count of mono samples per frame, so a frame lasts 0.1 s at 32000 Hz and about
         * 72.6 ms at 44100 Hz.
         */
        public int getSamplesPerFrame() {
            return 3200;
        }
    }

    /**
     * A null listener is allowed; every callback is guarded. A missing, empty or directory path
     * reports onFail without touching the decoder.
     */
    public void getInfo(int advanceCount, String path, OnAudioAmplitudeActionListener onActionListener) {
        this.advanceCount = advanceCount;
        isRunning = true;
        File mFile = new File(path);
        // Make sure the file exists and has a nonzero size
        if (!mFile.exists() || mFile.length() == 0 || mFile.isDirectory()) {
            if (onActionListener != null) {
                onActionListener.onFail("文件异常");
            }
            return;
        }
        //读取文件
        readFile(mFile, onActionListener);
    }


    /**
     * Owns the extractor and codec for the whole run. They are released explicitly on the success
     * path and set to null, so the finally block releases only what an early exception or return
     * left behind.
     */
    private void readFile(File inputFile, OnAudioAmplitudeActionListener onActionListener) {
        if (null != onActionListener) {
            onActionListener.onStart();
        }
        MediaExtractor extractor = null;
        MediaCodec codec = null;
        try {
            AudioVolumeInfo mInfo = new AudioVolumeInfo();
            extractor = new MediaExtractor();
            // The file type is the text after the last dot; a path without a dot gives the whole
            // path.
            String[] components = (inputFile.getPath()).split("\\.");
            mInfo.mFileType = components[components.length - 1];
            mInfo.mFileSize = (int) inputFile.length();
            extractor.setDataSource(inputFile.getPath());
            int numTracks = extractor.getTrackCount();
            // find and select the first audio track present in the file.
            int i = 0;
            MediaFormat format = null;
            // Selects the first track whose MIME type starts with "audio/"; i stays at numTracks
            // when none matches.
            while (i < numTracks) {
                format = extractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    extractor.selectTrack(i);
                    break;
                }
                ++i;
            }
            // format is null only when the file has no tracks, and i == numTracks when no track is
            // audio; both cases report onFail.
            if (format == null || i == numTracks) {
                if (null != onActionListener) {
                    onActionListener.onFail("文件中找不到音频");
                }
                extractor.release();
                extractor = null;
                return;
            }
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // 采样率，也就是每秒的
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            mInfo.duration = format.getLong("durationUs");
            // 计算出 这个 文件一共有多少个采样
            long lengthInUs = format.getLong("durationUs");
            // Rounded estimate of mono samples per channel, e.g. 10 s at 44100 Hz gives 441000;
            // the loop stops once decoded samples reach it.
            int numSamplesEstimate = (int) ((lengthInUs / 1000000.f) * sampleRate + 0.5f);
            String mime = format.getString(MediaFormat.KEY_MIME);
            codec = MediaCodec.createDecoderByType(mime);
            codec.configure(format, null, null, 0);
            codec.start();

            // 获取编解码器的输入、输出缓冲区
            ByteBuffer[] codecInputBuffers = codec.getInputBuffers();
            ByteBuffer[] codecOutputBuffers = codec.getOutputBuffers();

            // extractor gives us input buffers, and codec gives us output
            // buffers. It's a little confusing but we know they work. Which is
            // "input" and which is "output"?
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

            // The data we want to eventually record in the AudioVolumeInfo class.

            // 解码后的音频数据
            ByteBuffer decodedSamples = ByteBuffer.allocate(1 << 22);
            // Input stops being read once this is set, but the loop keeps draining output until
            // the codec returns the end-of-stream flag.
            boolean sawInputEOF = false;
            // total bytes read from the file
            int totalBytesRead = 0;
            long time = System.currentTimeMillis();
            boolean needCheckAAC = true;
            long preNow = 0;
            byte[] output = null;
            int outputCapacity = 0;
            // The main loop
            while (true) {
                // Read data from the file into the codec.
                if (isRunning) {
                    count++;
                    // Waits up to 100 microseconds; a negative index means no input buffer is
                    // free, so only output is polled on this pass.
                    int inputBufIndex = codec.dequeueInputBuffer(100);
                    if (!sawInputEOF && inputBufIndex >= 0) {
                        int sampleSize;
                        sampleSize = extractor.readSampleData(codecInputBuffers[inputBufIndex], 0);
                        boolean isAAC = format.getString(MediaFormat.KEY_MIME).equals(MediaFormat.MIMETYPE_AUDIO_AAC);
                        // needCheckAAC is cleared after the first free input buffer, so only the
                        // very first AAC read of exactly 2 bytes is skipped instead of queued.
                        if (needCheckAAC && isAAC && sampleSize == 2) {
                            advance(extractor);
                            totalBytesRead += sampleSize;
                        } else if (sampleSize >= 0) {
                            // 获取当前数据位置，微妙
                            long presentationTimeUs = extractor.getSampleTime();
                            codec.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, 0);
                            // 每次跳过若干采样，加快读取
                            advance(extractor);
                            totalBytesRead += sampleSize;
                            Log.i("sck220", "readFile: " + sampleSize + " " + totalBytesRead + "/" + mInfo.mFileSize + "  " + presentationTimeUs + " " + (presentationTimeUs - preNow));
                            if (null != onActionListener && onActionListener.isNeedProgress()) {
                                // Only one sample in advanceCount is read, so the bytes read stand for
                                // advanceCount times as many bytes of the file.
                                int progress = (int) ((totalBytesRead * advanceCount / (float) mInfo.mFileSize) * 100);
                                if (progress > 100) {
                                    progress = 100;
                                }
                                onActionListener.onProgress(progress);
                            }
                            preNow = presentationTimeUs;

                        } else {
                            // A negative size means the extractor has no more samples; an empty
                            // buffer flagged end-of-stream makes the codec pass that flag to its
                            // last output.
                            codec.queueInputBuffer(inputBufIndex, 0, 0, -1,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            sawInputEOF = true;
                        }
                        // 由于第一次 aac 的数据 有问题 一般是 读取到2 字节，，纯音频文件
                        needCheckAAC = false;
                    }

                    // Output is copied through a reusable byte array that only grows, to the
                    // largest buffer size seen so far.
                    int outputBufIndex = codec.dequeueOutputBuffer(info, 100);
                    if (outputBufIndex >= 0 && info.size > 0) {
                        if (outputCapacity < info.size) {
                            outputCapacity = info.size;
                            output = new byte[outputCapacity];
                        }
                        codecOutputBuffers[outputBufIndex].get(output, 0, info.size);
                        codecOutputBuffers[outputBufIndex].clear();
                        // Check if buffer is big enough. Resize it if it's too small.
                        if (decodedSamples.remaining() < info.size) {
                            // Getting a rough estimate of the total size, allocate 20% more, and
                            // make sure to allocate at least 5MB more than the initial size.
                            int newSize = (int) ((decodedSamples.position() *
                                    (mInfo.mFileSize * 1.0 / totalBytesRead)) * 1.2);
                            // For example, 4 MiB decoded after reading 2 MB of a 10 MB file
                            // estimates 4 MiB*5*1.2 = 24 MiB. If the growth would be less than
                            // this buffer plus 5 MiB, position + info.size + 5 MiB is used
                            // instead.
                            if (newSize - decodedSamples.position() < info.size + 5 * (1 << 20)) {
                                newSize = decodedSamples.position() + info.size + (5 * (1 << 20));
                            }
                            ByteBuffer newDecodedSamples = null;
                            // Each OutOfMemoryError uses up one retry; when all four fail, the
                            // break below leaves the main decode loop and keeps the samples
                            // decoded so far.
                            int retry = 4;
                            while (retry > 0) {
                                try {
                                    newDecodedSamples = ByteBuffer.allocate(newSize);
                                    break;
                                } catch (OutOfMemoryError e) {
                                    retry--;
                                    newDecodedSamples = null;
                                }
                            }

                            if (retry == 0) {
                                mInfo.oomHappenned = true;
                                mInfo.lastSampleTime = preNow;
                                break;
                            }

                            // rewind leaves the limit at capacity, so the whole old buffer is
                            // copied. The position is then restored so later writes go after the
                            // decoded bytes.
                            int oldPosition = decodedSamples.position();
                            decodedSamples.rewind();
                            newDecodedSamples.put(decodedSamples);
                            newDecodedSamples.position(oldPosition);
                            decodedSamples = newDecodedSamples;
                        }
                        decodedSamples.put(output, 0, info.size);
                        // Hands the buffer back to the codec so it can be filled again.
                        codec.releaseOutputBuffer(outputBufIndex, false);
                    } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        // The cached output array is stale after this signal and must be fetched
                        // again before indexing into it.
                        codecOutputBuffers = codec.getOutputBuffers();
                    }

                    // info keeps the flags of the last dequeued output, so the loop ends right
                    // after the end-of-stream buffer has been stored.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }

                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0 &&
                            (decodedSamples.position() / (channels * 2)) >= numSamplesEstimate) {
                        break;
                    }
                } else {
                    break;
                }
            }
            Log.i("sck220", "读取media文件结束: " + (System.currentTimeMillis() - time) + " " + count +" "+((System.currentTimeMillis() - time)*1.0f / count));
            // Copy the data into the AudioVolumeInfo

            // 除以声道数，得到单声道的采样数
            mInfo.mNumSamples = decodedSamples.position() / (channels * 2);  // Number of mono pcm samples
            // Rewind and byte order must come before asShortBuffer, because the view starts at the
            // current position and keeps the order in force when it is made. Stereo 16-bit audio
            // uses 4 bytes per mono sample counted above.
            decodedSamples.rewind();
            decodedSamples.order(ByteOrder.LITTLE_ENDIAN);
            mInfo.mDecodedSamples = decodedSamples.asShortBuffer();
            // Total bits times seconds-per-sample gives bits per second, divided by 1000 for kbps.
            // For example, 1000000 bytes with 441000 samples at 44100 Hz gives 8000000*0.1/1000 =
            // 800.
            mInfo.mAvgBitRate =
                    (int) ((mInfo.mFileSize * 8) *
                            ((float) sampleRate / mInfo.mNumSamples) / 1000);
            // Nulling both references keeps the finally block from releasing them a second time.
            extractor.release();
            extractor = null;
            codec.stop();
            codec.release();
            codec = null;

            // Set the rest of the AudioVolumeInfo fields and return
            mInfo.mNumFrames = mInfo.mNumSamples / mInfo.getSamplesPerFrame();
            mInfo.mNumFramesFloat = (float) mInfo.mNumSamples / mInfo.getSamplesPerFrame();
            System.out.println(mInfo.mNumSamples + "sstest" + mInfo.getSamplesPerFrame() + "--" + mInfo.mNumFramesFloat);
            // Rounds the frame count up so trailing samples get their own frame, e.g. 10000
            // samples give 3 full frames plus 1.
            if (mInfo.mNumSamples % mInfo.getSamplesPerFrame() != 0) {
                mInfo.mNumFrames++;
            }
            mInfo.mFrameGains = new int[mInfo.mNumFrames];
            int[] mFrameLens = new int[mInfo.mNumFrames];
            int[] mFrameOffsets = new int[mInfo.mNumFrames];
            int bitrate = (int) ((mInfo.mAvgBitRate * 1000) / 8 * (mInfo.getSamplesPerFrame() / (float)sampleRate));
            // Reads the shared ShortBuffer in order, channels values per mono sample, averaging
            // their absolute values and keeping the frame's peak. Past the end, remaining() is 0,
            // so the missing samples of the last frame count as 0.
            for (i = 0; i < mInfo.mNumFrames; i++) {
                // 获取 最大值
                int gain = -1;
                for (int j = 0; j < mInfo.getSamplesPerFrame(); j++) {
                    int value = 0;
                    for (int k = 0; k < channels; k++) {
                        if (mInfo.mDecodedSamples.remaining() > 0) {
                            value += Math.abs(mInfo.mDecodedSamples.get());
                        }
                    }
                    value /= channels;
                    if (gain < value) {
                        gain = value;
                    }
                }
                mInfo.mFrameGains[i] = (int) Math.sqrt(gain);
                mFrameOffsets[i] = bitrate;
                mFrameLens[i] = (int) ((mInfo.mAvgBitRate * 1000) / 8 * i * (mInfo.getSamplesPerFrame() / (float)sampleRate)); // bitrate is in kbits per second
            }
            // Resets the view so listeners read the samples from the start.
            mInfo.mDecodedSamples.rewind();

            // Must run before onSuccess because it fills the zoom levels and the heights the
            // listener will read.
            prepareForView(mInfo);
            if (null != onActionListener) {
                onActionListener.onSuccess(mInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != onActionListener) {
                onActionListener.onFail("文件异常");
            }
            return;
        } finally {
            if (extractor != null) {
                extractor.release();
            }
            if (codec != null) {
                codec.stop();
                codec.release();
            }
        }

    }

    private void advance(MediaExtractor extractor) {
        // Reading sample n and then advancing advanceCount times puts the next read at
        // n+advanceCount; for example, with 5 only samples 0, 5, 10 and so on reach the codec.
        for (int i = 0; i < advanceCount; i++) {
            extractor.advance();
        }
    }

    private void releaseWhenStop(MediaExtractor extractor, MediaCodec codec) {
        if (extractor != null) {
            extractor.release();
        }
        if (codec != null) {
            codec.stop();
            codec.release();
        }
    }

    /**
     * Uses a 3-tap moving average, with 2-tap averages at the two ends. For example, gains 10, 20,
     * 30 become 15, 20, 25. With zero frames, all arrays stay empty.
     */
    private void prepareForView(AudioVolumeInfo audioVolumeInfo) {
        int numFrames = audioVolumeInfo.getNumFrames();
        int[] frameGains = audioVolumeInfo.getFrameGains();
        double [] smoothedGains = new double[numFrames];
        if (numFrames == 1) {
            smoothedGains[0] = frameGains[0];
        } else if (numFrames == 2) {
            smoothedGains[0] = frameGains[0];
            smoothedGains[1] = frameGains[1];
        } else if (numFrames > 2) {
            smoothedGains[0] = (
                    (frameGains[0] / 2.0) +
                            (frameGains[1] / 2.0));
            for (int i = 1; i < numFrames - 1; i++) {
                smoothedGains[i] = (
                        (frameGains[i - 1] / 3.0) +
                                (frameGains[i] / 3.0) +
                                (frameGains[i + 1] / 3.0));
            }
            smoothedGains[numFrames - 1] = (
                    (frameGains[numFrames - 2] / 2.0) +
                            (frameGains[numFrames - 1] / 2.0));
        }

        // Make sure the range is no more than 0 - 255
        double maxGain = 1.0;
        // maxGain starts at 1.0, so the scale factor below is only set when some smoothed gain
        // exceeds 255. A peak of 300 gives a factor of 0.85, which maps it to 255.
        for (int i = 0; i < numFrames; i++) {
            if (smoothedGains[i] > maxGain) {
                maxGain = smoothedGains[i];
            }
        }
        // 最大值超过 255 时缩小 smoothedGains
        double scaleFactor = 1.0;
        if (maxGain > 255.0) {
            scaleFactor = 255 / maxGain;
        }

        // Build histogram of 256 bins and figure out the new scaled max
        maxGain = 0;
        // Each frame's scaled gain, clamped to 0..255, is counted in its bin; maxGain becomes the
        // highest bin actually used.
        int[] gainHist = new int[256];
        for (int i = 0; i < numFrames; i++) {
            int smoothedGain = (int) (smoothedGains[i] * scaleFactor);
            if (smoothedGain < 0){
                smoothedGain = 0;
            }
            if (smoothedGain > 255) {
                smoothedGain = 255;
            }

            if (smoothedGain > maxGain) {
                maxGain = smoothedGain;
            }

            gainHist[smoothedGain]++;
        }

        // Re-calibrate the min to be 5%
        double minGain = 0;
        int sum = 0;
        // Walks bins upward until at least numFrames/20 frames are passed. With 1000 frames, 50
        // frames are skipped; with fewer than 20 frames the threshold is 0 and minGain stays 0.
        while (minGain < 255 && sum < numFrames / 20) {
            sum += gainHist[(int)minGain];
            minGain++;
        }

        // Re-calibrate the max to be 99%
        sum = 0;
        // Drops bins from the top until 1% of the frames are passed, never going below 2. With
        // fewer than 100 frames, nothing is dropped.
        while (maxGain > 2 && sum < numFrames / 100) {
            sum += gainHist[(int) maxGain];
            maxGain--;
        }

        // 根据最大值确定高度的上限
        double maxHeight;
        // Quiet audio gets a fixed ceiling of 80, mid-level audio 142, and louder audio its
        // trimmed max plus 10, so peaks do not all reach full height.
        if (maxGain <= 50) {
            maxHeight = 80;
        } else if (maxGain > 50 && maxGain < 120) {
            maxHeight = 142;
        } else {
            maxHeight = 10 + maxGain;
        }
        // Compute the heights
        double[] heights = new double[numFrames];
        // Values are clamped to 0..1 and squared. For example, a scaled gain of 60 with minGain 10
        // and maxHeight 80 gives 50/70 ≈ 0.714, squared to about 0.51.
        double range = maxHeight - minGain;
        for (int i = 0; i < numFrames; i++) {
            double value = (smoothedGains[i] * scaleFactor - minGain) / range;
            if (value < 0.0)
                value = 0.0;
            if (value > 1.0)
                value = 1.0;
            heights[i] = value * value;
        }

        audioVolumeInfo.mNumZoomLevels = 5;
        audioVolumeInfo.mLenByZoomLevel = new int[5];
        double[] zoomFactorByZoomLevel = new double[5];
        audioVolumeInfo.mValuesByZoomLevel = new double[5][];

        // Level 0 is doubled, with interpolated values
        audioVolumeInfo.mLenByZoomLevel[0] = numFrames * 2;
        System.out.println("ssnum"+numFrames);
        zoomFactorByZoomLevel[0] = 2.0;
        audioVolumeInfo.mValuesByZoomLevel[0] = new double[audioVolumeInfo.mLenByZoomLevel[0]];
        // Level 0 interleaves midpoints with the heights, so heights a, b become a/2, a, (a+b)/2,
        // b.
        if (numFrames > 0) {
            audioVolumeInfo.mValuesByZoomLevel[0][0] = 0.5 * heights[0];
            audioVolumeInfo.mValuesByZoomLevel[0][1] = heights[0];
        }
        for (int i = 1; i < numFrames; i++) {
            audioVolumeInfo.mValuesByZoomLevel[0][2 * i] = 0.5 * (heights[i - 1] + heights[i]);
            audioVolumeInfo.mValuesByZoomLevel[0][2 * i + 1] = heights[i];
        }

        // Level 1 is normal
        audioVolumeInfo.mLenByZoomLevel[1] = numFrames;
        audioVolumeInfo.mValuesByZoomLevel[1] = new double[audioVolumeInfo.mLenByZoomLevel[1]];
        zoomFactorByZoomLevel[1] = 1.0;
        for (int i = 0; i < audioVolumeInfo.mLenByZoomLevel[1]; i++) {
            audioVolumeInfo.mValuesByZoomLevel[1][i] = heights[i];
        }

        // 2-4 have 2, 4, 8 frames per pixel, respectively
        for (int i = 2; i < 5; i++) {
            // Each level averages adjacent pairs of the one before, and integer halving drops an
            // odd last value, so 7 values become 3.
            audioVolumeInfo.mLenByZoomLevel[i] = audioVolumeInfo.mLenByZoomLevel[i - 1] / 2;
            audioVolumeInfo.mValuesByZoomLevel[i] = new double[audioVolumeInfo.mLenByZoomLevel[i]];
            zoomFactorByZoomLevel[i] = zoomFactorByZoomLevel[i - 1] / 2.0;
            for (int j = 0; j < audioVolumeInfo.mLenByZoomLevel[i]; j++) {
                audioVolumeInfo.mValuesByZoomLevel[i][j] =
                        0.5 * (audioVolumeInfo.mValuesByZoomLevel[i - 1][2 * j] +
                                audioVolumeInfo.mValuesByZoomLevel[i - 1][2 * j + 1]);
            }
        }

        // Picks coarser levels for longer audio, e.g. 2000 frames give level 2 with 1000 values,
        // and 6000 frames give level 3 with 1500 values.
        if (numFrames > 5000) {
            audioVolumeInfo.mZoomLevel = 3;
        } else if (numFrames > 1000) {
            audioVolumeInfo.mZoomLevel = 2;
        } else if (numFrames > 300) {
            audioVolumeInfo.mZoomLevel = 1;
        } else {
            audioVolumeInfo.mZoomLevel = 0;
        }

        computeIntsForThisZoomLevel(audioVolumeInfo);
    }

    /**
     * Depends on mZoomLevel and mValuesByZoomLevel being set first, as prepareForView does just
     * before calling it.
     */
    private void computeIntsForThisZoomLevel(AudioVolumeInfo audioVolumeInfo) {
        audioVolumeInfo.mHeightsAtThisZoomLevel = new double[audioVolumeInfo.mLenByZoomLevel[audioVolumeInfo.mZoomLevel]];
        for (int i = 0; i < audioVolumeInfo.mLenByZoomLevel[audioVolumeInfo.mZoomLevel]; i++) {
            audioVolumeInfo.mHeightsAtThisZoomLevel[i] = audioVolumeInfo.mValuesByZoomLevel[audioVolumeInfo.mZoomLevel][i];
        }
    }

}
