/*
 * Holds one banner's cover image path as the server returns it.
 */
package bean;

public class BannerBean {
    private String cover_img;

    public String getCover_img() {
        return cover_img;
    }
}
