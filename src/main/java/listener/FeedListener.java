/*
 * Gives a screen the feed list and the item picked.
 */
package listener;

import com.tornevo.core.model.FeedDataModel;

import java.util.List;

public interface FeedListener {
    void onFeedsLoaded(List<FeedDataModel> feeds);

    void onFeedItemSelected(FeedDataModel feed);
}
