/*
 * Gives read and write access to a single Payload.
 */
package unnamed;

public interface PayloadHolder {
    Payload getPayload();

    void setPayload(Payload payload);
}
