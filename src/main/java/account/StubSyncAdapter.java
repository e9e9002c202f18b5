/*
 * Sync adapter whose onPerformSync body is empty, so each sync run returns at once without
 * touching the account, provider or SyncResult.
 */
package account;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

/**
 * A bare-bones {@link AbstractThreadedSyncAdapter} implementation that performs no work.
 */
public final class StubSyncAdapter extends AbstractThreadedSyncAdapter {
  public StubSyncAdapter(Context context) {
    // true is AbstractThreadedSyncAdapter's autoInitialize flag.
    super(context, true);
  }

  @Override
  public final void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
  }
}
