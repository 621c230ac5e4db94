package collagelib.base.ui.bar;

/** A tool bar of the square editor. */
public interface BarView {
}
