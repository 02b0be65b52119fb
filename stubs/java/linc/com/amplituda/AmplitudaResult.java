/* Part of the Amplituda stand-in (see Amplituda.java). */
package linc.com.amplituda;

import java.util.List;

public final class AmplitudaResult {
    private final List<Integer> amplitudes;

    AmplitudaResult(List<Integer> amplitudes) {
        this.amplitudes = amplitudes;
    }

    public List<Integer> amplitudesAsList() {
        return amplitudes;
    }
}
