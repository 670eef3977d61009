/*
 * Joins the base and result listener interfaces into one type and adds no members.
 */
package unnamed;

public interface ExtendedListener extends BaseListener, ResultListener {
}
