package app.weather.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.news.NewsItem;

/**
 * Opens the story of a news row in the browser.
 */
public final class NewsItemClickListener implements View.OnClickListener {
    public final NewsListAdapter.NewsViewHolder holder;
    public final NewsItem item;

    public NewsItemClickListener(NewsListAdapter.NewsViewHolder holder, NewsItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(item.url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            holder.itemView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
