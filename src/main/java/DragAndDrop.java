/*
 * Makes a component accept drags that carry a file list, as copies, and rejects every other drag.
 * While such a drag is over a JComponent, dragBorder replaces its own border, and the border is
 * put back on exit or drop. Dropped files go to the listener. With recursive set, the constructor
 * calls itself for each child, so every descendant gets its own target and its own saved border.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.io.File;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Makes a component a drop target for files. While a drag carrying files is over it, a
 * JComponent shows dragBorder; the dropped files are handed to the listener.
 */
public class DragAndDrop {

	public interface Listener {
		void filesDropped(File[] files);
	}

	public DragAndDrop(final Component c, final Border dragBorder, boolean recursive, final Listener listener) {
		new DropTarget(c, new DropTargetAdapter() {
			// bordeNormal keeps the border saved at drag start. arrastrando is true only while
			// dragBorder is in place, so the border is restored once, and only on a JComponent.
			private Border bordeNormal;
			private boolean arrastrando = false;

			public void dragEnter(DropTargetDragEvent e) {
				if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					e.rejectDrag();
					return;
				}
				e.acceptDrag(DnDConstants.ACTION_COPY);
				// Checking arrastrando stops a repeated dragEnter from saving dragBorder as the
				// normal border.
				if (c instanceof JComponent && !arrastrando) {
					bordeNormal = ((JComponent) c).getBorder();
					((JComponent) c).setBorder(dragBorder);
					arrastrando = true;
				}
			}

			public void dragOver(DropTargetDragEvent e) {
				if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					e.rejectDrag();
				}
			}

			public void dragExit(DropTargetEvent e) {
				restaurarBorde();
			}

			public void drop(DropTargetDropEvent e) {
				// The border is restored before the flavor check, so a rejected drop still puts
				// the original border back.
				restaurarBorde();
				if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					e.rejectDrop();
					return;
				}
				e.acceptDrop(DnDConstants.ACTION_COPY);
				try {
					// Any exception here is reported as dropComplete(false). This includes an
					// element that is not a File, which makes toArray throw ArrayStoreException,
					// and an exception from the listener.
					List<?> archivos = (List<?>) e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
					listener.filesDropped(archivos.toArray(new File[archivos.size()]));
					e.dropComplete(true);
				} catch (Exception ex) {
					e.dropComplete(false);
				}
			}

			private void restaurarBorde() {
				if (arrastrando) {
					((JComponent) c).setBorder(bordeNormal);
					arrastrando = false;
				}
			}
		});

		if (recursive && c instanceof Container) {
			// getComponents is read once, at construction, so children added later get no drop
			// target.
			for (Component hijo : ((Container) c).getComponents()) {
				new DragAndDrop(hijo, dragBorder, recursive, listener);
			}
		}
	}
}
