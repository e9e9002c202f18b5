package app.garlaria.data;

/**
 * One config entry of the delivery client: its key and its value (JSON text).
 */
public class DeliveryData {
    public final String key;
    public final String value;

    public DeliveryData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return "DeliveryData{key=" + key + ", value=" + value + "}";
    }
}
