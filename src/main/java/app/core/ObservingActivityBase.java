/*
 * An abstract base with no members of its own, joining BaseComponent and ComponentContract for
 * subclasses.
 */
package app.core;

import core.BaseComponent;
import core.ComponentContract;

public abstract class ObservingActivityBase extends BaseComponent implements ComponentContract {
}
