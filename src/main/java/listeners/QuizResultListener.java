package listeners;

import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.TopScorerItem;

import java.util.ArrayList;
import java.util.List;

/** A quiz result screen: the rank while it is worked out and when it is known, popups, top scorers. */
public interface QuizResultListener {
    void setRankLoading(boolean loading);

    void showRank(int rank);

    void showPopup(ArrayList<PopUpModel> model);

    void showTopScorers(List<TopScorerItem> topScorers);
}
