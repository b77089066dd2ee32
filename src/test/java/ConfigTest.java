/*
 * These tests drive the one Config window, opened once in abrir and shared through ventana.
 * Actions on components run on the event thread through enEdt. Calls that open a modal dialog are
 * sent with invokeLater, and the dialog is then found by polling in esperarVentana, because
 * invokeAndWait would block until the dialog closed. Private text fields are reached by
 * reflection, and buttons are found by their icon resource path.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drives one real Config window, opened by Config.main, under a display (Xvfb in CI). Surefire
 * runs in target/, so Config.txt is written there.
 */
public class ConfigTest {
	/**
	 * ventana is set once and shared, so field values set by one test are still there in the next.
	 */
	static Config ventana;

	@BeforeAll
	static void abrir() throws Exception {
		SwingUtilities.invokeAndWait(() -> Config.main(new String[0]));
		// The window is found by polling the open windows until a showing Config appears.
		ventana = (Config) esperarVentana(w -> w instanceof Config);
	}

	@Test
	void mainMuestraLaVentanaConSusIconos() {
		assertTrue(ventana.isShowing());
		assertEquals("Config Jffmpeg", ventana.getTitle());
		// An ImageIcon whose image failed to load reports width -1, so a positive width shows the
		// resource was found.
		assertTrue(boton("/imagenes/save.png").getIcon().getIconWidth() > 0);
		assertTrue(boton("/imagenes/abrir.png").getIcon().getIconWidth() > 0);
	}

	@Test
	void guardarEscribeConfigTxt() throws Exception {
		// The relative path resolves against the working directory, where the save button is
		// expected to write.
		File txt = new File("Config.txt");
		// The old file is deleted first so the read below can only see output from this save.
		txt.delete();
		File marca = File.createTempFile("marca", ".png");
		marca.deleteOnExit();
		enEdt(() -> {
			campo("timeStart").setText("25");
			campo("timeDuration").setText("-3");
			campo("rate").setText("0");
			campo("fps").setText("12.5");
			campo("speed").setText("");
			campo("resize").setText("0.5");
			campo("frameSize").setText("640x480");
			campo("textWatermark").setText("Hola mundo");
			campo("file").setText(marca.getPath());
			Config.posWatermark.setSelectedIndex(4);
			ventana.quality.setSelectedIndex(0);
			boton("/imagenes/save.png").doClick();
			return null;
		});
		String texto = new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8);
		// From the inputs, "-3", "12.5" and "" are expected to be written as 0, while "25" and
		// "0.5" are kept. Position index 4 is written as 4, and quality index 0 gives good = 0 and
		// bad = 1.
		for (String linea : new String[] { "Time_Start = 25 =", "Time Duration = 0 =", "Frame Rate = 0 =",
				"Frames Per Second = 0 =", "Speed gif = 0 =", "Resize gif = 0.5 =",
				"Set frame size (WxH or abbreviation) = 640x480 =",
				"Text watermark = Hola mundo =", "watermark = " + marca.getPath() + " =", "Position watermark = 4 =",
				"good = 0 =", "bad = 1 =", "VALUES" }) {
			assertTrue(texto.contains(linea), linea);
		}

