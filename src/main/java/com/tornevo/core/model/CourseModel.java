/*
 * Describes one course as read from the back end: its identity, prices, feature lines, dates,
 * purchase requirements, bundled study material and book, pricing plans, upsells, content counts
 * and validity. Almost every value is a String, including prices, flags and counts, so callers
 * parse or compare text themselves. The nested StudyMaterial and Book types and the plan and
 * upsell element types are Serializable like the course. Java serialization of the course requires
 * this of every object it reaches.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

/** A course as the back end sends it (Gson reads the fields by name). */
public class CourseModel implements Serializable {
    private String id;
    /**
     * The underscore name is the key it is read under, since fields map by name.
     */
    private String test_series_id;
    /**
     * A String flag, not a boolean, so it is compared as text.
     */
    private String isPaid;
    private String courseName;
    private String courseThumbnail;
    private String courseDescription;
    private String courseDemoVideo;
    private String courseDemoPdf;
    /**
     * Prices stay strings, so any arithmetic needs parsing first, and parsing fails on an empty or
     * non-numeric value.
     */
    private String price;
    private String priceWithoutGst;
    private String mrp;
    private String priceKicker;
    /**
     * This is the only int flag, so an absent value reads as 0 rather than null.
     */
    private int showEmiPay;
    /**
     * There are five fixed feature slots rather than a list, and any of them may be null.
     */
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    /**
     * Dates are kept as text, in whatever format arrives.
     */
    private String startDate;
    private String endDate;
    private String isAadharMandatory;
    /**
     * studyMaterialCompulsory and bookCompulsory are String flags that sit beside the
     * studyMaterial and bookModel objects they refer to.
     */
    private String studyMaterialCompulsory;
    private StudyMaterial studyMaterial;
    private String bookCompulsory;
    private Book bookModel;
    /**
     * Either list may be null, so check it before iterating.
     */
    private List<CoursePricingPlansModel> pricingPlans;
    private List<CourseUpSellModel> upSellModelList;
    /**
     * The video, PDF and test counts are text and must be parsed before any numeric use.
     */
    private String videoCount;
    private String pdfCount;
    private String testCount;
    private String accessRequested;
    /**
     * validity and validityType are returned as two separate strings, and nothing here combines
     * them.
     */
    private String validity;
    private String validityType;

    public String getId() {
        return id;
    }

    public String getTest_series_id() {
        return test_series_id;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIsAadharMandatory() {
        return isAadharMandatory;
    }

    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }

    public StudyMaterial getStudyMaterial() {
        return studyMaterial;
    }

    public String getBookCompulsory() {
        return bookCompulsory;
    }

    public Book getBookModel() {
        return bookModel;
    }

    public List<CoursePricingPlansModel> getPricingPlans() {
        return pricingPlans;
    }

    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }

    public String getAccessRequested() {
        return accessRequested;
    }

    public String getValidity() {
        return validity;
    }

    public String getValidityType() {
        return validityType;
    }

    /** The study material sold with a course. */
    public static class StudyMaterial implements Serializable {
        /**
         * price and discountPrice are both strings, and nothing here checks that the discount is
         * lower.
         */
        private String title;
        private String price;
        private String discountPrice;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getImage() {
            return image;
        }
    }

    /** The printed book sold with a course. */
    public static class Book implements Serializable {
        /**
         * Unlike StudyMaterial, a book has a single price and no discount price.
         */
        private String title;
        private String price;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }
    }
}
