package com.vk.auth.changepassword;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The change-password screen of the sign-in kit: its mini-app bridge answers through
 * app.dispatch2.ResultHandler (kind 1), which sets RESULT_OK and finishes it.
 */
public class VkChangePasswordActivity extends AppCompatActivity {
}
