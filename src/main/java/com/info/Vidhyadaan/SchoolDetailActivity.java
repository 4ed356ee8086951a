package com.info.Vidhyadaan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the school that the card's Detail button passed in the extra "SchoolName".
 */
public class SchoolDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        ((TextView) findViewById(R.id.txttitle)).setText("School Detail");
        TextView txtschoolName = (TextView) findViewById(R.id.txtschoolName);
        txtschoolName.setText(getIntent().getStringExtra("SchoolName"));
    }
}
