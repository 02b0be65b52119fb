/* Part of the Amplituda stand-in (see Amplituda.java). */
package linc.com.amplituda;

public abstract class AmplitudaProgressListener {
    public abstract void onProgress(ProgressOperation operation, int progress);
}
