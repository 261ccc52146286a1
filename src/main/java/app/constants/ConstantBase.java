package app.constants;

/** Marker types for constant holders. */
public interface ConstantBase {
    interface ConstantBaseKey {
    }

    interface ConstantBaseSource<T> {
    }
}
