package app.weather.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.news.NewsItem;

import cn.thonor.ctshttqyg.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.LayoutMainHolderNewsItemBinding;

import java.util.ArrayList;
import java.util.Objects;

/**
 * News list with ad slots. A null entry in newsItems is an ad slot, and every other entry is a
 * NewsItem.
 */
public final class NewsListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList newsItems;
    public boolean showAll = false;
    public int maxCount = 10;
    public int adInterval = 5;
    public final LayoutInflater inflater;
    public final ArrayList<ViewGroup> adViews = new ArrayList<>();

    public final class NewsViewHolder extends RecyclerView.ViewHolder {
        // The adapter that created this holder.
        final NewsListAdapter adapter = NewsListAdapter.this;
        public LayoutMainHolderNewsItemBinding binding;
        public boolean isAd;

        public NewsViewHolder(View view, boolean hasAd) {
            super(view);
            this.isAd = hasAd;
            this.binding = LayoutMainHolderNewsItemBinding.bind(view);
            // Stops the layout transition from animating parent views when rows switch between
            // news and ad content.
            this.binding.itemRoot.getLayoutTransition().setAnimateParentHierarchy(false);
            if (hasAd) {
                AdsHelper instance = AdsHelper.getInstance(ApplicationWeatherBase.getInstance());
                Context context = view.getContext();
                FrameLayout frameLayout = this.binding.itemAd;
                // Fails at once with NullPointerException if no helper instance is available.
                Objects.requireNonNull(instance);
                instance.loadBanner(context, frameLayout);
                // Every ad container this adapter creates is kept in adViews.
                NewsListAdapter.this.adViews.add(this.binding.itemAd);
            }
        }
    }

    public NewsListAdapter(Context context) {
        this.context = context;
        this.newsItems = new ArrayList();
        this.inflater = LayoutInflater.from(context);
        // showAll is true from construction, so the three-row cap only applies if a caller clears
        // it.
        this.showAll = true;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        Context context = this.context;
        if (context != null) {
            Glide.with(context).clear(newsViewHolder.binding.itemImage);
        }
    }

    @Override
    public final int getItemCount() {
        if (this.showAll) {
            return this.newsItems.size();
        }
        // For example, 8 items with showAll false show 3 rows, and 2 items show 2 rows.
        return Math.min(this.newsItems.size(), 3);
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type. That lets onCreateViewHolder look up the entry by
        // viewType. It also means holders are never shared across positions, so an ad holder is
        // never rebound to a news item.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        if (newsViewHolder.isAd) {
            // An ad row shows only its ad container.
            newsViewHolder.binding.itemText.setVisibility(View.GONE);
            newsViewHolder.binding.itemTitle.setVisibility(View.GONE);
            newsViewHolder.binding.itemSource.setVisibility(View.GONE);
            newsViewHolder.binding.itemIcon.setVisibility(View.GONE);
            newsViewHolder.binding.itemImage.setVisibility(View.GONE);
            newsViewHolder.binding.itemAd.setVisibility(View.VISIBLE);
        } else {
            ArrayList items = newsViewHolder.adapter.newsItems;
            // Guards against a position beyond the current list, for example after the list
            // shrank.
            if (items != null && position < items.size()) {
                NewsItem item = (NewsItem) newsViewHolder.adapter.newsItems.get(position);
                if (item != null) {
                    newsViewHolder.binding.itemText.setVisibility(View.VISIBLE);
                    newsViewHolder.binding.itemTitle.setVisibility(View.VISIBLE);
                    newsViewHolder.binding.itemSource.setVisibility(View.VISIBLE);
                    newsViewHolder.binding.itemIcon.setVisibility(View.VISIBLE);
                    newsViewHolder.binding.itemImage.setVisibility(View.VISIBLE);
                    newsViewHolder.binding.itemAd.setVisibility(View.GONE);
                    Context context = newsViewHolder.adapter.context;
                    if (context != null) {
                        RequestBuilder<Drawable> imageRequest = Glide.with(context).load(item.imageUrl)
                                .placeholder(R.drawable.ic_round_image_24)
                                .error(R.drawable.ic_baseline_broken_image_24);
                        DrawableTransitionOptions imageTransition = DrawableTransitionOptions.withCrossFade(300);
                        RequestBuilder<Drawable> fadingImageRequest = imageRequest.transition(imageTransition);
                        RequestOptions requestOptions = new RequestOptions();
                        @SuppressWarnings("unchecked")
                        Transformation<Bitmap>[] transformations = new Transformation[]{new CenterCrop(), new RoundedCorners(10)};
                        RequestBuilder<Drawable> transformedRequest = fadingImageRequest.apply(requestOptions.transform(new MultiTransformation<>(transformations)));
                        // The image and the icon use the same cache strategy.
                        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                        transformedRequest.diskCacheStrategy(cacheStrategy).into(newsViewHolder.binding.itemImage);
                        RequestBuilder<Drawable> iconRequest = Glide.with(newsViewHolder.adapter.context)
                                .load(item.iconUrl).placeholder(R.drawable.ic_round_image_24);
                        DrawableTransitionOptions iconTransition = DrawableTransitionOptions.withCrossFade(300);
                        iconRequest.transition(iconTransition).diskCacheStrategy(cacheStrategy).into(newsViewHolder.binding.itemIcon);
                    }
                    newsViewHolder.binding.itemSource.setText(item.source);
                    newsViewHolder.binding.itemTitle.setText(item.title);
                    newsViewHolder.binding.itemText.setText(item.text);
                    // Set again on every bind, so the click always opens the item currently shown.
                    newsViewHolder.binding.itemRoot.setOnClickListener(new NewsItemClickListener(newsViewHolder, item));
                }
            }
        }
    }

    // A null entry in the list marks an ad slot.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = this.inflater.inflate(R.layout.layout_main_holder_news_item, parent, false);
        return new NewsViewHolder(inflate, this.newsItems.get(viewType) == null);
    }
}
