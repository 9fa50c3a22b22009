package review;

/** The in-app review channel plugin; keeps the review info of the last successful request. */
public final class ReviewPlugin {
    public reviewapi.ReviewInfo reviewInfo;
}
