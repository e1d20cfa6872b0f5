package com.solnevik.babycarer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.calendar.CalendarView;
import com.solnevik.babycarer.views.feed.FeedTrendView;
import com.solnevik.babycarer.views.feed.TrendDateView;
import com.solnevik.babycarer.views.feed.TrendTimeScrollView;
import com.solnevik.babycarer.views.feed.TrendTimeView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding of R.layout.fragment_feed_trend. */
public final class FragmentFeedTrendBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnBlurOpenVip;
    public final CalendarView calendarView;
    public final TextView dateRangeText;
    public final TrendDateView dateView;
    public final HorizontalScrollView horizontalScrollView;
    public final MagicIndicator magicIndicator;
    public final FeedTrendView trendView;
    public final TrendTimeScrollView timeScrollView;
    public final TrendTimeView timeView;
    public final NestedScrollView verticalScrollView;
    public final LinearLayout viewCalendar;
    public final LinearLayout vipMaskChildView;
    public final LinearLayout vipMaskView;

    public FragmentFeedTrendBinding(ConstraintLayout rootView, TextView btnBlurOpenVip, CalendarView calendarView, TextView dateRangeText, TrendDateView dateView, HorizontalScrollView horizontalScrollView, MagicIndicator magicIndicator, TrendTimeScrollView timeScrollView, TrendTimeView timeView, FeedTrendView trendView, NestedScrollView verticalScrollView, LinearLayout viewCalendar, LinearLayout vipMaskChildView, LinearLayout vipMaskView) {
        this.rootView = rootView;
        this.btnBlurOpenVip = btnBlurOpenVip;
        this.calendarView = calendarView;
        this.dateRangeText = dateRangeText;
        this.dateView = dateView;
        this.timeScrollView = timeScrollView;
        this.timeView = timeView;
        this.horizontalScrollView = horizontalScrollView;
        this.magicIndicator = magicIndicator;
        this.trendView = trendView;
        this.verticalScrollView = verticalScrollView;
        this.viewCalendar = viewCalendar;
        this.vipMaskChildView = vipMaskChildView;
        this.vipMaskView = vipMaskView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentFeedTrendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feed_trend, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentFeedTrendBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TextView btnBlurOpenVip = (TextView) rootView.findViewById(id = R.id.btnBlurOpenVip);
            if (btnBlurOpenVip == null) break missingId;
            CalendarView calendarView = (CalendarView) rootView.findViewById(id = R.id.calendarView);
            if (calendarView == null) break missingId;
            TextView dateRangeText = (TextView) rootView.findViewById(id = R.id.dateRangeText);
            if (dateRangeText == null) break missingId;
            TrendDateView dateView = (TrendDateView) rootView.findViewById(id = R.id.dateView);
            if (dateView == null) break missingId;
            TrendTimeScrollView timeScrollView = (TrendTimeScrollView) rootView.findViewById(id = R.id.timeScrollView);
            if (timeScrollView == null) break missingId;
            TrendTimeView timeView = (TrendTimeView) rootView.findViewById(id = R.id.timeView);
            if (timeView == null) break missingId;
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView.findViewById(id = R.id.horizontalScrollView);
            if (horizontalScrollView == null) break missingId;
            MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id = R.id.magicIndicator);
            if (magicIndicator == null) break missingId;
            FeedTrendView trendView = (FeedTrendView) rootView.findViewById(id = R.id.trendView);
            if (trendView == null) break missingId;
            NestedScrollView verticalScrollView = (NestedScrollView) rootView.findViewById(id = R.id.verticalScrollView);
            if (verticalScrollView == null) break missingId;
            LinearLayout viewCalendar = (LinearLayout) rootView.findViewById(id = R.id.viewCalendar);
            if (viewCalendar == null) break missingId;
            LinearLayout vipMaskChildView = (LinearLayout) rootView.findViewById(id = R.id.vipMaskChildView);
            if (vipMaskChildView == null) break missingId;
            LinearLayout vipMaskView = (LinearLayout) rootView.findViewById(id = R.id.vipMaskView);
            if (vipMaskView == null) break missingId;
            return new FragmentFeedTrendBinding((ConstraintLayout) rootView, btnBlurOpenVip, calendarView, dateRangeText, dateView, horizontalScrollView, magicIndicator, timeScrollView, timeView, trendView, verticalScrollView, viewCalendar, vipMaskChildView, vipMaskView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
