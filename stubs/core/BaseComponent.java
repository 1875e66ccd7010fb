// Stand-in for a library base component class: abstract and empty.
package core;

public abstract class BaseComponent {
}
