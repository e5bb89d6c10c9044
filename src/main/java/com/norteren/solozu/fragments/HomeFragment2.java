/*
 * Builds a home screen with a banner carousel, three indicator dots and a grid of game icons.
 * onViewCreated binds the views, installs both adapters and makes the grid's last cell click the
 * host activity's nav_zuhao view. It also starts a main-thread Handler loop that advances the
 * pager every 3000 ms. A page callback keeps currentPage and the dots in step with the pager.
 * onPause and onDestroy remove the loop, and onResume restarts it.
 */
package com.norteren.solozu.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.norteren.solozu.MainActivity;
import com.norteren.solozu.R;
import com.norteren.solozu.adapter.BannerAdapterV2;
import com.norteren.solozu.adapter.GameIconAdapterV2;
import com.norteren.solozu.model.GameIcon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment2 extends Fragment {
    private ViewPager2 viewPager;
    private GridView gameIconsGrid;
    private ImageView dot1, dot2, dot3;
    private int currentPage = 0;
    /**
     * Bound to the main looper, so the scroll runnable always touches the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Three banners, matching the three dots and the modulo used by the auto-scroll.
     */
    private final List<Integer> bannerList = Arrays.asList(
            R.mipmap.banne_1, 
            R.mipmap.banne_2, 
            R.mipmap.banne_3
    );

    
    /**
     * The click listener treats the last index as the all-games cell, so that entry, with its
     * empty URL, must stay last.
     */
    private final List<GameIcon> gameIcons = new ArrayList<>(Arrays.asList(
            new GameIcon(R.mipmap.yxlm, "英雄联盟", "https://m.gamehub.example/pages/game-detail?id=1"),
            new GameIcon(R.mipmap.wzry, "王者荣耀", "https://m.gamehub.example/pages/game-detail?id=2"),
            new GameIcon(R.mipmap.hpjy, "和平精英", "https://m.gamehub.example/pages/game-detail?id=3"),
            new GameIcon(R.mipmap.cyhx, "穿越火线", "https://m.gamehub.example/pages/game-detail?id=4"),

            new GameIcon(R.mipmap.all_game, "全部游戏", "")

    ));

    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The next page wraps within the banner count: from item 2, (2+1)%3 = 0, so the pager
            // animates back to the first page. The runnable then reposts itself, forming a loop
            // that runs until removeCallbacks.
            int nextItem = (viewPager.getCurrentItem() + 1) % bannerList.size();
            viewPager.setCurrentItem(nextItem, true);
            handler.postDelayed(this, 3000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_v2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.banner_viewpager);
        dot1 = view.findViewById(R.id.dot1);
        dot2 = view.findViewById(R.id.dot2);
        dot3 = view.findViewById(R.id.dot3);
        gameIconsGrid = view.findViewById(R.id.game_icons_grid);

        // 设置Banner适配器
        viewPager.setAdapter(new BannerAdapterV2(bannerList));
        
        // 设置GameIcon适配器
        gameIconsGrid.setAdapter(new GameIconAdapterV2(requireContext(), gameIcons));
        
        // 设置GridView的点击事件
        gameIconsGrid.setOnItemClickListener((parent, view1, position, id) -> {
            // 如果点击的是"全部游戏"（最后一个元素）
            if (position == gameIcons.size() - 1) {
                // 获取父Activity
                MainActivity activity = (MainActivity) getActivity();
                // With five icons, position 4 is the last one. getActivity returns null once the
                // fragment is detached, and the cast assumes the host is MainActivity.
                // performClick runs the nav item's own click handling.
                if (activity != null) {
                    // 找到底部导航栏中的租号项
                    View navItem = activity.findViewById(R.id.nav_zuhao);
                    // 触发点击事件
                    navItem.performClick();
                }
            }
        });

        // 确保初始状态为第一页
        viewPager.setCurrentItem(0, false);
        // The page callback is only registered below, so the initial page and dot state are set
        // here by hand.
        currentPage = 0;
        updateDots(0);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateDots(currentPage);
            }
        });

        startAutoScroll();
    }

    /**
     * Only positions 0 to 2 select a dot. A manual swipe to position 3 or beyond leaves all three
     * dots normal.
     */
    private void updateDots(int position) {
        dot1.setBackgroundResource(position == 0 ? R.drawable.dot_selected : R.drawable.dot_normal);
        dot2.setBackgroundResource(position == 1 ? R.drawable.dot_selected : R.drawable.dot_normal);
        dot3.setBackgroundResource(position == 2 ? R.drawable.dot_selected : R.drawable.dot_normal);
    }

    /**
     * onViewCreated and onResume both call this during a normal start. Removing first keeps only
     * one pending loop.
     */
    private void startAutoScroll() {
        // 避免重复投递导致滚动加速
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop so the pager is not advanced while the fragment is off screen.
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        startAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy(); 
        // Removes any pending post so the handler holds no runnable for a destroyed fragment.
        handler.removeCallbacks(autoScrollRunnable);
    }
}
