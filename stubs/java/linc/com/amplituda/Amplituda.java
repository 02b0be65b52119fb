/*
 * Stand-in for the Amplituda library (linc.com.amplituda), which no registry serves: only the
 * members the app calls. It decodes uncompressed PCM WAV files itself; any other file gets
 * Amplituda's error, so the app falls back to its own decoder (AudioAmplitudeUtils).
 */
package linc.com.amplituda;

import android.content.Context;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import linc.com.amplituda.exceptions.AmplitudaException;

public final class Amplituda {
    public Amplituda(Context context) {
    }

    /** Decodes the file now; the returned output hands the result or the error to its listeners. */
    public AmplitudaProcessingOutput processAudio(String audio, Compress compress, AmplitudaProgressListener listener) {
        try {
            List<Integer> amplitudes = readWav(new File(audio), compress.getPreferredSamplesPerSecond());
            if (listener != null) listener.onProgress(ProgressOperation.PROCESSING, 100);
            return new AmplitudaProcessingOutput(new AmplitudaResult(amplitudes), null);
        } catch (AmplitudaException e) {
            return new AmplitudaProcessingOutput(null, e);
        }
    }

    /** One value per 1/samplesPerSecond of audio: the mean absolute sample, on a 16-bit scale. */
    private static List<Integer> readWav(File file, int samplesPerSecond) throws AmplitudaException {
        if (!file.isFile()) throw new AmplitudaException("File not found: " + file);
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (!"RIFF".equals(tag(in))) throw unsupported(file);
            le32(in);
            if (!"WAVE".equals(tag(in))) throw unsupported(file);
            int format = 0, channels = 0, rate = 0, bits = 0;
            while (true) {
                String id = tag(in);
                int size = le32(in);
                if ("fmt ".equals(id)) {
                    format = le16(in);
                    channels = le16(in);
                    rate = le32(in);
                    in.skipBytes(6);
                    bits = le16(in);
                    in.skipBytes(size - 16);
                } else if ("data".equals(id)) {
                    if (format != 1 || (bits != 8 && bits != 16) || channels < 1 || rate < 1) throw unsupported(file);
                    return buckets(in, size, channels, bits, Math.max(1, rate / Math.max(1, samplesPerSecond)));
                } else {
                    in.skipBytes(size + (size & 1));
                }
            }
        } catch (EOFException e) {
            throw unsupported(file);
        } catch (IOException e) {
            throw new AmplitudaException("Can't read " + file + ": " + e.getMessage());
        }
    }

    private static List<Integer> buckets(InputStream in, int size, int channels, int bits, int framesPerBucket) throws IOException {
        int bytesPerSample = bits / 8;
        int samples = size / bytesPerSample;
        int perBucket = framesPerBucket * channels;
        List<Integer> result = new ArrayList<>();
        long sum = 0;
        int count = 0;
        for (int i = 0; i < samples; i++) {
            int sample;
            if (bits == 8) {
                int b = in.read();
                if (b < 0) break;
                sample = (b - 128) << 8;
            } else {
                int lo = in.read(), hi = in.read();
                if (hi < 0) break;
                sample = (short) ((hi << 8) | lo);
            }
            sum += Math.abs(sample);
            if (++count == perBucket) {
                result.add((int) (sum / count));
                sum = 0;
                count = 0;
            }
        }
        if (count > 0) result.add((int) (sum / count));
        return result;
    }

    private static AmplitudaException unsupported(File file) {
        return new AmplitudaException("Unsupported audio format: " + file);
    }

    private static String tag(DataInputStream in) throws IOException {
        byte[] b = new byte[4];
        in.readFully(b);
        return new String(b, "US-ASCII");
    }

    private static int le16(DataInputStream in) throws IOException {
        return in.readUnsignedByte() | (in.readUnsignedByte() << 8);
    }

    private static int le32(DataInputStream in) throws IOException {
        return le16(in) | (le16(in) << 16);
    }
}
