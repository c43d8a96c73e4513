/*
 * Server answer for summaries; its data stays an untyped Object.
 */
package bean;

public class SummaryResponse extends SimpleResponse<Object> {
}
