/*
 * A settings window that gathers options for video and GIF conversion and writes them to a text
 * file named Config.txt. The user fills text fields and two combo boxes, and may pick a watermark
 * file with a chooser dialog or by dropping a file onto a text area. Pressing Save passes each
 * field through verdato, which turns bad input into "0" or an empty string, and builds "name =
 * value =" lines plus a legend. crearFichero then writes that text to Config.txt in the working
 * directory. mensaje shows the error and warning dialogs for the chooser and the file writer, and
 * the position combo box is one static instance shared by every window.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The window also implements both listener interfaces, but its own stateChanged and
 * actionPerformed are not what drives it: the Save and Open buttons each get an anonymous listener
 * in initComponents.
 */
public class Config extends JFrame implements ActionListener, ChangeListener {
	private JTextField timeStart;
	private JTextField timeDuration;
	/**
	 * Free-text colour value, saved through verdato type 2, so it is written as typed or as an
	 * empty string.
	 */
	JTextField colorWatermark;
	/**
	 * Saved through verdato type 1, so only a positive integer survives; anything else is written
	 * as 0.
	 */
	JTextField watermarkSize;
	private JTextField fps;
	/**
	 * Only its selected index is read on Save: index 0 ("low") writes good = 0 and bad = 1, and
	 * index 1 ("good") writes the reverse.
	 */
	JComboBox quality;
	private JTextField rate;
	private JTextField frameSize;
	/**
	 * Saved as "Resize gif" through verdato type 4, the only field that keeps a decimal such as
	 * 0.5.
	 */
	private JTextField resize;
	private JTextField speed;
	private JTextField textWatermark;

	/**
	 * Holds the watermark path, filled by the Open button or by a drop, and saved only if it names
	 * an existing regular file.
	 */
	private JTextField file;
	/**
	 * Static, so all Config instances share this one combo box; its selected index (0 to 8) is
	 * written to the file directly, without verdato, and matches the legend's numbering.
	 */
	static JComboBox posWatermark = new JComboBox();

	/**
	 * tipo chooses the filter and mode: 1 picks directories with a "jpg" filter, 2 picks image and
	 * video files, 3 picks .txt files, and any other value keeps the chooser's defaults. The
	 * result is every file the user selected, possibly none.
	 */
	public static File[] seleccionar(int tipo, String rotulo, String mensaje) {
		// Muestra cuadro de dialogo para seleccionar archivos o un directorio
		// y devuelve los archivos seleccionados
		JFileChooser chooser = new JFileChooser();
		// Starts null so an unmatched tipo adds no filter at all.
		FileNameExtensionFilter filter = null;
		switch (tipo) {
		case 1:
			// solo permite seleccionar un directorio
			filter = new FileNameExtensionFilter(rotulo, "jpg");
			chooser.setFileFilter(filter);
			// Establecemos que se pueda seleccionar solo directorios
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

			break;

		case 2:
			// Solo permite seleccionar archivos de determinado tipo
			// Asignamos un filtro en los archivos q queremos ver
			filter = new FileNameExtensionFilter(rotulo, "jpg", "gif", "jpeg", "png", "avi", "mp4");
			chooser.setFileFilter(filter);
			// Establecemos que se pueda seleccionar solo archivos en este caso
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			break;
		case 3:
			filter = new FileNameExtensionFilter(rotulo, "txt");
			chooser.setFileFilter(filter);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			break;
		}

		if (!chooser.isMultiSelectionEnabled())
			// Habilitamos la posibilidad de seleccionar mas de un archivo a la vez
			chooser.setMultiSelectionEnabled(true);
		// The chooser is its own parent, and the returned option is not checked, so the selection
		// is read the same way whether the user approved or cancelled.
		chooser.showOpenDialog(chooser);
		File[] files = chooser.getSelectedFiles();
		// With nothing selected getSelectedFiles gives an empty array, not null; the warning (type
		// 3) shows the caller's text, and the empty array is still returned, so callers must check
		// the length.
		if (files.length == 0) {
			mensaje(mensaje, 3);
		}
		return files;
	}

