/*
 * Runs a multiple-choice quiz screen with up to five options per question, an optional countdown
 * and a strip for jumping between questions. onCreateView binds the layout, and onViewCreated
 * wires the view models, observers, click listeners and timer before asking mainViewModel for the
 * questions. loadQuestions stores the list, reveals the content and asks liveViewModel for the
 * next question; bindQuestion fills one question and then calls setupNavigation. Picking an option
 * goes through onOptionSelected and highlightAnswer, and submitSolution closes this screen and
 * opens the overview. The three option lists share indexes 0 to 4 for options 1 to 5, and
 * highlightAnswer and setupNavigation read currentQuestion, so it must be set before they run.
 */
package app.home;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizLiveViewModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.learn.sweety.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapter.DialogButtonListener;
import adapter.PopupClickListener;
import adapter.QuizNavigationAdapter;
import bindings.FragmentQuizBinding;
import callbacks.QuizListener;
import config.AppConfig;
import listeners.CompletionObserver;
import listeners.ImageClickListener;
import listeners.MathLongClick;
import listeners.QuestionObserver;
import listeners.WebLongClick;
import logging.Logger;
import navigation.FragmentNavigator;
import utils.AppUtils;

/**
 * Holds the state of one quiz attempt for one view. Settings flags come from AppConfig when the
 * object is built, while instantSolution and hideNavigation are worked out later in onViewCreated.
 */
public class QuizFragment extends BaseFragment implements QuizListener {

    /**
     * Scratch values that bindQuestion overwrites once per option slot; after its loop they hold
     * the fifth option's text and image.
     */
    public String currentOptionText = "";
    public String currentOptionImage = "";
    public QuizLiveViewModel liveViewModel;
    public QuizMainViewModel mainViewModel;
    public QuizQuestionsModel currentQuestion;

    /**
     * Parallel lists where index i serves option i+1. onViewCreated clears them and fills each
     * with exactly five views, one per option slot.
     */
    public final ArrayList<MathView> mathViews = new ArrayList<>();
    public final ArrayList<LinearLayout> optionButtons = new ArrayList<>();
    public final ArrayList<ImageView> optionImages = new ArrayList<>();

    /**
     * True only when the quiz title's flag is exactly "1". highlightAnswer then marks the correct
     * option green and a wrong pick red, instead of only marking the pick.
     */
    public boolean showSolutions;
    public String examName;
    public int quizId, quizPosition;
    /**
     * answerSubmitted lets onOptionSelected act once per bound question; bindQuestion sets it back
     * to false.
     */
    public boolean isReviewMode, answerSubmitted;
    /**
     * Quiz length in milliseconds. Each timer tick overwrites it with the time left, and onFinish
     * sets it to 0, so a view made again starts its timer from what remains.
     */
    public long timerMillis;
    /**
     * Loaded once in onViewCreated; resetOptionBackground compares each option's background
     * against this exact object.
     */
    public Drawable optionBackground;

    public CountDownTimer countDownTimer;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * fragment; onOptionSelected schedules its delayed runnable here.
     */
    public final Handler handler = new Handler();
    /**
     * Position of currentQuestion within questions, recomputed by every setupNavigation call.
     */
    public int currentIndex = 0;
    public QuizTitleModel quizTitle;
    public String quizTag = "";

    // ATTRIBUTES
    public boolean hideNavigation = false;
    /**
     * instantSolution is true only when the quiz title's instant-solution value is "1".
     * hideNavigation is true only when instant solutions are off and skipping is allowed; it hides
     * next and submit and delays the option runnable.
     */
    public boolean instantSolution = false;
    public boolean allowSkip = AppConfig.isAllowSkip();
    public boolean showLongQuestionLayout = AppConfig.isShowLongQuestionLayout();
    public boolean showPrevious = AppConfig.isShowPrevious();
    public boolean showRemoveAttempt = AppConfig.isShowRemoveAttempt();
    public boolean showSkip = AppConfig.isShowSkip();
    public boolean hideNextIfUnanswered = AppConfig.isHideNextIfUnanswered();

