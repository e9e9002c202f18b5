package app.task;

import app.scan.AdCallbackHandler;

/**
 * The task of kind 14 factories; kind chooses the handling, owner is the factory's target.
 */
public final class ResponseHandler implements RequestHandler {
    public final int kind;
    public final AdCallbackHandler owner;

    public ResponseHandler(int kind, AdCallbackHandler owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
