package app.home;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

/** The new-look course's demo video: 0 the play icon over it, 1 the controller's play; both play it. */
public final class VideoPlayClickListener implements View.OnClickListener {
    private final CourseDetailFragment4 fragment;
    private final int kind;

    public VideoPlayClickListener(CourseDetailFragment4 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ExoPlayer player = fragment.getPlayer();
        if (player != null) {
            player.prepare();
            player.play();
            fragment.binding.courseDetailVideoPlay.setVisibility(View.GONE);
        }
    }
}
