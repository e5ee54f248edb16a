package app.home;

import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.base.Predicate;

/**
 * Guava Predicate whose branch is chosen by kind. The target is cast to the type that kind
 * expects, so a mismatched kind and target pair throws ClassCastException on the first apply call.
 */
public final class FilterPredicate implements Predicate {

    public final int kind;
    public final Object target;

    public FilterPredicate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean apply(Object obj) {
        // Kinds 0 and 1 both match a solution to a question when the solution id equals the
        // question id. Any other kind tells whether the tested Format keeps within the target
        // DefaultTrackSelector's audio channel constraint (at most 2 channels when constrained).
        switch (this.kind) {
            case 0:
                TestQuestionModel questionModel = (TestQuestionModel) this.target;
                TestQuestionSolutionModel solutionModel = (TestQuestionSolutionModel) obj;
                return solutionModel.getId().equals(questionModel.getQuestionId());
            case 1:
                TestQuestionModel questionModel2 = (TestQuestionModel) this.target;
                TestQuestionSolutionModel solutionModel2 = (TestQuestionSolutionModel) obj;
                return solutionModel2.getId().equals(questionModel2.getQuestionId());
            default:
                return !((DefaultTrackSelector) this.target).getParameters().constrainAudioChannelCountToDeviceCapabilities || ((Format) obj).channelCount <= 2;
        }
    }
}