    /**
     * Set by loadQuestions; bindQuestion passes it to setupNavigation, so it must be loaded before
     * any question is bound.
     */
    public List<QuizQuestionsModel> questions;
    public QuizFragment self;
    public QuizNavigationAdapter navigationAdapter;

    /**
     * Leaves quizTitle null and all numbers at zero. onViewCreated reads quizTitle, so it needs a
     * fragment built by the three-argument constructor.
     */
    public QuizFragment() {}

    /**
     * Reads the quiz settings from the title model. Integer.parseInt throws NumberFormatException
     * when the id or time string is not a whole number.
     */
    public QuizFragment(QuizTitleModel quizTitle, int quizPosition, boolean isReviewMode) {
        Logger.log(quizTitle.toString());
        this.quizId = Integer.parseInt(quizTitle.getId());
        this.examName = quizTitle.getExam();
        this.quizPosition = quizPosition;
        this.isReviewMode = isReviewMode;
        // A null flag and any value other than "1" both leave solutions hidden.
        if (quizTitle.getShowSolutions() != null) {
            this.showSolutions = quizTitle.getShowSolutions().equals("1");
        } else this.showSolutions = false;
        // Time is given in seconds; multiplying by the long 1000L does the math in long, so a
        // large value cannot overflow int. For example, "1800" gives 1,800,000 ms, thirty minutes.
        this.timerMillis = Integer.parseInt(quizTitle.getTime()) * 1000L;
        this.quizTitle = quizTitle;
    }

    public FragmentQuizBinding binding;

