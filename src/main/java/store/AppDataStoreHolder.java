package store;

public final class AppDataStoreHolder {
    public static final AppDataStore store = new AppDataStore();

    private AppDataStoreHolder() {
    }
}
