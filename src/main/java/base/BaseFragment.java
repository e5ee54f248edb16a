package base;

/** home.BaseFragment, under the name the finance home screen imports. */
public class BaseFragment extends home.BaseFragment {
}
