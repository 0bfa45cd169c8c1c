package app.di;

import app.di2.ScopeRegistry;
import app.instance.InstanceFactory;
import app.lifecycle.Definition;
import app.lifecycle.Lifetime;
import app.registry.ServiceRegistry;
import app.ui.account.AccountViewModel;
import app.assistant.AIAssistantViewModel;
import app.chat.ui.AssistantChatViewModel;
import ui.aibrowser.BrowserViewModel;
import ui.aibrowser.BrowserViewModel2;
import app.ui.camera.CameraViewModel;
import app.ui.chat.ChatViewModel;
import app.ui.chatdetails.ChatDetailsViewModel;
import app.ui.chatscreen.ChatScreenViewModel;
import contactus.ContactUsViewModel;
import app.ui.conversation.ConversationViewModel;
import app.ui.dashboard.DashboardViewModel;
import app.ui.discover.DiscoverViewModel;
import app.ui.editcover.EditMyAIAvatarViewModel;
import editcover.EditMyAICoverViewModel;
import ui.myai.docs.EditMyAIDocsViewModel;
import ixmera.EditMyIxmeRaOfVoiceViewModel;
import app.feed.FeedViewModel;
import app.ui.feedback.FeedbackViewModel;
import app.chat.filechat.FileChatViewModel;
import app.assistant.fileviewer.AIFileViewerViewModel;
import app.assistant.fileviewer.FileUploadViewModel;
import app.ui.files.FileViewerViewModel;
import app.share.GoatViewModel;
import app.share.PosterShareViewModel;
import app.ui.group.GroupViewModel;
import app.ui.history.HistoryViewModel;
import app.ui.language.LanguageViewModel;
import app.ui.login.LoginViewModel;
import app.ui.main.MainViewModel;
import app.ui.message.MessageViewModel;
import app.ui.myai.MyAIViewModel;
import app.ui.myaidetails.MyAIDetailsViewModel;
import app.ui.myaidetails.GarroRelViewModel;
import app.ui.notification.NotificationViewModel;
import app.ui.observer.ObserverViewModel;
import app.ui.onboarding.OnboardingViewModel;
import app.ui.options.OptionsViewModel;
import app.ui.paywall.PaywallViewModel;
import app.ui.prompts.PromptsViewModel;
import review.AppReviewRewardViewModel;
import app.settings.SettingsViewModel;
import share.ShareViewModel;
import app.ui.splash.SplashViewModel;
import app.ui.subscription.SubscriptionViewModel;
import app.ui.voice.VoiceViewModel;
import app.ui.welcome.WelcomeViewModel;
import app.value.StringValue;
import goat.list.GoatListViewModel;
import wearable.data.ViewFinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * This module registers every view model with the Factory lifetime, so each lookup builds a fresh
 * instance. Unlike the singleton modules, none of these touch pluginTypes or the debug flag.
 */
public final class FactoryModule extends Lambda implements Function1 {
    public static final FactoryModule INSTANCE = new FactoryModule();

