package app.callbacks;

/**
 * Host of a GradientColorAdapter. It declares nothing: the swatch click (OptionClickListener case 2)
 * casts the host back to EditBorderActivity.
 */
public interface GradientColorListener {
}
