package app.serialize;

import app.scan.AdCallbackHandler;

/**
 * The part of a default AdCallbackHandler (kind 15) that refers back to its handler.
 */
public final class ObjectSerializer {
    public final AdCallbackHandler handler;

    public ObjectSerializer(AdCallbackHandler handler) {
        this.handler = handler;
    }
}
