/*
 * Plain static fields, so every component and test reads and writes the same values.
 */
package yt.DeepHost.Custom_ListView.Selling;

/**
 * Flags shared by the whole app: whether the component runs in the companion (ReplForm), and the
 * AppInventor property.
 */
public class isReple {
    public static boolean isRepl = false;
    public static boolean appInventor = false;
}
