/*
 * Registers the app's view models in a Koin module as factories, so every lookup builds a new
 * instance by calling that class's provider object. Koin's module builder passes in the Module.
 * Each entry builds a BeanDefinition for one view-model class in the root scope and saves a
 * FactoryInstanceFactory under an index key made from the class's full name. Several classes share
 * a simple name across packages, such as ChatViewModel, MyAIViewModel and FileUploadViewModel, and
 * only that full name tells them apart. Nothing here touches the eager set, so no view model is
 * built at start.
 */
package app.di;

import app.assistant.AIAssistantViewModel;
import app.chat.ui.AssistantChatViewModel;
import ui.aibrowser.BrowserViewModel;
import ui.aibrowser.BrowserViewModel2;
import goatinfo.ChatViewModel;
import contactus.ContactUsViewModel;
import app.imagegen.GenerateImageViewModel;
import app.ui.dashboard.DashboardViewModel;
import editcover.EditMyAICoverViewModel;
import ui.myai.docs.EditMyAIDocsViewModel;
import tone.EditMyAIToneOfVoiceViewModel;
import app.feed.FeedViewModel;
import app.ui.feedback.FeedbackViewModel;
import app.chat.filechat.FileChatViewModel;
import app.assistant.fileviewer.AIFileViewerViewModel;
import app.assistant.fileviewer.FileUploadViewModel;
import app.assistant.fileviewer.FileUploadViewModel2;
import app.share.PosterShareViewModel;
import app.chat3.BrideLinViewModel;
import app.ui.language.LanguageViewModel;
import app.messageimages.GoatMessageImagesViewModel;
import app.goat.ui.GoatInfoViewModel;
import myai.ui.MyAIViewModel;
import chat.image.share.ShareImageViewModel;
import app.ui.paywall.PaywallViewModel;
import app.ui.prompts.PromptsViewModel;
import review.AppReviewRewardViewModel;
import app.settings.SettingsViewModel;
import share.ShareViewModel;
import app.interests.InterestsViewModel;
import app.ui.welcome.WelcomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.billing2.SubscriptionViewModel;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

/**
 * Stateless one-argument lambda object that ModuleDSLKt.module runs against a new Module, which
 * lets AppModules reuse the INSTANCE below.
 */
public final class FactoryModule extends Lambda implements Function1 {
    public static final FactoryModule INSTANCE = new FactoryModule();

    public FactoryModule() {
        super(1);
    }

