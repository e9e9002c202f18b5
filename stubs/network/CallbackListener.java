// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package network;

import errors.ErrorInfo;

public interface CallbackListener {
    void onFailure(ErrorInfo errorInfo);

    void onSuccess(String message);
}
