package app.upgrade2;

import app.typetoken.TypeCarrier;

/**
 * Declares no members; everything comes from TypeCarrier.
 */
public final class UpgradeConfigImpl extends TypeCarrier {
}
