/*
 * Result holding the active camera handle and a session token in two final fields, with equality
 * by reference on both fields and hashCode and toString built from them.
 */
package unnamed;

public final class CameraSuccess implements CameraResult {

    public final CameraHandle activeCamera;

    public final SessionToken token;

    public CameraSuccess(CameraHandle activeCamera, SessionToken token) {
        this.activeCamera = activeCamera;
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraSuccess)) return false;

        CameraSuccess that = (CameraSuccess) other;
        // Both fields are compared with == and not equals, so equal but distinct handle or token
        // objects make two results unequal.
        if (this.activeCamera != that.activeCamera) return false;
        return this.token == that.token;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, because a null field makes hashCode throw
        // NullPointerException.
        return this.activeCamera.hashCode() * 31 + this.token.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(activeCamera=" + this.activeCamera + ", token=" + this.token + ")";
    }
}
