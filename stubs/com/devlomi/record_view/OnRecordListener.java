/* Stand-in for devlomi's RecordView listener (not served): the members the app's code calls. */
package com.devlomi.record_view;

public interface OnRecordListener {
    void onCancel();
}