    public FactoryModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ServiceRegistry serviceRegistry = (ServiceRegistry) obj;
        Intrinsics.checkNotNullParameter(serviceRegistry, "$this$module");
        // One Factory lifetime and the root qualifier are shared by all entries below.
        Lifetime lifetime = Lifetime.Factory;
        StringValue stringValue = ScopeRegistry.rootQualifier;
        KClass kClass = Reflection.getOrCreateKotlinClass(AssistantChatViewModel.class);
        AssistantChatViewModelDefinition definition = AssistantChatViewModelDefinition.INSTANCE;
        Definition assistantChatDefinition = new Definition(stringValue, kClass, definition, lifetime);
        // Each view model is keyed by its qualifier, a null second part and the root qualifier. A
        // second registration of the same class would reuse that key.
        serviceRegistry.register(ViewFinder.indexKey(assistantChatDefinition.qualifier, null, stringValue), new InstanceFactory(assistantChatDefinition), false);
        KClass chatType = Reflection.getOrCreateKotlinClass(ChatViewModel.class);
        // ChatViewModel is built by SearchViewModelDefinition. Many provider names below differ
        // from their target view model, so the KClass is the binding that counts.
        SearchViewModelDefinition chatProvider = SearchViewModelDefinition.INSTANCE;
        Definition chatDefinition = new Definition(stringValue, chatType, chatProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(chatDefinition.qualifier, null, stringValue), new InstanceFactory(chatDefinition), false);
        KClass aiAssistantType = Reflection.getOrCreateKotlinClass(AIAssistantViewModel.class);
        AIAssistantViewModelDefinition aiAssistantProvider = AIAssistantViewModelDefinition.INSTANCE;
        Definition aiAssistantDefinition = new Definition(stringValue, aiAssistantType, aiAssistantProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(aiAssistantDefinition.qualifier, null, stringValue), new InstanceFactory(aiAssistantDefinition), false);
        // BrowserViewModel2 and BrowserViewModel are separate types with separate providers:
        // ContactsViewModelDefinition and ChatListViewModelDefinition. Each needs its own entry.
        KClass otherBrowserType = Reflection.getOrCreateKotlinClass(BrowserViewModel2.class);
        ContactsViewModelDefinition otherBrowserProvider = ContactsViewModelDefinition.INSTANCE;
        Definition otherBrowserDefinition = new Definition(stringValue, otherBrowserType, otherBrowserProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(otherBrowserDefinition.qualifier, null, stringValue), new InstanceFactory(otherBrowserDefinition), false);
        KClass browserType = Reflection.getOrCreateKotlinClass(BrowserViewModel.class);
        ChatListViewModelDefinition browserProvider = ChatListViewModelDefinition.INSTANCE;
        Definition browserDefinition = new Definition(stringValue, browserType, browserProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(browserDefinition.qualifier, null, stringValue), new InstanceFactory(browserDefinition), false);
        KClass fileViewerType = Reflection.getOrCreateKotlinClass(FileViewerViewModel.class);
        InviteViewModelDefinition fileViewerProvider = InviteViewModelDefinition.INSTANCE;
        Definition fileViewerDefinition = new Definition(stringValue, fileViewerType, fileViewerProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(fileViewerDefinition.qualifier, null, stringValue), new InstanceFactory(fileViewerDefinition), false);
        // FileUploadViewModel uses SettingsViewModelDefinition, while SettingsViewModel below uses
        // SettingsScreenDefinition. Keep these two apart when editing.
        KClass fileUploadType = Reflection.getOrCreateKotlinClass(FileUploadViewModel.class);
        SettingsViewModelDefinition fileUploadProvider = SettingsViewModelDefinition.INSTANCE;
        Definition fileUploadDefinition = new Definition(stringValue, fileUploadType, fileUploadProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(fileUploadDefinition.qualifier, null, stringValue), new InstanceFactory(fileUploadDefinition), false);
        KClass aiFileViewerType = Reflection.getOrCreateKotlinClass(AIFileViewerViewModel.class);
        ProfileViewModelDefinition aiFileViewerProvider = ProfileViewModelDefinition.INSTANCE;
        Definition aiFileViewerDefinition = new Definition(stringValue, aiFileViewerType, aiFileViewerProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(aiFileViewerDefinition.qualifier, null, stringValue), new InstanceFactory(aiFileViewerDefinition), false);
        // AppReviewRewardViewModel is built by FriendsViewModelDefinition.
        KClass reviewRewardType = Reflection.getOrCreateKotlinClass(AppReviewRewardViewModel.class);
        FriendsViewModelDefinition reviewRewardProvider = FriendsViewModelDefinition.INSTANCE;
        Definition reviewRewardDefinition = new Definition(stringValue, reviewRewardType, reviewRewardProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(reviewRewardDefinition.qualifier, null, stringValue), new InstanceFactory(reviewRewardDefinition), false);
        KClass settingsType = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        SettingsScreenDefinition settingsProvider = SettingsScreenDefinition.INSTANCE;
        Definition settingsDefinition = new Definition(stringValue, settingsType, settingsProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(settingsDefinition.qualifier, null, stringValue), new InstanceFactory(settingsDefinition), false);
        KClass contactUsType = Reflection.getOrCreateKotlinClass(ContactUsViewModel.class);
        ContactUsViewModelDefinition contactUsProvider = ContactUsViewModelDefinition.INSTANCE;
        Definition contactUsDefinition = new Definition(stringValue, contactUsType, contactUsProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(contactUsDefinition.qualifier, null, stringValue), new InstanceFactory(contactUsDefinition), false);
        KClass dashboardType = Reflection.getOrCreateKotlinClass(DashboardViewModel.class);
        DashboardViewModelDefinition dashboardProvider = DashboardViewModelDefinition.INSTANCE;
        Definition dashboardDefinition = new Definition(stringValue, dashboardType, dashboardProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(dashboardDefinition.qualifier, null, stringValue), new InstanceFactory(dashboardDefinition), false);
        KClass historyType = Reflection.getOrCreateKotlinClass(HistoryViewModel.class);
        HistoryViewModelDefinition historyProvider = HistoryViewModelDefinition.INSTANCE;
        Definition historyDefinition = new Definition(stringValue, historyType, historyProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(historyDefinition.qualifier, null, stringValue), new InstanceFactory(historyDefinition), false);
        KClass onboardingType = Reflection.getOrCreateKotlinClass(OnboardingViewModel.class);
        OnboardingViewModelDefinition onboardingProvider = OnboardingViewModelDefinition.INSTANCE;
        Definition onboardingDefinition = new Definition(stringValue, onboardingType, onboardingProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(onboardingDefinition.qualifier, null, stringValue), new InstanceFactory(onboardingDefinition), false);
        KClass paywallType = Reflection.getOrCreateKotlinClass(PaywallViewModel.class);
        PaywallViewModelDefinition paywallProvider = PaywallViewModelDefinition.INSTANCE;
        Definition paywallDefinition = new Definition(stringValue, paywallType, paywallProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(paywallDefinition.qualifier, null, stringValue), new InstanceFactory(paywallDefinition), false);
        KClass myAiType = Reflection.getOrCreateKotlinClass(MyAIViewModel.class);
        MyAIViewModelDefinition myAiProvider = MyAIViewModelDefinition.INSTANCE;
        Definition myAiDefinition = new Definition(stringValue, myAiType, myAiProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(myAiDefinition.qualifier, null, stringValue), new InstanceFactory(myAiDefinition), false);
        KClass editCoverType = Reflection.getOrCreateKotlinClass(EditMyAICoverViewModel.class);
        EditMyAICoverViewModelDefinition editCoverProvider = EditMyAICoverViewModelDefinition.INSTANCE;
        Definition editCoverDefinition = new Definition(stringValue, editCoverType, editCoverProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(editCoverDefinition.qualifier, null, stringValue), new InstanceFactory(editCoverDefinition), false);
        KClass editDocsType = Reflection.getOrCreateKotlinClass(EditMyAIDocsViewModel.class);
        EditMyAIDocsViewModelDefinition editDocsProvider = EditMyAIDocsViewModelDefinition.INSTANCE;
        Definition editDocsDefinition = new Definition(stringValue, editDocsType, editDocsProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(editDocsDefinition.qualifier, null, stringValue), new InstanceFactory(editDocsDefinition), false);
        KClass optionsType = Reflection.getOrCreateKotlinClass(OptionsViewModel.class);
        OptionsViewModelDefinition optionsProvider = OptionsViewModelDefinition.INSTANCE;
        Definition optionsDefinition = new Definition(stringValue, optionsType, optionsProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(optionsDefinition.qualifier, null, stringValue), new InstanceFactory(optionsDefinition), false);
        KClass myAiDetailsType = Reflection.getOrCreateKotlinClass(MyAIDetailsViewModel.class);
        MyAIDetailsViewModelDefinition myAiDetailsProvider = MyAIDetailsViewModelDefinition.INSTANCE;
        Definition myAiDetailsDefinition = new Definition(stringValue, myAiDetailsType, myAiDetailsProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(myAiDetailsDefinition.qualifier, null, stringValue), new InstanceFactory(myAiDetailsDefinition), false);
        KClass editToneType = Reflection.getOrCreateKotlinClass(EditMyIxmeRaOfVoiceViewModel.class);
        EditMyIxmeRaOfVoiceViewModelDefinition editToneProvider = EditMyIxmeRaOfVoiceViewModelDefinition.INSTANCE;
        Definition editToneDefinition = new Definition(stringValue, editToneType, editToneProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(editToneDefinition.qualifier, null, stringValue), new InstanceFactory(editToneDefinition), false);
        KClass fileChatType = Reflection.getOrCreateKotlinClass(FileChatViewModel.class);
        FileChatViewModelDefinition fileChatProvider = FileChatViewModelDefinition.INSTANCE;
        Definition fileChatDefinition = new Definition(stringValue, fileChatType, fileChatProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(fileChatDefinition.qualifier, null, stringValue), new InstanceFactory(fileChatDefinition), false);
        KClass observerType = Reflection.getOrCreateKotlinClass(ObserverViewModel.class);
        ObserverViewModelDefinition observerProvider = ObserverViewModelDefinition.INSTANCE;
        Definition observerDefinition = new Definition(stringValue, observerType, observerProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(observerDefinition.qualifier, null, stringValue), new InstanceFactory(observerDefinition), false);
        KClass feedType = Reflection.getOrCreateKotlinClass(FeedViewModel.class);
        // FeedViewModel uses ViewModelDefinitionAlpha and ShareViewModel uses
        // ApplicationViewModelDefinition. As elsewhere, the names do not describe the target.
        ViewModelDefinitionAlpha feedProvider = ViewModelDefinitionAlpha.INSTANCE;
        Definition feedDefinition = new Definition(stringValue, feedType, feedProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(feedDefinition.qualifier, null, stringValue), new InstanceFactory(feedDefinition), false);
        KClass shareType = Reflection.getOrCreateKotlinClass(ShareViewModel.class);
        ApplicationViewModelDefinition shareProvider = ApplicationViewModelDefinition.INSTANCE;
        Definition shareDefinition = new Definition(stringValue, shareType, shareProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(shareDefinition.qualifier, null, stringValue), new InstanceFactory(shareDefinition), false);
        KClass conversationType = Reflection.getOrCreateKotlinClass(ConversationViewModel.class);
        // ConversationViewModel is built by ChatViewModelDefinition, not by the provider used for
        // ChatViewModel above.
        ChatViewModelDefinition conversationProvider = ChatViewModelDefinition.INSTANCE;
        Definition conversationDefinition = new Definition(stringValue, conversationType, conversationProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(conversationDefinition.qualifier, null, stringValue), new InstanceFactory(conversationDefinition), false);
        KClass groupType = Reflection.getOrCreateKotlinClass(GroupViewModel.class);
        GroupViewModelDefinition groupProvider = GroupViewModelDefinition.INSTANCE;
        Definition groupDefinition = new Definition(stringValue, groupType, groupProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(groupDefinition.qualifier, null, stringValue), new InstanceFactory(groupDefinition), false);
        KClass messageType = Reflection.getOrCreateKotlinClass(MessageViewModel.class);
        MessageViewModelDefinition messageProvider = MessageViewModelDefinition.INSTANCE;
        Definition messageDefinition = new Definition(stringValue, messageType, messageProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(messageDefinition.qualifier, null, stringValue), new InstanceFactory(messageDefinition), false);
        KClass notificationType = Reflection.getOrCreateKotlinClass(NotificationViewModel.class);
        NotificationViewModelDefinition notificationProvider = NotificationViewModelDefinition.INSTANCE;
        Definition notificationDefinition = new Definition(stringValue, notificationType, notificationProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(notificationDefinition.qualifier, null, stringValue), new InstanceFactory(notificationDefinition), false);
        KClass loginType = Reflection.getOrCreateKotlinClass(LoginViewModel.class);
        LoginViewModelDefinition loginProvider = LoginViewModelDefinition.INSTANCE;
        Definition loginDefinition = new Definition(stringValue, loginType, loginProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(loginDefinition.qualifier, null, stringValue), new InstanceFactory(loginDefinition), false);
        KClass discoverType = Reflection.getOrCreateKotlinClass(DiscoverViewModel.class);
        DiscoverViewModelDefinition discoverProvider = DiscoverViewModelDefinition.INSTANCE;
        Definition discoverDefinition = new Definition(stringValue, discoverType, discoverProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(discoverDefinition.qualifier, null, stringValue), new InstanceFactory(discoverDefinition), false);
        KClass accountType = Reflection.getOrCreateKotlinClass(AccountViewModel.class);
        AccountViewModelDefinition accountProvider = AccountViewModelDefinition.INSTANCE;
        Definition accountDefinition = new Definition(stringValue, accountType, accountProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(accountDefinition.qualifier, null, stringValue), new InstanceFactory(accountDefinition), false);
        KClass subscriptionType = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        SubscriptionViewModelDefinition subscriptionProvider = SubscriptionViewModelDefinition.INSTANCE;
        Definition subscriptionDefinition = new Definition(stringValue, subscriptionType, subscriptionProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(subscriptionDefinition.qualifier, null, stringValue), new InstanceFactory(subscriptionDefinition), false);
        KClass mainType = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        MainViewModelDefinition mainProvider = MainViewModelDefinition.INSTANCE;
        Definition mainDefinition = new Definition(stringValue, mainType, mainProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(mainDefinition.qualifier, null, stringValue), new InstanceFactory(mainDefinition), false);
        KClass languageType = Reflection.getOrCreateKotlinClass(LanguageViewModel.class);
        LanguageViewModelDefinition languageProvider = LanguageViewModelDefinition.INSTANCE;
        Definition languageDefinition = new Definition(stringValue, languageType, languageProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(languageDefinition.qualifier, null, stringValue), new InstanceFactory(languageDefinition), false);
        KClass chatDetailsType = Reflection.getOrCreateKotlinClass(ChatDetailsViewModel.class);
        ChatDetailsViewModelDefinition chatDetailsProvider = ChatDetailsViewModelDefinition.INSTANCE;
        Definition chatDetailsDefinition = new Definition(stringValue, chatDetailsType, chatDetailsProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(chatDetailsDefinition.qualifier, null, stringValue), new InstanceFactory(chatDetailsDefinition), false);
        KClass goatListType = Reflection.getOrCreateKotlinClass(GoatListViewModel.class);
        GoatListViewModelDefinition goatListProvider = GoatListViewModelDefinition.INSTANCE;
        Definition goatListDefinition = new Definition(stringValue, goatListType, goatListProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(goatListDefinition.qualifier, null, stringValue), new InstanceFactory(goatListDefinition), false);
        KClass chatScreenType = Reflection.getOrCreateKotlinClass(ChatScreenViewModel.class);
        ChatScreenViewModelDefinition chatScreenProvider = ChatScreenViewModelDefinition.INSTANCE;
        Definition chatScreenDefinition = new Definition(stringValue, chatScreenType, chatScreenProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(chatScreenDefinition.qualifier, null, stringValue), new InstanceFactory(chatScreenDefinition), false);
        KClass splashType = Reflection.getOrCreateKotlinClass(SplashViewModel.class);
        SplashViewModelDefinition splashProvider = SplashViewModelDefinition.INSTANCE;
        Definition splashDefinition = new Definition(stringValue, splashType, splashProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(splashDefinition.qualifier, null, stringValue), new InstanceFactory(splashDefinition), false);
        KClass posterShareType = Reflection.getOrCreateKotlinClass(PosterShareViewModel.class);
        PosterShareViewModelDefinition posterShareProvider = PosterShareViewModelDefinition.INSTANCE;
        Definition posterShareDefinition = new Definition(stringValue, posterShareType, posterShareProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(posterShareDefinition.qualifier, null, stringValue), new InstanceFactory(posterShareDefinition), false);
        KClass promptsType = Reflection.getOrCreateKotlinClass(PromptsViewModel.class);
        PromptsViewModelDefinition promptsProvider = PromptsViewModelDefinition.INSTANCE;
        Definition promptsDefinition = new Definition(stringValue, promptsType, promptsProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(promptsDefinition.qualifier, null, stringValue), new InstanceFactory(promptsDefinition), false);
        KClass goatType = Reflection.getOrCreateKotlinClass(GoatViewModel.class);
        GoatViewModelDefinition goatProvider = GoatViewModelDefinition.INSTANCE;
        Definition goatDefinition = new Definition(stringValue, goatType, goatProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(goatDefinition.qualifier, null, stringValue), new InstanceFactory(goatDefinition), false);
        KClass cameraType = Reflection.getOrCreateKotlinClass(CameraViewModel.class);
        CameraViewModelDefinition cameraProvider = CameraViewModelDefinition.INSTANCE;
        Definition cameraDefinition = new Definition(stringValue, cameraType, cameraProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(cameraDefinition.qualifier, null, stringValue), new InstanceFactory(cameraDefinition), false);
        KClass garroRelType = Reflection.getOrCreateKotlinClass(GarroRelViewModel.class);
        GarroRelViewModelDefinition garroRelProvider = GarroRelViewModelDefinition.INSTANCE;
        Definition garroRelDefinition = new Definition(stringValue, garroRelType, garroRelProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(garroRelDefinition.qualifier, null, stringValue), new InstanceFactory(garroRelDefinition), false);
        KClass editAvatarType = Reflection.getOrCreateKotlinClass(EditMyAIAvatarViewModel.class);
        EditMyAIAvatarViewModelDefinition editAvatarProvider = EditMyAIAvatarViewModelDefinition.INSTANCE;
        Definition editAvatarDefinition = new Definition(stringValue, editAvatarType, editAvatarProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(editAvatarDefinition.qualifier, null, stringValue), new InstanceFactory(editAvatarDefinition), false);
        KClass welcomeType = Reflection.getOrCreateKotlinClass(WelcomeViewModel.class);
        WelcomeViewModelDefinition welcomeProvider = WelcomeViewModelDefinition.INSTANCE;
        Definition welcomeDefinition = new Definition(stringValue, welcomeType, welcomeProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(welcomeDefinition.qualifier, null, stringValue), new InstanceFactory(welcomeDefinition), false);
        KClass feedbackType = Reflection.getOrCreateKotlinClass(FeedbackViewModel.class);
        FeedbackViewModelDefinition feedbackProvider = FeedbackViewModelDefinition.INSTANCE;
        Definition feedbackDefinition = new Definition(stringValue, feedbackType, feedbackProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(feedbackDefinition.qualifier, null, stringValue), new InstanceFactory(feedbackDefinition), false);
        KClass voiceType = Reflection.getOrCreateKotlinClass(VoiceViewModel.class);
        // VoiceViewModel is built by ViewModelWithTwoDependenciesDefinition. This is the last
        // registration before returning.
        ViewModelWithTwoDependenciesDefinition voiceProvider = ViewModelWithTwoDependenciesDefinition.INSTANCE;
        Definition voiceDefinition = new Definition(stringValue, voiceType, voiceProvider, lifetime);
        serviceRegistry.register(ViewFinder.indexKey(voiceDefinition.qualifier, null, stringValue), new InstanceFactory(voiceDefinition), false);
        // Registration happens in place on the passed registry; Unit only satisfies Function1.
        return Unit.INSTANCE;
    }
}
