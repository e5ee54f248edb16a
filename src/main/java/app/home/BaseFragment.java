package app.home;

/** The app.home screens' base: home.BaseFragment, under the name their package reads. */
public class BaseFragment extends home.BaseFragment {
}
