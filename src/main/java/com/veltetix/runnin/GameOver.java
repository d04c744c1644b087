/*
 * Game-over screen whose Retry button starts GameActivity. Unlike AdActivity, Retry is usable at
 * once, with no ad or reward needed.
 */
package com.veltetix.runnin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class GameOver extends AppCompatActivity {
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);
        button= findViewById(R.id.Retry);
        button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                openActivity();
            }
        });
    }
    public void openActivity(){
        Intent intent = new Intent(this, GameActivity.class);
        startActivity(intent);
    }

}
