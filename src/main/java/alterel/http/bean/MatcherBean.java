package alterel.http.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * One junk-matching rule from the server: a path under external storage, its type (1 = a flat file
 * entry, other values group by package), a description and the owning package. Two rules with the
 * same path are equal, so a path-only probe finds its rule in a list.
 */
public class MatcherBean implements Serializable {

  private String path;
  private int type;
  private String description;
  private String packageName;

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MatcherBean && Objects.equals(path, ((MatcherBean) o).path);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(path);
  }
}
