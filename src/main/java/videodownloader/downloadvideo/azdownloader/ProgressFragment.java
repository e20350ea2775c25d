package videodownloader.downloadvideo.azdownloader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentBinding;
import app.downloads.DownloadsViewModel;
import app.ui.list.InProgressAdapter;
import app.ui.ProgressVideosCallback;
import observers.ObserverWrapper;

/**
 * The in-progress tab (navigation_progress): downloads that run, wait, are paused or failed, live
 * from in_progress_videos. Each row's buttons go to ProgressVideosCallback kinds 0 (remove after a
 * confirm), 1 (pause), 2 (resume) and 3 (open the source page); kind 4 takes each new list.
 */
public final class ProgressFragment extends Fragment {

    public static final int defaultFlag = 0;

    public FragmentBinding binding;
    public ListAdapter adapter;

    /** The activity's DownloadsViewModel, the one the other tabs and the home screen share. */
    public final DownloadsViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(DownloadsViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_progress, container, false);

        // viewId always holds the ID being looked up, so the exception at the end names the first
        // missing view.
        int viewId = R.id.progressVideoRv;
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (rv != null) {
            viewId = R.id.empty_cl;
            ConstraintLayout emptyCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (emptyCl != null) {
                // This tab has no toolbar and no tutorial banner of its own.
                this.binding = new FragmentBinding((ConstraintLayout) rootView, rv, emptyCl, null, null);

                this.adapter = new InProgressAdapter(new ProgressVideosCallback(this, 0), new ProgressVideosCallback(this, 1),
                        new ProgressVideosCallback(this, 2), new ProgressVideosCallback(this, 3));
                this.binding.videoList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                this.binding.videoList.setAdapter(this.adapter);

                getViewModel().progressUpdates.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new ProgressVideosCallback(this, 4)));
                return this.binding.root;
            }
        }
        String name = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
