/*
 * Pages call setDot from their own lifecycle, as ClocksFragment does with 6.
 */
package callbacks;

/**
 * Each wizard page reports its 1-based number when shown.
 */
public interface PageNavigator {
    void setDot(int page);
}
