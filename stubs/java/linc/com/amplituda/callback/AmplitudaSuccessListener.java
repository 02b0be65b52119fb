/* Part of the Amplituda stand-in (see linc/com/amplituda/Amplituda.java). */
package linc.com.amplituda.callback;

import linc.com.amplituda.AmplitudaResult;

public interface AmplitudaSuccessListener {
    void onSuccess(AmplitudaResult result);
}
