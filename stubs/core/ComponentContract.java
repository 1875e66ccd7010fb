// Stand-in for a library component interface: declares nothing.
package core;

public interface ComponentContract {
}
