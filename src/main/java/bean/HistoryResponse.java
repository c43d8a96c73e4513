/*
 * Answer whose data is a list of untyped Object records, through ListResponse.
 */
package bean;

public class HistoryResponse extends ListResponse<Object> {
}
