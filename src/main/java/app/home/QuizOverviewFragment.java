/*
 * Shows the result screen after a quiz attempt. The constructor reads quiz flags from AppConfig
 * and works out score and total marks from the attempt map. onCreateView builds the view binding,
 * and onViewCreated fills in score, colours, accuracy and the optional sections, wires the
 * buttons, then asks QuizMainViewModel for the rank and popups with this fragment as listener. The
 * public methods setRankLoading, showRank, showPopup and showTopScorers update the screen from
 * such results. They use dialog, progressDialog, random and popupBinding, which exist only after
 * onViewCreated. The popup dialog is closed on pause, stop and destroy.
 */
package app.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import adapter.PopupClickListener;
import bindings.FragmentOverViewBinding;
import bindings.PopupBinding;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.learn.sweety.R;
import config.AppConfig;
import utils.AppUtils;
import listeners.QuizResultListener;
import logging.Logger;
import navigation.FragmentNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public final class QuizOverviewFragment extends BaseFragment implements QuizResultListener {

    /**
     * Points at this fragment once onViewCreated has run; until then it is null.
     */
    public QuizOverviewFragment fragment;
    public ProgressDialog progressDialog;
    public Dialog dialog;
    public PopupBinding popupBinding;
    /**
     * Used only to pick which popup to show; created in onViewCreated.
     */
    public Random random;
    public QuizMainViewModel quizViewModel;

    public QuizTitleModel quizTitle;
    /**
     * Keyed by AttemptType; only the correct and wrong lists are read here.
     */
    public HashMap<AttemptType, List<QuizQuestionsModel>> attemptMap;
    public int quizId;
    /**
     * The quiz's own marks when positive/negative marking is on, otherwise the number of
     * questions; used as the score denominator and as the pass threshold source.
     */
    public int totalMarks;
    /**
     * Net score from the constructor; can be negative when wrong answers outweigh correct ones
     * under positive/negative marking.
     */
    public int score;
    public int totalQuestions;
    public boolean rankEnabled;
    public boolean showAccuracy;
    public String examName;
    public boolean rankAvailable;
    public boolean topScorerEnabled;
    public boolean solutionsEnabled;
    public boolean positiveNegativeMarks;
    public FragmentActivity activity;
    public FragmentOverViewBinding binding;

    /**
     * Container that receives TopScorerFragment in showTopScorers.
     */
    public int containerId;

    public QuizOverviewFragment(QuizTitleModel quizData, int totalQuestions, boolean rankAvailable, int startingContainerId, HashMap<AttemptType, List<QuizQuestionsModel>> attemptMap) {
        // Each flag here is true only when settings are loaded and the setting is exactly "1"; a
        // missing settings object turns the feature off.
        rankEnabled = AppConfig.INSTANCE.hasSettings() && "1".equals(AppConfig.INSTANCE.getSettings().getQuiz().getQUIZ_RANK_ENABLED());
        positiveNegativeMarks = AppConfig.INSTANCE.hasSettings() && "1".equals(AppConfig.INSTANCE.getSettings().getQuiz().getQUIZ_POSITIVE_NEGATIVE_MARKS());
        showAccuracy = AppConfig.INSTANCE.hasSettings() && "1".equals(AppConfig.INSTANCE.getSettings().getQuiz().getQUIZ_SHOW_ACCURACY());
        topScorerEnabled = AppConfig.INSTANCE.hasSettings() && "1".equals(AppConfig.INSTANCE.getSettings().getQuiz().getQUIZ_TOP_SCORER());
        // Unlike the other flags, solutions default to on when no settings are loaded and are
        // hidden only when settings exist with a value other than "1".
        solutionsEnabled = !AppConfig.INSTANCE.hasSettings() || "1".equals(AppConfig.INSTANCE.getSettings().getQuiz().getQUIZ_SOLUTIONS_ENABLED());
        this.quizTitle = quizData;
        this.attemptMap = attemptMap;
        // getMarks must hold an integer string here, or parseInt throws NumberFormatException and
        // the fragment is never built.
        this.totalMarks = positiveNegativeMarks ? Integer.parseInt(quizData.getMarks()) : totalQuestions;
        // with positive/negative marking, wrong answers subtract their score
        int score = 0;
        // A wrong answer takes off the question's full correct score. For example, two correct
        // questions worth 2 each and one wrong worth 2 give 2 + 2 - 2 = 2.
        if (positiveNegativeMarks) {
            // An absent or empty list is skipped, so a quiz with no wrong answers adds only
            // positive marks.
            if (!AppUtils.isNullOrEmpty(attemptMap.get(AttemptType.correct)))
                for (QuizQuestionsModel correctAttempt : attemptMap.get(AttemptType.correct))
                    score += Integer.parseInt(correctAttempt.getCorrectScore());
            if (!AppUtils.isNullOrEmpty(attemptMap.get(AttemptType.wrong)))
                for (QuizQuestionsModel wrongAttempt : attemptMap.get(AttemptType.wrong))
                    score -= Integer.parseInt(wrongAttempt.getCorrectScore());
        } else {
            // Without marking rules every correct answer counts 1; the correct list must be
            // present in the map here, even if empty.
            score = attemptMap.get(AttemptType.correct).size();
        }
        this.score = score;

        this.examName = quizData.getExam();
        this.rankAvailable = rankAvailable;
        // The quiz id arrives as a string and must parse as an integer; it is sent with the rank
        // request.
        this.quizId = Integer.parseInt(quizData.getId());
        this.containerId = startingContainerId;
        this.totalQuestions = totalQuestions;
    }

    /**
     * Must run after onViewCreated when loading is true, since progressDialog is created there;
     * hiding checks for null and only dismisses a showing dialog.
     */
    public final void setRankLoading(boolean loading) {
        if (loading) {
            progressDialog.setMessage("Calculating Rank...");
            progressDialog.show();
        } else {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        }

    }

    public final void showRank(int rank) {
        binding.rank.setText(String.valueOf(rank));
    }

    /**
     * Picks one popup at random from the list. It opens the dialog only when both title and image
     * link are non-empty, though the click listeners are attached either way. A null or empty list
     * does nothing.
     */
    public final void showPopup(ArrayList<PopUpModel> model) {
        if (!AppUtils.isNullOrEmpty(model)) {
            PopUpModel adModel = model.get(random.nextInt(model.size()));
            if (!adModel.getTitle().isEmpty() && !adModel.getImageLink().isEmpty()) {
                ((TextView) popupBinding.title).setText(adModel.getTitle());
                // Without a context the image load is skipped but the dialog still opens with just
                // the title.
                if (context != null)
                    Glide.with(context).load(adModel.getImageLink())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) popupBinding.image);
                dialog.show();
            }
            // The close icon and the card get their actions from listener objects that hold this
            // fragment; the card listener also receives the chosen model.
            popupBinding.closeIcon.setOnClickListener(new OverviewActionListener(this, 1));
            popupBinding.card.setOnClickListener(new PopupClickListener(this, adModel, 13));
        }
    }

    /**
     * Logs the scorer list and stacks TopScorerFragment for the same quiz into containerId under a
     * fixed tag.
     */
    public final void showTopScorers(List<TopScorerItem> topScorers) {
        Logger.debug(topScorers.toString());
        FragmentNavigator.addFragment(context, containerId, new TopScorerFragment(quizTitle, topScorers), "QuizTopScorerFragment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_over_view, container, false);
        // i always holds the id of the last view looked up, so if any lookup returns null the
        // exception below names that exact view.
        int i = R.id.accuracy;
        TextView accuracy = ViewBindings.findChildViewById(root, i);
        if (accuracy != null) {
            i = R.id.accuracy_layout;
            LinearLayout accuracyLayout = ViewBindings.findChildViewById(root, i);
            if (accuracyLayout != null) {
                i = R.id.attempt_another_quiz;
                RelativeLayout attemptAnotherQuiz = ViewBindings.findChildViewById(root, i);
                if (attemptAnotherQuiz != null) {
                    i = R.id.back_to_home;
                    RelativeLayout backToHome = ViewBindings.findChildViewById(root, i);
                    if (backToHome != null) {
                        i = R.id.bottom_button_holder;
                        RelativeLayout bottomButtonHolder = ViewBindings.findChildViewById(root, i);
                        if (bottomButtonHolder != null) {
                            i = R.id.homeIcon;
                            ImageView homeIcon = ViewBindings.findChildViewById(root, i);
                            if (homeIcon != null) {
                                i = R.id.main_layout;
                                RelativeLayout mainLayout = ViewBindings.findChildViewById(root, i);
                                if (mainLayout != null) {
                                    i = R.id.overview_image;
                                    ImageView overviewImage = ViewBindings.findChildViewById(root, i);
                                    if (overviewImage != null) {
                                        i = R.id.rank;
                                        TextView rank = ViewBindings.findChildViewById(root, i);
                                        if (rank != null) {
                                            i = R.id.rank_layout;
                                            LinearLayout rankLayout = ViewBindings.findChildViewById(root, i);
                                            if (rankLayout != null) {
                                                i = R.id.review;
                                                TextView review = ViewBindings.findChildViewById(root, i);
                                                if (review != null) {
                                                    i = R.id.score;
                                                    TextView score = ViewBindings.findChildViewById(root, i);
                                                    if (score != null) {
                                                        i = R.id.share_layout;
                                                        LinearLayout shareLayout = ViewBindings.findChildViewById(root, i);
                                                        if (shareLayout != null) {
                                                            i = R.id.test_label;
                                                            TextView testLabel = ViewBindings.findChildViewById(root, i);
                                                            if (testLabel != null) {
                                                                i = R.id.test_layout;
                                                                LinearLayout testLayout = ViewBindings.findChildViewById(root, i);
                                                                if (testLayout != null) {
                                                                    i = R.id.test_series_button;
                                                                    LinearLayout testSeriesButton = ViewBindings.findChildViewById(root, i);
                                                                    if (testSeriesButton != null) {
                                                                        i = R.id.top_scorer;
                                                                        LinearLayout topScorer = ViewBindings.findChildViewById(root, i);
                                                                        if (topScorer != null) {
                                                                            i = R.id.view_solutions;
                                                                            LinearLayout viewSolutions = ViewBindings.findChildViewById(root, i);
                                                                            if (viewSolutions != null) {
                                                                                i = R.id.your_rank;
                                                                                TextView yourRank = ViewBindings.findChildViewById(root, i);
                                                                                if (yourRank != null) {
                                                                                    i = R.id.your_score;
                                                                                    TextView yourScore = ViewBindings.findChildViewById(root, i);
                                                                                    if (yourScore != null) {
                                                                                        // The layout's root must be a FrameLayout for this
                                                                                        // cast to succeed.
                                                                                        this.binding = new FragmentOverViewBinding((FrameLayout) root, accuracy, accuracyLayout, attemptAnotherQuiz, backToHome, bottomButtonHolder, homeIcon, mainLayout, overviewImage, rank, rankLayout, review, score, shareLayout, testLabel, testLayout, testSeriesButton, topScorer, viewSolutions, yourRank, yourScore);
                                                                                        return this.binding.getRoot();
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups above found no view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Closing the popup on pause, stop and destroy keeps it from staying on screen once the
        // fragment leaves the foreground.
        super.onDestroy();
        dismissDialog();
    }

    @Override
    public final void onPause() {
        super.onPause();
        dismissDialog();
    }

    @Override
    public final void onStop() {
        super.onStop();
        dismissDialog();
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Kept for openHomeScreen, which chooses between in-activity navigation and finishing the
        // activity.
        activity = getActivity();
        fragment = this;
        random = new Random();
        // The provider is given this fragment as owner, so the view model lives as long as the
        // fragment.
        quizViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        progressDialog = new ProgressDialog(context);
        dialog = new Dialog(context);
        // The popup layout is inflated once and set as the dialog's content; showPopup later only
        // fills in its title and image.
        popupBinding = PopupBinding.inflate(getLayoutInflater());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.setContentView(popupBinding.getRoot());

        binding.attemptAnotherQuiz.setOnClickListener(new OverviewClickListener(this, 0));
        binding.backToHome.setOnClickListener(new OverviewActionListener(this, 0));
        binding.shareLayout.setOnClickListener(new OverviewClickListener(this, 1));

        // Integer division sets the threshold. With totalMarks 9, 9 / 2 = 4, so a score of 4 shows
        // the red "bad" state and 5 shows the green one; zero or negative scores are always "bad".
        if (score <= (totalMarks / 2)) {
            binding.overviewImage.setImageResource(R.drawable.ic_quiz_complete_icon);
            ((TextView) binding.score).setTextColor(ContextCompat.getColor(context, R.color.red_500));
            ((TextView) binding.review).setText(context.getResources().getString(R.string.bad_score_overview));
        } else {
            binding.overviewImage.setImageResource(R.drawable.good_score);
            ((TextView) binding.score).setTextColor(ContextCompat.getColor(context, R.color.green_400));
            ((TextView) binding.review).setText(context.getResources().getString(R.string.good_score_overview));
        }
        ((TextView) binding.score).setText(score + "/" + totalMarks);
        if (showAccuracy) {
            binding.accuracyLayout.setVisibility(View.VISIBLE);
            // Accuracy counts correct answers against all questions, ignoring marks, and
            // truncates: 7 of 9 gives 700 / 9 = 77%. An absent correct list counts as none.
            // totalQuestions must be above zero here.
            List<QuizQuestionsModel> correct = attemptMap.get(AttemptType.correct);
            binding.accuracy.setText((correct == null ? 0 : correct.size()) * 100 / totalQuestions + "%");
        } else binding.accuracyLayout.setVisibility(View.GONE);

        // The top scorer button is only given a listener when the feature is on; otherwise it is
        // hidden and stays inert.
        if (topScorerEnabled) {
            binding.topScorer.setVisibility(View.VISIBLE);
            binding.topScorer.setOnClickListener(new OverviewActionListener(this, 2));
        } else binding.topScorer.setVisibility(View.GONE);

        binding.viewSolutions.setVisibility(solutionsEnabled ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden, so a layout change making it
        // visible would still work.
        binding.viewSolutions.setOnClickListener(new OverviewClickListener(this, 2));
        binding.testSeriesButton.setOnClickListener(new OverviewActionListener(this, 3));

        // Passing null still makes the view clickable, so taps on the main layout are consumed
        // there instead of reaching views underneath.
        binding.mainLayout.setOnClickListener(null);

        // The rank setting only controls visibility; the rank request below is sent either way.
        if (rankEnabled) {
            binding.yourRank.setVisibility(View.VISIBLE);
            binding.rankLayout.setVisibility(View.VISIBLE);
            Logger.debug("Total : %s", totalMarks);
        } else {
            binding.yourRank.setVisibility(View.GONE);
            binding.rankLayout.setVisibility(View.GONE);
        }
        // The rank request carries the quiz id, the logged-in user's id, the computed score and
        // total marks, with this fragment taking the reply.
        quizViewModel.getQuizRank(quizId, sessionManager.getUserId(), score, totalMarks, this);
        quizViewModel.getPopups(this);
    }

    public final void openHomeScreen() {
        if (this.activity instanceof MainActivity) {
            // The unqualified HomeFragment below is app.home.HomeFragment from this package,
            // distinct from home.HomeFragment used as the fallback.
            TilesModel tilesModel = new Gson().fromJson(this.prefs.getString("TILES_CONFIG", null), TilesModel.class);
            // Gson returns null for a null string, so a missing TILES_CONFIG falls back to
            // home.HomeFragment, as does any config whose active value is not 1.
            if (tilesModel == null || tilesModel.isActive() != 1)
                FragmentNavigator.replaceFragment(context, R.id.content, new home.HomeFragment(), "HomeFragment");
            else
                FragmentNavigator.replaceFragment(context, R.id.content, new HomeFragment(), HomeFragment.class.getSimpleName());
        } else
            this.activity.finish();
    }

    /**
     * Does nothing when the dialog was never created or is not showing, so the lifecycle methods
     * may call it at any point.
     */
    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
