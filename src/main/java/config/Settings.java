/*
 * Holds the settings document as three section objects (study material, quiz, basic), each a set
 * of String switches read through getters. Every section getter falls back to a newly built empty
 * section when its field is null, so a caller can chain getQuiz().getQUIZ_RANK_ENABLED() without a
 * null check, and the switch it gets back is then null. For a missing switch, "1".equals(value)
 * yields false, while value.equals("1") throws NullPointerException.
 */
package config;

/** The settings document, for the screens that read its sections as objects. */
public class Settings {
    private StudyMaterial studyMaterial;

    public StudyMaterial getStudyMaterial() {
        // The fallback is not stored in the field. While studyMaterial is null, each call builds a
        // new StudyMaterial, so two calls return different objects, both with a null
        // GRID_LAYOUT_IN_STORE.
        return studyMaterial == null ? new StudyMaterial() : studyMaterial;
    }

    /** Section "studyMaterial": the store and books ("1" is on). */
    public static class StudyMaterial {
        private String GRID_LAYOUT_IN_STORE;

        public String getGRID_LAYOUT_IN_STORE() {
            return GRID_LAYOUT_IN_STORE;
        }
    }

    private Quiz quiz;


    public Quiz getQuiz() {
        // Falls back the same way as getStudyMaterial: a new Quiz on each call, with all eleven
        // switches null.
        return quiz == null ? new Quiz() : quiz;
    }


    /** Section "quiz": the switches of the quiz screen and its result ("1" is on). */
    public static class Quiz {
        /**
         * These six switches have package access and no getters, so only code in package config
         * can read them. The five private switches below are read through their getters.
         */
        String ALLOW_SKIP, SHOW_LONG_QUESTION_LAYOUT, SHOW_PREVIOUS, SHOW_REMOVE_ATTEMPT, SHOW_SKIP, HIDE_NEXT_IF_UNANSWERED;
        private String QUIZ_RANK_ENABLED, QUIZ_POSITIVE_NEGATIVE_MARKS, QUIZ_SHOW_ACCURACY, QUIZ_TOP_SCORER, QUIZ_SOLUTIONS_ENABLED;

        public String getQUIZ_RANK_ENABLED() {
            return QUIZ_RANK_ENABLED;
        }

        public String getQUIZ_POSITIVE_NEGATIVE_MARKS() {
            return QUIZ_POSITIVE_NEGATIVE_MARKS;
        }

        public String getQUIZ_SHOW_ACCURACY() {
            return QUIZ_SHOW_ACCURACY;
        }

        public String getQUIZ_TOP_SCORER() {
            return QUIZ_TOP_SCORER;
        }

        public String getQUIZ_SOLUTIONS_ENABLED() {
            return QUIZ_SOLUTIONS_ENABLED;
        }
    }

    private Basic basic;

    public Basic getBasic() {
        // A missing section yields a new Basic on each call, with all six switches null.
        return basic == null ? new Basic() : basic;
    }

    /** Section "basic", for what is read as an object: the home screens' switches ("1" is on). */
    public static class Basic {
        private String TESTIMONIAL_DISPLAY_IN_FINANCE;
        private String APP_CATEGORY_IN_HOME, FOLDER_FILTER_ONE_IN_HOME, FOLDER_FILTER_TWO_IN_HOME,
                FOLDER_FILTER_THREE_IN_HOME, SECONDARY_MAIN_TILE_IN_HOME;

        public String getAPP_CATEGORY_IN_HOME() {
            return APP_CATEGORY_IN_HOME;
        }

        public String getFOLDER_FILTER_ONE_IN_HOME() {
            return FOLDER_FILTER_ONE_IN_HOME;
        }

        public String getFOLDER_FILTER_TWO_IN_HOME() {
            return FOLDER_FILTER_TWO_IN_HOME;
        }

        public String getFOLDER_FILTER_THREE_IN_HOME() {
            return FOLDER_FILTER_THREE_IN_HOME;
        }

        public String getSECONDARY_MAIN_TILE_IN_HOME() {
            return SECONDARY_MAIN_TILE_IN_HOME;
        }

        public String getTESTIMONIAL_DISPLAY_IN_FINANCE() {
            return TESTIMONIAL_DISPLAY_IN_FINANCE;
        }
    }
}
