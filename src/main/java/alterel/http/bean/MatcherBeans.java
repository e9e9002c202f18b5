package alterel.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged result: count is stored apart from rows and need not equal rows.size(); rows is null until
 * set.
 */
public class MatcherBeans implements Serializable {

  private int count;
  private List<MatcherBean> rows;


  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public List<MatcherBean> getRows() {
    return rows;
  }

  public void setRows(List<MatcherBean> rows) {
    this.rows = rows;
  }
}
