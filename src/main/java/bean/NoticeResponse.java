/*
 * Server answer whose payload is the list of notices.
 */
package bean;

public class NoticeResponse extends SimpleResponse<java.util.List<Notice>> {
}
