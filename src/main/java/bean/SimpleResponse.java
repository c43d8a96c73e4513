/*
 * Generic envelope that every response class here extends; each subclass only fixes the payload
 * type T, and the fields are exposed through getters alone.
 */
package bean;

/** The server's answer: code 0 is success, any other code comes with msg; data is the payload. */
public class SimpleResponse<T> {
    private int code;
    private String msg;
    private T data;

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
