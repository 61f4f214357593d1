/*
 * Builds scrolling lists of cards for an App Inventor app and turns taps on those cards into
 * component events. The property setters only store style values in fields. Nothing is drawn until
 * Create_List or Create_App_Store runs; each reads those fields while building one row view per
 * item or group of items, then puts the rows in a new ScrollView inside the arrangement passed in.
 * The inner row classes keep only positions and read the shared list arrays and content flags when
 * tapped. A design object converts dp to pixels and sizes cards from the screen width, and rows
 * are shown only when a network is active.
 */
package yt.DeepHost.Custom_ListView.Selling;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.YailList;

import yt.DeepHost.Custom_ListView.Selling.volley.ViewUtil;
import com.android.volley.toolbox.NetworkImageView;

/**
 * A non-visible extension. It owns no view of its own and draws into the arrangement component
 * handed to its create functions. The network-state permission backs the ConnectivityManager call
 * in isNetworkConnected.
 */
@DesignerComponent(version = 7,
        description = "<p>ExampleDev  Custom ListView Extension<br><br> " +
                "<a href = \"https://channel.example/c/ExampleDev\" target = \"_blank\">Youtube Channel Link</a> </a><br> " +
                "PDF Viewer File Open Form Download Folder Only</p>",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://assets.example/ic.png")

@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")
public class Custom_ListView extends AndroidNonvisibleComponent implements Component {

    public static final int VERSION = 1;
    /**
     * Tag for the single debug line written by the constructor.
     */
    private static final String LOG_TAG = "GideListView";
    /**
     * Kept for isNetworkConnected, which asks the container's context for the connectivity
     * service.
     */
    private ComponentContainer container;
    /**
     * Used to build every view, to load fonts and to read display metrics in design.
     */
    private Context context;
    /**
     * Title typeface from Tittle_Font. It stays null until that property is set and becomes
     * Typeface.DEFAULT if loading fails; every row built after the property is set shares it.
     */
    private Typeface fontCustom;
    private Typeface fontCustomleft_icon;
    private Activity activity;
    /**
     * Asset path handed to ViewUtil with every image URL; stored exactly as given by Loading_Icon.
     */
    private String loading_icon = "";
    private int background = Color.WHITE;
    /**
     * Asset path handed to ViewUtil with every image URL, set by Offline_Icon.
     */
    private String offline_icon = "";
    private int currentListSize = 0;
    /**
     * Container of the last shown list; each shown create call removes all of its children before
     * adding the new scroll view.
     */
    private ViewGroup arrangement;
    private float tittle_size = 18;
    private float subtittle_size = 14;
    private int tittle_margin = 10;
    private int left_icon_width = 50;
    /**
     * Static, so one value is shared by every instance of this component in the process.
     * Create_List sets it true at its start, and the list-mode loops and SingleListView build rows
     * and start image loads only while it is true.
     */
    public static boolean isrunning = false;
    private int right_icon_width = 35;
    private int left_icon_height = 50;
    private int right_icon_height = 35;
    private int tittle_height = 50;
    /**
     * Side margin in dp. design subtracts card_sides of these from the screen width to get the
     * card width.
     */
    private int card_side_margin = 8;
    /**
     * Number of side margins taken off the screen width, one for each side of a centred card.
     */
    private int card_sides = 2;
    /**
     * When true each list row's left icon comes from the icons list passed to Create_List; when
     * false every row uses left_icon_url instead.
     */
    private boolean icon_list = true;
    private int tittle_panding_top = 0;
    private int tittle_panding_buttom = 0;
    private int tittle_panding_left = 10;
    private int tittle_panding_right = 0;
    private int subtittle_panding_top = 0;
    private int subtittle_panding_buttom = 0;
    private int subtittle_panding_left = 10;
    private int subtittle_panding_right = 0;
    private int margin_top = 5;
    private int shadow_effect = 5;
    private int margin_buttom = 10;
    private boolean custom_margin = false;
    private int tittle_text_color = Color.DKGRAY;
    private int sub_tittle_text_color = Color.DKGRAY;
    private int tittle_background = Color.WHITE;
    private boolean normal = false;
    /**
     * Arrays from the latest shown Create_List call. Click listeners index them with the row
     * position at tap time, not at build time, so they must match the rows on screen; that is why
     * Create_List restores them when its rows are dropped.
     */
    private String[] listImages;
    private String[] listIcons;
    private String[] listTitles;
    private String[] listSubtittles;
    private String[] left_item;
    private String[] right_item;
    private boolean bold = true;
    private boolean italic = false;
    private boolean tittle_visible = true;
    private boolean subtittle_visible = true;
    private boolean image_visible = true;
    /**
     * What kinds of content the latest shown Create_List call had. They are shared by all rows;
     * tap listeners read them to choose which arrays to index and which event arguments to leave
     * blank.
     */
    private boolean icon = false;
    private boolean tittle = false;
    private boolean subtittle1 = false;
    private boolean image = false;
    private boolean left_icon_visible = true;
    private String left_icon_url = "";
    private String right_icon_url = "";
    private boolean right_icon_visible = true;
    /**
     * Title placement pair. The setters keep exactly one true, and the default puts the title
     * below the image.
     */
    private boolean tittle_top = false;
    private boolean tittle_buttom = true;
    /**
     * 0 is left, 1 centre, 2 right; any other value leaves the title and subtitle gravity at the
     * TextView default.
     */
    private int tittle_alignment = 1;
    /**
     * When true list-mode cards are card.ancho wide and centred in the row; when false they fill
     * the row width.
     */
    private boolean cardview = true;
    /**
     * These view and layout fields are reassigned by each row constructor, so once a build ends
     * they refer to the last row built. Each finished row holds its own views; nothing reads these
     * fields back after its constructor returns.
     */
    private NetworkImageView left_icon;
    private LinearLayout.LayoutParams panelTotalParams;
    private LinearLayout paneltittle;
    private LinearLayout linearLayout;
    private LinearLayout panelImagen;
    private TextView textContent;
    private int margin = 10;
    private boolean onebyone = true;
    private NetworkImageView ivLogo;
    /**
     * Height and width of the image box ratio used by design: image height is card width times 9
     * over 16.
     */
    private int image_ratio_height = 9;
    private int image_ratio_width = 16;
    private LinearLayout.LayoutParams paramsPanelImagen;
    private LinearLayout PanelTotal;
    private String picturePath;
    private LinearLayout.LayoutParams ParamsTotal;
    private design card;
    private GradientDrawable shape;
    /**
     * Fixed size in dp of each image in a grid cell, converted per row by card.getPixels.
     */
    private int pic_hight = 200;
    private int pic_wight = 200;
    /**
     * Chooses between one card per row (false) and two cells per row (true) in Create_List.
     */
    private boolean gideview = false;
    private boolean Horizontal_List = false;
    private int appicon_width = 100;
    private int appicon_height = 100;
    private int appicon_panding = 10;
    private float app_name_text_size = 14;
    private float app_size_text_size = 12;
    private float app_price_text_size = 12;
    private int app_name_text_color = Color.BLACK;
    private int app_size_text_color = Color.GRAY;
    private int app_price_text_color = Color.GRAY;
    /**
     * Arrays from the latest shown Create_App_Store call. App cell tap listeners index them by
     * position at tap time.
     */
    private String[] listIcon;
    private String[] listName;
    private String[] listSize;
    private String[] listPric;
    /**
     * Scroll view that the latest shown create call put in the arrangement; Scroll_UP and
     * Scroll_Down move it. It is null until a create call has shown rows.
     */
    private ScrollView scrollView;
    private boolean app_icon = false;
    private boolean app_name = false;
    private boolean app_size = false;
    private boolean app_price = false;
    /**
     * When true, app cells get an elevation shadow of shadow_effect dp on API 21 and later. The
     * four booleans above it are not read by the shown code paths.
     */
    private boolean app_cardview = false;

    /**
     * Runs when the form creates the component. It records in a static flag whether the form is a
     * ReplForm, which Tittle_Font uses to choose between a file on external storage and the
     * packaged assets.
     */
    public Custom_ListView(ComponentContainer container) {
        super(container.$form());
        if (form instanceof ReplForm) {
            // Static, so once set it stays true for every later instance in the same process.
            isReple.isRepl = true;
        }
        this.container = container;
        context = container.$context();
        Log.d(LOG_TAG, "Volley_CardView");
        // The form's context is cast to Activity; the field is kept alongside context.
        activity = (Activity) context;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    @SimpleProperty
    public void AppInventor(boolean id) {
        // Only stores the value in the static isReple.appInventor flag, shared by all instances.
        isReple.appInventor = id;
    }

    /**
     * Tittle_Normal, Tittle_Bold and Tittle_Italic clear each other, so the last one set wins.
     * Rows test normal first, then bold, then italic; if a setter is given false and all three end
     * false, no typeface call is made and the Tittle_Font typeface does not reach the titles.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    @SimpleProperty
    public void Tittle_Normal(boolean id) {
        normal = id;
        bold = false;
        italic = false;
    }


    /**
     * Hidden from blocks; only the designer sets it. See tittle_alignment for the accepted values.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_TEXTALIGNMENT, defaultValue = "1")
    @SimpleProperty(userVisible = false)
    public void Tittle_Alignment(int alignment) {
        tittle_alignment = alignment;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    @SimpleProperty
    public void Tittle_Bold(boolean id) {
        bold = id;
        normal = false;
        italic = false;
    }

    /**
     * Read only by list-mode rows. Grid rows and app rows always size their panel to card.ancho.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    @SimpleProperty
    public void Card_View(boolean id) {
        cardview = id;
    }

    /**
     * Posting queues the scroll behind pending layout work, so rows added by a create call just
     * before are measured first. scrollView is assigned only by the create calls, so one must have
     * shown rows before this runs.
     */
    @SimpleFunction
    public void Scroll_UP() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Same posting as Scroll_UP, scrolling to the bottom of the current list.
     */
    @SimpleFunction
    public void Scroll_Down() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Read once at the start of Create_List. Changing it does not rebuild rows already shown; it
     * takes effect on the next call.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    @SimpleProperty
    public void GridView(boolean id) {
        gideview = id;
    }

    /**
     * Only list-mode rows read it; grid rows have no left icon.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    @SimpleProperty
    public void List_Icon(boolean id) {
        icon_list = id;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    @SimpleProperty
    public void Tittle_Top(boolean id) {
        // Top and bottom placement are opposites, so exactly one of them holds after either setter.
        tittle_top = id;
        tittle_buttom = !id;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    @SimpleProperty
    public void Tittle_Buttom(boolean id) {
        // Same pairing as Tittle_Top.
        tittle_buttom = id;
        tittle_top = !id;
    }

    /**
     * Like the other setters here, this only stores a value read while rows are built, so rows
     * already on screen keep their look until the next create call.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    @SimpleProperty
    public void Tittle_Visible(boolean id) {
        tittle_visible = id;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    @SimpleProperty
    public void SubTittle_Visible(boolean id) {
        subtittle_visible = id;
    }

    /**
     * When false the image panel is left out of list cards and the image views out of grid cells,
     * though their images are still requested.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    @SimpleProperty
    public void Image_Visible(boolean id) {
        image_visible = id;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    @SimpleProperty
    public void Left_Icon_Visible(boolean id) {
        left_icon_visible = id;
    }

    /**
     * Used for the left icon of every list row, but only when List_Icon is false.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_STRING, defaultValue = "URL")
    @SimpleProperty
    public void Left_Icon_URL(String id) {
        left_icon_url = id;
    }

    /**
     * One URL for the right icon of every list row and every grid cell.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_STRING, defaultValue = "URL")
    @SimpleProperty
    public void Right_Icon_URL(String id) {
       right_icon_url = id;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    @SimpleProperty
    public void Right_Icon_Visible(boolean id) {
        right_icon_visible = id;
    }

    /**
     * Only Create_App_Store reads it. Rows are laid side by side in the horizontal container, and
     * each app row starts with a spacer before its first cell.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    @SimpleProperty
    public void Horizontal_List(boolean id) {
        Horizontal_List = id;
    }

    /**
     * Elevation in dp for list cards, grid cells with images and, with App_CardView, app cells.
     * The default 5 dp at density 3.0 gives 15 px.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "5")
    @SimpleProperty
    public void Shadow_Effect(int id) {
        shadow_effect = id;
    }

    /**
     * App cell icon size and padding are in dp, converted per row. These setters have no designer
     * default, so until set the fields keep 100, 100 and 10 dp.
     */
    @SimpleProperty
    public void AppIcon_Width(int id) {
        appicon_width = id;
    }

    @SimpleProperty
    public void AppIcon_Height(int id) {
        appicon_height = id;
    }

    @SimpleProperty
    public void AppIcon_Panding(int id) {
        appicon_panding = id;
    }

    /**
     * The three app text sizes go to TextView.setTextSize, which treats the number as scaled
     * pixels (sp).
     */
    @SimpleProperty
    public void App_Name_Text_Size(float num) {
        app_name_text_size = num;
    }

    @SimpleProperty
    public void App_Size_Text_Size(float num) {
        app_size_text_size = num;
    }

    @SimpleProperty
    public void App_Price_Text_Size(float num) {
        app_price_text_size = num;
    }

    /**
     * ARGB color ints as App Inventor passes them, applied to every app name, size and price line.
     */
    @SimpleProperty
    public void AppName_Text_Color(final int argb) {
        app_name_text_color = argb;
    }

    @SimpleProperty
    public void AppSize_Text_Color(final int argb) {
        app_size_text_color = argb;
    }

    @SimpleProperty
    public void AppPrice_Text_Color(final int argb) {
        app_price_text_color = argb;
    }

    /**
     * Width in dp of the spacer views between grid cells and between app cells; 10 dp at density
     * 3.0 is 30 px. Spacers are 2 px tall.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "10")
    @SimpleProperty
    public void GridView_Margin(int id) {
        margin = id;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    @SimpleProperty
    public void Tittle_Italic(boolean id) {
        italic = id;
        bold = false;
        normal = false;
    }

    /**
     * Title text size in sp for list and grid rows.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_FLOAT, defaultValue = "18")
    @SimpleProperty
    public void Tittle_Size(float num) {
        tittle_size = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_FLOAT, defaultValue = "14")
    @SimpleProperty
    public void SubTittle_Size(float num) {
        subtittle_size = num;
    }

    /**
     * Top padding in dp of every row, in all three row kinds; Margin_Buttom sets the bottom
     * padding the same way.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_FLOAT, defaultValue = "5")
    @SimpleProperty
    public void Margin_Top(int num) {
        margin_top = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_FLOAT, defaultValue = "10")
    @SimpleProperty
    public void Margin_Buttom(int num) {
        margin_buttom = num;
    }

    /**
     * Padding in dp on all four sides of the list-mode title panel.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "0")
    @SimpleProperty
    public void Tittle_Margin(int num) {
        tittle_margin = num;
        custom_margin = false;
    }

    /**
     * The title and subtitle padding values are in dp and set the padding of the title and
     * subtitle TextViews in list and grid rows.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "5")
    @SimpleProperty
    public void Tittle_Panding_Top(int num) {
        tittle_panding_top = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "5")
    @SimpleProperty
    public void SubTittle_Panding_Top(int num) {
        subtittle_panding_top = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "0")
    @SimpleProperty
    public void Tittle_Panding_Buttom(int num) {
        tittle_panding_buttom = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "0")
    @SimpleProperty
    public void SubTittle_Panding_Buttom(int num) {
        subtittle_panding_buttom = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "10")
    @SimpleProperty
    public void Tittle_Panding_Left(int num) {
        tittle_panding_left = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "10")
    @SimpleProperty
    public void SubTittle_Panding_Left(int num) {
        subtittle_panding_left = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "10")
    @SimpleProperty
    public void Tittle_Panding_Right(int num) {
        tittle_panding_right = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "10")
    @SimpleProperty
    public void SubTittle_Panding_Right(int num) {
        subtittle_panding_right = num;
    }

    /**
     * Height in dp of the bar that holds the icons and text in list rows and grid cells; its
     * content is centred within that fixed height.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "72")
    @SimpleProperty
    public void Tittle_Height(int num) {
        tittle_height = num;
    }


    /**
     * Icon sizes are in dp; 50 dp at density 3.0 gives a 150 px square left icon.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "50")
    @SimpleProperty
    public void Left_Icon_Width(int num) {
        left_icon_width = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "35")
    @SimpleProperty
    public void Right_Icon_Width(int num) {
        right_icon_width = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "50")
    @SimpleProperty
    public void Left_Icon_Height(int num) {
        left_icon_height = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "35")
    @SimpleProperty
    public void Right_Icon_Height(int num) {
        right_icon_height = num;
    }

    /**
     * Grid image width and height are in dp and apply to both cells of every grid row.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "200")
    @SimpleProperty
    public void GridView_Wight(int num) {
        pic_wight = num;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "200")
    @SimpleProperty
    public void GridView_Hight(int num) {
        pic_hight = num;
    }

    /**
     * Used for the list container, the scroll view, and the grid and app row backgrounds.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_COLOR, defaultValue = "&HFFFFFFFF")
    @SimpleProperty
    public void Background(final int argb) {
        background = argb;
    }

    /**
     * Background of the title panel in list rows and of each whole cell in grid rows.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_COLOR, defaultValue = "&HFFFFFFFF")
    @SimpleProperty
    public void Tittle_Background(final int argb) {
        tittle_background = argb;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_COLOR, defaultValue = "&HFF888888")
    @SimpleProperty
    public void Tittle_Text_Color(final int argb) {
        tittle_text_color = argb;
    }

    /**
     * Stored for AppListView, which adds elevation to its three cells only when this is true.
     */
    @SimpleProperty
    public void App_CardView(final boolean id) {
        app_cardview = id;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_COLOR, defaultValue = "&HFF888888")
    @SimpleProperty
    public void SubTittle_Text_Color(final int argb) {
        sub_tittle_text_color = argb;
    }

    /**
     * In the REPL the font is read from a fixed asset folder on external storage; in a built app
     * it comes from the packaged assets. Any exception, such as a missing file, falls back to
     * Typeface.DEFAULT. It is loaded once here and applied to every title built afterwards.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_ASSET, defaultValue = "")
    @SimpleProperty
    public void Tittle_Font(String path) {

        try {
            if (isReple.isRepl) {
                fontCustom = Typeface.createFromFile("/mnt/sdcard/AppInventor/assets/" + path);
            } else {
                fontCustom = Typeface.createFromAsset(context.getAssets(), path);
            }
        } catch (Exception e) {
            fontCustom = Typeface.DEFAULT;
        }

    }

    /**
     * Stored as given and passed with every image load.
     */
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_ASSET, defaultValue = "")
    @SimpleProperty
    public void Loading_Icon(String path) {
        loading_icon = path;
    }

    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_ASSET, defaultValue = "")
    @SimpleProperty
    public void Offline_Icon(String path) {
        offline_icon = path;
    }

    /**
     * Sets the static flag shared by all instances. Create_List sets it true again at its start,
     * so a false set here is overwritten by the next Create_List call.
     */
    @SimpleProperty
    public void isRunning(boolean id) {
        isrunning = id;
    }

    /**
     * Fills the given arrangement with app cards, three to a row. The icons list sets the item
     * count; names, sizes and prices are read at the same positions, so each needs at least as
     * many entries as icons. A last row with one or two apps fills the rest with blank cells whose
     * taps are ignored. An empty icons list builds no rows; with a network the arrangement is then
     * cleared to an empty scroll view.
     */
    @SimpleFunction(description = "")
    public void Create_App_Store(final AndroidViewComponent HVScrollArrangement, final YailList icons, final YailList names, final YailList sizes, final YailList prices) {
        // What the cards on screen read when clicked, put back below if this call's rows are dropped.
        final String[][] shownLists = {listIcon, listName, listSize, listPric};
        final ScrollView shownScrollView = scrollView;
        // The new lists are assigned before building because the rows index these fields; they are
        // put back below if the rows are not shown.
        listIcon = icons.toStringArray();
        listName = names.toStringArray();
        listSize = sizes.toStringArray();
        listPric = prices.toStringArray();
        int start = 0;
        int next = 0;
        int next1 = 0;
        boolean first = true;
        // Local container that hides the linearLayout field, so the container Create_List stored
        // stays untouched.
        final LinearLayout linearLayout = new LinearLayout(context);
        if (Horizontal_List) {
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            linearLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // A fresh scroll view for this call. The previous one is kept in shownScrollView in case
        // these rows are dropped.
        scrollView = new ScrollView(context);
        linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Shared by every row and by the scroll view when it goes into the arrangement: full
        // width, height taken from content.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // each row shows three apps
        for (start = 0; start < listIcon.length; start++) {
            next = start + 1;
            next1 = next + 1;
            // With fewer than three apps the first pass skips the full row and builds the tail row.
            if (next >= listIcon.length && !first) {
            } else {
                // Builds the first full row (0, 1, 2) when at least three apps exist. first then
                // stays false, so later passes take the block-stepping branch.
                if (first && next1 < listIcon.length) {
                    first = false;
                    final AppListView row = new AppListView(context, listIcon[start], listIcon[next], listIcon[next1], listName[start], listName[next], listName[next1], listSize[start], listSize[next], listSize[next1], listPric[start], listPric[next], listPric[next1], start, next, next1);
                    linearLayout.addView(row, layoutParams);
                } else {
                    // Moves to the next block of three. When the loop reaches this line it has
                    // already added 1 to start, so next and next1 are one past the last row's
                    // first two indices. The last row used next1 - 1 as its third slot, so the new
                    // row starts at next + 1. Trace: row (0,1,2); the loop sets start=1, so next=2
                    // and next1=3; then start=3, next=4, next1=5. A first pass comes here only
                    // with fewer than three apps, and keeps start at 0.
                    start = first ? start : next + 1;
                    next = start + 1;
                    next1 = start + 2;
                    first = false;
                    // A full row fits. Trace with 6 apps: after row (0,1,2) the next pass makes
                    // start 3, and 5 < 6 builds row (3,4,5).
                    if (next1 < listIcon.length) {
                        final AppListView row = new AppListView(context, listIcon[start], listIcon[next], listIcon[next1], listName[start], listName[next], listName[next1], listSize[start], listSize[next], listSize[next1], listPric[start], listPric[next], listPric[next1], start, next, next1);
                        linearLayout.addView(row, layoutParams);
                    } else if (start >= listIcon.length) {
                    } else {
                        if (next < listIcon.length) {
                            // Two apps remain. The third slot gets blank strings and the
                            // out-of-range position next1; its tap is ignored because its icon is
                            // blank.
                            final AppListView row = new AppListView(context, listIcon[start], listIcon[next], "", listName[start], listName[next], "", listSize[start], listSize[next], "", listPric[start], listPric[next], "", start, next, next1);
                            linearLayout.addView(row, layoutParams);
                        } else {
                            // One app remains, for example the 4th of 4: row (3) with two blank
                            // cells.
                            final AppListView row = new AppListView(context, listIcon[start], "", "", listName[start], "", "", listSize[start], "", "", listPric[start], "", "", start, next, next1);
                            linearLayout.addView(row, layoutParams);
                        }
                    }
                }
            }
        }
        // The rows are built before the network check. When no network is active, the new rows are
        // discarded, the arrangement keeps whatever it showed before, and so do the lists that its
        // cards read and the scroll view that Scroll_UP and Scroll_Down move.
        if (isNetworkConnected()) {
            linearLayout.setBackgroundColor(background);
            scrollView.setBackgroundColor(background);
            currentListSize = listIcon.length;
            // The arrangement's Android view is used as a plain ViewGroup so its children can be
            // replaced.
            arrangement = (ViewGroup) HVScrollArrangement.getView();
            // Removes the previous scroll view, whichever create call made it, before the new one
            // goes in.
            arrangement.removeAllViews();
            scrollView.addView(linearLayout);
            arrangement.addView(scrollView, layoutParams);
        } else {
            // Puts back the arrays that the cards still on screen read when tapped.
            listIcon = shownLists[0];
            listName = shownLists[1];
            listSize = shownLists[2];
            listPric = shownLists[3];
            scrollView = shownScrollView;
        }
    }

    /**
     * Returns true when the system reports an active default network. It does not check whether
     * any host can be reached, and it needs the network-state permission the class declares.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) container.$context().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Fills the given arrangement from four parallel lists. Which lists are empty picks a branch;
     * each branch sets the shared content flags and chooses the list that sets the item count
     * (images in grid mode when present, titles otherwise, images for image-only rows in list
     * mode). Other lists are read at the same positions, so they need at least that many entries
     * unless empty. Whenever images and titles are both empty a toast says "Empty List" and no
     * rows are built.
     */
    @SimpleFunction(description = "")
    public void Create_List(final AndroidViewComponent VerticalScrollArrangement, final YailList icons, final YailList images, final YailList tittles, final YailList subtittles) {
        // Set first so the isrunning checks in the list loops and in SingleListView pass during
        // this call.
        isrunning = true;
        // What the rows on screen read when clicked, put back below if this call's rows are dropped.
        final String[][] shownLists = {listIcons, listImages, listTitles, listSubtittles};
        // Content flags of the rows now on screen, put back with the arrays if this call's rows
        // are dropped.
        final boolean[] shownFlags = {icon, tittle, subtittle1, image};
        final ScrollView shownScrollView = scrollView;
        int start = 0;
        int next = 0;
        boolean first = true;
        scrollView = new ScrollView(context);
        listIcons = icons.toStringArray();
        listImages = images.toStringArray();
        listTitles = tittles.toStringArray();
        listSubtittles = subtittles.toStringArray();
        // Unlike Create_App_Store, this stores the new container in the field.
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // grid mode shows two items per row, list mode one item per row
        if (gideview) {
            // Each 1 > length test means that list is empty. The nesting tests icons, then images,
            // then titles, then subtitles.
            if (1 > listIcons.length) {
                if (1 > listImages.length) {
                    if (1 > listTitles.length) {
                        icon = false;
                        tittle = false;
                        image = false;
                        subtittle1 = false;
                        Toast.makeText(context, "Empty List", Toast.LENGTH_SHORT).show();
                    } else if (1 > listSubtittles.length) {
                        // Grid with titles only: image taps in these cells are ignored because the
                        // image arguments are blank, and titles are tapped instead.
                        for (start = 0; start < listTitles.length; start++) {
                            // Pairs are built as (0,1), (2,3), (4,5) and so on. The first pass
                            // uses start and next directly. Later passes begin with start already
                            // one past the previous next, so start = next moves to the first free
                            // index. A one-item list has no pair, so its first pass keeps start at
                            // 0 and builds the single-cell card.
                            next = start + 1;
                            if (next >= listTitles.length && !first) {
                            } else {
                                if (first && next < listTitles.length) {
                                    first = false;
                                    icon = false;
                                    tittle = true;
                                    subtittle1 = false;
                                    image = false;
                                    final GideListView row = new GideListView(context, "", "", "", listTitles[start], listTitles[next], "", "", start, next);
                                    linearLayout.addView(row, layoutParams);
                                } else {
                                    start = first ? start : next;
                                    next = start + 1;
                                    if (next >= listTitles.length) {
                                        icon = false;
                                        tittle = true;
                                        subtittle1 = false;
                                        image = false;
                                        final GideListView row = new GideListView(context, "", "", "", listTitles[start], "", "", "", start, next);
                                        linearLayout.addView(row, layoutParams);
                                    } else {
                                        icon = false;
                                        tittle = true;
                                        subtittle1 = false;
                                        image = false;
                                        final GideListView row = new GideListView(context, "", "", "", listTitles[start], listTitles[next], "", "", start, next);
                                        linearLayout.addView(row, layoutParams);
                                    }
                                }
                            }
                        }
                    } else {
                        // Grid with titles and subtitles: subtitles are read at title positions,
                        // so they need at least as many entries as titles.
                        for (start = 0; start < listTitles.length; start++) {
                            next = start + 1;
                            if (next >= listTitles.length && !first) {
                            } else {
                                if (first && next < listTitles.length) {
                                    first = false;
                                    icon = false;
                                    tittle = true;
                                    subtittle1 = true;
                                    image = false;
                                    final GideListView row = new GideListView(context, "", "", "", listTitles[start], listTitles[next], listSubtittles[start], listSubtittles[next], start, next);
                                    linearLayout.addView(row, layoutParams);
                                } else {
                                    start = first ? start : next;
                                    next = start + 1;
                                    if (next >= listTitles.length) {
                                        icon = false;
                                        tittle = true;
                                        subtittle1 = true;
                                        image = false;
                                        final GideListView row = new GideListView(context, "", "", "", listTitles[start], "", listSubtittles[start], "", start, next);
                                        linearLayout.addView(row, layoutParams);
                                    } else {
                                        icon = false;
                                        tittle = true;
                                        subtittle1 = true;
                                        image = false;
                                        final GideListView row = new GideListView(context, "", "", "", listTitles[start], listTitles[next], listSubtittles[start], listSubtittles[next], start, next);
                                        linearLayout.addView(row, layoutParams);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (1 > listTitles.length) {
                        // Grid with images only: title arguments are blank, so only image taps
                        // fire events.
                        for (start = 0; start < listImages.length; start++) {
                            next = start + 1;
                            if (next >= listImages.length && !first) {
                            } else {
                                if (first && next < listImages.length) {
                                    first = false;
                                    icon = false;
                                    tittle = false;
                                    subtittle1 = false;
                                    image = true;
                                    final GideListView row = new GideListView(context, "", listImages[start], listImages[next], "", "", "", "", start, next);
                                    linearLayout.addView(row, layoutParams);
                                } else {
                                    start = first ? start : next;
                                    next = start + 1;
                                    if (next >= listImages.length) {
                                        icon = false;
                                        tittle = false;
                                        subtittle1 = false;
                                        image = true;
                                        final GideListView row = new GideListView(context, "", listImages[start], "", "", "", "", "", start, next);
                                        linearLayout.addView(row, layoutParams);
                                    } else {
                                        icon = false;
                                        tittle = false;
                                        subtittle1 = false;
                                        image = true;
                                        final GideListView row = new GideListView(context, "", listImages[start], listImages[next], "", "", "", "", start, next);
                                        linearLayout.addView(row, layoutParams);
                                    }
                                }
                            }
                        }
                    } else {
                        if (1 > listSubtittles.length) {
                            // Grid with images and titles: the images list sets the count and
                            // titles are read at the same positions.
                            for (start = 0; start < listImages.length; start++) {
                                next = start + 1;
                                if (next >= listImages.length && !first) {
                                } else {
                                    if (first && next < listImages.length) {
                                        first = false;
                                        icon = false;
                                        tittle = true;
                                        subtittle1 = false;
                                        image = true;
                                        final GideListView row = new GideListView(context, "", listImages[start], listImages[next], listTitles[start], listTitles[next], "", "", start, next);
                                        linearLayout.addView(row, layoutParams);
                                    } else {
                                        start = first ? start : next;
                                        next = start + 1;
                                        if (next >= listImages.length) {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = false;
                                            image = true;
                                            final GideListView row = new GideListView(context, "", listImages[start], "", listTitles[start], "", "", "", start, next);
                                            linearLayout.addView(row, layoutParams);
                                        } else {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = false;
                                            image = true;
                                            final GideListView row = new GideListView(context, "", listImages[start], listImages[next], listTitles[start], listTitles[next], "", "", start, next);
                                            linearLayout.addView(row, layoutParams);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Grid with images, titles and subtitles, all read at image positions.
                            for (start = 0; start < listImages.length; start++) {
                                next = start + 1;
                                if (next >= listImages.length && !first) {
                                } else {
                                    if (first && next < listImages.length) {
                                        first = false;
                                        icon = false;
                                        tittle = true;
                                        subtittle1 = true;
                                        image = true;
                                        final GideListView row = new GideListView(context, "", listImages[start], listImages[next], listTitles[start], listTitles[next], listSubtittles[start], listSubtittles[next], start, next);
                                        linearLayout.addView(row, layoutParams);
                                    } else {
                                        start = first ? start : next;
                                        next = start + 1;
                                        if (next >= listImages.length) {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = true;
                                            image = true;
                                            final GideListView row = new GideListView(context, "", listImages[start], "", listTitles[start], "", listSubtittles[start], "", start, next);
                                            linearLayout.addView(row, layoutParams);
                                        } else {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = true;
                                            image = true;
                                            final GideListView row = new GideListView(context, "", listImages[start], listImages[next], listTitles[start], listTitles[next], listSubtittles[start], listSubtittles[next], start, next);
                                            linearLayout.addView(row, layoutParams);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (1 > listImages.length) {
                if (1 > listTitles.length) {
                    // Icons alone are not shown in grid mode, so an icons-only list also gets the
                    // empty-list toast.
                    Toast.makeText(context, "Empty List", Toast.LENGTH_SHORT).show();
                } else {
                    // Icons are present but images are empty, so the title list sets the row
                    // count. Subtitles, unless that list is empty, are indexed alongside titles.
                    for (start = 0; start < listTitles.length; start++) {
                        next = start + 1;
                        if (next >= listTitles.length && !first) {
                        } else {
                            if (first && next < listTitles.length) {
                                first = false;
                                icon = true;
                                tittle = true;
                                if (1 > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                image = false;
                                // Reads subtitles only when that list has entries, so an empty
                                // subtitles list gives blank text instead of an index error.
                                final GideListView row = new GideListView(context, "", "", "", listTitles[start], listTitles[next], subtittle1 ? listSubtittles[start] : "", subtittle1 ? listSubtittles[next] : "", start, next);
                                linearLayout.addView(row, layoutParams);
                            } else {
                                start = first ? start : next;
                                next = start + 1;
                                if (next < listTitles.length) {
                                    icon = true;
                                    tittle = true;
                                    if (1 > listSubtittles.length) {
                                        subtittle1 = false;
                                    } else {
                                        subtittle1 = true;
                                    }
                                    final GideListView row = new GideListView(context, "", "", "", listTitles[start], listTitles[next], subtittle1 ? listSubtittles[start] : "", subtittle1 ? listSubtittles[next] : "", start, next);
                                    linearLayout.addView(row, layoutParams);
                                } else {
                                    icon = true;
                                    tittle = true;
                                    if (1 > listSubtittles.length) {
                                        subtittle1 = false;
                                    } else {
                                        subtittle1 = true;
                                    }
                                    image = false;
                                    final GideListView row = new GideListView(context, "", "", "", listTitles[start], "", subtittle1 ? listSubtittles[start] : "", "", start, next);
                                    linearLayout.addView(row, layoutParams);
                                }
                            }
                        }
                    }
                }
            } else {
                // Icons and images are present, so the images list sets the row count. Titles and
                // subtitles (unless that list is empty) are indexed with the same positions.
                for (start = 0; start < listImages.length; start++) {
                    next = start + 1;
                    if (next >= listImages.length && !first) {
                    } else {
                        if (first && next < listImages.length) {
                            first = false;
                            icon = true;
                            tittle = true;
                            if (1 > listSubtittles.length) {
                                subtittle1 = false;
                            } else {
                                subtittle1 = true;
                            }
                            image = true;
                            final GideListView row = new GideListView(context, "", listImages[start], listImages[next], listTitles[start], listTitles[next], subtittle1 ? listSubtittles[start] : "", subtittle1 ? listSubtittles[next] : "", start, next);
                            linearLayout.addView(row, layoutParams);
                        } else {
                            start = first ? start : next;
                            next = start + 1;
                            if (next < listImages.length) {
                                icon = true;
                                tittle = true;
                                if (1 > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                final GideListView row = new GideListView(context, "", listImages[start], listImages[next], listTitles[start], listTitles[next], subtittle1 ? listSubtittles[start] : "", subtittle1 ? listSubtittles[next] : "", start, next);
                                linearLayout.addView(row, layoutParams);
                            } else {
                                icon = true;
                                tittle = true;
                                if (1 > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                image = true;
                                final GideListView row = new GideListView(context, "", listImages[start], "", listTitles[start], "", subtittle1 ? listSubtittles[start] : "", "", start, next);
                                linearLayout.addView(row, layoutParams);
                            }
                        }
                    }
                }
            }
        } else {
            // List mode builds one SingleListView per item, so there is no pairing and the loop
            // index is the row position.
            if (1 > listIcons.length) {
                if (1 > listImages.length) {
                    if (1 > listTitles.length) {
                        icon = false;
                        tittle = false;
                        image = false;
                        Toast.makeText(context, "Empty List", Toast.LENGTH_SHORT).show();
                    } else {
                        if (1 > listSubtittles.length) {
                            // Titles without subtitles: each row gets a title and a blank
                            // subtitle.
                            for (int i = 0; i < listTitles.length; i++) {
                                icon = false;
                                tittle = true;
                                if (1 > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                image = false;
                                // True here, since this call set it at its start.
                                if (isrunning) {
                                    final SingleListView row = new SingleListView(context, "", "", listTitles[i], "", i);
                                    linearLayout.addView(row, layoutParams);
                                }
                            }
                        } else {
                            for (int i = 0; i < listTitles.length; i++) {
                                icon = false;
                                tittle = true;
                                if (1 > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                image = false;
                                if (isrunning) {
                                    final SingleListView row = new SingleListView(context, "", "", listTitles[i], listSubtittles[i], i);
                                    linearLayout.addView(row, layoutParams);
                                }
                            }
                        }
                    }
                } else {
                    if (1 > listTitles.length) {
                        // Images without titles: the images list sets the row count and rows carry
                        // only an image.
                        for (int i = 0; i < listImages.length; i++) {
                            icon = false;
                            tittle = false;
                            image = true;
                            if (isrunning) {
                                final SingleListView row = new SingleListView(context, "", listImages[i], "", "", i);
                                linearLayout.addView(row, layoutParams);
                            }
                        }
                    } else {
                        if (1 > listSubtittles.length) {
                            // Images and titles: titles set the count and images are read at the
                            // same index, so the images list needs at least as many entries.
                            for (int i = 0; i < listTitles.length; i++) {
                                icon = false;
                                tittle = true;
                                if (1 > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                image = true;
                                if (isrunning) {
                                    final SingleListView row = new SingleListView(context, "", listImages[i], listTitles[i], "", i);
                                    linearLayout.addView(row, layoutParams);
                                }
                            }
                        } else {
                            for (int i = 0; i < listTitles.length; i++) {
                                icon = false;
                                tittle = true;
                                if (1 > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                image = true;
                                if (isrunning) {
                                    final SingleListView row = new SingleListView(context, "", listImages[i], listTitles[i], listSubtittles[i], i);
                                    linearLayout.addView(row, layoutParams);
                                }
                            }
                        }
                    }
                }
            } else {
                if (1 > listImages.length) {
                    if (1 > listTitles.length) {
                        icon = false;
                        tittle = false;
                        image = false;
                        Toast.makeText(context, "Empty List", Toast.LENGTH_SHORT).show();
                    } else {
                        // Icons set the left icon of each row when List_Icon is true. Icons and
                        // subtitles are indexed with the title position, so each needs at least as
                        // many entries as titles, unless the subtitles list is empty.
                        for (int i = 0; i < listTitles.length; i++) {
                            icon = true;
                            tittle = true;
                            if (1 > listSubtittles.length) {
                                subtittle1 = false;
                            } else {
                                subtittle1 = true;
                            }
                            image = false;
                            if (isrunning) {
                                // The icon URL passed here is used only when List_Icon is true;
                                // otherwise SingleListView loads left_icon_url.
                                final SingleListView row = new SingleListView(context, listIcons[i], "", listTitles[i], subtittle1 ? listSubtittles[i] : "", i);
                                linearLayout.addView(row, layoutParams);
                            }
                        }
                    }
                } else {
                    // Icons and images are present. The title count sets the row count, and icons,
                    // images and subtitles (unless that list is empty) are read at the same index.
                    for (int i = 0; i < listTitles.length; i++) {
                        icon = true;
                        tittle = true;
                        if (1 > listSubtittles.length) {
                            subtittle1 = false;
                        } else {
                            subtittle1 = true;
                        }
                        image = true;
                        if (isrunning) {
                            final SingleListView row = new SingleListView(context, listIcons[i], listImages[i], listTitles[i], subtittle1 ? listSubtittles[i] : "", i);
                            linearLayout.addView(row, layoutParams);
                        }
                    }
                }
            }
        }

        // Same rule as Create_App_Store: the rows are only shown when a network is active.
        // Otherwise the previous content stays in the arrangement, with what its rows read.
        if (isNetworkConnected()) {
            // The background is set only on shown rows; dropped rows are never attached to any
            // view.
            linearLayout.setBackgroundColor(background);
            scrollView.setBackgroundColor(background);
            currentListSize = listImages.length;
            arrangement = (ViewGroup) VerticalScrollArrangement.getView();
            arrangement.removeAllViews();
            // The new scroll view holds the container before it joins the arrangement, with full
            // width and content height.
            scrollView.addView(linearLayout);
            arrangement.addView(scrollView, layoutParams);
        } else {
            // Restores what the rows still on screen read when tapped, together with the flags
            // below.
            listIcons = shownLists[0];
            listImages = shownLists[1];
            listTitles = shownLists[2];
            listSubtittles = shownLists[3];
            icon = shownFlags[0];
            tittle = shownFlags[1];
            subtittle1 = shownFlags[2];
            image = shownFlags[3];
            scrollView = shownScrollView;
        }
    }

    /**
     * Fired by a tap on an app cell with that app's four values and its zero-based array position.
     * The event name string must equal the method name so EventDispatcher can route it to the
     * blocks handler.
     */
    @SimpleEvent(description = "")
    public void onClick_Apps_Item(String icon, String name, String size, String price, int position) {
        EventDispatcher.dispatchEvent(this, "onClick_Apps_Item", icon, name, size, price, position);
    }

    /**
     * Fired by taps on a list row or on a grid cell's image or title. Arguments are blank for
     * content the latest shown list lacked, and the position is zero-based.
     */
    @SimpleEvent(description = "")
    public void onClick_List_Item(String image, String tittle, String subtittle, int position) {
        EventDispatcher.dispatchEvent(this, "onClick_List_Item", image, tittle, subtittle, position);
    }

    /**
     * Fired by taps on a list row's left icon, with the same arguments as a row tap.
     */
    @SimpleEvent(description = "")
    public void onClick_Left_Icon(String image, String tittle, String subtittle, int position) {
        EventDispatcher.dispatchEvent(this, "onClick_Left_Icon", image, tittle, subtittle, position);
    }

    /**
     * Fired by taps on the right icon of a list row or grid cell, with the same arguments as a row
     * tap.
     */
    @SimpleEvent(description = "")
    public void onClick_Right_Icon(String image, String tittle, String subtittle, int position) {
        EventDispatcher.dispatchEvent(this, "onClick_Right_Icon", image, tittle, subtittle, position);
    }

    /**
     * One list-mode card: an optional image panel and a title bar with left icon, title, subtitle
     * and right icon, stacked in the order set by the title placement flags. Its tap listeners
     * capture only the row position and read the shared arrays and flags when tapped.
     */
    private class SingleListView extends LinearLayout {

        @SuppressLint("ResourceType")
        public SingleListView(final Context context, final String icons, final String images, final String title, final String subtext, final int id) {
            super(context);

            // A new design per row reads the display metrics and margin fields as they are at
            // build time.
            card = new design();
            // Every row of every kind gets the same view id, 1.
            setId(1);
            // Lets the card's elevation shadow draw into the row's top and bottom padding.
            setClipToPadding(false);
            PanelTotal = new LinearLayout(context);
            PanelTotal.setOrientation(LinearLayout.VERTICAL);
            PanelTotal.setGravity(Gravity.CENTER);
            ParamsTotal = new LinearLayout.LayoutParams(card.ancho, ViewGroup.LayoutParams.WRAP_CONTENT);
            PanelTotal.setLayoutParams(ParamsTotal);
            // Row padding in dp: the defaults of 5 and 10 dp give 15 px above and 30 px below at
            // density 3.0.
            setPadding(0, card.getPixels(margin_top), 0, card.getPixels(margin_buttom));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Elevation exists only from API 21, so older devices show the card without a
                // shadow.
                PanelTotal.setElevation(card.getPixels(shadow_effect));
            }
            ivLogo = new NetworkImageView(context);
            // A null image becomes an empty string before it is passed on.
            picturePath = (images == null) ? "" : images;

            if (isrunning) {
                ViewUtil.setImageURL(context, ivLogo, picturePath, loading_icon, offline_icon);
            }

            ivLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.CENTER);
            panelImagen = new LinearLayout(context);
            panelImagen.setOrientation(LinearLayout.HORIZONTAL);
            panelImagen.setGravity(Gravity.CENTER);
            // Full card width by card.altoImagen, for example 580 px for a 1032 px card.
            paramsPanelImagen = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, card.altoImagen);
            ivLogo.setLayoutParams(paramsPanelImagen);
            // Draws the image 4% larger around its centre, so about 2% extends past each edge of
            // its box.
            ivLogo.setScaleX(1.04f);
            ivLogo.setScaleY(1.04f);
            panelImagen.addView(ivLogo);
            // Gray shows behind the image while it loads or where it does not cover the panel.
            panelImagen.setBackgroundColor(Color.GRAY);

            paneltittle = new LinearLayout(context);
            paneltittle.setOrientation(LinearLayout.HORIZONTAL);
            panelTotalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paneltittle.setLayoutParams(panelTotalParams);
            left_icon = new NetworkImageView(context);
            final NetworkImageView right_icon = new NetworkImageView(context);
            // Icon sizes in dp converted to pixels; padding on the next lines is raw pixels, 10 px
            // whatever the density.
            left_icon.setLayoutParams(new LayoutParams(card.getPixels(left_icon_width), card.getPixels(left_icon_height)));
            right_icon.setLayoutParams(new LayoutParams(card.getPixels(right_icon_width), card.getPixels(right_icon_height)));
            left_icon.setPadding(10, 10, 10, 10);
            right_icon.setPadding(10, 10, 10, 10);

            // Reports the same values as a row tap. Which arrays are read depends on the image,
            // tittle and subtittle1 flags at tap time.
            left_icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (image) {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Left_Icon(listImages[id], listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_Left_Icon(listImages[id], listTitles[id], "", id);
                            }
                        } else {
                            onClick_Left_Icon(listImages[id], "", "", id);
                        }
                    } else {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Left_Icon("", listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_Left_Icon("", listTitles[id], "", id);
                            }
                        }
                    }
                }
            });

            right_icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (image) {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon(listImages[id], listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_Right_Icon(listImages[id], listTitles[id], "", id);
                            }
                        } else {
                            onClick_Right_Icon(listImages[id], "", "", id);
                        }
                    } else {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon("", listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_Right_Icon("", listTitles[id], "", id);
                            }
                        }
                    }
                }
            });


            // The left icon comes from the row's entry when List_Icon is on, or from one shared
            // URL when it is off; the right icon is always the shared URL.
            if (isrunning) {
                if (icon_list) {
                    ViewUtil.setImage_Left(context, left_icon, icons, loading_icon, offline_icon);
                } else {
                    ViewUtil.setImage_Left(context, left_icon, left_icon_url, loading_icon, offline_icon);
                }

                ViewUtil.setImage_Right(context, right_icon, right_icon_url, loading_icon, offline_icon);
            }

            final LinearLayout tittle_layout = new LinearLayout(context);
            // Fixed title bar height of tittle_height dp, with its children centred.
            tittle_layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, card.getPixels(tittle_height)));
            tittle_layout.setOrientation(LinearLayout.HORIZONTAL);
            tittle_layout.setGravity(Gravity.CENTER);

            // Weight 1 lets the text column take the width left between the two icons.
            final LinearLayout.LayoutParams center_widget = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
            final LinearLayout text_layout = new LinearLayout(context);
            text_layout.setOrientation(LinearLayout.VERTICAL);
            text_layout.setLayoutParams(center_widget);

            textContent = new TextView(context);
            textContent.setTextSize(tittle_size);
            final TextView subtittle = new TextView(context);
            subtittle.setTextSize(subtittle_size);
            subtittle.setTextColor(sub_tittle_text_color);
            subtittle.setText(subtext);

            textContent.setPadding(card.getPixels(tittle_panding_left), card.getPixels(tittle_panding_top), card.getPixels(tittle_panding_right), card.getPixels(tittle_panding_buttom));
            subtittle.setPadding(card.getPixels(subtittle_panding_left), card.getPixels(subtittle_panding_top), card.getPixels(subtittle_panding_right), card.getPixels(subtittle_panding_buttom));

            // Padding of tittle_margin dp on every side of the title panel.
            paneltittle.setPadding(card.getPixels(tittle_margin), card.getPixels(tittle_margin), card.getPixels(tittle_margin), card.getPixels(tittle_margin));
            if (tittle_alignment == 0) {
                textContent.setGravity(Gravity.LEFT);
                subtittle.setGravity(Gravity.LEFT);
            } else if (tittle_alignment == 1) {
                textContent.setGravity(Gravity.CENTER);
                subtittle.setGravity(Gravity.CENTER);
            } else if (tittle_alignment == 2) {
                textContent.setGravity(Gravity.RIGHT);
                subtittle.setGravity(Gravity.RIGHT);
            }

            if (normal) {
                textContent.setTypeface(fontCustom, Typeface.NORMAL);
            } else {
                if (bold) {
                    textContent.setTypeface(fontCustom, Typeface.BOLD);
                } else if (italic) {
                    textContent.setTypeface(fontCustom, Typeface.ITALIC);
                }
            }
            // 0.87 alpha draws the title slightly translucent over its background.
            textContent.setAlpha(0.87f);
            textContent.setTextColor(tittle_text_color);
            textContent.setText(title);

            // A hidden left icon is still created and loaded but never attached.
            if (left_icon_visible) {
                tittle_layout.addView(left_icon);
            }

            text_layout.addView(textContent);
            // A row without subtitles still adds an empty subtitle view when SubTittle_Visible is
            // true.
            if (subtittle_visible) {
                text_layout.addView(subtittle);
            }

            tittle_layout.addView(text_layout);
            if (right_icon_visible) {
                tittle_layout.addView(right_icon);
            }
            paneltittle.addView(tittle_layout);

            // Tittle_Buttom puts the image above the title bar, and Tittle_Top puts the title bar
            // above the image. The setters keep exactly one of the two flags true.
            if (tittle_buttom) {
                if (image_visible) {
                    PanelTotal.addView(panelImagen);
                }
                if (tittle_visible) {
                    PanelTotal.addView(paneltittle);
                }
            } else if (tittle_top) {
                if (tittle_visible) {
                    PanelTotal.addView(paneltittle);
                }
                if (image_visible) {
                    PanelTotal.addView(panelImagen);
                }
            }
            paneltittle.setBackgroundColor(tittle_background);

            // White rectangle with 2 px corners behind the whole card, so the card shows white
            // around and under its panels.
            shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.WHITE);
            shape.setCornerRadius(2);

            PanelTotal.setBackgroundDrawable(shape);
            // Card width card.ancho when Card_View is on, full row width when off; the row's
            // centre gravity centres a narrower card.
            if (cardview) {
                panelTotalParams = new LinearLayout.LayoutParams(card.ancho, LayoutParams.WRAP_CONTENT);
                panelTotalParams.setMargins(0, 0, 0, 0);
            } else {
                panelTotalParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                panelTotalParams.setMargins(0, 0, 0, 0);
            }
            addView(PanelTotal, panelTotalParams);
            // Tapping anywhere on the row fires onClick_List_Item with the row position captured
            // at build time.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (image) {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_List_Item(listImages[id], listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_List_Item(listImages[id], listTitles[id], "", id);
                            }
                        } else {
                            onClick_List_Item(listImages[id], "", "", id);
                        }
                    } else {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_List_Item("", listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_List_Item("", listTitles[id], "", id);
                            }
                        }
                    }
                }
            });
        }
    }//end of single listview

    /**
     * One grid row of two cells, each with an image and a title bar. Filler cells get blank
     * strings, which turns off their taps, their shadow background and their right icon. For a
     * one-cell row id2 is one past the last position, and those blank-string guards keep it from
     * being used to index an array.
     */
    private class GideListView extends LinearLayout {

        @SuppressLint("ResourceType")
        public GideListView(final Context context, final String icons, final String images1, final String images2, final String tittle1, final String tittle2, final String subtext1, final String subtext2, final int id1, final int id2) {
            super(context);

            card = new design();
            // Row background uses the shared Background color, so the gaps between cells show it.
            setBackgroundColor(background);
            setId(1);
            setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            setClipToPadding(false);
            PanelTotal = new LinearLayout(context);
            PanelTotal.setOrientation(LinearLayout.VERTICAL);
            PanelTotal.setGravity(Gravity.CENTER);
            PanelTotal.setBackgroundColor(background);
            ParamsTotal = new LinearLayout.LayoutParams(card.ancho, ViewGroup.LayoutParams.WRAP_CONTENT);
            PanelTotal.setLayoutParams(ParamsTotal);
            // Same dp padding rule as list rows.
            setPadding(0, card.getPixels(margin_top), 0, card.getPixels(margin_buttom));

            final NetworkImageView ivLogo1 = new NetworkImageView(context);
            final NetworkImageView ivLogo2 = new NetworkImageView(context);
            final String picturePath1 = (images1 == null) ? "" : images1;
            final String picturePath2 = (images2 == null) ? "" : images2;

            // Unlike SingleListView, grid images start loading without an isrunning check.
            ViewUtil.setImageURL(context, ivLogo1, picturePath1, loading_icon, offline_icon);
            ViewUtil.setImageURL(context, ivLogo2, picturePath2, loading_icon, offline_icon);


            ivLogo1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    assert images1 != null;
                    // A blank image, as in a filler cell or a title-only grid, makes the image tap
                    // do nothing.
                    if (!images1.equals("")) {
                        if (image) {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item(listImages[id1], listTitles[id1], listSubtittles[id1], id1);
                                } else {
                                    onClick_List_Item(listImages[id1], listTitles[id1], "", id1);
                                }
                            } else {
                                onClick_List_Item(listImages[id1], "", "", id1);
                            }
                        } else {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item("", listTitles[id1], listSubtittles[id1], id1);
                                } else {
                                    onClick_List_Item("", listTitles[id1], "", id1);
                                }
                            }
                        }
                    }
                }
            });

            ivLogo2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    assert images2 != null;
                    if (!images2.equals("")) {
                        if (image) {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item(listImages[id2], listTitles[id2], listSubtittles[id2], id2);
                                } else {
                                    onClick_List_Item(listImages[id2], listTitles[id2], "", id2);
                                }
                            } else {
                                onClick_List_Item(listImages[id2], "", "", id2);
                            }
                        } else {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item("", listTitles[id2], listSubtittles[id2], id2);
                                } else {
                                    onClick_List_Item("", listTitles[id2], "", id2);
                                }
                            }
                        }
                    }
                }
            });
            final LinearLayout layout1 = new LinearLayout(context);
            final LinearLayout layout2 = new LinearLayout(context);

            layout1.setOrientation(LinearLayout.VERTICAL);
            layout2.setOrientation(LinearLayout.VERTICAL);

            final LinearLayout tittle_layout1 = new LinearLayout(context);
            final LinearLayout tittle_layout2 = new LinearLayout(context);

            tittle_layout1.setOrientation(LinearLayout.HORIZONTAL);
            tittle_layout2.setOrientation(LinearLayout.HORIZONTAL);

            final LinearLayout text_layout1 = new LinearLayout(context);
            final LinearLayout text_layout2 = new LinearLayout(context);

            text_layout1.setOrientation(LinearLayout.VERTICAL);
            text_layout2.setOrientation(LinearLayout.VERTICAL);

            //align panel
            layout1.setGravity(Gravity.CENTER);
            layout2.setGravity(Gravity.CENTER);

            shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.WHITE);
            shape.setCornerRadius(2);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only cells with an image get elevation and the white shape, and only on API 21
                // and later.
                if (!images1.equals("")) {
                    layout1.setElevation(card.getPixels(shadow_effect));
                    layout1.setBackgroundDrawable(shape);
                }
                if (!images2.equals("")) {
                    layout2.setElevation(card.getPixels(shadow_effect));
                    layout2.setBackgroundDrawable(shape);
                }
            }

            final TextView textView1 = new TextView(context);

            final TextView textView2 = new TextView(context);
            textView1.setText(tittle1);
            textView2.setText(tittle2);

            final TextView subtittles1 = new TextView(context);
            final TextView subtittles2 = new TextView(context);
            subtittles1.setText(subtext1);
            subtittles2.setText(subtext2);

            textView1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A blank title makes the title tap do nothing, as in an image-only grid or a
                    // filler cell.
                    if (!tittle1.equals("")) {
                        if (image) {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item(listImages[id1], listTitles[id1], listSubtittles[id1], id1);
                                } else {
                                    onClick_List_Item(listImages[id1], listTitles[id1], "", id1);
                                }
                            } else {
                                onClick_List_Item(listImages[id1], "", "", id1);
                            }
                        } else {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item("", listTitles[id1], listSubtittles[id1], id1);
                                } else {
                                    onClick_List_Item("", listTitles[id1], "", id1);
                                }
                            }
                        }
                    }
                }
            });
            textView2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!tittle2.equals("")) {
                        if (image) {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item(listImages[id2], listTitles[id2], listSubtittles[id2], id2);
                                } else {
                                    onClick_List_Item(listImages[id2], listTitles[id2], "", id2);
                                }
                            } else {
                                onClick_List_Item(listImages[id2], "", "", id2);
                            }
                        } else {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item("", listTitles[id2], listSubtittles[id2], id2);
                                } else {
                                    onClick_List_Item("", listTitles[id2], "", id2);
                                }
                            }
                        }
                    }
                }
            });

            textView1.setTextSize(tittle_size);
            textView2.setTextSize(tittle_size);
            textView1.setTextColor(tittle_text_color);
            textView2.setTextColor(tittle_text_color);

            textView1.setPadding(card.getPixels(tittle_panding_left), card.getPixels(tittle_panding_top), card.getPixels(tittle_panding_right), card.getPixels(tittle_panding_buttom));
            textView2.setPadding(card.getPixels(tittle_panding_left), card.getPixels(tittle_panding_top), card.getPixels(tittle_panding_right), card.getPixels(tittle_panding_buttom));

            subtittles1.setTextSize(subtittle_size);
            subtittles2.setTextSize(subtittle_size);
            subtittles1.setTextColor(sub_tittle_text_color);
            subtittles2.setTextColor(sub_tittle_text_color);

            if (normal) {
                textView1.setTypeface(fontCustom, Typeface.NORMAL);
                textView2.setTypeface(fontCustom, Typeface.NORMAL);
            } else {
                if (bold) {
                    textView1.setTypeface(fontCustom, Typeface.BOLD);
                    textView2.setTypeface(fontCustom, Typeface.BOLD);
                } else if (italic) {
                    textView1.setTypeface(fontCustom, Typeface.ITALIC);
                    textView2.setTypeface(fontCustom, Typeface.ITALIC);
                }
            }
            subtittles1.setPadding(card.getPixels(subtittle_panding_left), card.getPixels(subtittle_panding_top), card.getPixels(subtittle_panding_right), card.getPixels(subtittle_panding_buttom));
            subtittles2.setPadding(card.getPixels(subtittle_panding_left), card.getPixels(subtittle_panding_top), card.getPixels(subtittle_panding_right), card.getPixels(subtittle_panding_buttom));

            final NetworkImageView right_icon1 = new NetworkImageView(context);
            right_icon1.setLayoutParams(new LayoutParams(card.getPixels(right_icon_width), card.getPixels(right_icon_height)));
            right_icon1.setPadding(10, 10, 10, 10);
            right_icon1.setLayoutParams(new LayoutParams(card.getPixels(right_icon_width), card.getPixels(right_icon_height)));

            // This listener has no blank check; the icon is only attached to a cell that has an
            // image or a title.
            right_icon1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (image) {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon(listImages[id1], listTitles[id1], listSubtittles[id1], id1);
                            } else {
                                onClick_Right_Icon(listImages[id1], listTitles[id1], "", id1);
                            }
                        } else {
                            onClick_Right_Icon(listImages[id1], "", "", id1);
                        }
                    } else {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon("", listTitles[id1], listSubtittles[id1], id1);
                            } else {
                                onClick_Right_Icon("", listTitles[id1], "", id1);
                            }
                        }
                    }
                }
            });


            ViewUtil.setImage_Right(context, right_icon1, right_icon_url, loading_icon, offline_icon);
            final NetworkImageView right_icon2 = new NetworkImageView(context);
            right_icon2.setLayoutParams(new LayoutParams(card.getPixels(right_icon_width), card.getPixels(right_icon_height)));
            right_icon2.setPadding(10, 10, 10, 10);
            right_icon2.setLayoutParams(new LayoutParams(card.getPixels(right_icon_width), card.getPixels(right_icon_height)));

            right_icon2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (image) {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon(listImages[id2], listTitles[id2], listSubtittles[id2], id2);
                            } else {
                                onClick_Right_Icon(listImages[id2], listTitles[id2], "", id2);
                            }
                        } else {
                            onClick_Right_Icon(listImages[id2], "", "", id2);
                        }
                    } else {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon("", listTitles[id2], listSubtittles[id2], id2);
                            } else {
                                onClick_Right_Icon("", listTitles[id2], "", id2);
                            }
                        }
                    }
                }
            });

            ViewUtil.setImage_Right(context, right_icon2, right_icon_url, loading_icon, offline_icon);
            // One params object with weight 1 is shared by both cells and both text columns, so
            // the two cells get equal widths; the bottom margin is 5 dp.
            final LinearLayout.LayoutParams center_widget = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
            center_widget.setMargins(0, 0, 0, card.getPixels(5));
            final LinearLayout.LayoutParams layout_margin = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);

            if (tittle_alignment == 0) {
                textView1.setGravity(Gravity.LEFT);
                textView2.setGravity(Gravity.LEFT);
                subtittles1.setGravity(Gravity.LEFT);
                subtittles2.setGravity(Gravity.LEFT);
            } else if (tittle_alignment == 1) {
                textView1.setGravity(Gravity.CENTER);
                textView2.setGravity(Gravity.CENTER);
                subtittles1.setGravity(Gravity.CENTER);
                subtittles2.setGravity(Gravity.CENTER);
            } else if (tittle_alignment == 2) {
                textView1.setGravity(Gravity.RIGHT);
                textView2.setGravity(Gravity.RIGHT);
                subtittles1.setGravity(Gravity.RIGHT);
                subtittles2.setGravity(Gravity.RIGHT);
            }

            layout_margin.setMargins(card.getPixels(tittle_margin), card.getPixels(tittle_margin), tittle_margin, card.getPixels(tittle_margin));
            // Title bars use the fixed tittle_height in dp, as in list rows.
            tittle_layout1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, card.getPixels(tittle_height)));
            tittle_layout2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, card.getPixels(tittle_height)));

            text_layout1.setGravity(Gravity.CENTER);
            text_layout2.setGravity(Gravity.CENTER);

            tittle_layout1.setGravity(Gravity.CENTER);
            tittle_layout2.setGravity(Gravity.CENTER);

            layout1.setLayoutParams(center_widget);
            layout2.setLayoutParams(center_widget);

            text_layout1.setLayoutParams(center_widget);
            text_layout2.setLayoutParams(center_widget);

            final LinearLayout spacer = new LinearLayout(context);
            // Spacer width is GridView_Margin in dp; it sits between the two cells.
            spacer.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(margin), 2));

            ivLogo1.setScaleType(ImageView.ScaleType.CENTER_CROP);

            setOrientation(LinearLayout.VERTICAL);

            panelImagen = new LinearLayout(context);
            panelImagen.setOrientation(LinearLayout.HORIZONTAL);
            panelImagen.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            ivLogo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Both images get a fixed box of pic_wight by pic_hight dp; the defaults of 200 dp
            // give 600 px squares at density 3.0.
            ivLogo1.setLayoutParams(new LayoutParams(card.getPixels(pic_wight), card.getPixels(pic_hight)));
            ivLogo1.setScaleX(1.04f);
            ivLogo1.setScaleY(1.04f);

            ivLogo2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivLogo2.setLayoutParams(new LayoutParams(card.getPixels(pic_wight), card.getPixels(pic_hight)));
            ivLogo2.setScaleX(1.04f);
            ivLogo2.setScaleY(1.04f);

            // Only Tittle_Top is tested here. Otherwise the image goes above the title.
            if (tittle_top) {
                if (tittle_visible) {
                    if (tittle_alignment == 0) {
                        text_layout1.addView(textView1);
                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);
                        if (right_icon_visible) {
                            // The right icon is added for cells that have an image or a title, so
                            // filler cells get none. With alignment 0 it comes after the text, with
                            // alignment 2 before it, and with alignment 1 it is never added.
                            if (!images1.equals("") || !tittle1.equals("")) {
                                tittle_layout1.addView(right_icon1);
                            }
                        }
                    } else if (tittle_alignment == 1) {
                        text_layout1.addView(textView1);

                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);
                    } else if (tittle_alignment == 2) {
                        if (right_icon_visible) {
                            if (!images1.equals("") || !tittle1.equals("")) {
                                tittle_layout1.addView(right_icon1);
                            }
                        }
                        text_layout1.addView(textView1);
                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);
                    }
                    layout1.addView(tittle_layout1);
                }
                if (image_visible) {
                    layout1.addView(ivLogo1);
                }
            } else {
                if (image_visible) {
                    layout1.addView(ivLogo1);
                }

                if (tittle_visible) {
                    if (tittle_alignment == 0) {
                        text_layout1.addView(textView1);
                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);
                        if (right_icon_visible) {
                            if (!images1.equals("") || !tittle1.equals("")) {
                                tittle_layout1.addView(right_icon1);
                            }
                        }

                    } else if (tittle_alignment == 1) {
                        text_layout1.addView(textView1);

                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);

                    } else if (tittle_alignment == 2) {
                        if (right_icon_visible) {
                            if (!images1.equals("") || !tittle1.equals("")) {
                                tittle_layout1.addView(right_icon1);
                            }
                        }
                        text_layout1.addView(textView1);
                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);
                    }

                    layout1.addView(tittle_layout1);
                }
            }


            // Each cell's background is the title background color, set after its content is
            // added.
            layout1.setBackgroundColor(tittle_background);
            panelImagen.addView(layout1);
            // Order in the row: first cell, spacer, second cell.
            panelImagen.addView(spacer);

            // The second cell follows the same placement and right icon rules as the first.
            if (tittle_top) {
                if (tittle_visible) {
                    if (tittle_alignment == 0) {
                        text_layout2.addView(textView2);
                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);
                        if (right_icon_visible) {
                            if (!images2.equals("") || !tittle2.equals("")) {
                                tittle_layout2.addView(right_icon2);
                            }
                        }
                    } else if (tittle_alignment == 1) {

                        text_layout2.addView(textView2);

                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);

                    } else if (tittle_alignment == 2) {

                        if (right_icon_visible) {
                            if (!images2.equals("") || !tittle2.equals("")) {
                                tittle_layout2.addView(right_icon2);
                            }
                        }
                        text_layout2.addView(textView2);
                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);
                    }
                    layout2.addView(tittle_layout2);
                }
                if (image_visible) {
                    layout2.addView(ivLogo2);
                }
            } else {
                if (image_visible) {
                    layout2.addView(ivLogo2);
                }
                if (tittle_visible) {
                    if (tittle_alignment == 0) {

                        text_layout2.addView(textView2);
                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);
                        if (right_icon_visible) {
                            if (!images2.equals("") || !tittle2.equals("")) {
                                tittle_layout2.addView(right_icon2);
                            }
                        }
                    } else if (tittle_alignment == 1) {
                        text_layout2.addView(textView2);

                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);

                    } else if (tittle_alignment == 2) {

                        if (right_icon_visible) {
                            if (!images2.equals("") || !tittle2.equals("")) {
                                tittle_layout2.addView(right_icon2);
                            }
                        }
                        text_layout2.addView(textView2);
                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);
                    }
                    layout2.addView(tittle_layout2);
                }
            }
            layout2.setBackgroundColor(tittle_background);
            panelImagen.addView(layout2);

            panelTotalParams = new LinearLayout.LayoutParams(card.ancho, ViewGroup.LayoutParams.WRAP_CONTENT);
            panelTotalParams.setMargins(0, 0, 0, 0);
            PanelTotal.addView(panelImagen);
            // Added without params, so PanelTotal keeps the ParamsTotal set at its creation:
            // card.ancho wide, content height.
            addView(PanelTotal);

        }


    }//end of gideview class


    /**
     * One app row of three vertical cells, each an icon, a one-line name, size and price. Blank
     * cells from Create_App_Store carry empty strings, so their taps are ignored and they get no
     * white shape; their positions may lie past the end of the lists.
     */
    private class AppListView extends LinearLayout {

        @SuppressLint("ResourceType")
        public AppListView(final Context context, final String icon1, final String icon2, final String icon3, final String name1, final String name2, final String name3, final String size1, final String size2, final String size3, final String price1, final String price2, final String price3, final int id1, final int id2, final int id3) {
            super(context);

            card = new design();
            setId(1);
            setBackgroundColor(background);
            setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            setClipToPadding(false);
            PanelTotal = new LinearLayout(context);
            PanelTotal.setOrientation(LinearLayout.VERTICAL);
            PanelTotal.setBackgroundColor(background);
            PanelTotal.setGravity(Gravity.CENTER);
            ParamsTotal = new LinearLayout.LayoutParams(card.ancho, ViewGroup.LayoutParams.WRAP_CONTENT);
            PanelTotal.setLayoutParams(ParamsTotal);
            setPadding(0, card.getPixels(margin_top), 0, card.getPixels(margin_buttom));

            final NetworkImageView ivLogo1 = new NetworkImageView(context);
            final NetworkImageView ivLogo2 = new NetworkImageView(context);
            final NetworkImageView ivLogo3 = new NetworkImageView(context);
            // A null icon becomes an empty string, which also marks the cell as blank for its tap
            // and background checks.
            final String pic1 = (icon1 == null) ? "" : icon1;
            final String pic2 = (icon2 == null) ? "" : icon2;
            final String pic3 = (icon3 == null) ? "" : icon3;

            ViewUtil.setImageURL(context, ivLogo1, pic1, loading_icon, offline_icon);
            ivLogo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivLogo1.setScaleX(1.04f);
            ivLogo1.setScaleY(1.04f);
            // Icon box in dp: 100 dp at density 3.0 is 300 px, and 10 dp padding on each side
            // leaves 240 px for the picture.
            ivLogo1.setLayoutParams(new LayoutParams(card.getPixels(appicon_width), card.getPixels(appicon_height)));
            ivLogo1.setPadding(card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding));


            ViewUtil.setImageURL(context, ivLogo2, pic2, loading_icon, offline_icon);
            ivLogo2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivLogo2.setScaleX(1.04f);
            ivLogo2.setScaleY(1.04f);
            ivLogo2.setLayoutParams(new LayoutParams(card.getPixels(appicon_width), card.getPixels(appicon_height)));
            ivLogo2.setPadding(card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding));

            ViewUtil.setImageURL(context, ivLogo3, pic3, loading_icon, offline_icon);
            ivLogo3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivLogo3.setScaleX(1.04f);
            ivLogo3.setScaleY(1.04f);
            ivLogo3.setLayoutParams(new LayoutParams(card.getPixels(appicon_width), card.getPixels(appicon_height)));
            ivLogo3.setPadding(card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding));


            final LinearLayout layout1 = new LinearLayout(context);
            final LinearLayout layout2 = new LinearLayout(context);
            final LinearLayout layout3 = new LinearLayout(context);

            // The tap reads the shared app arrays at this cell's position, so it reports the list
            // now shown.
            layout1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!pic1.equals("")) {
                        onClick_Apps_Item(listIcon[id1], listName[id1], listSize[id1], listPric[id1], id1);
                    }
                }
            });

            layout2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!pic2.equals("")) {
                        onClick_Apps_Item(listIcon[id2], listName[id2], listSize[id2], listPric[id2], id2);
                    }
                }
            });

            layout3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!pic3.equals("")) {
                        onClick_Apps_Item(listIcon[id3], listName[id3], listSize[id3], listPric[id3], id3);
                    }
                }
            });


            layout1.setOrientation(LinearLayout.VERTICAL);
            layout2.setOrientation(LinearLayout.VERTICAL);
            layout3.setOrientation(LinearLayout.VERTICAL);

            final LinearLayout tittle_layout1 = new LinearLayout(context);
            final LinearLayout tittle_layout2 = new LinearLayout(context);

            tittle_layout1.setOrientation(LinearLayout.HORIZONTAL);
            tittle_layout2.setOrientation(LinearLayout.HORIZONTAL);

            tittle_layout1.setGravity(Gravity.CENTER);
            tittle_layout2.setGravity(Gravity.CENTER);

            final LinearLayout text_layout1 = new LinearLayout(context);
            final LinearLayout text_layout2 = new LinearLayout(context);
            final LinearLayout text_layout3 = new LinearLayout(context);

            text_layout1.setOrientation(LinearLayout.VERTICAL);
            text_layout2.setOrientation(LinearLayout.VERTICAL);
            text_layout3.setOrientation(LinearLayout.VERTICAL);

            //layout center
            layout1.setGravity(Gravity.CENTER);
            layout2.setGravity(Gravity.CENTER);
            layout3.setGravity(Gravity.CENTER);

            // Weight 1 on all three cells gives them equal widths across the row.
            final LinearLayout.LayoutParams center_widget = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);

            text_layout1.setLayoutParams(center_widget);
            text_layout2.setLayoutParams(center_widget);

            //app name
            final TextView textView1 = new TextView(context);
            final TextView textView2 = new TextView(context);
            final TextView textView3 = new TextView(context);

            textView1.setText(name1);
            textView2.setText(name2);
            textView3.setText(name3);

            // Each text line is limited to one line so the three cells keep the same layout.
            textView1.setMaxLines(1);
            textView2.setMaxLines(1);
            textView3.setMaxLines(1);

            textView1.setTextSize(app_name_text_size);
            textView2.setTextSize(app_name_text_size);
            textView3.setTextSize(app_name_text_size);

            textView1.setTextColor(app_name_text_color);
            textView2.setTextColor(app_name_text_color);
            textView3.setTextColor(app_name_text_color);

            textView1.setGravity(Gravity.LEFT);
            textView2.setGravity(Gravity.LEFT);
            textView3.setGravity(Gravity.LEFT);

            // Name padding is fixed at 10 dp left and 5 dp on the other sides; no property changes
            // it.
            textView1.setPadding(card.getPixels(10), card.getPixels(5), card.getPixels(5), card.getPixels(5));
            textView2.setPadding(card.getPixels(10), card.getPixels(5), card.getPixels(5), card.getPixels(5));
            textView3.setPadding(card.getPixels(10), card.getPixels(5), card.getPixels(5), card.getPixels(5));
            //app price
            final TextView priceinfo1 = new TextView(context);
            final TextView priceinfo2 = new TextView(context);
            final TextView priceinfo3 = new TextView(context);

            priceinfo1.setText(price1);
            priceinfo2.setText(price2);
            priceinfo3.setText(price3);

            priceinfo1.setMaxLines(1);
            priceinfo2.setMaxLines(1);
            priceinfo3.setMaxLines(1);

            priceinfo1.setTextSize(app_price_text_size);
            priceinfo2.setTextSize(app_price_text_size);
            priceinfo3.setTextSize(app_price_text_size);

            priceinfo1.setTextColor(app_price_text_color);
            priceinfo2.setTextColor(app_price_text_color);
            priceinfo3.setTextColor(app_price_text_color);

            priceinfo1.setGravity(Gravity.LEFT);
            priceinfo2.setGravity(Gravity.LEFT);
            priceinfo3.setGravity(Gravity.LEFT);

            priceinfo1.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(5));
            priceinfo2.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(5));
            priceinfo3.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(5));
            //app size
            final TextView sizeinfo1 = new TextView(context);
            final TextView sizeinfo2 = new TextView(context);
            final TextView sizeinfo3 = new TextView(context);

            sizeinfo1.setText(size1);
            sizeinfo2.setText(size2);
            sizeinfo3.setText(size3);

            sizeinfo1.setMaxLines(1);
            sizeinfo2.setMaxLines(1);
            sizeinfo3.setMaxLines(1);

            sizeinfo1.setTextSize(app_size_text_size);
            sizeinfo2.setTextSize(app_size_text_size);
            sizeinfo3.setTextSize(app_size_text_size);

            sizeinfo1.setTextColor(app_size_text_color);
            sizeinfo2.setTextColor(app_size_text_color);
            sizeinfo3.setTextColor(app_size_text_color);

            sizeinfo1.setGravity(Gravity.LEFT);
            sizeinfo2.setGravity(Gravity.LEFT);
            sizeinfo3.setGravity(Gravity.LEFT);

            sizeinfo1.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(0));
            sizeinfo2.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(0));
            sizeinfo3.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(0));


            // Shadows need both App_CardView and API 21 or later; blank cells get elevation too.
            if (app_cardview && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layout1.setElevation(card.getPixels(shadow_effect));
                layout2.setElevation(card.getPixels(shadow_effect));
                layout3.setElevation(card.getPixels(shadow_effect));
            }
            // White rectangle with 1 px corners, shared as the background of every cell that has
            // an icon.
            shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.WHITE);
            shape.setCornerRadius(1);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!pic1.equals("")) {
                    layout1.setBackgroundDrawable(shape);
                }
                if (!pic2.equals("")) {
                    layout2.setBackgroundDrawable(shape);
                }
                if (!pic3.equals("")) {
                    layout3.setBackgroundDrawable(shape);
                }
            }
            // Adds a 5 dp bottom margin to the params object the three cells share.
            center_widget.setMargins(0, 0, 0, card.getPixels(5));

            final LinearLayout.LayoutParams layout_margin = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
            layout_margin.setMargins(card.getPixels(5), card.getPixels(10), 0, card.getPixels(10));

            layout1.setLayoutParams(center_widget);
            layout2.setLayoutParams(center_widget);
            layout3.setLayoutParams(center_widget);

            // Three spacers of GridView_Margin dp; the vertical layout uses only the first two.
            final LinearLayout spacer1 = new LinearLayout(context);
            spacer1.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(margin), 2));
            final LinearLayout spacer2 = new LinearLayout(context);
            spacer2.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(margin), 2));
            final LinearLayout spacer3 = new LinearLayout(context);
            spacer3.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(margin), 2));

            setOrientation(LinearLayout.VERTICAL);

            panelImagen = new LinearLayout(context);
            panelImagen.setOrientation(LinearLayout.HORIZONTAL);
            panelImagen.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);


            // Horizontal rows put a spacer before every cell (spacer, cell, spacer, cell, spacer,
            // cell). Vertical rows put spacers only between cells.
            if (Horizontal_List) {

                panelImagen.addView(spacer1);
                layout1.addView(ivLogo1);
                layout1.addView(textView1);
                layout1.addView(sizeinfo1);
                layout1.addView(priceinfo1);
                panelImagen.addView(layout1);

                panelImagen.addView(spacer2);

                layout2.addView(ivLogo2);
                layout2.addView(textView2);
                layout2.addView(sizeinfo2);
                layout2.addView(priceinfo2);
                panelImagen.addView(layout2);

                panelImagen.addView(spacer3);

                layout3.addView(ivLogo3);
                layout3.addView(textView3);
                layout3.addView(sizeinfo3);
                layout3.addView(priceinfo3);

                panelImagen.addView(layout3);
            } else {
                layout1.addView(ivLogo1);
                layout1.addView(textView1);
                layout1.addView(sizeinfo1);
                layout1.addView(priceinfo1);
                panelImagen.addView(layout1);

                panelImagen.addView(spacer1);

                layout2.addView(ivLogo2);
                layout2.addView(textView2);
                layout2.addView(sizeinfo2);
                layout2.addView(priceinfo2);
                panelImagen.addView(layout2);

                panelImagen.addView(spacer2);

                layout3.addView(ivLogo3);
                layout3.addView(textView3);
                layout3.addView(sizeinfo3);
                layout3.addView(priceinfo3);

                panelImagen.addView(layout3);
            }
            // White behind the cells, so the spacers show white rather than the row background.
            panelImagen.setBackgroundColor(Color.WHITE);
            panelTotalParams = new LinearLayout.LayoutParams(card.ancho, ViewGroup.LayoutParams.WRAP_CONTENT);
            panelTotalParams.setMargins(0, 0, 0, 0);
            PanelTotal.addView(panelImagen);
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Added without params, so PanelTotal keeps its card.ancho width from ParamsTotal.
            addView(PanelTotal);

        }


    }


    /**
     * Screen measurements and card sizes for one row. A new instance is made in each row
     * constructor, so sizes follow the current display and margin fields at build time.
     */
    private class design {
        DisplayMetrics display;
        int width;
        int height;
        float density;
        int ancho;
        int alto;
        int altoImagen;

        /**
         * Reads the outer class's context, card_side_margin, card_sides and ratio fields, so it
         * can only be built inside this component.
         */
        private design() {
            display = context.getResources().getDisplayMetrics();
            width = display.widthPixels;
            height = display.heightPixels;
            density = display.density;
            // Card width in pixels is the screen width minus card_sides margins of
            // card_side_margin dp each. With the defaults (8 dp, 2 sides) on a 1080 px wide screen
            // at density 3.0: 8 dp is 24 px, so ancho = 1080 - 48 = 1032. A centred card then has
            // 24 px free on each side.
            ancho = width - (getPixels(card_side_margin) * card_sides);
            // Card width plus image height; with the traced values 1032 + 580 = 1612.
            alto = ancho + (ancho * image_ratio_height / image_ratio_width);
            // This is the image height for an image_ratio_height:image_ratio_width (9:16) box over
            // the card width.
            // Integer arithmetic multiplies before dividing, so 1032 * 9 / 16 = 9288 / 16 = 580
            // (580.5 truncated). Dividing first would give 1032 * 0 = 0.
            altoImagen = ancho * image_ratio_height / image_ratio_width;

        }

        /**
         * Multiplies dp by the display density and truncates toward zero: 5 dp at density 2.625 is
         * 13.125, giving 13 px. A negative dp value gives negative pixels.
         */
        public int getPixels(int dp) {
            return (int) (dp * density);
        }
    }

}