		enEdt(() -> {
			// A watermark path that does not exist is expected to be saved empty. Quality index 1
			// swaps the good and bad values.
			campo("file").setText(marca.getPath() + ".falta");
			ventana.quality.setSelectedIndex(1);
			boton("/imagenes/save.png").doClick();
			return null;
		});
		texto = new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8);
		assertTrue(texto.contains("\nwatermark =  =\n"));
		assertTrue(texto.contains("good = 1 =") && texto.contains("bad = 0 ="));
		assertFalse(texto.contains("good = 0 ="));
		// A single VALUES marker shows that the second save replaced the file and did not append
		// to it.
		assertEquals(texto.indexOf("VALUES"), texto.lastIndexOf("VALUES"));
	}

	@Test
	void abrirPoneElArchivoElegidoOAvisaAlCancelar() throws Exception {
		File elegido = File.createTempFile("video", ".mp4");
		elegido.deleteOnExit();
		enEdt(() -> {
			campo("file").setText("antes");
			return null;
		});
		// The chooser is modal, so invokeLater keeps this thread free to find it.
		SwingUtilities.invokeLater(() -> boton("/imagenes/abrir.png").doClick());
		JFileChooser chooser = selector();
		assertEquals("Imagen & Video", chooser.getFileFilter().getDescription());
		enEdt(() -> {
			chooser.setSelectedFiles(new File[] { elegido });
			chooser.approveSelection();
			return null;
		});
		// Polling is needed because the field changes only after the modal chooser returns on the
		// event thread.
		esperar(() -> elegido.getPath().equals(campo("file").getText()));

		SwingUtilities.invokeLater(() -> boton("/imagenes/abrir.png").doClick());
		JFileChooser otro = selector();
		SwingUtilities.invokeLater(otro::cancelSelection);
		// Cancelling must raise this warning and leave the field at the file chosen before.
		cerrarMensaje("Advertencia", JOptionPane.WARNING_MESSAGE, "Elije un archivo de imagen o video para mover");
		assertEquals(elegido.getPath(), campo("file").getText());
	}

	@Test
	void mensajeMuestraErrorInformacionYAdvertencia() throws Exception {
		String[] titulos = { "Error", "Informacion", "Advertencia" };
		int[] tipos = { JOptionPane.ERROR_MESSAGE, JOptionPane.INFORMATION_MESSAGE, JOptionPane.WARNING_MESSAGE };
		for (int i = 0; i < 3; i++) {
			final int titulo = i + 1;
			// Types 1, 2 and 3 are expected to give the error, information and warning dialogs, in
			// that order.
			SwingUtilities.invokeLater(() -> Config.mensaje("texto " + titulo, titulo));
			cerrarMensaje(titulos[i], tipos[i], "texto " + titulo);
		}
	}

	@Test
	void seleccionarDirectoriosOTxt() throws Exception {
		File carpeta = Files.createTempDirectory("carpeta").toFile();
		// The FutureTask keeps the value returned by seleccionar, and get() below blocks until the
		// chooser closes. Mode 1 is expected to give DIRECTORIES_ONLY.
		FutureTask<File[]> directorio = new FutureTask<File[]>(() -> Config.seleccionar(1, "Carpetas", "nada"));
		SwingUtilities.invokeLater(directorio);
		JFileChooser chooser = selector();
		assertEquals(JFileChooser.DIRECTORIES_ONLY, chooser.getFileSelectionMode());
		enEdt(() -> {
			chooser.setSelectedFiles(new File[] { carpeta });
			chooser.approveSelection();
			return null;
		});
		assertArrayEquals(new File[] { carpeta }, directorio.get());

		File notas = new File(carpeta, "notas.txt");
		FutureTask<File[]> texto = new FutureTask<File[]>(() -> Config.seleccionar(3, "Texto", "nada"));
		SwingUtilities.invokeLater(texto);
		JFileChooser otro = selector();
		// The filter for mode 3 must accept .txt and reject .png.
		assertTrue(otro.getFileFilter().accept(notas));
		assertFalse(otro.getFileFilter().accept(new File(carpeta, "foto.png")));
		enEdt(() -> {
			otro.setSelectedFiles(new File[] { notas });
			otro.approveSelection();
			return null;
		});
		assertArrayEquals(new File[] { notas }, texto.get());
	}

	@Test
	void soltarArchivosPoneElPrimero() throws Exception {
		JTextArea zona = (JTextArea) buscar(ventana,
				c -> c instanceof JTextArea && ((JTextArea) c).getText().contains("Drag the image here"));
		File uno = new File("uno.png");
		File dos = new File("dos.png");
		enEdt(() -> {
			// Only the first of two dropped files is expected in the field. An empty list must
			// leave the field unchanged.
			soltar(zona.getDropTarget(), archivos(Arrays.asList(uno, dos)));
			assertEquals(uno.toString(), campo("file").getText());
			soltar(zona.getDropTarget(), archivos(Arrays.<File>asList()));
			assertEquals(uno.toString(), campo("file").getText());
			return null;
		});
	}

	static void soltar(DropTarget destino, final Transferable datos) {
		// The event overrides getTransferable and isDataFlavorSupported, so a drop can be made
		// without a native drag. The point (5, 5) and both copy actions are fixed.
		destino.drop(new DropTargetDropEvent(destino.getDropTargetContext(), new Point(5, 5),
				DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
			public Transferable getTransferable() {
				return datos;
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return datos.isDataFlavorSupported(flavor);
			}
		});
	}

	static Transferable archivos(final List<File> lista) {
		return new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.javaFileListFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.javaFileListFlavor.equals(flavor);
			}

			// The same list is returned whatever flavor is asked for.
			public Object getTransferData(DataFlavor flavor) {
				return lista;
			}
		};
	}

	static void cerrarMensaje(String titulo, int tipo, String texto) throws Exception {
		JDialog dialogo = (JDialog) esperarVentana(w -> w instanceof JDialog && titulo.equals(((JDialog) w).getTitle()));
		JOptionPane panel = (JOptionPane) buscar(dialogo, c -> c instanceof JOptionPane);
		assertEquals(tipo, panel.getMessageType());
		// The message is read as a JLabel, so mensaje must pass a JLabel and not a plain string.
		// Disposing the dialog lets the call sent with invokeLater return.
		assertEquals(texto, ((JLabel) panel.getMessage()).getText());
		SwingUtilities.invokeAndWait(dialogo::dispose);
	}

	static JFileChooser selector() throws Exception {
		// The match is any showing window that holds a JFileChooser, and the chooser is then taken
		// from that window.
		Window dialogo = esperarVentana(w -> buscar(w, c -> c instanceof JFileChooser) != null);
		return (JFileChooser) buscar(dialogo, c -> c instanceof JFileChooser);
	}

	static JTextField campo(String nombre) {
		try {
			// getDeclaredField finds only fields declared in Config itself. A missing field or a
			// failed cast ends up as IllegalStateException.
			java.lang.reflect.Field campo = Config.class.getDeclaredField(nombre);
			campo.setAccessible(true);
			return (JTextField) campo.get(ventana);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static JButton boton(String icono) {
		// An ImageIcon built from a URL takes that URL as its description, so matching the end of
		// the description finds the resource path.
		return (JButton) buscar(ventana, c -> c instanceof JButton && ((JButton) c).getIcon() instanceof ImageIcon
				&& ((ImageIcon) ((JButton) c).getIcon()).getDescription().endsWith(icono));
	}

	/**
	 * This is a depth-first, pre-order search. The first match wins, and null means nothing
	 * matched.
	 */
	static Component buscar(Component c, Predicate<Component> condicion) {
		if (condicion.test(c)) {
			return c;
		}
		if (c instanceof Container) {
			for (Component hijo : ((Container) c).getComponents()) {
				Component encontrado = buscar(hijo, condicion);
				if (encontrado != null) {
					return encontrado;
				}
			}
		}
		return null;
	}

	static Window esperarVentana(Predicate<Window> condicion) throws Exception {
		// 200 rounds of 50 ms give about ten seconds before the search fails.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && condicion.test(w)) {
					return w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window appeared");
	}

	static void esperar(Callable<Boolean> condicion) throws Exception {
		for (int i = 0; i < 200 && !enEdt(condicion); i++) {
			Thread.sleep(50);
		}
		// The check is run once more so that a timeout fails with an assertion.
		assertTrue(enEdt(condicion));
	}

	static <T> T enEdt(Callable<T> tarea) throws Exception {
		FutureTask<T> futuro = new FutureTask<T>(tarea);
		// This must not be called from the event thread, where invokeAndWait throws an Error. An
		// exception inside the task comes back from get() wrapped in ExecutionException.
		SwingUtilities.invokeAndWait(futuro);
		return futuro.get();
	}
}
