/*
 * Tests PeersStateListenerAdapter: only peer-list counts reach the listener, and none arrive after
 * clearListener.
 */
package io.obnetro.client;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PeersStateListenerAdapterTest {
    @Test
    public void forwardsPeerCountsUntilCleared() {
        List<Long> counts = new ArrayList<>();
        PeersStateListenerAdapter adapter = new PeersStateListenerAdapter(counts::add);
        adapter.onPeersListChanged(3);
        adapter.onConnected();
        adapter.clearListener();
        adapter.onPeersListChanged(4);
        // Only 3 arrives: onConnected adds nothing, and 4 comes after clearing.
        assertEquals(List.of(3L), counts);
    }
}
