// Stand-in for a part of the Tencent upgrade SDK (not served by any registry) that the tree lacks;
// called members only.
package installer;

/** Marks that the host app lets the upgrade SDK install APKs. */
public interface ApkInstaller {
}
