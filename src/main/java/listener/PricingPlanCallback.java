package listener;

/** A screen that offers a course's pricing plans. */
public interface PricingPlanCallback {
}
