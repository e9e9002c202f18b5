package app.gson;

import com.google.gson.Gson;

/**
 * Owner of the Gson that a serialization context (AdCallbackHandler kind 23) hands its work to.
 */
public final class GsonWrapper {
    public final Gson gson;

    public GsonWrapper(Gson gson) {
        this.gson = gson;
    }
}
