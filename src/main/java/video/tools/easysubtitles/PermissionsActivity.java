/*
 * Screen with one button that requests read and write storage access. Once the system answers,
 * granted or not, the activity finishes.
 */
package video.tools.easysubtitles;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

/**
 * Asks for storage access, and closes on the answer.
 */
public class PermissionsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permissions);
        findViewById(R.id.bPermissions).setOnClickListener(new PermissionsClickListener(this));
    }

    void askPermissions() {
        // Both permissions go in one request under code 1, and the answer arrives in
        // onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
    }
}
