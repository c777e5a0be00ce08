package unnamed;

import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.window.layout.WindowLayoutInfo;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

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
                if((Boolean) LibraryLambda.call(FragmentManager.class, "isParentAdded", new Class<?>[0], fragmentManager) && level == 80) LibraryLambda.call(FragmentManager.class, "dispatchLowMemory", new Class<?>[]{boolean.class}, fragmentManager, false);
                break;
            case 1:
                FragmentManager pictureInPictureManager = (FragmentManager) target;
                PictureInPictureModeChangedInfo info = (PictureInPictureModeChangedInfo) object;
                if((Boolean) LibraryLambda.call(FragmentManager.class, "isParentAdded", new Class<?>[0], pictureInPictureManager)) LibraryLambda.call(FragmentManager.class, "dispatchPictureInPictureModeChanged", new Class<?>[]{boolean.class, boolean.class}, pictureInPictureManager, info.isInPictureInPictureMode(), false);
                break;
            default:
                ProducerScope flow = (ProducerScope) target;
                WindowLayoutInfo layoutInfo = (WindowLayoutInfo) object;
                // This cast throws ClassCastException unless the FlowProducer target also
                // implements ProducerChannel.
                SendChannel channelFlowCollector = (SendChannel) flow;
                channelFlowCollector.offer(layoutInfo);
                break;
        }
    }
}
