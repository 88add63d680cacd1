/*
 * Checks the Bluetooth calls MainActivity offers the engine, run against Robolectric's Bluetooth
 * shadows: scanning, becoming discoverable, discovery broadcasts, and listen, accept, connect,
 * send, receive and close on sockets. Some calls return a value or a socket, or null, straight to
 * the caller. Outcomes that arrive later through activity results or broadcasts are read as native
 * log lines through engine.
 */
package com.valdaren.android.cards.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class BluetoothTest extends AppTest {
    static final String UUID_TEXT = "fa87c0d0-afac-11de-8a39-0800200c9a66";
    static final String MAC = "00:11:22:33:44:55";

    BluetoothAdapter adapter;

    /**
     * Runs after the base class has started the activity, granting the runtime Bluetooth
     * permissions before any test call.
     */
    @Before
    public void grantBluetooth() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Test
    public void scanAsksToEnableBluetoothThenDiscoversAndStops() {
        assertTrue(activity.nativeHasBt());
        shadowOf(adapter).setEnabled(false);
        // With the adapter off, scanning first asks the user to enable it under request code 43,
        // and discovery does not start until RESULT_OK comes back.
        activity.nativeBtScan();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(43, request.requestCode);
        assertFalse(adapter.isDiscovering());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(adapter.isDiscovering());
        activity.nativeBtStop();
        assertFalse(adapter.isDiscovering());

        shadowOf(adapter).setEnabled(true);
        // With the adapter on, discovery starts right away, without idling.
        activity.nativeBtScan();
        assertTrue(adapter.isDiscovering());
    }

    @Test
    public void uncoverReportsAcceptanceAndTheEndOfDiscoverability() {
        // Asks to be discoverable for 120 seconds under request code 42.
        activity.nativeBtUncover(120);
        idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, request.intent.getAction());
        assertEquals(120, request.intent.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0));
        assertEquals(42, request.requestCode);
        // A cancelled request reports nothing. A result code equal to the duration, which Android
        // returns on acceptance, reports 1 and keeps the activity open.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(), engine("nativeBtUncovered"));
        shadowOf(activity).receiveResult(request.intent, 120, null);
        assertEquals(List.of("nativeBtUncovered(1)"), engine("nativeBtUncovered"));
        assertFalse(activity.isFinishing());

        // The discoverable scan-mode broadcast adds no line; switching to connectable only reports
        // 0.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_SCAN_MODE, BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE));
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_SCAN_MODE, BluetoothAdapter.SCAN_MODE_CONNECTABLE));
        assertEquals(List.of("nativeBtUncovered(1)", "nativeBtUncovered(0)"), engine("nativeBtUncovered"));
    }

    @Test
    public void foundDevicesReachTheEngineWithNameAndAddress() {
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("Table 2");
        // A found device reaches the engine as the device object itself; its name and MAC are then
        // read back through separate calls.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertEquals(List.of("nativeBtDiscovery(" + device + ")"), engine("nativeBtDiscovery"));
        assertEquals("Table 2", activity.nativeBtName(device));
        assertEquals(MAC, activity.nativeBtMac(device));
    }

    @Test
    public void listenAcceptsClientsUntilClosed() throws Exception {
        // An unparsable UUID makes listen return null rather than throw.
        assertNull(activity.nativeBtListen("game", "not-a-uuid"));
        BluetoothServerSocket server = activity.nativeBtListen("game", UUID_TEXT);
        BluetoothSocket client = shadowOf(server).deviceConnected(adapter.getRemoteDevice(MAC));
        // Accept hands back the connected client's socket; after the server socket is closed, it
        // returns null.
        assertSame(client, activity.nativeBtAccept(server));
        server.close();
        assertNull(activity.nativeBtAccept(server));
    }

    @Test
    public void connectSendReceiveAndClose() throws Exception {
        // Bad UUID or MAC text gives null instead of a socket.
        assertNull(activity.nativeBtConnect(MAC, "not-a-uuid"));
        assertNull(activity.nativeBtConnect("not-a-mac", UUID_TEXT));
        BluetoothSocket socket = activity.nativeBtConnect(MAC, UUID_TEXT);
        assertTrue(socket.isConnected());

        // Send returns the number of bytes written, and the socket's output sink receives them
        // unchanged.
        assertEquals(3, activity.nativeBtSend(socket, new byte[] {1, 2, 3}));
        byte[] sent = new byte[3];
        assertEquals(3, shadowOf(socket).getOutputStreamSink().read(sent));
        assertArrayEquals(new byte[] {1, 2, 3}, sent);

        shadowOf(socket).getInputStreamFeeder().write(new byte[] {7, 8});
        byte[] buffer = new byte[16];
        // Receive returns the count read, here 2 bytes into a 16-byte buffer, and 0 once the input
        // stream has ended.
        assertEquals(2, activity.nativeBtRecv(socket, buffer));
        assertEquals(8, buffer[1]);
        socket.getInputStream().close();
        assertEquals(0, activity.nativeBtRecv(socket, buffer));

        activity.nativeBtClose(socket);
        assertFalse(socket.isConnected());
        // The device's socket is closed now, so connecting again fails.
        assertNull(activity.nativeBtConnect(MAC, UUID_TEXT));
    }
}
