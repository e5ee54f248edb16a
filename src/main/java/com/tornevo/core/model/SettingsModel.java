package com.tornevo.core.model;

/** The settings document's sections that the screens read as objects (AppConfig.getSettings()). */
public class SettingsModel {
    private StudyMaterial studyMaterial = new StudyMaterial();

    public StudyMaterial getStudyMaterial() {
        return studyMaterial;
    }

    /** Section "studyMaterial": the store and books. */
    public static class StudyMaterial {
        private String GRID_LAYOUT_IN_STORE;

        public String getGRID_LAYOUT_IN_STORE() {
            return GRID_LAYOUT_IN_STORE;
        }
    }
}
