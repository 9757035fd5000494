package app.core;

/**
 * The dispatching side of a fragment manager, as ConfigDispatcher calls it: whether it is attached
 * to its parent, and the four host events it forwards to its fragments (the boolean is recursive).
 */
public interface DispatchManager {
    boolean isAttached();

    void dispatchConfigurationChanged(boolean recursive);

    void dispatchLowMemory(boolean recursive);

    void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode, boolean recursive);

    void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode, boolean recursive);
}
