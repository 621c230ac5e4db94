// A small replacement for the leo618 zip library's IZipCallback (obfuscated in the code as a_2).
package com.leo618.zip;

public interface a_2 {
    /** onStart */
    void a();

    /** Percent of the entries extracted. */
    void onProgress(int percentDone);

    /** onFinish */
    void a(boolean success);
}
