/* Stand-in for the islamkhsh card slider (not served): one card page per item. */
package com.github.islamkhsh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class CardSliderAdapter<T> extends PagerAdapter {
    private final List<T> items;

    protected CardSliderAdapter(List<T> items) {
        this.items = items;
    }

    public abstract void bindView(int position, View itemContentView, T item);

    public abstract int getItemContentLayout(int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View card = LayoutInflater.from(container.getContext()).inflate(getItemContentLayout(position), container, false);
        bindView(position, card, items.get(position));
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
