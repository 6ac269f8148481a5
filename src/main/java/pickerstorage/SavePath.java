package pickerstorage;

/**
 * Where camera captures would be saved; the default is the media store's own location.
 */
public class SavePath {
}