	/**
	 * Writes texto to ruta, replacing any existing content. The finally block closes the writer
	 * even if the write fails, and a failure is shown as an error message.
	 */
	public static void crearFichero(String ruta, String texto) throws IOException {
		// A relative path such as "Config.txt" resolves against the process working directory.
		File archivo = new File(ruta);
		try {
			// FileWriter creates the file or truncates an existing one and encodes with the
			// platform default charset.
			BufferedWriter bw = new BufferedWriter(new FileWriter(archivo));

			try {
				bw.write(texto);
			} finally {
				// Closing flushes the buffer, so without it short texts could stay unwritten.
				bw.close();
			}

		} catch (Exception e) {
			// Failures while opening, writing or closing all end here, so the caller gets no
			// exception, only an Error dialog naming the path.
			mensaje("No se pudo guardar " + ruta, 1);
		}
	}

	/**
	 * titulo picks the dialog: 1 is an error titled "Error", 2 is information, 3 is a warning. Any
	 * other value keeps the error icon with an empty title bar.
	 */
	public static void mensaje(String mensaje, int titulo) {
		try {
			String tituloSuperior = "";
			String sonido = "";
			int tipo = JOptionPane.ERROR_MESSAGE;
			switch (titulo) {
			case 1:
				tipo = JOptionPane.ERROR_MESSAGE;
				tituloSuperior = "Error";
				sonido = "duck-quack.wav";
				break;
			case 2:
				tipo = JOptionPane.INFORMATION_MESSAGE;
				tituloSuperior = "Informacion";
				sonido = "gong.wav";

				break;
			case 3:
				tipo = JOptionPane.WARNING_MESSAGE;
				tituloSuperior = "Advertencia";
				sonido = "advertencia.wav";

				break;
			}

			// The text is wrapped in a JLabel so it shows in bold 18-point Arial instead of the
			// option pane's default font.
			JLabel alerta = new JLabel(mensaje);
			alerta.setFont(new Font("Arial", Font.BOLD, 18));
			// A null parent centres the modal dialog on screen, and the call blocks until the user
			// closes it.
			JOptionPane.showMessageDialog(null, alerta, tituloSuperior, tipo);
		} catch (Exception e) {

		}
	}

	/**
	 * Components are built before the window is shown, so it first appears already laid out.
	 */
	public Config() {

		setTitle("Config Jffmpeg");
		setType(Type.UTILITY);
		initComponents();

		setVisible(true);

	}

	/**
	 * The constructor already makes the window visible, so the extra setVisible(true) changes
	 * nothing.
	 */
	public static void main(String[] args) {
		(new Config()).setVisible(true);
	}

