package com.google.android.material.datepicker;

import android.view.View;

/**
 * An app row binding that the shrinker placed in this package under this name: a is the row's
 * root and b to h its views in the order the row's adapter passes them. For the topup-request row
 * (R.layout.adapter_topup_list) they are firm name, member code, order amount, order date,
 * payment mode, topup amount and topup date.
 */
public final class e_2 {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public e_2(View a, View b, View c, View d, View e, View f, View g, View h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
