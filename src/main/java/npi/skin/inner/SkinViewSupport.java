package npi.skin.inner;

/**
 * A custom view that repaints its own parts when the skin changes.
 */
public interface SkinViewSupport {
    void applySkin();
}
