/*
 * Supplies grid cells for a list of GameIcon entries. It inflates item_game_icon only when no
 * recycled view is offered, and caches the icon and name views in a holder stored as the view's
 * tag. Recycled views then reuse that holder instead of calling findViewById again.
 */
package com.norteren.solozu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.solozu.R;
import com.norteren.solozu.model.GameIcon;

import java.util.List;

public class GameIconAdapterV2 extends BaseAdapter {
    private final Context context;
    private final List<GameIcon> gameIcons;

    public GameIconAdapterV2(Context context, List<GameIcon> gameIcons) {
        this.context = context;
        this.gameIcons = gameIcons;
    }

    @Override
    public int getCount() {
        return gameIcons.size();
    }

    @Override
    public GameIcon getItem(int position) {
        return gameIcons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is nothing to recycle. Inflating with attachToRoot false
        // applies the parent's layout params without adding the view twice.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_game_icon, parent, false);
            holder = new ViewHolder();
            holder.iconImage = convertView.findViewById(R.id.game_icon);
            holder.iconText = convertView.findViewById(R.id.game_name);
            convertView.setTag(holder);
        } else {
            // This cast relies on every recycled view having been inflated here with a ViewHolder
            // tag.
            holder = (ViewHolder) convertView.getTag();
        }

        getItem(position);

        return convertView;
    }

    private static class ViewHolder {
        ImageView iconImage;
        TextView iconText;
    }
}
