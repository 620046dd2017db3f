/*
 * Fragment holding the tool frame's text field and the tool that performAction runs. value keeps
 * the text while no view exists, and the field mirrors it while one does, so getValue and setValue
 * work whether or not the frame is shown.
 */
package video.tools.easysubtitles.editor;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import video.tools.easysubtitles.R;

/**
 * The tool frame: the value the user types, and the tool that applies it.
 */
public class EditorTools extends Fragment {
    public Runnable tool;
    String value = "";
    EditText field;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        field = (EditText) inflater.inflate(R.layout.tool_frame, container, false);
        field.setText(value);
        return field;
    }

    @Override
    public void onDestroyView() {
        // Saves what was typed before the field goes away.
        value = getValue();
        field = null;
        super.onDestroyView();
    }

    /**
     * The typed value, kept while the frame is not shown.
     */
    public String getValue() {
        return field == null ? value : field.getText().toString();
    }

    public void setValue(String value) {
        this.value = value;
        if (field != null) {
            field.setText(value);
        }
    }
}