    /**
     * Inflates the layout without a parent and looks up each child in turn. Any view that is not
     * found jumps out of the labelled block to the exception below, so the binding is built only
     * when all views exist.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, null, false);
        // Look up every view of the layout; stop at the first one that is missing
        int id = R.id.explanation;
        bind:
        {
            MathView explanation = (MathView) ViewBindings.findChildViewById(view, id);
            if (explanation == null) break bind;
            id = R.id.list_question_navigation;
            RecyclerView listQuestionNavigation = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listQuestionNavigation == null) break bind;
            id = R.id.loading_bar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadingBar == null) break bind;
            id = R.id.next;
            ImageView next = (ImageView) ViewBindings.findChildViewById(view, id);
            if (next == null) break bind;
            id = R.id.option_1;
            MathView option1 = (MathView) ViewBindings.findChildViewById(view, id);
            if (option1 == null) break bind;
            id = R.id.option_2;
            MathView option2 = (MathView) ViewBindings.findChildViewById(view, id);
            if (option2 == null) break bind;
            id = R.id.option_3;
            MathView option3 = (MathView) ViewBindings.findChildViewById(view, id);
            if (option3 == null) break bind;
            id = R.id.option_4;
            MathView option4 = (MathView) ViewBindings.findChildViewById(view, id);
            if (option4 == null) break bind;
            id = R.id.option_5;
            MathView option5 = (MathView) ViewBindings.findChildViewById(view, id);
            if (option5 == null) break bind;
            id = R.id.option_button_1;
            LinearLayout optionButton1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (optionButton1 == null) break bind;
            id = R.id.option_button_2;
            LinearLayout optionButton2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (optionButton2 == null) break bind;
            id = R.id.option_button_3;
            LinearLayout optionButton3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (optionButton3 == null) break bind;
            id = R.id.option_button_4;
            LinearLayout optionButton4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (optionButton4 == null) break bind;
            id = R.id.option_button_5;
            LinearLayout optionButton5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (optionButton5 == null) break bind;
            id = R.id.option_image_1;
            ImageView optionImage1 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (optionImage1 == null) break bind;
            id = R.id.option_image_2;
            ImageView optionImage2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (optionImage2 == null) break bind;
            id = R.id.option_image_3;
            ImageView optionImage3 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (optionImage3 == null) break bind;
            id = R.id.option_image_4;
            ImageView optionImage4 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (optionImage4 == null) break bind;
            id = R.id.option_image_5;
            ImageView optionImage5 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (optionImage5 == null) break bind;
            id = R.id.options_holder;
            // options_holder and question_number_holder are only checked for presence; the binding
            // keeps no reference to them.
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.previous;
            ImageView previous = (ImageView) ViewBindings.findChildViewById(view, id);
            if (previous == null) break bind;
            id = R.id.question_image;
            ImageView questionImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (questionImage == null) break bind;
            id = R.id.question_number;
            TextView questionNumber = (TextView) ViewBindings.findChildViewById(view, id);
            if (questionNumber == null) break bind;
            id = R.id.question_number_holder;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.question_text;
            MathView questionText = (MathView) ViewBindings.findChildViewById(view, id);
            if (questionText == null) break bind;
            id = R.id.quiz_progress;
            ProgressBar quizProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (quizProgress == null) break bind;
            id = R.id.quiz_title;
            TextView quizTitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (quizTitleText == null) break bind;
            id = R.id.remove_attempt;
            TextView removeAttempt = (TextView) ViewBindings.findChildViewById(view, id);
            if (removeAttempt == null) break bind;
            id = R.id.report;
            ImageView report = (ImageView) ViewBindings.findChildViewById(view, id);
            if (report == null) break bind;
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) break bind;
            id = R.id.show_more_question;
            LinearLayout showMoreQuestion = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (showMoreQuestion == null) break bind;
            id = R.id.skip;
            TextView skip = (TextView) ViewBindings.findChildViewById(view, id);
            if (skip == null) break bind;
            id = R.id.solution;
            AdvancedWebView solution = (AdvancedWebView) ViewBindings.findChildViewById(view, id);
            if (solution == null) break bind;
            id = R.id.solution_layout;
            LinearLayout solutionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (solutionLayout == null) break bind;
            id = R.id.solution_maths;
            MathView solutionMaths = (MathView) ViewBindings.findChildViewById(view, id);
            if (solutionMaths == null) break bind;
            id = R.id.submit;
            TextView submit = (TextView) ViewBindings.findChildViewById(view, id);
            if (submit == null) break bind;
            id = R.id.time;
            TextView time = (TextView) ViewBindings.findChildViewById(view, id);
            if (time == null) break bind;
            id = R.id.total_question;
            TextView totalQuestion = (TextView) ViewBindings.findChildViewById(view, id);
            if (totalQuestion == null) break bind;

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            this.binding = new FragmentQuizBinding(root, explanation, listQuestionNavigation, loadingBar, next,
                    option1, option2, option3, option4, option5,
                    optionButton1, optionButton2, optionButton3, optionButton4, optionButton5,
                    optionImage1, optionImage2, optionImage3, optionImage4, optionImage5,
                    previous, questionImage, questionNumber, questionText, quizProgress, quizTitleText,
                    removeAttempt, report, scrollView, showMoreQuestion, skip, solution, solutionLayout,
                    solutionMaths, submit, time, totalQuestion);
            return root;
        }
        // Reached only through a break. It names the resource of the last id tried, which is the
        // first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer belongs to this view; a view made again starts its own from the time left.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Order matters here. The view models are scoped to this fragment and initialised first, the
     * option lists are filled before listeners are attached, and the observers are registered
     * before the fetch so they are in place to get its results.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.self = this;
        this.liveViewModel = new ViewModelProvider(this).get(QuizLiveViewModel.class);
        this.mainViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);

        this.liveViewModel.init();

        // For example, a title value of "1" turns on instant solutions and makes hideNavigation
        // false. A null or empty value turns them off, and then hideNavigation simply follows
        // allowSkip.
        instantSolution = !AppUtils.isEmpty(quizTitle.getShowInstantSolution()) && quizTitle.getShowInstantSolution().equals("1");
        hideNavigation = !instantSolution && allowSkip;

        // A view made again (back from the back stack) replaces the views of the one before.
        mathViews.clear();
        optionButtons.clear();
        optionImages.clear();
        mathViews.add(binding.option1);
        mathViews.add(binding.option2);
        mathViews.add(binding.option3);
        mathViews.add(binding.option4);
        mathViews.add(binding.option5);

        optionButtons.add(binding.optionButton1);
        optionButtons.add(binding.optionButton2);
        optionButtons.add(binding.optionButton3);
        optionButtons.add(binding.optionButton4);
        optionButtons.add(binding.optionButton5);

        optionImages.add(binding.optionImage1);
        optionImages.add(binding.optionImage2);
        optionImages.add(binding.optionImage3);
        optionImages.add(binding.optionImage4);
        optionImages.add(binding.optionImage5);

        // Kept so resetOptionBackground can tell when a button already shows this exact drawable
        // object.
        optionBackground = ContextCompat.getDrawable(getContext(), R.drawable.options_button_selector);

        // SHOW PROGRESSBAR BEFORE LOADING QUESTIONS
        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
        // Keeps the question area hidden until loadQuestions calls setContentVisible(true).
        setContentVisible(false);

        // The observers are tied to the view lifecycle, so LiveData stops delivering to them once
        // this view is destroyed and a view made again registers fresh ones.
        liveViewModel.getCurrentQuestion().observe(getViewLifecycleOwner(), new QuestionObserver(this, 4));
        liveViewModel.isQuizComplete().observe(getViewLifecycleOwner(), new CompletionObserver(this, 3));

        // FETCH QUESTIONS
        mainViewModel.getQuizQuestions(liveViewModel.startIndex, quizId, this);

        // optionNumber is 1-based, matching highlightAnswer, which subtracts 1 to reach a list
        // index. A final copy is made per loop turn so each listener gets its own number.
        for (int i = 0; i < optionButtons.size(); i++) {
            final int optionNumber = i + 1;
            optionButtons.get(i).setOnClickListener(new OptionClickListener(this, optionNumber, 0));
        }

        for (int i = 0; i < optionImages.size(); i++) {
            final int optionNumber = i + 1;
            optionImages.get(i).setOnClickListener(new ImageClickListener(this, optionNumber, 14));
        }

        // Handle clicks on MathView options
        for (int i = 0; i < mathViews.size(); i++) {
            final int optionNumber = i + 1;
            mathViews.get(i).setOnClickListener(new OptionClickListener(this, optionNumber, 1));
        }

        // Each listener receives this fragment and a different integer, so one listener class
        // serves several controls.
        binding.skip.setOnClickListener(new QuizViewClickListener(this, 1));
        binding.next.setOnClickListener(new NavigationClickListener(this, 0));
        binding.previous.setOnClickListener(new QuizViewClickListener(this, 2));
        binding.removeAttempt.setOnClickListener(new NavigationClickListener(this, 1));
        binding.submit.setOnClickListener(new QuizViewClickListener(this, 3));
        binding.explanation.setOnClickListener(new NavigationClickListener(this, 2));

        Logger.log("timerLength : %s", timerMillis);

        // Only a positive length starts a countdown; zero or a negative time hides the clock.
        if (timerMillis > 0) {
            binding.time.setVisibility(View.VISIBLE);
            // The timer ticks once a second and is kept in countDownTimer, so onDestroyView can
            // cancel it.
            countDownTimer = new CountDownTimer(timerMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timerMillis = millisUntilFinished;

                    // For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds and shows
                    // "01:02:05". 125,000 ms has no hours and shows "02:05".
                    long hours = millisUntilFinished / (60 * 60 * 1000);
                    long minutes = (millisUntilFinished / (60 * 1000)) % 60;
                    long seconds = (millisUntilFinished / 1000) % 60;

                    String timeFormatted;
                    if (hours > 0) {
                        // If hours are available, format as HH:MM:SS
                        timeFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                    } else {
                        // If only minutes and seconds are available, format as MM:SS
                        timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                    }
                    binding.time.setText(timeFormatted);
                }

                @Override
                public void onFinish() {
                    timerMillis = 0;
                    if (countDownTimer != null) countDownTimer.cancel(); // Ensure timer is canceled
                    // getActivity returns null once the fragment is detached; then no dialog is
                    // shown, though timerMillis is still zeroed.
                    if (getActivity() != null) {
                        Dialog dialog = new Dialog(getActivity());
                        // The dialog cannot be dismissed with back or an outside touch, so its
                        // result button is the only way out.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.end_test_dialog);
                        ((TextView) dialog.findViewById(R.id.endTestText)).setText(getResources().getString(R.string.test_end_text));
                        Button button = (Button) dialog.findViewById(R.id.test_view_result_btn);
                        button.setText(getResources().getString(R.string.view_result));
                        button.setOnClickListener(new DialogButtonListener(QuizFragment.this, dialog, 12));
                        dialog.show();
                    }
                }
            }.start();
        } else {
            binding.time.setVisibility(View.GONE);
        }

        // The underline flag is ORed with the existing flags, so other paint flags are kept.
        binding.skip.setPaintFlags(binding.skip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.removeAttempt.setPaintFlags(binding.removeAttempt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (hideNavigation) {
            binding.submit.setVisibility(View.GONE);
            binding.next.setVisibility(View.GONE);
        } else {
            binding.submit.setVisibility(View.VISIBLE);
            binding.next.setVisibility(View.VISIBLE);
        }

        // showPrevious controls the previous arrow and the question strip together.
        if (showPrevious) {
            binding.previous.setVisibility(View.VISIBLE);
            binding.listQuestionNavigation.setVisibility(View.VISIBLE);
        } else {
            binding.previous.setVisibility(View.GONE);
            binding.listQuestionNavigation.setVisibility(View.GONE);
        }

        Drawable warningIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_warning);
        // The warning icon is loaded here and handed to the report listener.
        binding.report.setOnClickListener(new PopupClickListener(this, warningIcon, 11));
        binding.showMoreQuestion.setOnClickListener(new QuizViewClickListener(this, 0));
    }

    /**
     * Fills every view for one question. It clears answerSubmitted so the new question accepts one
     * pick, then sets up the text, solution, progress and five option slots before calling
     * setupNavigation.
     */
    public final void bindQuestion(QuizQuestionsModel question) {
        answerSubmitted = false;
        if (showLongQuestionLayout) {
            // With the long layout on, a question of 250 or more characters gets a fixed height
            // and a show-more control. A 300-character question is clipped, while a 100-character
            // one wraps its content. All three branches use the same top margin.
            if (!AppUtils.isEmpty(question.getQuestion()) && question.getQuestion().length() >= 250) {

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.quiz_question_height)
                );

                layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp15), 0, 0);
                binding.questionText.setLayoutParams(layoutParams);
                binding.questionText.requestLayout();
                binding.showMoreQuestion.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp15), 0, 0);
                binding.questionText.setLayoutParams(layoutParams);
                binding.questionText.requestLayout();
                binding.showMoreQuestion.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp15), 0, 0);
            binding.questionText.setLayoutParams(layoutParams);
            binding.questionText.requestLayout();
            binding.showMoreQuestion.setVisibility(View.GONE);
        }
        binding.questionText.setText(question.getQuestion());
        // These web-view settings are applied again on every bind. They set a fixed user-agent
        // string, turn off the wide viewport and turn on JavaScript, and the plain WebViewClient
        // keeps page loads inside this view.
        binding.solution.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.69 Mobile Safari/537.36");
        binding.solution.getSettings().setUseWideViewPort(false);
        binding.solution.getSettings().setJavaScriptEnabled(true);
        binding.solution.setWebViewClient(new WebViewClient());
        // A solution containing a closing math tag goes to the MathView; any other solution is
        // loaded as HTML into the web view. Each view gets its own long-click handler.
        if (question.getSolutionText().contains("</math>")) {
            binding.solutionMaths.setVisibility(View.VISIBLE);
            binding.solutionMaths.setText(question.getSolutionText());
            binding.solutionMaths.setOnLongClickListener(MathLongClick.INSTANCE);
        } else {
            binding.solution.setVisibility(View.VISIBLE);
            binding.solution.loadHtml(question.getSolutionText());
            binding.solution.setOnLongClickListener(WebLongClick.INSTANCE);
        }

        // Counts answered questions for the progress bar, treating option "0" as unanswered. Saved
        // options "2", "0" and "4" give a progress of 2.
        int answeredQuestions = 0;
        for (QuizQuestionResponseModel questionResponse : liveViewModel.getAnswers()) {
            if (!"0".equals(questionResponse.getOption())) answeredQuestions++;
        }

        binding.quizProgress.setProgress(answeredQuestions);

        // For each of the five slots, it resets the background, picks that slot's text and image
        // by index, and shows or hides the views. The option button's visibility depends only on
        // its text, and the image view only on its URL.
        for (int i = 0; i < mathViews.size(); i++) {
            mathViews.get(i).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            mathViews.get(i).setClickable(true);
            resetOptionBackground(i);

            switch (i) {
                case 0:
                    this.currentOptionText = question.getOption1();
                    this.currentOptionImage = question.getOptionImage1();
                    break;
                case 1:
                    this.currentOptionText = question.getOption2();
                    this.currentOptionImage = question.getOptionImage2();
                    break;
                case 2:
                    this.currentOptionText = question.getOption3();
                    this.currentOptionImage = question.getOptionImage3();
                    break;
                case 3:
                    this.currentOptionText = question.getOption4();
                    this.currentOptionImage = question.getOptionImage4();
                    break;
                case 4:
                    this.currentOptionText = question.getOption5();
                    this.currentOptionImage = question.getOptionImage5();
                    break;
            }

            mathViews.get(i).setText(currentOptionText);
            Glide.with(getActivity()).load(currentOptionImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(optionImages.get(i));

            // The image view is shown only when the option has a non-empty image address.
            if (!AppUtils.isEmpty(currentOptionImage)) {
                optionImages.get(i).setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(currentOptionImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(optionImages.get(i));
            } else {
                optionImages.get(i).setVisibility(View.GONE);
            }

            if (!AppUtils.isEmpty(currentOptionText)) {
                optionButtons.get(i).setVisibility(View.VISIBLE);
            } else {
                optionButtons.get(i).setVisibility(View.GONE);
            }
        }
        // Uses the questions field, which loadQuestions must already have set.
        setupNavigation(questions);

        if (!AppUtils.isEmpty(question.getQuestionImage())) {
            binding.questionImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(question.getQuestionImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.questionImage);
        } else {
            binding.questionImage.setVisibility(View.GONE);
        }
    }

    /**
     * Compares by object reference, not by look. It sets the selector again unless the button's
     * current background is the very drawable loaded in onViewCreated.
     */
    public final void resetOptionBackground(int i) {
        if (optionButtons.get(i).getBackground() != optionBackground)
            optionButtons.get(i).setBackgroundResource(R.drawable.options_button_selector);
    }

    public static final int defaultIndex = 0;

    /**
     * A null model only disables the loading bar. Otherwise it closes this screen, hands the
     * response to the live view model, stores the question list as JSON under "CURRENT_QUIZ_DATA",
     * and opens the overview with the question count and the view model's attempt responses.
     */
    public final void submitSolution(QuizSolutionModel quizSolutionModel) {

        binding.loadingBar.setEnabled(false);
        boolean isNull = quizSolutionModel == null;
        if (!isNull) {
            // If getContext is null, calling the manager on it throws NullPointerException, and
            // the parent fragment manager pops the back stack instead.
            try {
                ((FragmentActivity) getContext()).getSupportFragmentManager().popBackStack();
            } catch (NullPointerException e) {
                getParentFragmentManager().popBackStack();
            }
            // Runs before the overview fragment is built, and that fragment receives
            // liveViewModel.attemptResponses.
            liveViewModel.processSolutionResponse(quizSolutionModel);

            // UPDATE CACHE STORAGE
            sharedPreferences.edit().putString("CURRENT_QUIZ_DATA", new Gson().toJson(questions)).apply();
            FragmentNavigator.navigate(getContext(), quizPosition, new QuizOverviewFragment(quizTitle, questions.size(), isReviewMode, quizPosition, liveViewModel.attemptResponses), "QuizOverviewFragment");
        }

    }

    /**
     * Makes the chosen question current in the view model. In instant-solution mode it also makes
     * every option view clickable again, which undoes the lock that onOptionSelected applies.
     */
    public final void onQuestionSelected(QuizQuestionsModel question, int position) {
        liveViewModel.setCurrentQuestion(question, position);
        if (instantSolution) {
            for (int i = 0; i < optionButtons.size(); i++) {
                optionButtons.get(i).setClickable(true);
            }

            for (int i = 0; i < optionImages.size(); i++) {
                optionImages.get(i).setClickable(true);
            }

            for (int i = 0; i < mathViews.size(); i++) {
                mathViews.get(i).setClickable(true);
            }
        }
    }

    /**
     * Takes only the first pick after each bind. The highlight shows at once, while the runnable
     * waits one second when hideNavigation is on; otherwise it is posted with no delay and runs
     * after the current message.
     */
    public final void onOptionSelected(int option) {

        if (answerSubmitted) return;

        answerSubmitted = true;

        highlightAnswer(option);
        handler.postDelayed(new OptionSelectRunnable(this, option, 0), hideNavigation ? 1000 : 0);

        // With instant solutions, the solution panel opens and every option view is locked, so the
        // answer shown cannot be changed.
        if (instantSolution) {
            binding.solutionLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < optionButtons.size(); i++) {
                optionButtons.get(i).setClickable(false);
            }

            for (int i = 0; i < optionImages.size(); i++) {
                optionImages.get(i).setClickable(false);
            }

            for (int i = 0; i < mathViews.size(); i++) {
                mathViews.get(i).setClickable(false);
            }
        }
    }

    /**
     * Both the option and the stored answer are 1-based and must fall from 1 to 5, or the list
     * lookup throws. For example, with answer "3", a pick of 1 and showSolutions on, index 2 turns
     * green and index 0 turns red. With showSolutions off, only index 0 is marked as selected.
     */
    public final void highlightAnswer(int option) {
        for (int i = 0; i < mathViews.size(); i++) {
            resetOptionBackground(i);
        }

        int answer = Integer.parseInt(currentQuestion.getAnswer());
        if (showSolutions) {
            optionButtons.get(answer - 1).setBackgroundResource(R.drawable.green_button_normal);
            if (option != answer) {
                optionButtons.get(option - 1).setBackgroundResource(R.drawable.red_button_normal);
            }
        } else {
            optionButtons.get(option - 1).setBackgroundResource(R.drawable.selected_button);
        }
    }

    /**
     * Finds where currentQuestion sits in the list by id; a later match overwrites an earlier one,
     * and no match leaves index 0. It resets the answer-dependent controls and then shows them
     * again if a saved answer exists. It then sets next and previous for the list edges and
     * rebuilds the question strip.
     */
    public final void setupNavigation(List<QuizQuestionsModel> questions) {
        currentIndex = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (this.currentQuestion.getId().equals(questions.get(i).getId())) {
                currentIndex = i;
            }
        }

        // Shows text such as "Question 3 / " for index 2; the total count sits in the separate
        // totalQuestion view.
        binding.questionNumber.setText(getActivity().getResources().getString(R.string.question) + " " + (currentIndex + 1) + " / ");

        binding.removeAttempt.setVisibility(View.GONE);
        binding.explanation.setVisibility(View.GONE);
        if (showSkip) {
            binding.skip.setVisibility(View.VISIBLE);
        } else {
            binding.skip.setVisibility(View.GONE);
        }


        // Only the first saved response whose question id matches is used. It brings back that
        // pick's highlight, shows remove-attempt and explanation according to the flags, and hides
        // skip.
        QuizQuestionResponseModel answer = null;
        for (QuizQuestionResponseModel questionResponse : liveViewModel.getAnswers()) {
            if (questionResponse.getQid().equals(currentQuestion.getId())) {
                if (instantSolution) {
                    binding.removeAttempt.setVisibility(View.GONE);
                } else {
                    if (showRemoveAttempt) {
                        binding.removeAttempt.setVisibility(View.VISIBLE);
                    }
                }
                int selectedOption = Integer.parseInt(questionResponse.getOption());
                highlightAnswer(selectedOption);
                if (instantSolution) {
                    binding.explanation.setVisibility(View.GONE);
                } else {
                    if ("1".equals(quizTitle.getShowExplanation())) {
                        binding.explanation.setVisibility(View.VISIBLE);
                    }
                }
                binding.skip.setVisibility(View.GONE);
                answer = questionResponse;
                break;
            }
        }

        // INVISIBLE keeps the next arrow's space on the last question or when navigation is
        // hidden. GONE removes it when the question is unanswered and hideNextIfUnanswered is set.
        if (currentIndex == (questions.size() - 1) || hideNavigation) {
            binding.next.setVisibility(View.INVISIBLE);
        } else {
            if (answer == null && hideNextIfUnanswered) {
                binding.next.setVisibility(View.GONE);
            } else {
                binding.next.setVisibility(View.VISIBLE);
            }
        }

        if (showPrevious) {
            // The previous arrow is made invisible on the first question, keeping its space; flags
            // are checked only when showPrevious is on.
            if (currentIndex == 0) {
                binding.previous.setVisibility(View.INVISIBLE);
            } else {
                binding.previous.setVisibility(View.VISIBLE);
            }
        }

        // A new adapter is built on every call with the current answers and question, so the strip
        // reflects the latest state.
        navigationAdapter = new QuizNavigationAdapter(getActivity(), self, questions, liveViewModel.getAnswers(), currentQuestion);
        binding.listQuestionNavigation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.listQuestionNavigation.setAdapter(navigationAdapter);
        // Scrolls to three items before the current one once past index 3. For example, index 7
        // scrolls to position 4, keeping some earlier questions in view.
        if (currentIndex > 3) {
            binding.listQuestionNavigation.scrollToPosition(currentIndex - 3);
        }
        navigationAdapter.notifyDataSetChanged();
    }

    /**
     * Called with the fetched list. It hides the loader, stores the list with an unchecked cast,
     * sets the progress bar's range to the question count, and sets the view model's position to
     * -1 before asking it to load the next question.
     */
    public final void loadQuestions(List<? extends QuizQuestionsModel> questions) {
        binding.loadingBar.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);

        this.questions = (List<QuizQuestionsModel>) questions;
        liveViewModel.currentQuestion = -1;

        binding.totalQuestion.setText(String.format("%s", questions.size()));
        binding.quizProgress.setProgress(0);
        binding.quizProgress.setMax(questions.size());
        binding.examName.setText(examName);
        liveViewModel.loadNextQuestion(this.questions);

        setContentVisible(true);
    }

    /**
     * Switches between VISIBLE and GONE for the progress bar, exam name, question image, question
     * text, numbering and the five option MathViews. The option buttons and option images are left
     * as they are.
     */
    public final void setContentVisible(boolean visible) {
        // Use the visibility constant directly based on the boolean
        int visibility = visible ? View.VISIBLE : View.GONE;

        binding.quizProgress.setVisibility(visibility);
        binding.examName.setVisibility(visibility);
        binding.questionImage.setVisibility(visibility);

        for (MathView mathView : mathViews) {
            mathView.setVisibility(visibility);
        }

        binding.questionText.setVisibility(visibility);
        binding.questionNumber.setVisibility(visibility);
        binding.totalQuestion.setVisibility(visibility);
    }
}
