// Stand-in for a part of the Tencent upgrade SDK (not served by any registry) that the tree lacks;
// called members only.
package download;

/** Downloads an upgrade APK. */
public interface Downloader {
}
