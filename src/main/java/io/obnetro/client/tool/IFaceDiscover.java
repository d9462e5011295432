/*
 * Reports the host's network interfaces as text, one line per interface, for a discovery callback.
 */
package io.obnetro.client.tool;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

class IFaceDiscover implements io.obnetro.gomobile.android.IFaceDiscover{
    @Override
    public String iFaces() throws Exception {
        List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
        StringBuilder sb = new StringBuilder("");
        for (NetworkInterface nif : interfaces) {
            try {
                sb.append(String.format("%s %d %d %b %b %b %b %b |", nif.getName(), nif.getIndex(), nif.getMTU(), nif.isUp(), nif.supportsMulticast(), nif.isLoopback(), nif.isPointToPoint(), nif.supportsMulticast()));
                for (InterfaceAddress ia : nif.getInterfaceAddresses()) {
                    sb.append(String.format("%s/%d ",ia.getAddress().getHostAddress(), ia.getNetworkPrefixLength()));
                }
            } catch (Exception ignored) {
                // A failing interface skips its newline, so any text already appended for it joins
                // the next interface's line.
                continue;
            }
            sb.append("\n");
        }
        return sb.toString();
    }
}
