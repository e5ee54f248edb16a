package config;

/** The settings document, for the screens that read its sections as objects. */
public class Settings {
    private StudyMaterial studyMaterial;

    public StudyMaterial getStudyMaterial() {
        return studyMaterial == null ? new StudyMaterial() : studyMaterial;
    }

    /** Section "studyMaterial": the store and books ("1" is on). */
    public static class StudyMaterial {
        private String GRID_LAYOUT_IN_STORE;

        public String getGRID_LAYOUT_IN_STORE() {
            return GRID_LAYOUT_IN_STORE;
        }
    }
}
