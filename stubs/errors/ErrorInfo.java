// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package errors;

import network.ErrorType;

public class ErrorInfo {
    public ErrorType type;
    public Object message;
    public Object code;
}
