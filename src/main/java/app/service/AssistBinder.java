/*
 * Binder that holds an AssistService, so a client bound in the same process can reach that service
 * object.
 */
package app.service;

import android.os.Binder;

import alterel.alive.service.AssistService;

public final class AssistBinder extends Binder {

    public final AssistService service;

    public AssistBinder(AssistService assistService) {
        this.service = assistService;
    }
}
