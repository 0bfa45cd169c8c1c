package app.assistant.fileviewer;

import androidx.lifecycle.c1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Supplies the FileUploadViewModel for the given owner when the fragment's lazy view model is
 * first read.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final c1_2 owner;

    public ViewModelInitializer(c1_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass kClass = Reflection.getOrCreateKotlinClass(FileUploadViewModel.class);

        return androidx.activity.o_2.o(this.owner, null, kClass, null);
    }
}
