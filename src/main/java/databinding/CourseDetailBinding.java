package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/** The views of the course detail screen (layout fragment_course_detail). */
public final class CourseDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout buyCourse;
    public final TextView buyText;
    public final LinearLayout courseInstallment;
    public final TextView description;
    public final WebView descriptionWebView;
    public final TextView discountRange;
    public final TextView endTime;
    public final LinearLayout facultyLayout;
    public final RecyclerView facultyRecycler;
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final TextView feature4;
    public final TextView feature5;
    public final LinearLayout free;
    public final FrameLayout imageOutline;
    public final TextView mrp;
    public final TextView name;
    public final RecyclerView offers;
    public final LinearLayout physicalBook;
    public final ImageButton playVideo;
    public final RelativeLayout playerLayout;
    public final PlayerView playerView;
    public final TextView price;
    public final ImageView priceIc;
    public final ConstraintLayout priceLayout;
    public final LinearLayout requestDemo;
    public final LinearLayout requestEmi;
    public final TextView rupeeMrp;
    public final LinearLayout showDemoPdf;
    public final LinearLayout startEndLayout;
    public final TextView startTime;
    public final ImageView thumbnail;
    public final LinearLayout viewCourse;
    public final RelativeLayout webViewlayout;

    public CourseDetailBinding(LinearLayout rootView, LinearLayout buyCourse, TextView buyText,
                               LinearLayout courseInstallment, TextView description, WebView descriptionWebView,
                               TextView discountRange, TextView endTime, LinearLayout facultyLayout,
                               RecyclerView facultyRecycler, TextView feature1, TextView feature2,
                               TextView feature3, TextView feature4, TextView feature5, LinearLayout free,
                               FrameLayout imageOutline, TextView mrp, TextView name, RecyclerView offers,
                               LinearLayout physicalBook, ImageButton playVideo, RelativeLayout playerLayout,
                               PlayerView playerView, TextView price, ImageView priceIc,
                               ConstraintLayout priceLayout, LinearLayout requestDemo, LinearLayout requestEmi,
                               TextView rupeeMrp, LinearLayout showDemoPdf, LinearLayout startEndLayout,
                               TextView startTime, ImageView thumbnail, LinearLayout viewCourse,
                               RelativeLayout webViewlayout) {
        this.rootView = rootView;
        this.buyCourse = buyCourse;
        this.buyText = buyText;
        this.courseInstallment = courseInstallment;
        this.description = description;
        this.descriptionWebView = descriptionWebView;
        this.discountRange = discountRange;
        this.endTime = endTime;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.free = free;
        this.imageOutline = imageOutline;
        this.mrp = mrp;
        this.name = name;
        this.offers = offers;
        this.physicalBook = physicalBook;
        this.playVideo = playVideo;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.price = price;
        this.priceIc = priceIc;
        this.priceLayout = priceLayout;
        this.requestDemo = requestDemo;
        this.requestEmi = requestEmi;
        this.rupeeMrp = rupeeMrp;
        this.showDemoPdf = showDemoPdf;
        this.startEndLayout = startEndLayout;
        this.startTime = startTime;
        this.thumbnail = thumbnail;
        this.viewCourse = viewCourse;
        this.webViewlayout = webViewlayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
