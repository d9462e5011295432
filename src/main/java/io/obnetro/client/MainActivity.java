/*
 * Launcher screen: shows the toolbar from activity_main, puts the speed test into main_root on
 * first creation, and opens the company update screen from its one toolbar menu item.
 */
package io.obnetro.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import io.obnetro.client.databinding.ActivityMainBinding;
import io.obnetro.client.ui.speed.SpeedTestFragment;
import io.obnetro.client.ui.update.CompanyUpdateActivity;

public class MainActivity extends AppCompatActivity {
    static final int MENU_COMPANY_UPDATE = Menu.FIRST;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_root, new SpeedTestFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_COMPANY_UPDATE, Menu.NONE, R.string.company_update_title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_COMPANY_UPDATE) {
            startActivity(new Intent(this, CompanyUpdateActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