	/**
	 * Builds every field, label, combo box and button, wires the Save and Open listeners, lays
	 * everything out with GroupLayout, and attaches the drop handler to the drop text area.
	 */
	private void initComponents() {

		// Closing disposes only this frame rather than exiting the JVM.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		setResizable(false);

		// Every input field gets the same centred 16-point Tahoma styling and a 10-column
		// preferred width.
		timeStart = new JTextField();
		timeStart.setHorizontalAlignment(SwingConstants.CENTER);
		timeStart.setFont(new Font("Tahoma", Font.PLAIN, 16));
		timeStart.setColumns(10);

		timeDuration = new JTextField();
		timeDuration.setHorizontalAlignment(SwingConstants.CENTER);
		timeDuration.setFont(new Font("Tahoma", Font.PLAIN, 16));
		timeDuration.setColumns(10);

		fps = new JTextField();
		fps.setHorizontalAlignment(SwingConstants.CENTER);
		fps.setFont(new Font("Tahoma", Font.PLAIN, 16));
		fps.setColumns(10);

		rate = new JTextField();
		rate.setHorizontalAlignment(SwingConstants.CENTER);
		rate.setFont(new Font("Tahoma", Font.PLAIN, 16));
		rate.setColumns(10);

		frameSize = new JTextField();
		frameSize.setHorizontalAlignment(SwingConstants.CENTER);
		frameSize.setFont(new Font("Tahoma", Font.PLAIN, 16));
		frameSize.setColumns(10);

		resize = new JTextField();
		resize.setHorizontalAlignment(SwingConstants.CENTER);
		resize.setFont(new Font("Tahoma", Font.PLAIN, 16));
		resize.setColumns(10);

		speed = new JTextField();
		speed.setHorizontalAlignment(SwingConstants.CENTER);
		speed.setFont(new Font("Tahoma", Font.PLAIN, 16));
		speed.setColumns(10);

		textWatermark = new JTextField();
		textWatermark.setHorizontalAlignment(SwingConstants.CENTER);
		textWatermark.setFont(new Font("Tahoma", Font.PLAIN, 16));
		textWatermark.setColumns(10);

		JLabel lblTimeStart = new JLabel("Time Start");
		lblTimeStart.setHorizontalAlignment(SwingConstants.CENTER);
		lblTimeStart.setFont(new Font("Tahoma", Font.PLAIN, 16));

		JLabel lblTimeDuration = new JLabel("Time Duration");
		lblTimeDuration.setHorizontalAlignment(SwingConstants.CENTER);
		lblTimeDuration.setFont(new Font("Tahoma", Font.PLAIN, 16));

		JLabel lblFramerate = new JLabel("Frame Rate");
		lblFramerate.setHorizontalAlignment(SwingConstants.CENTER);
		lblFramerate.setFont(new Font("Tahoma", Font.PLAIN, 16));

		JLabel lblFramesPerSecond = new JLabel("Frames Per Second");
		lblFramesPerSecond.setHorizontalAlignment(SwingConstants.CENTER);
		lblFramesPerSecond.setFont(new Font("Tahoma", Font.PLAIN, 16));

		JLabel lblSetFrameSize = new JLabel("Set frame size ( WxH )");
		lblSetFrameSize.setFont(new Font("Tahoma", Font.PLAIN, 16));

		JLabel lblWatermark = new JLabel("Watermark");
		lblWatermark.setHorizontalAlignment(SwingConstants.CENTER);
		lblWatermark.setFont(new Font("Tahoma", Font.PLAIN, 16));

		JLabel lblPositionWatermark = new JLabel("Position watermark");
		lblPositionWatermark.setHorizontalAlignment(SwingConstants.CENTER);
		lblPositionWatermark.setFont(new Font("Tahoma", Font.PLAIN, 16));

		JLabel lblTextWatermark = new JLabel("Text watermark");
		lblTextWatermark.setHorizontalAlignment(SwingConstants.CENTER);
		lblTextWatermark.setFont(new Font("Tahoma", Font.PLAIN, 16));

		JLabel lblWatermarkTextSize = new JLabel("Watermark text size");
		lblWatermarkTextSize.setHorizontalAlignment(SwingConstants.CENTER);
		lblWatermarkTextSize.setFont(new Font("Tahoma", Font.PLAIN, 16));

		JLabel lblSpeedGif = new JLabel("Speed gif");
		lblSpeedGif.setHorizontalAlignment(SwingConstants.CENTER);
		lblSpeedGif.setFont(new Font("Tahoma", Font.PLAIN, 16));

		JLabel lblResizeGif = new JLabel("Resize gif");
		lblResizeGif.setHorizontalAlignment(SwingConstants.CENTER);
		lblResizeGif.setFont(new Font("Tahoma", Font.PLAIN, 16));

		// One renderer is shared by both combo boxes so their items draw centred.
		DefaultListCellRenderer listRenderer = new DefaultListCellRenderer();
		listRenderer.setHorizontalAlignment(SwingConstants.CENTER);

		// The order of the nine addItem calls below fixes the index saved for each position, and
		// the legend in the Save text lists the same order, so reordering one means updating the
		// other.
		posWatermark.setRenderer(listRenderer);
		posWatermark.setFont(new Font("Tahoma", Font.PLAIN, 16));
		// Need to populate the JCombobox
		posWatermark.addItem("UP - LEFT");
		posWatermark.addItem("UP - CENTER");
		posWatermark.addItem(" UP - RIGHT");
		posWatermark.addItem(" MIDDLE - LEFT");
		posWatermark.addItem(" MIDDLE - CENTER");
		posWatermark.addItem(" MIDDLE - RIGHT");
		posWatermark.addItem(" DOWN - LEFT");
		posWatermark.addItem(" DOWN - CENTER");
		posWatermark.addItem(" DOWN - RIGHT");

		// The button has no caption; an icon is set on it after the listener is attached.
		JButton btnSave = new JButton("");
		btnSave.addActionListener(new ActionListener() {
			// Rebuilds the whole file from the current field values on every click. For example,
			// timeStart "12", timeDuration "-5" and rate "abc" become "Time_Start = 12 =", "Time
			// Duration = 0 =" and "Frame Rate = 0 =".
			public void actionPerformed(ActionEvent e) {

				try {
					// Every option is written as "name = value =" with a blank line after it, so
					// each value sits between two " = " markers. Numeric fields go through verdato
					// type 1, free text through type 2, the watermark path through type 3 and the
					// resize scale through type 4.
					String opciones = "Time_Start = " + verdato(timeStart.getText(), 1) + " =\n\n"
							+ "Time Duration = " + verdato(timeDuration.getText(), 1) + " =\n\n" + "Frame Rate = "
							+ verdato(rate.getText(), 1) + " =\n\n" + "Frames Per Second = " + verdato(fps.getText(), 1)
							+ " =\n\n" + "Set frame size (WxH or abbreviation) = " + verdato(frameSize.getText(), 2)
							+ " =\n\n" + "watermark = " + verdato(file.getText(), 3) + " =\n\n"
							+ "Position watermark = " + posWatermark.getSelectedIndex() + " =\n\n"
							+ "Color watermark = " + verdato(colorWatermark.getText(), 2) + " =\n\n"
							+ "Text watermark = " + verdato(textWatermark.getText(), 2) + " =\n\n"
							+ "Watermark text size = " + verdato(watermarkSize.getText(), 1) + " =\n\n";

					// Index 0 is the "low" item, so only that choice turns "bad" on; the two flags
					// are always written as opposite values.
					if (quality.getSelectedIndex() == 0) {
						opciones = opciones + "good = " + "0" + " =\n\n";
						opciones = opciones + "bad = " + "1" + " =";
					} else {
						opciones = opciones + "good = " + "1" + " =\n\n";
						opciones = opciones + "bad = " + "0" + " =";
					}
					// Speed goes through type 1, so "1.5" fails parseInt and is saved as 0, while
					// Resize goes through type 4, so "0.5" is kept.
					opciones = opciones + "\n\nSpeed gif = " + verdato(speed.getText(), 1) + " =\n\n" + "Resize gif = "
							+ verdato(resize.getText(), 4) + " =\n";

					// The legend is appended after the values and is plain reference text for a
					// person reading the file; its 0 to 8 list must track the posWatermark item
					// order.
					crearFichero("Config.txt", "\n" + opciones + "\n"
							+ "-----------------------------------------------\n\n\t\tVALUES\n\n"
							+ "-----------------------------------------------\n"
							+ "\nTime start = number od second\n" + "\nTime duration = number od second\n"
							+ "\nFrame rate = number\n" + "\nSet frame size = widthxheigt\n"
							+ "\nwatermark = path of watermark\n" + "\nPosition watermark = number\n"
							+ "\n\t0 -> UP - LEFT\n" + "\n\t1 -> UP - CENTER\n" + "\n\t2 -> UP - RIGHT\n"
							+ "\n\t3 -> MIDDLE - LEFT\n" + "\n\t4 -> MIDDLE - CENTER\n" + "\n\t5 -> MIDDLE - RIGHT\n"
							+ "\n\t6 -> DOWN - LEFT\n" + "\n\t7 -> DOWN - CENTER\n" + "\n\t8 -> DOWN - RIGHT\n"
							+ "\nColor watermark = number of color or color in HTML\n"
							+ "\nText watermark = text\n" + "\nWatermark text size = number\n"
							+ "\ngood = number  (0 -> disable 1 -> enable)\n"
							+ "\nbad =  number  (0 -> disable 1 -> enable)");

				} catch (Exception es) {

				}

			}

			// This normalizes one field for the config file. Type 1 yields a positive integer or
			// "0", type 2 yields the text or "", type 3 yields an existing file path or "", and
			// type 4 yields a positive decimal or "0". Any other type yields "".
			private String verdato(String dato, int tipo) {
				// Stays "" for a tipo outside 1 to 4, since neither switch assigns anything then.
				String resultado = "";

				try {
					switch (tipo) {
					case 1:// numero
						// parseInt does not trim and rejects decimals and values beyond the int
						// range, so " 5", "2.5" and "3000000000" all throw and end up as "0" in
						// the catch.
						if (Integer.parseInt(dato) > 0) {
							resultado = dato;
						} else {
							resultado = "0";
						}
						break;
					case 2:
						if (!dato.isEmpty()) {
							resultado = dato;
						} else {
							resultado = "";
						}
						break;
					case 3:
						// isFile is false for directories and for missing paths, including the
						// empty string from an untouched field, so all of these are saved as "".
						if (new File(dato).isFile()) {
							resultado = dato;
						} else {
							resultado = "";
						}
						break;
					case 4:// decimal
						// parseDouble trims whitespace and accepts forms like "1e-1". "NaN" is not
						// greater than 0 and becomes "0", while "Infinity" passes and is kept as
						// typed.
						if (Double.parseDouble(dato) > 0) {
							resultado = dato;
						} else {
							resultado = "0";
						}
						break;
					}

				} catch (Exception e) {
					// Parse failures fall back to the same defaults as rejected values: "0" for
					// the numeric types 1 and 4 and "" for the text types 2 and 3.
					switch (tipo) {
					case 1:// numero
					case 4:
						resultado = "0";
						break;
					case 2:
						resultado = "";
						break;
					case 3:
						resultado = "";
						break;
					}
				}

				return resultado;

			}
		});
		// The leading slash makes the path absolute on the classpath rather than relative to this
		// class's package.
		btnSave.setIcon(new ImageIcon(Config.class.getResource("/imagenes/save.png")));
		btnSave.setFont(new Font("Tahoma", Font.BOLD, 16));

		JButton btnOpen = new JButton("");
		btnOpen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Multiple selection is enabled in seleccionar, but only the first chosen file is
				// kept.
				File[] files = seleccionar(2, "Imagen & Video", "Elije un archivo de imagen o video para mover");
				// An empty array means nothing was picked, and seleccionar has already shown a
				// warning, so the field is left unchanged.
				if (files != null && files.length > 0) {
					file.setText(files[0].toString());
				}
			}
		});
		btnOpen.setIcon(new ImageIcon(Config.class.getResource("/imagenes/abrir.png")));
		btnOpen.setFont(new Font("Tahoma", Font.PLAIN, 16));

		// Read-only text area whose only job is to act as the drop target set up at the end of
		// this method.
		JTextArea txtrDragTheImage = new JTextArea();
		txtrDragTheImage.setText("       Drag the image here");
		txtrDragTheImage.setForeground(Color.BLACK);
		txtrDragTheImage.setFont(new Font("Tahoma", Font.PLAIN, 16));
		txtrDragTheImage.setEditable(false);
		txtrDragTheImage.setBackground(SystemColor.menu);

		// Left editable, so a path can also be typed by hand; Save still drops it unless it names
		// an existing file.
		file = new JTextField();
		file.setHorizontalAlignment(SwingConstants.CENTER);
		file.setFont(new Font("Tahoma", Font.PLAIN, 16));
		file.setColumns(10);

		JLabel lblColorWatermark = new JLabel("Color watermark");
		lblColorWatermark.setHorizontalAlignment(SwingConstants.CENTER);
		lblColorWatermark.setFont(new Font("Tahoma", Font.PLAIN, 16));

		colorWatermark = new JTextField();
		colorWatermark.setHorizontalAlignment(SwingConstants.CENTER);
		colorWatermark.setFont(new Font("Tahoma", Font.PLAIN, 16));

		watermarkSize = new JTextField();
		watermarkSize.setHorizontalAlignment(SwingConstants.CENTER);
		watermarkSize.setFont(new Font("Tahoma", Font.PLAIN, 16));

		JLabel lblQuality = new JLabel("Quality");
		lblQuality.setHorizontalAlignment(SwingConstants.CENTER);
		lblQuality.setFont(new Font("Tahoma", Font.PLAIN, 16));

		quality = new JComboBox();
		// Same renderer instance as posWatermark, so this repeats an alignment that is already
		// set.
		listRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		quality.setRenderer(listRenderer);
		quality.setFont(new Font("Tahoma", Font.PLAIN, 16));
		// Need to populate the JCombobox
		quality.addItem("low");
		// Item order matters: Save maps index 0 to low quality and index 1 to good.
		quality.addItem("good");

		// Holds the help text for the resize field; the vertical scroll bar is always visible.
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		// GroupLayout requires every component to appear in both the horizontal and the vertical
		// group, so a field added to one group must also be added to the other or layout fails.
		GroupLayout groupLayout = new GroupLayout(getContentPane());
		groupLayout
				.setHorizontalGroup(
						groupLayout
								.createParallelGroup(Alignment.TRAILING)
								.addGroup(
										groupLayout.createSequentialGroup()
												.addGroup(
														groupLayout.createParallelGroup(Alignment.LEADING)
																.addGroup(groupLayout.createSequentialGroup()
																		.addContainerGap()
																		.addGroup(
																				groupLayout.createParallelGroup(
																						Alignment.TRAILING)
																						.addGroup(groupLayout
																								.createSequentialGroup()
																								.addGroup(groupLayout
																										.createParallelGroup(
																												Alignment.LEADING,
																												false)
																										.addComponent(
																												lblPositionWatermark,
																												GroupLayout.PREFERRED_SIZE,
																												203,
																												GroupLayout.PREFERRED_SIZE)
																										.addGroup(groupLayout
																												.createSequentialGroup()
																												.addGap(8)
																												.addComponent(
																														lblColorWatermark,
																														GroupLayout.DEFAULT_SIZE,
																														GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)))
																								.addPreferredGap(
																										ComponentPlacement.RELATED)
																								.addGroup(groupLayout
																										.createParallelGroup(
																												Alignment.LEADING,
																												false)
																										.addComponent(
																												colorWatermark,
																												0,
																												GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)
																										.addComponent(
																												posWatermark,
																												0,
																												GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)))
																						.addGroup(groupLayout
																								.createSequentialGroup()
																								.addGroup(groupLayout
																										.createParallelGroup(
																												Alignment.TRAILING)
																										.addComponent(
																												lblTimeStart,
																												GroupLayout.DEFAULT_SIZE,
																												227,
																												Short.MAX_VALUE)
																										.addGroup(groupLayout
																												.createSequentialGroup()
																												.addComponent(
																														lblSetFrameSize,
																														GroupLayout.PREFERRED_SIZE,
																														178,
																														GroupLayout.PREFERRED_SIZE)
																												.addGap(4))
																										.addComponent(
																												lblTimeDuration,
																												GroupLayout.DEFAULT_SIZE,
																												227,
																												Short.MAX_VALUE))
																								.addPreferredGap(
																										ComponentPlacement.RELATED)
																								.addGroup(groupLayout
																										.createParallelGroup(
																												Alignment.TRAILING)
																										.addComponent(
																												timeDuration,
																												GroupLayout.PREFERRED_SIZE,
																												146,
																												GroupLayout.PREFERRED_SIZE)
																										.addGroup(groupLayout
																												.createSequentialGroup()
																												.addComponent(
																														timeStart,
																														GroupLayout.PREFERRED_SIZE,
																														146,
																														GroupLayout.PREFERRED_SIZE)
																												.addPreferredGap(
																														ComponentPlacement.RELATED))))
																						.addGroup(groupLayout
																								.createSequentialGroup()
																								.addGap(10)
																								.addGroup(groupLayout
																										.createParallelGroup(
																												Alignment.TRAILING)
																										.addComponent(
																												txtrDragTheImage,
																												GroupLayout.DEFAULT_SIZE,
																												367,
																												Short.MAX_VALUE)
																										.addComponent(
																												file,
																												GroupLayout.DEFAULT_SIZE,
																												367,
																												Short.MAX_VALUE)
																										.addGroup(groupLayout
																												.createSequentialGroup()
																												.addPreferredGap(
																														ComponentPlacement.RELATED,
																														221,
																														Short.MAX_VALUE)
																												.addGroup(groupLayout
																														.createParallelGroup(
																																Alignment.TRAILING)
																														.addComponent(
																																btnOpen,
																																GroupLayout.PREFERRED_SIZE,
																																53,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																frameSize,
																																GroupLayout.PREFERRED_SIZE,
																																146,
																																GroupLayout.PREFERRED_SIZE))
																												.addPreferredGap(
																														ComponentPlacement.RELATED))
																										.addComponent(
																												lblWatermark,
																												GroupLayout.Alignment.LEADING,
																												GroupLayout.PREFERRED_SIZE,
																												276,
																												GroupLayout.PREFERRED_SIZE)))
																						.addGroup(groupLayout
																								.createSequentialGroup()
																								.addComponent(lblFramerate,
																										GroupLayout.DEFAULT_SIZE,
																										221,
																										Short.MAX_VALUE)
																								.addPreferredGap(
																										ComponentPlacement.UNRELATED)
																								.addComponent(rate,
																										GroupLayout.PREFERRED_SIZE,
																										GroupLayout.DEFAULT_SIZE,
																										GroupLayout.PREFERRED_SIZE)
																								.addPreferredGap(
																										ComponentPlacement.RELATED))
																						.addGroup(groupLayout
																								.createSequentialGroup()
																								.addComponent(
																										lblFramesPerSecond,
																										GroupLayout.DEFAULT_SIZE,
																										219,
																										Short.MAX_VALUE)
																								.addGap(12)
																								.addComponent(fps,
																										GroupLayout.PREFERRED_SIZE,
																										GroupLayout.DEFAULT_SIZE,
																										GroupLayout.PREFERRED_SIZE)))
																		.addGap(53))
																.addGroup(groupLayout.createSequentialGroup()
																		.addGap(74)
																		.addComponent(btnSave)
																		.addPreferredGap(ComponentPlacement.RELATED)))
												.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
														.addGroup(
																groupLayout.createParallelGroup(Alignment.LEADING,
																		false)
																		.addGroup(groupLayout.createSequentialGroup()
																				.addPreferredGap(
																						ComponentPlacement.RELATED)
																				.addComponent(lblSpeedGif,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						Short.MAX_VALUE))
																		.addComponent(speed, GroupLayout.DEFAULT_SIZE,
																				156, Short.MAX_VALUE))
														.addGroup(Alignment.TRAILING,
																groupLayout.createSequentialGroup()
																		.addGroup(groupLayout.createParallelGroup(
																				Alignment.TRAILING)
																				.addComponent(scrollPane,
																						Alignment.LEADING,
																						GroupLayout.DEFAULT_SIZE, 159,
																						Short.MAX_VALUE)
																				.addComponent(lblQuality,
																						Alignment.LEADING,
																						GroupLayout.DEFAULT_SIZE, 159,
																						Short.MAX_VALUE)
																				.addGroup(Alignment.LEADING,
																						groupLayout.createSequentialGroup()
																								.addPreferredGap(
																										ComponentPlacement.RELATED)
																								.addComponent(lblResizeGif,
																										GroupLayout.DEFAULT_SIZE,
																										159,
																										Short.MAX_VALUE))
																				.addComponent(resize,
																						Alignment.LEADING,
																						GroupLayout.DEFAULT_SIZE, 159,
																						Short.MAX_VALUE)
																				.addComponent(lblWatermarkTextSize,
																						Alignment.LEADING,
																						GroupLayout.DEFAULT_SIZE, 159,
																						Short.MAX_VALUE)
																				.addComponent(textWatermark,
																						Alignment.LEADING, 159, 159,
																						Short.MAX_VALUE)
																				.addComponent(watermarkSize,
																						Alignment.LEADING, 0, 159,
																						Short.MAX_VALUE)
																				.addComponent(quality,
																						Alignment.LEADING, 0, 159,
																						Short.MAX_VALUE)
																				.addComponent(lblTextWatermark,
																						Alignment.LEADING,
																						GroupLayout.DEFAULT_SIZE, 159,
																						Short.MAX_VALUE))
																		.addGap(56)))
												.addContainerGap()));
		// Rows line up label and field pairs on a shared baseline; the fixed gaps and preferred
		// sizes set the vertical spacing inside the fixed-size window.
		groupLayout.setVerticalGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
				.addGroup(groupLayout.createSequentialGroup().addContainerGap()
						.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
								.addGroup(groupLayout.createSequentialGroup()
										.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
												.addGroup(groupLayout.createSequentialGroup()
														.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
																.addComponent(lblFramesPerSecond)
																.addComponent(fps, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(lblSpeedGif))
														.addGap(23)
														.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
																.addComponent(timeStart, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(lblTimeStart))
														.addGap(18)
														.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
																.addComponent(timeDuration,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(lblTimeDuration))
														.addGap(32))
												.addGroup(groupLayout.createSequentialGroup()
														.addComponent(speed, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addGap(29).addComponent(lblResizeGif).addGap(18)
														.addComponent(resize, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
										.addGap(28)
										.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
												.addGroup(groupLayout.createSequentialGroup()
														.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
																.addComponent(frameSize, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(lblSetFrameSize))
														.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
																.addGroup(groupLayout.createSequentialGroup()
																		.addGap(28)
																		.addComponent(btnOpen,
																				GroupLayout.PREFERRED_SIZE, 49,
																				GroupLayout.PREFERRED_SIZE))
																.addGroup(groupLayout.createSequentialGroup().addGap(41)
																		.addComponent(lblWatermark)))
														.addPreferredGap(ComponentPlacement.RELATED, 34, Short.MAX_VALUE)
														.addComponent(txtrDragTheImage, GroupLayout.PREFERRED_SIZE, 48,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(ComponentPlacement.RELATED)
														.addComponent(file, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(ComponentPlacement.RELATED))
												.addGroup(groupLayout.createSequentialGroup()
														.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 164,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(ComponentPlacement.RELATED, 27,
																Short.MAX_VALUE)
														.addComponent(lblTextWatermark).addGap(6)))
								.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
										.addGroup(groupLayout.createSequentialGroup().addGap(12)
												.addComponent(textWatermark, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(ComponentPlacement.RELATED, 12, Short.MAX_VALUE)
												.addComponent(lblWatermarkTextSize).addGap(18)
												.addComponent(watermarkSize, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addGap(18)
												.addComponent(lblQuality, GroupLayout.PREFERRED_SIZE, 20,
														GroupLayout.PREFERRED_SIZE)
												.addGap(18)
												.addComponent(quality, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addGap(28))
										.addGroup(groupLayout.createSequentialGroup().addGap(34)
												.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
														.addComponent(lblPositionWatermark).addComponent(posWatermark,
																GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
												.addGap(40)
												.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
														.addComponent(colorWatermark, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(lblColorWatermark))
												.addPreferredGap(ComponentPlacement.RELATED, 22, Short.MAX_VALUE)
												.addComponent(btnSave).addGap(19))))
										.addGroup(groupLayout.createSequentialGroup()
												.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
														.addComponent(lblFramerate).addComponent(rate,
																GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
												.addGap(461)))));

		// The 0 to 1 range is only stated in this text; verdato type 4 accepts any positive
		// decimal, such as 2.5.
		JTextArea txtrScaleTheGif = new JTextArea();
		txtrScaleTheGif.setFont(new Font("Monospaced", Font.PLAIN, 16));
		txtrScaleTheGif.setEditable(false);
		txtrScaleTheGif.setText("Scale the gif dimension relative to original video file.(0-1)");
		txtrScaleTheGif.setLineWrap(true);
		txtrScaleTheGif.setWrapStyleWord(true);

		// The help text becomes the scroll pane's content here, after the layout already refers to
		// the scroll pane.
		scrollPane.setViewportView(txtrScaleTheGif);
		// The layout takes effect only once it is set on the content pane it was created for.
		getContentPane().setLayout(groupLayout);

		// A fixed 630 by 662 size, together with setResizable(false), keeps the hand-tuned gaps
		// above from stretching.
		setSize(new Dimension(630, 662));
		// A null argument centres the window on the screen.
		setLocationRelativeTo(null);

		// Titled border passed to the drop handler along with the target text area.
		TitledBorder dragBorder;
		// Add DragAndDrop support on the drop text area.

		dragBorder = new TitledBorder("Drop 'em");
		try {
			// When files are dropped on the text area, filesDropped receives them and only the
			// first becomes the watermark path.
			new DragAndDrop(txtrDragTheImage, dragBorder, true, new DragAndDrop.Listener() {
				public void filesDropped(File[] files) {
					try {
						// An empty array makes files[0] throw; the catch leaves the field as it
						// was.
						file.setText(files[0].toString());
					} catch (Exception ex) {
					}

				}
			});
		} catch (Exception e) {

		}

	}

	/**
	 * Required by ChangeListener; nothing in this class registers the window as a change listener.
	 */
	public void stateChanged(ChangeEvent e) {

	}

	/**
	 * Required by ActionListener; the buttons use their own anonymous listeners, so this is not
	 * called for them.
	 */
	public void actionPerformed(ActionEvent e) {

	}
}
