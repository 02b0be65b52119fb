/* Part of the Amplituda stand-in (see Amplituda.java): every kind of compression averages. */
package linc.com.amplituda;

public final class Compress {
    private final int preferredSamplesPerSecond;

    private Compress(int preferredSamplesPerSecond) {
        this.preferredSamplesPerSecond = preferredSamplesPerSecond;
    }

    public static Compress withParams(int type, int preferredSamplesPerSecond) {
        return new Compress(preferredSamplesPerSecond);
    }

    int getPreferredSamplesPerSecond() {
        return preferredSamplesPerSecond;
    }
}
