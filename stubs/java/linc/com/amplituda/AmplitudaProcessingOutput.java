/* Part of the Amplituda stand-in (see Amplituda.java). */
package linc.com.amplituda;

import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.callback.AmplitudaSuccessListener;
import linc.com.amplituda.exceptions.AmplitudaException;

public final class AmplitudaProcessingOutput {
    private final AmplitudaResult result;
    private final AmplitudaException error;

    AmplitudaProcessingOutput(AmplitudaResult result, AmplitudaException error) {
        this.result = result;
        this.error = error;
    }

    /** Calls exactly one of the listeners. */
    public void get(AmplitudaSuccessListener successListener, AmplitudaErrorListener errorListener) {
        if (error != null) {
            errorListener.onError(error);
        } else {
            successListener.onSuccess(result);
        }
    }
}
