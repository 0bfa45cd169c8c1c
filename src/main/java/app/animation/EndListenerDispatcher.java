package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.binding.ImageItemBinding;
import app.listener.AnimationListener;
import app.util.ListenerHub;

public final class EndListenerDispatcher extends AnimatorListenerAdapter {
  /**
   * Fixed at construction; every end event reads its listeners and binding from this host.
   */
  public final AnimatorHost owner;

  @Override public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);

    // Hand every registered listener of the owner to its binding once the animation is done
    ImageItemBinding binding = ListenerHub.bindingOf(owner);
    // The binding is looked up once before the loop, so every listener is unbound from that same
    // binding.
    for (AnimationListener it : owner.listeners) binding.unbind(it);
  }

  public EndListenerDispatcher(AnimatorHost owner) {
    super();
    this.owner = owner;
  }
}
