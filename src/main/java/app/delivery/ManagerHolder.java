/*
 * Immutable reference to one DeliveryManager, kept in listener lists.
 */
package app.delivery;

public final class ManagerHolder {

    public final DeliveryManager manager;

    public ManagerHolder(DeliveryManager manager) {

        this.manager = manager;
    }
}
