/*
 * Keeps one shared UDP socket on port 9999 that both reports the device's local IP and user id to
 * the server host and listens for JSON status pushes, relaying them to up to four registered views
 * through a handler. init must run before start, because start registers the network-change
 * receiver with the stored context and IP reports carry the userId read in init. start builds the
 * handler, registers a receiver for the "net_change" broadcast, binds the socket and launches the
 * listener thread; each network change posts message 0 or 1, which resends the current IP.
 * Incoming packets are parsed on the listener thread and posted as message 3, so views are only
 * called from handleMessage. stop closes the socket, unregisters the receiver, shuts the executor
 * and clears the singleton so the next getInstance builds a fresh one.
 */
package com.talrarex.adver.presentation.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.talrarex.adver.data.net.AdverClient;
import com.talrarex.adver.presentation.model.model.ReFreshStatusModel;
import com.talrarex.adver.presentation.model.model.UdpMsg;
import com.talrarex.adver.presentation.model.model.UdpSendData;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.view.ReFreshScreenView;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single instance handed out by getInstance and reset to null by stop, so its state lives only
 * between start and stop.
 */
public class ReFreshScreenPresenter {

    private Context context;
    private BroadcastReceiver netReceiver;
    private Thread listenThread;
    /**
     * Created once by initHandler; network events and parsed packets both pass through it, so view
     * callbacks run on the handler's thread rather than the socket thread.
     */
    Handler handler;
    /**
     * Bound to local port 9999 in start and used both to send reports and to receive pushes; the
     * listener loop closes it when it ends.
     */
    DatagramSocket socket;

    /**
     * Destination host for IP reports, taken from the network client's host so datagrams go to the
     * same server.
     */
    static final String serverAddress = AdverClient.host;
    /**
     * Read from preferences in init, defaulting to an empty string, and sent with every IP report.
     */
    String userId;

    private ReFreshScreenPresenter() {
    }

    private static ReFreshScreenPresenter instance;

    public static ReFreshScreenPresenter getInstance() {
        if (instance == null) {
            instance = new ReFreshScreenPresenter();
        }
        return instance;
    }

