/*
 * Server answer whose data is a single UserInfo.
 */
package bean;

public class UserInfoResponse extends SimpleResponse<UserInfo> {
}
