// Stand-in for the DoJa phone API (com.nttdocomo.ui), which can't be had off the phone.
package com.nttdocomo.ui;

import java.util.Hashtable;

/** The class the phone starts. The Launcher sets its arguments and parameters. */
public abstract class IApplication {
    private static IApplication current;
    String[] args = new String[0];
    final Hashtable parameters = new Hashtable();
    Launcher launcher;

    public IApplication() {
        current = this;
    }

    public static IApplication getCurrentApp() {
        return current;
    }

    public abstract void start();

    public void resume() {
    }

    public String[] getArgs() {
        return args;
    }

    public String getParameter(String name) {
        return (String) parameters.get(name);
    }

    public void terminate() {
        launcher.terminated();
    }
}
