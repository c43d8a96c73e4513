/*
 * Feeds a banner carousel from a list of image URLs. Each slide is a full-size, center-cropped
 * ImageView, and its image is downloaded with a shared OkHttp client, then decoded and set on the
 * main thread. The view's tag holds the URL it was last bound to, which ties each download to the
 * slide that asked for it.
 */
package home;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import widget.GameVenue;

/** 1: the game venue's banner, one image per cover URL, fetched from the server. */
public final class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.Holder> {
    /**
     * One client for every adapter instance, so all banner downloads share its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    public final GameVenue venue;
    public final int mode;

    public BannerImageAdapter(GameVenue venue, ArrayList urls, int mode) {
        super(urls);
        this.venue = venue;
        this.mode = mode;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindView(Holder holder, String url, int position, int size) {
        holder.image.setTag(url);
        // enqueue runs the call on OkHttp's own threads, so binding never blocks the UI; every
        // bind starts a new request.
        HTTP.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // The slide stays blank.
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // Read fully on the callback thread, where blocking is allowed; only the decode
                // and the view update move to the main thread, the one thread allowed to touch
                // views.
                byte[] bytes = response.body().bytes();
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A holder recycled and rebound to another URL meanwhile carries a different
                    // tag, so these late bytes are dropped instead of showing the wrong image.
                    if (url.equals(holder.image.getTag())) {
                        holder.image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    }
                });
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
