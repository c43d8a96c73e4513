/*
 * Server answer whose payload is the list of banners, each a BannerBean.
 */
package bean;

public class BannerResponse extends SimpleResponse<java.util.List<BannerBean>> {
}
