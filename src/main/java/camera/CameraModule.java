package camera;

import java.io.Serializable;

/**
 * Camera-capture state kept across recreation of the picker.
 */
public class CameraModule implements Serializable {
}
