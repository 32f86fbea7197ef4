// Stand-in for RxLifecycle's RxAppCompatActivity (served one is on android.support): the base activity, over AndroidX.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
