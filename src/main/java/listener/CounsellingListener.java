package listener;

import com.tornevo.core.model.CounsellingDataModel;

import java.util.List;

public interface CounsellingListener {
    void onCounsellingLoaded(List<CounsellingDataModel> sessions);
}
