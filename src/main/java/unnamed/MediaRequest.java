package unnamed;

import androidx.activity.result.PickVisualMediaRequest;

/** A photo-picker request as ActivityActionTask fills it; ResultLauncher hands it on as PickVisualMediaRequest. */
public final class MediaRequest {
    public MediaSource mediaType = ImageSource.INSTANCE;
    public ContinuationKeys defaultTab = ContinuationKeys.DEFAULT;

    public PickVisualMediaRequest build() {
        return new PickVisualMediaRequest.Builder().setMediaType(mediaType.type).setDefaultTab(defaultTab.tab).build();
    }
}
