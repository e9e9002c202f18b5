package alterel.http.bean;

import java.io.Serializable;

/**
 * The server's reply envelope: code 200 with data on success, else a message.
 */
public class BaseBean<T> implements Serializable {

  private int code;
  private String msg;
  private T data;

  public boolean isSuccess() {
    return code == 200;
  }

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public T getData() {
    return data;
  }
}
