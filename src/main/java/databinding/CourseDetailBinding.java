/*
 * Holds the views of three course detail layouts in one class with public, non-final fields. Each
 * way of building it fills a different subset: the 29-view constructor, the 36-view constructor,
 * or inflate, which looks its views up by id. Every field that the chosen path does not set stays
 * null. Nine views plus the root are set by both constructors: discountRange, endTime,
 * facultyLayout, facultyRecycler, free, mrp, offers, startEndLayout and startTime. Only those can
 * be used without knowing which layout was bound. getRoot returns whichever root was stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.learn.sweety.R;

/**
 * The views of the course detail screens: fragment_course_detail (the 36 views), the new look's
 * new_course_detail_fragment_layout (the 29 views) and the folder course's course_detail (inflate).
 */
public final class CourseDetailBinding implements ViewBinding {
    /**
     * Typed as View because the roots differ. The 29-view constructor takes a RelativeLayout, the
     * 36-view one a LinearLayout, and inflate stores whatever the inflater returns.
     */
    public View rootView;
    public LinearLayout buyCourse;
    public TextView buyText;
    public LinearLayout courseInstallment;
    public TextView description;
    public WebView descriptionWebView;
    public TextView discountRange;
    public TextView endTime;
    public LinearLayout facultyLayout;
    public RecyclerView facultyRecycler;
    public TextView feature1;
    public TextView feature2;
    public TextView feature3;
    public TextView feature4;
    public TextView feature5;
    /**
     * The 29-view constructor passes a Button here and the 36-view one a LinearLayout, so the
     * field is kept as View. A caller that needs either concrete type must cast, and the cast
     * fails for the other layout.
     */
    public View free;
    public FrameLayout imageOutline;
    public TextView mrp;
    public TextView name;
    public RecyclerView offers;
    public LinearLayout physicalBook;
    public ImageButton playVideo;
    public RelativeLayout playerLayout;
    public PlayerView playerView;
    public TextView price;
    public ImageView priceIc;
    public ConstraintLayout priceLayout;
    public LinearLayout requestDemo;
    public LinearLayout requestEmi;
    public TextView rupeeMrp;
    public LinearLayout showDemoPdf;
    public LinearLayout startEndLayout;
    public TextView startTime;
    public ImageView thumbnail;
    public LinearLayout viewCourse;
    public RelativeLayout webViewlayout;
    /**
     * bottomLayout is declared as View, but only the 29-view constructor sets it, with a
     * RelativeLayout.
     */
    public View bottomLayout;
    public ImageView courseDetailBanner;
    public Button courseDetailBuy;
    public TextView courseDetailDescription;
    public TextView courseDetailPrice;
    public CardView courseDetailVideo;
    public ImageView courseDetailVideoPlay;
    public LinearLayout descriptionLayout;
    public TextView dppsCount;
    public TextView dppssCount;
    public LinearLayout faqLayout;
    public RecyclerView faqRecycler;
    public LinearLayout featuresLayout;
    public Button joinNow;
    public TextView llCount;
    public NestedScrollView scroll;
    public PlayerView simpleExoPlayerView;
    public TextView testsCount;
    public ImageView volumeControl;
    /**
     * title, installmentBuy, validityLayout and validity are set only by inflate. Both
     * constructors leave them null.
     */
    public TextView title;
    public View installmentBuy;
    public View validityLayout;
    public TextView validity;

    /**
     * Leaves every field null so that inflate can fill in just the views that course_detail has.
     * inflate is the only caller.
     */
    private CourseDetailBinding() {
    }

