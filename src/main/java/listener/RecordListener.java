package listener;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

/** A screen that takes the recent recorded classes. */
public interface RecordListener {
    void showRecentVideos(List<? extends AllRecordModel> videos);
}
