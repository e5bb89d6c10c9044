/*
 * Supplies banner images to a RecyclerView-backed pager as an endless strip. The adapter reports
 * Integer.MAX_VALUE items and maps each position onto the image list by modulo, so with three
 * images position 4 shows image index 1. Each bound item gets a click listener that picks a URL by
 * the same modulo but currently takes no action on it.
 */
package com.norteren.solozu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norteren.solozu.R;

import java.util.List;

public class BannerAdapterV2 extends RecyclerView.Adapter<BannerAdapterV2.BannerViewHolder> {
    private final List<Integer> images;
    private final List<String> bannerUrls;

    /**
     * The URL list is fixed at three entries, however many images are passed in, and List.of makes
     * it unmodifiable.
     */
    public BannerAdapterV2(List<Integer> images) {
        this.images = images;
        // 初始化每个banner对应的URL（可根据需要修改）
        this.bannerUrls = List.of(
            "https://m.gamehub.example/pages/news-center/details?id=4324",
            "https://m.gamehub.example/pages/news-center/details?id=4321",
            "https://m.gamehub.example/pages/news-center/details?id=4421"
        );
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        // The images list must not be empty, because modulo by zero throws ArithmeticException.
        holder.imageView.setImageResource(images.get(position % images.size()));
        holder.itemView.setOnClickListener(v -> {
            // The position is captured when the item is bound, so a rebound holder gets a fresh
            // listener.
            String url = bannerUrls.get(position % bannerUrls.size());
            if (!url.isEmpty()) {
                // 点击暂不做处理
            }
        });
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE; // 支持无限滚动
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_image);
        }
    }
}
