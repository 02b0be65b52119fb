/*
 * Stand-in for the app's speech services (stubs/, see README "Stand-ins in stubs/"): not speech
 * recognition, synthesis or scoring, only plain answers computed from the request. Durations are
 * read from WAV and MP4 headers or MP3 frames, else estimated from the size; audio is a tone per sentence
 * with silence after each; subtitles are timed from an audio's length; a score compares a recording's
 * length with the text's.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Speech {

    static final int RATE = 8000;               // tone audio: 8 kHz mono 16-bit WAV
    static final int RECORD_RATE = 16000;       // the app records 16 kHz mono 16-bit PCM
    static final double SECONDS_PER_CHAR = 0.2; // how long a tone lasts for each character
    static final double PAUSE = 0.4;            // silence after each sentence
    static final double CUE = 5.0;              // cue length when only the audio's length is known

    private Speech() {
    }

    /** Seconds of a WAV, MP4 or MP3 file or of raw 16 kHz 16-bit PCM (a recording); else from the size. */
    static double duration(byte[] b, boolean rawPcm) {
        if (b.length >= 12 && ascii(b, 0, 4).equals("RIFF") && ascii(b, 8, 4).equals("WAVE")) {
            int byteRate = 0;
            for (int at = 12; at + 8 <= b.length; ) {
                String id = ascii(b, at, 4);
                long size = le(b, at + 4, 4);
                if (id.equals("fmt ") && at + 16 <= b.length) byteRate = (int) le(b, at + 16, 4);
                if (id.equals("data") && byteRate > 0) return Math.min(size, b.length - at - 8) / (double) byteRate;
                if (size > b.length) break;
                at += 8 + (int) size + (int) (size & 1);
            }
        }
        if (rawPcm) return b.length / (RECORD_RATE * 2.0);
        boolean mp4 = ascii(b, 4, 4).equals("ftyp");
        if (mp4) { // MP4: the movie header's duration over its time scale
            for (int at = 0; at + 32 <= b.length; at++) {
                if (!ascii(b, at, 4).equals("mvhd")) continue;
                boolean v1 = b[at + 4] == 1;
                long scale = be(b, at + (v1 ? 24 : 16), 4), length = be(b, at + (v1 ? 28 : 20), v1 ? 8 : 4);
                if (scale > 0) return length / (double) scale;
            }
        }
        int at = 0;
        if (b.length > 10 && ascii(b, 0, 3).equals("ID3")) {
            at = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        for (int end = at + (1 << 16); at + 4 <= b.length && at < end && !mp4; at++) {
            if ((b[at] & 0xff) != 0xff || (b[at + 1] & 0xe0) != 0xe0) continue;
            int version = (b[at + 1] >> 3) & 3, layer = (b[at + 1] >> 1) & 3, index = (b[at + 2] >> 4) & 15;
            if (layer != 1 || index == 0 || index == 15 || version == 1) continue; // MPEG layer III only
            int kbps = version == 3
                    ? new int[]{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}[index]
                    : new int[]{0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}[index];
            return (b.length - at) * 8.0 / (kbps * 1000);
        }
        return b.length * 8.0 / 128000; // any other media: as if 128 kbit/s
    }

    /** A WAV of a 440 Hz tone for each sentence, SECONDS_PER_CHAR a character, with PAUSE of silence after each. */
    static byte[] tone(List<String> sentences) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (String s : sentences) {
            int n = (int) (s.length() * SECONDS_PER_CHAR * RATE);
            for (int i = 0; i < n; i++) {
                short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / RATE));
                pcm.write(v & 0xff);
                pcm.write((v >> 8) & 0xff);
            }
            pcm.write(new byte[(int) (PAUSE * RATE) * 2], 0, (int) (PAUSE * RATE) * 2);
        }
        byte[] data = pcm.toByteArray();
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.writeBytes("RIFF".getBytes());
        wav.writeBytes(le(36 + data.length, 4));
        wav.writeBytes("WAVEfmt ".getBytes());
        wav.writeBytes(le(16, 4));
        wav.writeBytes(le(1, 2));            // PCM
        wav.writeBytes(le(1, 2));            // mono
        wav.writeBytes(le(RATE, 4));
        wav.writeBytes(le(RATE * 2, 4));     // byte rate
        wav.writeBytes(le(2, 2));            // block align
        wav.writeBytes(le(16, 2));           // bits
        wav.writeBytes("data".getBytes());
        wav.writeBytes(le(data.length, 4));
        wav.writeBytes(data);
        return wav.toByteArray();
    }

    /** SRT whose cues follow the sentences of a tone() audio. */
    static String srtOfSentences(List<String> sentences) {
        StringBuilder srt = new StringBuilder();
        double t = 0;
        for (int i = 0; i < sentences.size(); i++) {
            double end = t + sentences.get(i).length() * SECONDS_PER_CHAR;
            cue(srt, i + 1, t, end, sentences.get(i));
            t = end + PAUSE;
        }
        return srt.toString();
    }

    /** SRT that cuts an audio of the given length into cues of CUE seconds, named by their number. */
    static String srtOfLength(double seconds, String lang) {
        StringBuilder srt = new StringBuilder();
        int count = Math.max(1, (int) Math.ceil(seconds / CUE));
        for (int i = 0; i < count; i++) {
            String text = "en".equals(lang) ? "Sentence " + (i + 1) : "第" + (i + 1) + "句";
            cue(srt, i + 1, i * CUE, Math.min((i + 1) * CUE, Math.max(seconds, 0.5)), text);
        }
        return srt.toString();
    }

    private static void cue(StringBuilder srt, int n, double from, double to, String text) {
        srt.append(n).append('\n').append(time(from)).append(" --> ").append(time(to)).append('\n')
                .append(text).append("\n\n");
    }

    private static String time(double seconds) {
        long ms = Math.round(seconds * 1000);
        return String.format(Locale.ROOT, "%02d:%02d:%02d,%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }

    /** Pieces of a text cut after each of the given punctuation marks (and at line ends), trimmed, empty ones left out. */
    static List<String> split(String text, String marks) {
        List<String> parts = new ArrayList<>();
        int from = 0;
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || text.charAt(i) == '\n' || marks.indexOf(text.charAt(i)) >= 0) {
                String part = text.substring(from, Math.min(i + 1, text.length())).trim();
                if (!part.isEmpty()) parts.add(part);
                from = i + 1;
            }
        }
        return parts;
    }

    static List<String> sentences(String text) {
        return split(text, "。！？!?.;；…");
    }

    /**
     * 0 to 100: how near a recording's length comes to the time the text takes to say
     * (0.25 s a character in Chinese, 0.07 s in English); 0 for a silent recording.
     */
    static double score(byte[] recording, String text, String lang) {
        long letters = text.codePoints().filter(Character::isLetterOrDigit).count();
        double expected = Math.max(0.5, letters * ("en".equals(lang) ? 0.07 : 0.25));
        double got = duration(recording, true);
        double sum = 0;
        int start = ascii(recording, 0, 4).equals("RIFF") ? 44 : 0, samples = 0;
        for (int i = start; i + 1 < recording.length; i += 2, samples++) {
            short v = (short) ((recording[i] & 0xff) | recording[i + 1] << 8);
            sum += (double) v * v;
        }
        if (samples == 0 || Math.sqrt(sum / samples) < 100) return 0;
        return Math.round(1000 * Math.min(got, expected) / Math.max(got, expected)) / 10.0;
    }

    private static String ascii(byte[] b, int at, int n) {
        return b.length < at + n ? "" : new String(b, at, n, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static long le(byte[] b, int at, int n) {
        long v = 0;
        for (int i = n - 1; i >= 0; i--) v = v << 8 | (b[at + i] & 0xff);
        return v;
    }

    private static long be(byte[] b, int at, int n) {
        long v = 0;
        for (int i = 0; i < n && at + i < b.length; i++) v = v << 8 | (b[at + i] & 0xff);
        return v;
    }

    private static byte[] le(int v, int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (v >> (8 * i));
        return b;
    }
}
