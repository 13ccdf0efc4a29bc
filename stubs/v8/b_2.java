// Stand-in for the ad network SDK's native media view (the SDK is not served): shows a native ad's
// media content as its image, scaled as set.
package v8;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import o8.t2_2;

public class b_2 extends FrameLayout {
    private final ImageView imageView;
    private t2_2 mediaContent;

    public b_2(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    public void setMediaContent(t2_2 content) {
        this.mediaContent = content;
        imageView.setImageDrawable(content.image);
    }

    public t2_2 getMediaContent() {
        return mediaContent;
    }
}
