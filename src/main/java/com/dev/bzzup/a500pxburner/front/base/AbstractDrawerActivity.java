/*
 * initDrawer is called by a subclass once its content view and toolbar are in place. It hooks an
 * ActionBarDrawerToggle between the layout's DrawerLayout and that toolbar. It also sets a
 * listener that closes the drawer and starts the screen for the tapped item.
 */
package com.dev.bzzup.a500pxburner.front.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dev.bzzup.a500pxburner.R;
import com.dev.bzzup.a500pxburner.front.folders.view.FoldersActivity;
import com.dev.bzzup.a500pxburner.front.main.MainActivity;

/**
 * Base of every screen; initDrawer joins the layout's navigation drawer to the toolbar.
 */
public abstract class AbstractDrawerActivity extends AppCompatActivity {

    /**
     * Needs drawer_layout and nav_view in the content view; the drawer's items open the main
     * screen and Custom folders.
     */
    protected void initDrawer(Toolbar toolbar) {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        // The toggle must listen to the drawer to animate its icon, and syncState matches the icon
        // to the drawer's current open or closed state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                drawer.closeDrawers();
                // Only nav_folders opens FoldersActivity; every other item, including the main
                // entry, starts MainActivity, also when the caller already is MainActivity.
                Class<?> screen = item.getItemId() == R.id.nav_folders ? FoldersActivity.class : MainActivity.class;
                startActivity(new Intent(AbstractDrawerActivity.this, screen));
                // Returning true marks the item as handled, so NavigationView shows it as the
                // selected one.
                return true;
            }
        });
    }
}
