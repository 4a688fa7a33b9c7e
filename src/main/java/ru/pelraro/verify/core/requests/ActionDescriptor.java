package ru.pelraro.verify.core.requests;

/** What a request becomes for the verification queue (app.requests2.RequestConverter). */
public class ActionDescriptor {
}
