package editor.lib.base.resource;

/** A list of colour or background resources. */
public interface ColorSource {
}