    /**
     * Sends run on these three worker threads so network I/O stays off the handler's thread; after
     * stop shuts the pool down, sendIp does nothing.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * Does nothing if the executor is shut down or the socket never bound. Otherwise serializes a
     * payload with cmd 2, device 2 and a msg holding ip and userId to JSON via Gson and sends it
     * as one datagram to port 9999 of the server; resolution and send failures are only printed.
     */
    private void sendIp(final String ip) {
        if (!executor.isShutdown() && socket != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        UdpSendData sendData = new UdpSendData();
                        sendData.cmd = 2;
                        sendData.device = 2;
                        sendData.msg = new UdpMsg();
                        sendData.msg.ip = ip;
                        sendData.msg.userId = userId;
                        Gson gson = new Gson();
                        String s = gson.toJson(sendData);
                        Log.e("ReFreshScreenPresenter", "==s=" + s);
                        // getBytes uses the platform default charset, which on Android is UTF-8.
                        byte[] byt = s.getBytes();
                        // The host name is resolved on the worker thread, once per send.
                        InetAddress addrTo = InetAddress.getByName(serverAddress);
                        DatagramPacket pkt = new DatagramPacket(byt, byt.length, addrTo, 9999);
                        socket.send(pkt);
                        Log.e("ReFreshScreenPresenter", "==send=");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    private void registerNetReceiver(final Context context) {

        // start calls initHandler before registering this receiver, so handler is set when
        // broadcasts arrive. A "net_type" of 0, or a missing extra, posts 0 and anything else
        // posts 1; handleMessage treats both the same way by resending the IP.
        netReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int intExtra = intent.getIntExtra("net_type", 0);
                if (intExtra == 0) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        };
        IntentFilter filter = new IntentFilter("net_change");
        context.registerReceiver(netReceiver, filter);
    }

    /**
     * Runs on the listener thread. A missing typeCode stays 0 and a missing teid stays null; 0
     * posts nothing, 7 also deserializes the whole object as ReFreshStatusModel, and any other
     * code posts only teid and code. Example: {"typeCode":4,"teid":"a1"} posts message 3 with teid
     * a1 and typeCode 4. Malformed JSON is logged and the packet dropped.
     */
    private void parseJson(String value){
        Log.e("ReFreshScreenPresenter","==parserJson=="+value);
        try {
            JSONObject jsonObject = new JSONObject(value);
            int typeCode=0;
            String teid=null;
            if(jsonObject.has("typeCode")){
                typeCode = jsonObject.getInt("typeCode");
            }
            if(jsonObject.has("teid")){
                teid =jsonObject.getString("teid");
            }
            switch (typeCode){
                case 7:
                    ReFreshStatusModel m=new Gson().fromJson(jsonObject.toString(),ReFreshStatusModel.class);
                    Message message1 = Message.obtain();
                    message1.what = 3;
                    Bundle b1=new Bundle();
                    b1.putString("teid",teid);
                    b1.putInt("typeCode",typeCode);
                    // The model travels in the Bundle through putSerializable, so
                    // ReFreshStatusModel has to be Serializable.
                    b1.putSerializable("statusModel",m);
                    message1.setData(b1);
                    handler.sendMessage(message1);
                    break;
               default:
                   if (typeCode != 0) {
                       Message message2 = Message.obtain();
                       message2.what = 3;
                       Bundle b2=new Bundle();
                       b2.putString("teid",teid);
                       b2.putInt("typeCode",typeCode);
                       message2.setData(b2);
                       handler.sendMessage(message2);
                   }
                   break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("ReFreshScreenPresenter","=json e="+e.getMessage());
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread calling start, so start must run
     * on a thread with a Looper, normally the main thread.
     */
    private void initHandler(){
        if(handler==null){
            handler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    String ip = InternetUtils.getIpAddress();
                    switch (msg.what){
                        case 0:
                        case 1:
                            // A null IP, for example with no network, skips the report.
                            if(ip!=null){
                                sendIp(ip);
                            }
                            break;
                        case 3:
                            Bundle bundle = msg.getData();
                            String teid = bundle.getString("teid",null);
                            // The default of 1 only applies if the key is absent; parseJson always
                            // puts typeCode.
                            int typeCode =bundle.getInt("typeCode",1);
                            // views is null after stop, so messages still queued at that point
                            // reach no view.
                            if(views!=null){
                                switch (typeCode){
                                    case 7:
                                        ReFreshStatusModel m = (ReFreshStatusModel) bundle.getSerializable("statusModel");
                                        // Status models go only to slot 3; the other slots never
                                        // receive typeCode 7.
                                        if(views[3]!=null){
                                            views[3].progreamProgress(teid,m);
                                        }
                                        break;
                                    default:
                                        // Any other code goes to every filled slot, skipping empty
                                        // ones.
                                        for(ReFreshScreenView view:views){
                                            if(view!=null){
                                                view.screenData(teid,typeCode);
                                            }
                                        }

                                        break;
                                }
                            }
                            break;
                    }
                }
            };
        }
    }

    /**
     * Four fixed slots indexed 0 to 3; an index outside that range throws
     * ArrayIndexOutOfBoundsException in setView and removeView.
     */
    ReFreshScreenView[] views=new ReFreshScreenView[4];
    /**
     * Clears one slot; does nothing once stop has set the array to null.
     */
    public void removeView(int index){
        if(views!=null){
            views[index]=null;
        }
    }
    public void setView(int index,ReFreshScreenView view){
        views[index]=view;
    }

    /**
     * Stores the context used for receiver registration and reads userId only once, so a later
     * userId change needs another init.
     */
    public void init(Context context) {
        this.context = context;
        userId = PreferencesUtils.getString(this.context, "userId", "");
    }


    /**
     * If binding port 9999 fails the socket stays null; the listener thread then ends at once and
     * sendIp skips every report.
     */
    public void start() {
        initHandler();
        registerNetReceiver(context);
        try {
            socket = new DatagramSocket(9999);
        } catch (SocketException e) {
            e.printStackTrace();
        }
        startListening();
    }

    /**
     * Pushes the current IP on demand, through the same path as network-change messages.
     */
    public void reportLocalIp() {
        String ip = InternetUtils.getIpAddress();
        if(ip!=null){
            sendIp(ip);
        }
    }

    /**
     * Each iteration blocks in receive until a datagram arrives; a datagram longer than 300 bytes
     * is truncated to the buffer. Closing the socket from stop makes receive throw
     * SocketException, which ends the loop.
     */
    public void startListening() {
        listenThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (socket != null && !socket.isClosed()) {
                        byte[] inMsg = new byte[300];
                        // 定义接收网络数据的数据包
                        DatagramPacket inPacket = new DatagramPacket(inMsg, inMsg.length);
                        socket.receive(inPacket);
                        // Decodes only the received length, not the whole 300-byte buffer, so
                        // leftover zero bytes never reach the JSON parser.
                        String rs = new String(inPacket.getData(), 0, inPacket.getLength());
                        Log.e("ReFreshScreenPresenter", "======recvStr===" + rs);
                        parseJson(rs);
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                    Log.e("ReFreshScreenPresenter", "===SocketException===" + e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (socket != null) {
                        socket.close();
                    }
                }
            }
        });
        listenThread.start();
    }

    /**
     * Interrupting the thread does not unblock receive; closing the socket is what makes the
     * listener exit. After this the instance is detached from getInstance, so callers must obtain
     * a new instance and call init and start again.
     */
    public void stop() {
        if (!listenThread.isInterrupted()) {
            listenThread.interrupt();
        }
        if (socket != null) {
            socket.close();
        }
        netReceiver.clearAbortBroadcast();
        context.unregisterReceiver(netReceiver);
        views=null;
        executor.shutdown();
        instance = null;
        context = null;
    }
}
