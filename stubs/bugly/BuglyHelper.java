// Stand-in for a part of the remote-config delivery client (GarlaRia/RDelivery SDK) that the tree
// lacks: nothing constructs the client, so this holds the called members only and sends nothing.
package bugly;

public class BuglyHelper {
    public static final BuglyHelper INSTANCE = new BuglyHelper();
    public static Object commonStorage;
    public static Class<?> crashReportClass;
}
