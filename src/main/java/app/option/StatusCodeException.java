/*
 * IOException whose message has the status code appended; for example, "Failed" with 404 gives
 * "Failed, status code: 404".
 */
package app.option;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class StatusCodeException extends IOException {

    public StatusCodeException(String str, @Nullable IOException iOException, int i) {
        super(str + ", status code: " + i, iOException);
    }
}
