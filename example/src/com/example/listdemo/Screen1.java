/*
 * Builds a demo screen in onCreate: a LinearLayout becomes the content view, and a loopback
 * picture server is started first because its port is only known once it is bound. The resulting
 * URLs go to Create_List along with titles and subtitles. The server is kept in a field so
 * onDestroy can stop it. dispatchEvent prints whatever event reaches the screen and returns true.
 */
package com.example.listdemo;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

import javax.imageio.ImageIO;

import yt.DeepHost.Custom_ListView.Selling.Custom_ListView;

/**
 * An example app's screen: a vertical arrangement holding a card list built by the extension, with
 * pictures from a small web server on this machine, and a handler that prints each event.
 */
public class Screen1 extends Form {
    /**
     * Package-private so Screen1Run can walk its children to reach the rows.
     */
    LinearLayout arrangement;
    private HttpServer pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrangement = new LinearLayout(this);
        setContentView(arrangement);
        String host = "http://127.0.0.1:" + startPictureServer() + "/";

        Custom_ListView list = new Custom_ListView(this);
        list.Tittle_Alignment(0);
        list.Tittle_Size(20);
        list.Left_Icon_Visible(false);
        // The arguments run container, icons, images, titles, subtitles, the order the tests also
        // use; the icon list is left empty.
        list.Create_List(new AndroidViewComponent(arrangement), YailList.makeList(),
                YailList.makeList(host + "red.png", host + "green.png", host + "blue.png"),
                YailList.makeList("Red", "Green", "Blue"),
                YailList.makeList("The first colour", "The second colour", "The third colour"));
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        System.out.println("event " + eventName + " " + Arrays.toString(args));
        return true;
    }

    @Override
    protected void onDestroy() {
        // stop(0) closes the server at once, without waiting for exchanges that are still running.
        pictures.stop(0);
        super.onDestroy();
    }

    /** Serves a small solid PNG of the colour that the path names. */
    private int startPictureServer() {
        try {
            // Port 0 lets the system pick a free port and backlog 0 takes its default; getAddress
            // later reports the port that was chosen.
            pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pictures.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath();
            // Any path that does not start with /red or /green, /blue.png included, gets the last
            // colour.
            int rgb = name.startsWith("/red") ? 0xCC3333 : name.startsWith("/green") ? 0x33AA33 : 0x3355CC;
            BufferedImage image = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 32; x++) {
                for (int y = 0; y < 18; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            // The PNG is encoded into memory first so its exact size can go out as the content
            // length.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        pictures.start();
        return pictures.getAddress().getPort();
    }
}