    /**
     * Rejects a null receiver before writing anything; the Unit result carries nothing, and the
     * effect is the factory mappings saved into the received Module.
     */
    @Override
    public final Object invoke(Object obj) {
        Module serviceRegistry = (Module) obj;
        Intrinsics.checkNotNullParameter(serviceRegistry, "$this$module");
        // Every entry in this module uses the factory kind; making one a singleton would also need
        // SingleInstanceFactory, because that wrapper, not the kind, does the caching.
        Kind lifetime = Kind.Factory;
        // Root scope for all entries, so each view model resolves from the global context and its
        // key includes this scope.
        StringQualifier stringValue = ScopeRegistry.Companion.getRootScopeQualifier();
        // This is the app.chat.ui class from the imports; keys use the full class name, so a class
        // with the same simple name in another package would not collide with it.
        KClass kClass = Reflection.getOrCreateKotlinClass(AssistantChatViewModel.class);
        AssistantChatViewModelDefinition definition = AssistantChatViewModelDefinition.INSTANCE;
        // There is no name qualifier and the list of secondary types is empty, so the only way to
        // get this instance is to ask for this exact class.
        BeanDefinition assistantChatDefinition = new BeanDefinition(stringValue, kClass, null, definition, lifetime, CollectionsKt.emptyList());
        // FactoryInstanceFactory calls AssistantChatViewModelDefinition on every get, so two
        // requests for AssistantChatViewModel produce two distinct objects.
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(assistantChatDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(assistantChatDefinition));
        // This is goatinfo.ChatViewModel from the imports; app.chat.ChatViewModel and
        // app.myai.consumer.ChatViewModel are registered further down by full name and have their
        // own keys.
        KClass chatType = Reflection.getOrCreateKotlinClass(ChatViewModel.class);
        // Lookups for goatinfo.ChatViewModel run SearchViewModelDefinition; the class on the line
        // above, not the provider's name, decides which requests reach this provider.
        SearchViewModelDefinition chatProvider = SearchViewModelDefinition.INSTANCE;
        BeanDefinition chatDefinition = new BeanDefinition(stringValue, chatType, null, chatProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(chatDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(chatDefinition));
        KClass aiAssistantType = Reflection.getOrCreateKotlinClass(AIAssistantViewModel.class);
        AIAssistantViewModelDefinition aiAssistantProvider = AIAssistantViewModelDefinition.INSTANCE;
        BeanDefinition aiAssistantDefinition = new BeanDefinition(stringValue, aiAssistantType, null, aiAssistantProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(aiAssistantDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(aiAssistantDefinition));
        // BrowserViewModel2 and BrowserViewModel from ui.aibrowser are separate classes, with
        // separate keys and separate providers, ContactsViewModelDefinition and
        // ChatListViewModelDefinition.
        KClass otherBrowserType = Reflection.getOrCreateKotlinClass(BrowserViewModel2.class);
        ContactsViewModelDefinition otherBrowserProvider = ContactsViewModelDefinition.INSTANCE;
        BeanDefinition otherBrowserDefinition = new BeanDefinition(stringValue, otherBrowserType, null, otherBrowserProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(otherBrowserDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(otherBrowserDefinition));
        KClass browserType = Reflection.getOrCreateKotlinClass(BrowserViewModel.class);
        ChatListViewModelDefinition browserProvider = ChatListViewModelDefinition.INSTANCE;
        BeanDefinition browserDefinition = new BeanDefinition(stringValue, browserType, null, browserProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(browserDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(browserDefinition));
        // FileUploadViewModel2 and FileUploadViewModel both come from app.assistant.fileviewer;
        // app.observers has a class with the same simple name, registered later by its full name.
        KClass fileViewerType = Reflection.getOrCreateKotlinClass(FileUploadViewModel2.class);
        InviteViewModelDefinition fileViewerProvider = InviteViewModelDefinition.INSTANCE;
        BeanDefinition fileViewerDefinition = new BeanDefinition(stringValue, fileViewerType, null, fileViewerProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(fileViewerDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(fileViewerDefinition));
        KClass fileUploadType = Reflection.getOrCreateKotlinClass(FileUploadViewModel.class);
        SettingsViewModelDefinition fileUploadProvider = SettingsViewModelDefinition.INSTANCE;
        BeanDefinition fileUploadDefinition = new BeanDefinition(stringValue, fileUploadType, null, fileUploadProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(fileUploadDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(fileUploadDefinition));
        KClass aiFileViewerType = Reflection.getOrCreateKotlinClass(AIFileViewerViewModel.class);
        ProfileViewModelDefinition aiFileViewerProvider = ProfileViewModelDefinition.INSTANCE;
        BeanDefinition aiFileViewerDefinition = new BeanDefinition(stringValue, aiFileViewerType, null, aiFileViewerProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(aiFileViewerDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(aiFileViewerDefinition));
        KClass reviewRewardType = Reflection.getOrCreateKotlinClass(AppReviewRewardViewModel.class);
        FriendsViewModelDefinition reviewRewardProvider = FriendsViewModelDefinition.INSTANCE;
        BeanDefinition reviewRewardDefinition = new BeanDefinition(stringValue, reviewRewardType, null, reviewRewardProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(reviewRewardDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(reviewRewardDefinition));
        KClass settingsType = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        SettingsScreenDefinition settingsProvider = SettingsScreenDefinition.INSTANCE;
        BeanDefinition settingsDefinition = new BeanDefinition(stringValue, settingsType, null, settingsProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(settingsDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(settingsDefinition));
        KClass contactUsType = Reflection.getOrCreateKotlinClass(ContactUsViewModel.class);
        ContactUsViewModelDefinition contactUsProvider = ContactUsViewModelDefinition.INSTANCE;
        BeanDefinition contactUsDefinition = new BeanDefinition(stringValue, contactUsType, null, contactUsProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(contactUsDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(contactUsDefinition));
        KClass dashboardType = Reflection.getOrCreateKotlinClass(DashboardViewModel.class);
        DashboardViewModelDefinition dashboardProvider = DashboardViewModelDefinition.INSTANCE;
        BeanDefinition dashboardDefinition = new BeanDefinition(stringValue, dashboardType, null, dashboardProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(dashboardDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(dashboardDefinition));
        // Written by its full name because the MyAIViewModel import names the myai.ui class; this
        // app.myai.edit class gets its own key, and EditMyAIViewModelDefinition serves only this
        // one.
        KClass historyType = Reflection.getOrCreateKotlinClass(app.myai.edit.MyAIViewModel.class);
        EditMyAIViewModelDefinition historyProvider = EditMyAIViewModelDefinition.INSTANCE;
        BeanDefinition historyDefinition = new BeanDefinition(stringValue, historyType, null, historyProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(historyDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(historyDefinition));
        // The app.interests2 picker dialog view model is a different class from
        // app.interests.InterestsViewModel near the end, so the two entries never share instances
        // or keys.
        KClass onboardingType = Reflection.getOrCreateKotlinClass(app.interests2.UserInterestsPickerDialogViewModel.class);
        UserInterestsPickerDialogViewModelDefinition onboardingProvider = UserInterestsPickerDialogViewModelDefinition.INSTANCE;
        BeanDefinition onboardingDefinition = new BeanDefinition(stringValue, onboardingType, null, onboardingProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(onboardingDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(onboardingDefinition));
        KClass paywallType = Reflection.getOrCreateKotlinClass(PaywallViewModel.class);
        PaywallViewModelDefinition paywallProvider = PaywallViewModelDefinition.INSTANCE;
        BeanDefinition paywallDefinition = new BeanDefinition(stringValue, paywallType, null, paywallProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(paywallDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(paywallDefinition));
        // This is the imported myai.ui.MyAIViewModel, served by MyAIViewModelDefinition; the
        // app.myai.edit and goat.list classes with the same simple name use
        // EditMyAIViewModelDefinition and GoatListViewModelDefinition.
        KClass myAiType = Reflection.getOrCreateKotlinClass(MyAIViewModel.class);
        MyAIViewModelDefinition myAiProvider = MyAIViewModelDefinition.INSTANCE;
        BeanDefinition myAiDefinition = new BeanDefinition(stringValue, myAiType, null, myAiProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(myAiDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(myAiDefinition));
        KClass editCoverType = Reflection.getOrCreateKotlinClass(EditMyAICoverViewModel.class);
        EditMyAICoverViewModelDefinition editCoverProvider = EditMyAICoverViewModelDefinition.INSTANCE;
        BeanDefinition editCoverDefinition = new BeanDefinition(stringValue, editCoverType, null, editCoverProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(editCoverDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(editCoverDefinition));
        KClass editDocsType = Reflection.getOrCreateKotlinClass(EditMyAIDocsViewModel.class);
        EditMyAIDocsViewModelDefinition editDocsProvider = EditMyAIDocsViewModelDefinition.INSTANCE;
        BeanDefinition editDocsDefinition = new BeanDefinition(stringValue, editDocsType, null, editDocsProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(editDocsDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(editDocsDefinition));
        KClass optionsType = Reflection.getOrCreateKotlinClass(app.goatsbytag.GoatFilterViewModel.class);
        GoatFilterViewModelDefinition optionsProvider = GoatFilterViewModelDefinition.INSTANCE;
        BeanDefinition optionsDefinition = new BeanDefinition(stringValue, optionsType, null, optionsProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(optionsDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(optionsDefinition));
        KClass myAiDetailsType = Reflection.getOrCreateKotlinClass(app.myai.UserViewModel.class);
        UserViewModelDefinition myAiDetailsProvider = UserViewModelDefinition.INSTANCE;
        BeanDefinition myAiDetailsDefinition = new BeanDefinition(stringValue, myAiDetailsType, null, myAiDetailsProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(myAiDetailsDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(myAiDetailsDefinition));
        KClass editToneType = Reflection.getOrCreateKotlinClass(EditMyAIToneOfVoiceViewModel.class);
        EditMyAIToneOfVoiceViewModelDefinition editToneProvider = EditMyAIToneOfVoiceViewModelDefinition.INSTANCE;
        BeanDefinition editToneDefinition = new BeanDefinition(stringValue, editToneType, null, editToneProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(editToneDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(editToneDefinition));
        KClass fileChatType = Reflection.getOrCreateKotlinClass(FileChatViewModel.class);
        FileChatViewModelDefinition fileChatProvider = FileChatViewModelDefinition.INSTANCE;
        BeanDefinition fileChatDefinition = new BeanDefinition(stringValue, fileChatType, null, fileChatProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(fileChatDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(fileChatDefinition));
        // app.observers.FileUploadViewModel differs from the imported app.assistant.fileviewer
        // class, so it has its own key and is served by FileObserverViewModelDefinition.
        KClass observerType = Reflection.getOrCreateKotlinClass(app.observers.FileUploadViewModel.class);
        FileObserverViewModelDefinition observerProvider = FileObserverViewModelDefinition.INSTANCE;
        BeanDefinition observerDefinition = new BeanDefinition(stringValue, observerType, null, observerProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(observerDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(observerDefinition));
        // The image upload of the My AI cover page and chat design (uploadImageCoroutine).
        KClass imageUploadType = Reflection.getOrCreateKotlinClass(app.observers2.ImageUploadViewModel.class);
        // The provider is passed in directly, without a local; FileViewModelDefinition is still
        // called once per lookup, like every other provider here.
        BeanDefinition imageUploadDefinition = new BeanDefinition(stringValue, imageUploadType, null, FileViewModelDefinition.INSTANCE, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(imageUploadDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(imageUploadDefinition));
        KClass feedType = Reflection.getOrCreateKotlinClass(FeedViewModel.class);
        FeedViewModelDefinition feedProvider = FeedViewModelDefinition.INSTANCE;
        BeanDefinition feedDefinition = new BeanDefinition(stringValue, feedType, null, feedProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(feedDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(feedDefinition));
        // share.ShareViewModel is served by ApplicationViewModelDefinition;
        // ShareViewModelDefinition belongs to app.share.GoatViewModel further down, so don't swap
        // the two when editing either entry.
        KClass shareType = Reflection.getOrCreateKotlinClass(ShareViewModel.class);
        ApplicationViewModelDefinition shareProvider = ApplicationViewModelDefinition.INSTANCE;
        BeanDefinition shareDefinition = new BeanDefinition(stringValue, shareType, null, shareProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(shareDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(shareDefinition));
        // GenerateImageViewModel is served by ChatViewModelDefinition, which is unrelated to the
        // entries for the three ChatViewModel classes.
        KClass conversationType = Reflection.getOrCreateKotlinClass(GenerateImageViewModel.class);
        ChatViewModelDefinition conversationProvider = ChatViewModelDefinition.INSTANCE;
        BeanDefinition conversationDefinition = new BeanDefinition(stringValue, conversationType, null, conversationProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(conversationDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(conversationDefinition));
        KClass groupType = Reflection.getOrCreateKotlinClass(BrideLinViewModel.class);
        GroupViewModelDefinition groupProvider = GroupViewModelDefinition.INSTANCE;
        BeanDefinition groupDefinition = new BeanDefinition(stringValue, groupType, null, groupProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(groupDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(groupDefinition));
        // This key is for app.goat.ui.GoatInfoViewModel only; goatinfo.ChatViewModel, near the
        // top, is a different class in a different package.
        KClass messageType = Reflection.getOrCreateKotlinClass(GoatInfoViewModel.class);
        MessageViewModelDefinition messageProvider = MessageViewModelDefinition.INSTANCE;
        BeanDefinition messageDefinition = new BeanDefinition(stringValue, messageType, null, messageProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(messageDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(messageDefinition));
        KClass notificationType = Reflection.getOrCreateKotlinClass(ShareImageViewModel.class);
        NotificationViewModelDefinition notificationProvider = NotificationViewModelDefinition.INSTANCE;
        BeanDefinition notificationDefinition = new BeanDefinition(stringValue, notificationType, null, notificationProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(notificationDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(notificationDefinition));
        KClass loginType = Reflection.getOrCreateKotlinClass(GoatMessageImagesViewModel.class);
        LoginViewModelDefinition loginProvider = LoginViewModelDefinition.INSTANCE;
        BeanDefinition loginDefinition = new BeanDefinition(stringValue, loginType, null, loginProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(loginDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(loginDefinition));
        KClass discoverType = Reflection.getOrCreateKotlinClass(app.search2.GoatSearchViewModel.class);
        GoatSearchViewModelDefinition discoverProvider = GoatSearchViewModelDefinition.INSTANCE;
        BeanDefinition discoverDefinition = new BeanDefinition(stringValue, discoverType, null, discoverProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(discoverDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(discoverDefinition));
        // This is the first of two entries for ApkCheckViewModel. Both use
        // AccountViewModelDefinition with the factory kind, so a lookup gets a fresh object from
        // the same provider whichever entry the module holds for this key.
        KClass accountType = Reflection.getOrCreateKotlinClass(app.dialog.ApkCheckViewModel.class);
        AccountViewModelDefinition accountProvider = AccountViewModelDefinition.INSTANCE;
        BeanDefinition accountDefinition = new BeanDefinition(stringValue, accountType, null, accountProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(accountDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(accountDefinition));
        KClass subscriptionType = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        SubscriptionViewModelDefinition subscriptionProvider = SubscriptionViewModelDefinition.INSTANCE;
        BeanDefinition subscriptionDefinition = new BeanDefinition(stringValue, subscriptionType, null, subscriptionProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(subscriptionDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(subscriptionDefinition));
        KClass mainType = Reflection.getOrCreateKotlinClass(explore.goat.GoatsViewModel.class);
        ExploreGoatViewModelDefinition mainProvider = ExploreGoatViewModelDefinition.INSTANCE;
        BeanDefinition mainDefinition = new BeanDefinition(stringValue, mainType, null, mainProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(mainDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(mainDefinition));
        KClass languageType = Reflection.getOrCreateKotlinClass(LanguageViewModel.class);
        LanguageViewModelDefinition languageProvider = LanguageViewModelDefinition.INSTANCE;
        BeanDefinition languageDefinition = new BeanDefinition(stringValue, languageType, null, languageProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(languageDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(languageDefinition));
        KClass chatDetailsType = Reflection.getOrCreateKotlinClass(chatdesign.EditMyAIChatDesignViewModel.class);
        EditMyAIChatDesignViewModelDefinition chatDetailsProvider = EditMyAIChatDesignViewModelDefinition.INSTANCE;
        BeanDefinition chatDetailsDefinition = new BeanDefinition(stringValue, chatDetailsType, null, chatDetailsProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(chatDetailsDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(chatDetailsDefinition));
        // goat.list.MyAIViewModel is the third class with this simple name; its full name keeps
        // its key apart from the myai.ui and app.myai.edit classes.
        KClass goatListType = Reflection.getOrCreateKotlinClass(goat.list.MyAIViewModel.class);
        GoatListViewModelDefinition goatListProvider = GoatListViewModelDefinition.INSTANCE;
        BeanDefinition goatListDefinition = new BeanDefinition(stringValue, goatListType, null, goatListProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(goatListDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(goatListDefinition));
        // app.chat.ChatViewModel is written out in full because the ChatViewModel import names the
        // goatinfo class; ChatScreenViewModelDefinition serves only this one.
        KClass chatScreenType = Reflection.getOrCreateKotlinClass(app.chat.ChatViewModel.class);
        ChatScreenViewModelDefinition chatScreenProvider = ChatScreenViewModelDefinition.INSTANCE;
        BeanDefinition chatScreenDefinition = new BeanDefinition(stringValue, chatScreenType, null, chatScreenProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(chatScreenDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(chatScreenDefinition));
        // The My AI consumer chat's view model (myai ChatFragment).
        KClass consumerChatType = Reflection.getOrCreateKotlinClass(app.myai.consumer.ChatViewModel.class);
        ConsumerChatViewModelDefinition consumerChatProvider = ConsumerChatViewModelDefinition.INSTANCE;
        BeanDefinition consumerChatDefinition = new BeanDefinition(stringValue, consumerChatType, null, consumerChatProvider, lifetime, CollectionsKt.emptyList());
        // This is the third ChatViewModel key, separate from the goatinfo and app.chat ones; a
        // caller asking for another package's ChatViewModel gets that class's instance, not this
        // one.
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(consumerChatDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(consumerChatDefinition));
        // SplashActivity's view model is ApkCheckViewModel, the class AccountViewModelDefinition builds;
        // the account entry above registers the same class under the same key.
        KClass splashType = Reflection.getOrCreateKotlinClass(app.dialog.ApkCheckViewModel.class);
        AccountViewModelDefinition splashProvider = AccountViewModelDefinition.INSTANCE;
        BeanDefinition splashDefinition = new BeanDefinition(stringValue, splashType, null, splashProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(splashDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(splashDefinition));
        KClass posterShareType = Reflection.getOrCreateKotlinClass(PosterShareViewModel.class);
        PosterShareViewModelDefinition posterShareProvider = PosterShareViewModelDefinition.INSTANCE;
        BeanDefinition posterShareDefinition = new BeanDefinition(stringValue, posterShareType, null, posterShareProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(posterShareDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(posterShareDefinition));
        KClass promptsType = Reflection.getOrCreateKotlinClass(PromptsViewModel.class);
        PromptsViewModelDefinition promptsProvider = PromptsViewModelDefinition.INSTANCE;
        BeanDefinition promptsDefinition = new BeanDefinition(stringValue, promptsType, null, promptsProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(promptsDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(promptsDefinition));
        // app.share.GoatViewModel shares a package with PosterShareViewModel but is a separate
        // class with its own key, served by ShareViewModelDefinition.
        KClass goatType = Reflection.getOrCreateKotlinClass(app.share.GoatViewModel.class);
        ShareViewModelDefinition goatProvider = ShareViewModelDefinition.INSTANCE;
        BeanDefinition goatDefinition = new BeanDefinition(stringValue, goatType, null, goatProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(goatDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(goatDefinition));
        KClass cameraType = Reflection.getOrCreateKotlinClass(myai.ui.SelectBgImageViewModel.class);
        SelectBgImageViewModelDefinition cameraProvider = SelectBgImageViewModelDefinition.INSTANCE;
        BeanDefinition cameraDefinition = new BeanDefinition(stringValue, cameraType, null, cameraProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(cameraDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(cameraDefinition));
        KClass myAISettingsType = Reflection.getOrCreateKotlinClass(myaisettings.MyAIUserViewModel.class);
        MyAIUserViewModelDefinition myAISettingsProvider = MyAIUserViewModelDefinition.INSTANCE;
        BeanDefinition myAISettingsDefinition = new BeanDefinition(stringValue, myAISettingsType, null, myAISettingsProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(myAISettingsDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(myAISettingsDefinition));
        KClass emailConfirmationType = Reflection.getOrCreateKotlinClass(myaiemail.MyAIEmailConfirmationViewModel.class);
        MyAIEmailConfirmationViewModelDefinition emailConfirmationProvider = MyAIEmailConfirmationViewModelDefinition.INSTANCE;
        BeanDefinition emailConfirmationDefinition = new BeanDefinition(stringValue, emailConfirmationType, null, emailConfirmationProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(emailConfirmationDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(emailConfirmationDefinition));
        KClass editAvatarType = Reflection.getOrCreateKotlinClass(app.assistant.editbio.EditMyAIBioViewModel.class);
        EditMyAIBioViewModelDefinition editAvatarProvider = EditMyAIBioViewModelDefinition.INSTANCE;
        BeanDefinition editAvatarDefinition = new BeanDefinition(stringValue, editAvatarType, null, editAvatarProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(editAvatarDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(editAvatarDefinition));
        KClass welcomeType = Reflection.getOrCreateKotlinClass(WelcomeViewModel.class);
        WelcomeViewModelDefinition welcomeProvider = WelcomeViewModelDefinition.INSTANCE;
        BeanDefinition welcomeDefinition = new BeanDefinition(stringValue, welcomeType, null, welcomeProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(welcomeDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(welcomeDefinition));
        KClass feedbackType = Reflection.getOrCreateKotlinClass(FeedbackViewModel.class);
        FeedbackViewModelDefinition feedbackProvider = FeedbackViewModelDefinition.INSTANCE;
        BeanDefinition feedbackDefinition = new BeanDefinition(stringValue, feedbackType, null, feedbackProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(feedbackDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(feedbackDefinition));
        KClass voiceType = Reflection.getOrCreateKotlinClass(InterestsViewModel.class);
        ViewModelWithTwoDependenciesDefinition voiceProvider = ViewModelWithTwoDependenciesDefinition.INSTANCE;
        BeanDefinition voiceDefinition = new BeanDefinition(stringValue, voiceType, null, voiceProvider, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(voiceDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(voiceDefinition));
        // The promo code and chat history screens (no route in this version; opened by their tests).
        KClass promoCodeType = Reflection.getOrCreateKotlinClass(viewmodel.PromoCodeViewModel.class);
        // Like every entry here, these last two create a new view model on each lookup even though
        // their providers are passed without locals.
        BeanDefinition promoCodeDefinition = new BeanDefinition(stringValue, promoCodeType, null, PromoCodeViewModelDefinition.INSTANCE, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(promoCodeDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(promoCodeDefinition));
        KClass chatHistoryType = Reflection.getOrCreateKotlinClass(history.ChatHistoryViewModel.class);
        BeanDefinition chatHistoryDefinition = new BeanDefinition(stringValue, chatHistoryType, null, ChatHistoryViewModelDefinition.INSTANCE, lifetime, CollectionsKt.emptyList());
        serviceRegistry.saveMapping(BeanDefinitionKt.indexKey(chatHistoryDefinition.getPrimaryType(), null, stringValue), new FactoryInstanceFactory(chatHistoryDefinition));
        // Returns Unit to fit Function1; unlike the singleton modules, this one writes nothing to
        // the eager set.
        return Unit.INSTANCE;
    }
}
