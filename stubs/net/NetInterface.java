// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package net;

/** The network layer the delivery client sends its requests through. */
public interface NetInterface {
}
