/*
 * Callback interface of the gomobile binding: implemented on the Java side, or by
 * Android.proxyIFaceDiscover for an engine-side object.
 */
package io.obnetro.gomobile.android;

public interface IFaceDiscover {
    String iFaces() throws Exception;
}
