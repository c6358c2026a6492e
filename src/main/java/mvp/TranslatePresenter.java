package mvp;

import com.belnorex.base.common.presenter.BasePresenter;

/**
 * Base of the translation screens' presenters; the screens' pickers reach a presenter through
 * this type.
 */
public class TranslatePresenter<V> extends BasePresenter<V> {
}
