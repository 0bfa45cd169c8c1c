package app.chat.ui;

import androidx.lifecycle.c1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ChatViewModelLazy extends Lambda implements Function0 {
    public final c1_2 owner;

    public ChatViewModelLazy(c1_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(AssistantChatViewModel.class);
        // Resolves the chat view model from the given owner with no qualifier or parameters,
        // deferred until the first time it is read.
        return androidx.activity.o_2.o(this.owner, null, orCreateKotlinClass, null);
    }
}
