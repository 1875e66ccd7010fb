// Stand-in for Material's text field end icon delegate: animates nothing.
package textfield;

public class EndIconHelper {

    public void animateEndIcon(boolean show) {
    }
}
