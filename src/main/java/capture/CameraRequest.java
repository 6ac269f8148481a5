package capture;

/**
 * Its simple name is the extra key that asks the picker for a camera-only launch.
 */
public class CameraRequest {
}
