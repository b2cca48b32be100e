package app.account;

import android.view.View;

import com.torbenex.live.features.myaccount.MyAccountActivity;
import com.torbenex.live.features.myaccount.TransferCreditActivity;

import h6.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OpenTransferCreditClickListener extends Lambda implements Function1 {
    public final MyAccountActivity activity;

    public OpenTransferCreditClickListener(MyAccountActivity myAccountActivity) {
        super(1);
        this.activity = myAccountActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        x_2.w(this.activity, Reflection.getOrCreateKotlinClass(TransferCreditActivity.class), false);
        return Unit.INSTANCE;
    }
}
