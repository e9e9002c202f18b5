package app.task.parser;

import app.scan.AdCallbackHandler;
import app.task.RequestHandler;

/**
 * The task of every factory kind but 14; owner is the factory's target.
 */
public final class ResponseParser implements RequestHandler {
    public final AdCallbackHandler owner;

    public ResponseParser(AdCallbackHandler owner) {
        this.owner = owner;
    }
}
