package uilib.bar.base.callback;

/** A bottom bar of an editor screen. */
public interface BottomBarHost {
}
