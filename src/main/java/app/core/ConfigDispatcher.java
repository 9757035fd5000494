/*
 * Receives values from a host callback, casts each one to the type matching the kind fixed at
 * construction, and forwards a change notification to the DispatchManager. Every branch calls the
 * manager only while isAttached() is true, and every call passes false as its flag.
 */
package app.core;

import android.content.res.Configuration;

import events.MultiWindowModeInfo;
import events.PictureInPictureModeInfo;
import androidx.core.util.Consumer;

// Forwards one kind of host event to the manager; the kind decides how the value is read.
public final class ConfigDispatcher implements Consumer {
   /**
    * Selects the branch in accept: 0 reads a Configuration, 1 an Integer, 2 a MultiWindowModeInfo,
    * and any other value, such as 3 or -1, a PictureInPictureModeInfo.
    */
   public final int kind;
   public final DispatchManager target;

   public ConfigDispatcher(DispatchManager target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      int kind = this.kind;
      DispatchManager target;
      if (kind != 0) {
         if (kind != 1) {
            if (kind != 2) {
               PictureInPictureModeInfo pictureInfo = (PictureInPictureModeInfo)value;
               target = this.target;
               if (target.isAttached()) {
                  target.dispatchPictureInPictureModeChanged(pictureInfo.state, false);
               }

            } else {
               MultiWindowModeInfo windowInfo = (MultiWindowModeInfo)value;
               target = this.target;
               if (target.isAttached()) {
                  target.dispatchMultiWindowModeChanged(windowInfo.state, false);
               }

            }
         } else {
            // Unboxing for the comparison happens only after isAttached() returns true, so a null
            // level throws only for an attached manager, and any level other than 80 is ignored.
            Integer level = (Integer)value;
            target = this.target;
            // 80 is the most severe memory trim level
            if (target.isAttached() && level == 80) {
               target.dispatchLowMemory(false);
            }

         }
      } else {
         Configuration configuration = (Configuration)value;
         target = this.target;
         if (target.isAttached()) {
            target.dispatchConfigurationChanged(false);
         }

      }
   }
}
