package storage;

/**
 * The camera lists CamStorage keeps: ALL is the camera list with the favourite flags, CAMERA_LIST
 * the map tab's own list.
 */
public enum CameraType {
    ALL,
    CAMERA_LIST
}
