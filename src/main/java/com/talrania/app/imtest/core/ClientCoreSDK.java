package com.talrania.app.imtest.core;

/**
 * State of the socket IM client: whether it is set up, logged in and connected.
 */
public class ClientCoreSDK {
    public static boolean DEBUG = true;

    private static ClientCoreSDK instance = null;

    private volatile boolean initialed = false;
    private volatile boolean loginHasInit = false;
    private volatile boolean connectedToServer = false;

    public static synchronized ClientCoreSDK getInstance() {
        if (instance == null) {
            instance = new ClientCoreSDK();
        }
        return instance;
    }

    void init() {
        initialed = true;
    }

    public boolean isInitialed() {
        return initialed;
    }

    public boolean isLoginHasInit() {
        return loginHasInit;
    }

    public void setLoginHasInit(boolean loginHasInit) {
        this.loginHasInit = loginHasInit;
    }

    public void setConnectedToServer(boolean connectedToServer) {
        this.connectedToServer = connectedToServer;
    }

    /**
     * Stops the daemons and closes the socket, leaving the client as before its first connect.
     */
    public void release() {
        AutoReLoginDaemon.getInstance().stop();
        QoS4SendDaemon.getInstance().stop();
        QoS4ReciveDaemon.getInstance().stop();
        LocalSocketProvider.getInstance().closeLocalSocket();
        loginHasInit = false;
        connectedToServer = false;
        initialed = false;
    }
}
