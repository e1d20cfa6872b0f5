/*
 * Maps MenuItemSource and SubMenuSource objects to wrappers, creating one wrapper per source and
 * handing back that same instance on later calls. Both caches start null and are built on first
 * use, keyed by the source object. Inputs of any other type pass through unchanged. Subclasses
 * supply reset, show, hide and indicator-spec behaviour.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import com.google.android.material.progressindicator.BaseProgressIndicator$c;

public abstract class MenuWrapperHost {
    /**
     * Declared as Object; both wrap methods cast it to Context when they build a wrapper.
     */
    public Object context;

    public Object menuItemCache;
    public Object subMenuCache;

    public MenuWrapperHost(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof MenuItemSource) {
            MenuItemSource supportMenuItem = (MenuItemSource) menuItem;
            if (menuItemCache == null) {
                menuItemCache = new LookupMap<>();
            }
            // A miss returns null, which creates and stores a wrapper, so a second call with the
            // same item returns the first wrapper.
            MenuItem wrappedItem = ((LookupMap<MenuItemSource, MenuItem>) menuItemCache).getOrDefault(supportMenuItem, null);
            if (wrappedItem == null) {
                wrappedItem = new MenuItemWrapperICS((Context) context, supportMenuItem);
                ((LookupMap<MenuItemSource, MenuItem>) menuItemCache).put(supportMenuItem, wrappedItem);
            }
            return wrappedItem;
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SubMenuSource) {
            SubMenuSource supportSubMenu = (SubMenuSource) subMenu;
            if (subMenuCache == null) {
                subMenuCache = new LookupMap<>();
            }
            SubMenu wrappedMenu = ((LookupMap<SubMenuSource, SubMenu>) subMenuCache).getOrDefault(supportSubMenu, null);
            if (wrappedMenu == null) {
                wrappedMenu = new SubMenuWrapper((Context) context, supportSubMenu);
                ((LookupMap<SubMenuSource, SubMenu>) subMenuCache).put(supportSubMenu, wrappedMenu);
            }
            return wrappedMenu;
        }
        return subMenu;
    }

    public abstract void setIndicatorSpec(BaseProgressIndicator$c spec);

    public abstract void reset();

    public abstract void show();

    public abstract void hide();

    public abstract void showImmediately();

    public abstract void hideImmediately();


    /**
     * Puts a float array of length size*2 and an int array of length size in the two cache fields
     * and leaves context null; for example, size 3 gives 6 floats and 3 ints.
     */
    public MenuWrapperHost(int size){
        menuItemCache = new float[size * 2];
        subMenuCache = new int[size];
    }

}
