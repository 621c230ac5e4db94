package app.ui.common;

/** An adapter that keeps one selected position. */
public interface SelectionAware {
}
