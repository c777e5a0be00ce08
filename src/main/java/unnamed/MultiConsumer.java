package unnamed;

import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.window.layout.WindowLayoutInfo;

/**
 * Dispatches on kind. Kinds 0 and 1 expect a FragmentManager target; any other kind expects a
 * FlowProducer target that is also a ProducerChannel.
 */
public final class MultiConsumer implements Consumer
{
    public final int kind;
    public final Object target;

    public MultiConsumer(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object)
    {
        switch(kind)
        {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) target;
                Integer level = (Integer) object;
                // The comparison unboxes level, so a null Integer throws NullPointerException.
                // Nothing happens unless Q() holds and level is exactly 80.
                if(fragmentManager.Q() && level == 80) fragmentManager.n(false);
                break;
            case 1:
                FragmentManager pictureInPictureManager = (FragmentManager) target;
                PictureInPictureModeChangedInfo info = (PictureInPictureModeChangedInfo) object;
                if(pictureInPictureManager.Q()) pictureInPictureManager.t(info.isInPictureInPictureMode(), false);
                break;
            default:
                FlowProducer flow = (FlowProducer) target;
                WindowLayoutInfo layoutInfo = (WindowLayoutInfo) object;
                // This cast throws ClassCastException unless the FlowProducer target also
                // implements ProducerChannel.
                ProducerChannel channelFlowCollector = (ProducerChannel) flow;
                channelFlowCollector.offer(layoutInfo);
                break;
        }
    }
}