    /**
     * The 29-view form (first in the class comment's list). Its root is a RelativeLayout. Fields
     * it does not take, such as name, price, buyCourse and playerView, stay null, so code that
     * reads them must handle this layout separately.
     */
    public CourseDetailBinding(RelativeLayout rootView, RelativeLayout bottomLayout, ImageView courseDetailBanner,
                               Button courseDetailBuy, TextView courseDetailDescription, TextView courseDetailPrice,
                               CardView courseDetailVideo, ImageView courseDetailVideoPlay,
                               LinearLayout descriptionLayout, TextView discountRange, TextView dppsCount,
                               TextView dppssCount, TextView endTime, LinearLayout facultyLayout,
                               RecyclerView facultyRecycler, LinearLayout faqLayout, RecyclerView faqRecycler,
                               LinearLayout featuresLayout, Button free, Button joinNow, TextView llCount, TextView mrp,
                               RecyclerView offers, NestedScrollView scroll, PlayerView simpleExoPlayerView,
                               LinearLayout startEndLayout, TextView startTime, TextView testsCount,
                               ImageView volumeControl) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.courseDetailBanner = courseDetailBanner;
        this.courseDetailBuy = courseDetailBuy;
        this.courseDetailDescription = courseDetailDescription;
        this.courseDetailPrice = courseDetailPrice;
        this.courseDetailVideo = courseDetailVideo;
        this.courseDetailVideoPlay = courseDetailVideoPlay;
        this.descriptionLayout = descriptionLayout;
        this.discountRange = discountRange;
        this.dppsCount = dppsCount;
        this.dppssCount = dppssCount;
        this.endTime = endTime;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.faqLayout = faqLayout;
        this.faqRecycler = faqRecycler;
        this.featuresLayout = featuresLayout;
        this.free = free;
        this.joinNow = joinNow;
        this.llCount = llCount;
        this.mrp = mrp;
        this.offers = offers;
        this.scroll = scroll;
        this.simpleExoPlayerView = simpleExoPlayerView;
        this.startEndLayout = startEndLayout;
        this.startTime = startTime;
        this.testsCount = testsCount;
        this.volumeControl = volumeControl;
    }

    /** The folder course's screen (layout course_detail). */
    public static CourseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Per LayoutInflater.inflate, when attachToParent is true the returned view is parent
        // itself. In that case rootView is the parent, and every lookup below searches the whole
        // parent, not just the course_detail views.
        View root = inflater.inflate(R.layout.course_detail, parent, attachToParent);
        CourseDetailBinding b = new CourseDetailBinding();
        b.rootView = root;
        // findViewById casts its result to the field's type at run time. A view of another class
        // under the same id throws ClassCastException, and an id that the layout lacks leaves the
        // field null.
        b.title = root.findViewById(R.id.title);
        b.courseDetailDescription = root.findViewById(R.id.course_detail_description);
        b.descriptionWebView = root.findViewById(R.id.description_web_view);
        // installmentBuy and validityLayout are typed as View, so code that reads them needs no
        // particular widget class from course_detail.
        b.installmentBuy = root.findViewById(R.id.installment_buy);
        b.courseDetailPrice = root.findViewById(R.id.course_detail_price);
        b.mrp = root.findViewById(R.id.mrp);
        b.discountRange = root.findViewById(R.id.discount_range);
        b.physicalBook = root.findViewById(R.id.physical_book);
        b.courseDetailBuy = root.findViewById(R.id.course_detail_buy);
        // free keeps its View type here, so course_detail may use any view class for it.
        b.free = root.findViewById(R.id.free);
        b.validityLayout = root.findViewById(R.id.validity_layout);
        b.validity = root.findViewById(R.id.validity);
        b.startEndLayout = root.findViewById(R.id.start_end_layout);
        b.startTime = root.findViewById(R.id.start_time);
        b.endTime = root.findViewById(R.id.end_time);
        b.webViewlayout = root.findViewById(R.id.web_viewlayout);
        b.playerLayout = root.findViewById(R.id.player_layout);
        b.imageOutline = root.findViewById(R.id.image_outline);
        b.thumbnail = root.findViewById(R.id.thumbnail);
        b.offers = root.findViewById(R.id.offers);
        b.facultyRecycler = root.findViewById(R.id.faculty_recycler);
        b.faqRecycler = root.findViewById(R.id.faq_recycler);
        b.facultyLayout = root.findViewById(R.id.faculty_layout);
        b.faqLayout = root.findViewById(R.id.faq_layout);
        b.playerView = root.findViewById(R.id.player_view);
        b.playVideo = root.findViewById(R.id.playVideo);
        return b;
    }

    /**
     * The 36-view form. Its root is a LinearLayout. Fields of the other form, such as
     * courseDetailBuy, joinNow, scroll and simpleExoPlayerView, stay null. Parameters follow
     * alphabetical order, and several share a type: free and physicalBook are both LinearLayout,
     * and feature1 to feature5 are all TextView. Swapping two arguments of the same type still
     * compiles.
     */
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

    /**
     * Returns the root set by whichever construction path was used. It is typed as View because
     * that root may be a RelativeLayout, a LinearLayout or the inflater's result.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
