/* Part of the Amplituda stand-in (see Amplituda.java). */
package linc.com.amplituda;

public enum ProgressOperation {
    PROCESSING
}
