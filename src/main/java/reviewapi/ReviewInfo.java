package reviewapi;

/** What a review-flow request yields; needed to launch the flow. */
public interface ReviewInfo {
}
