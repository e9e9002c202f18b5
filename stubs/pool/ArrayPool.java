// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package pool;

/** Factory of the delivery client's storages. */
public class ArrayPool {
}
