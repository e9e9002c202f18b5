/*
 * Answers every authenticator request with null and does no account, credential, token or feature
 * work, so callers get no result Bundle or label back from this authenticator.
 */
package account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;

/**
 * A bare-bones account authenticator.
 */
public final class StubAccountAuthenticator extends AbstractAccountAuthenticator {

  /**
   * None of the overrides below read or call the response object; each one only returns null.
   */
  @Override
  public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
    return null;
  }

  @Override
  public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
    return null;
  }

  @Override
  public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
    return null;
  }

  @Override
  public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
    return null;
  }

  @Override
  public final String getAuthTokenLabel(String authTokenType) {
    return null;
  }

  @Override
  public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String features[]) {
    return null;
  }

  @Override
  public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
    return null;
  }

  protected StubAccountAuthenticator() {
    // Passes a null Context to AbstractAccountAuthenticator; no method in this class reads a
    // context, so nothing here depends on it.
    super(null);
  }
}
