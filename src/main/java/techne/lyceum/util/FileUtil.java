package techne.lyceum.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import jxl.Cell;
import jxl.CellType;
import jxl.DateCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;

import techne.lyceum.LyceumException;

/**
 * Static helpers for reading files, detecting image formats and loading .xls sheets into lists of
 * strings.
 */
public class FileUtil {

	/**
	 * Transforma o arquivo em um vetor de byte
	 *
	 * @param file
	 * @return byte[]
	 * @throws LyceumException
	 * 
	 */
	public static byte[] getBytesFromFile(final File file) {
		InputStream is;
		try {
			is = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			throw new LyceumException(e.getMessage());
		}

		// Pega o tamanho do arquivo
		long length = file.length();

		// Cuidado com arquivos muito grandes
		if (length > Integer.MAX_VALUE) {
			// A Java array is indexed by int, so a file longer than Integer.MAX_VALUE bytes cannot
			// fit in one byte array.
			throw new LyceumException("O arquivo é muito grande.");
		}

		// Cria um vetor de byte para guardar o arquivo
		byte[] bytes = new byte[(int) length];

		// Leia o aquivo dentro do vetor
		int offset = 0;
		int numRead = 0;

		try {
			// A single read may return fewer bytes than requested, so the loop continues until the
			// array is full or read returns -1 at end of stream.
			while (offset < bytes.length
					&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
				offset += numRead;
			}
		} catch (IOException e) {
			throw new LyceumException(e.getMessage());
		}

		// Verifica que o arquivo foi realmente lido inteiro
		if (offset < bytes.length) {
			throw new LyceumException(
					"Não foi possível completar a leitura do arquivo \""
							+ file.getName() + "\"");
		}

		// Fecha a entrada
		try {
			is.close();
		} catch (IOException e) {
			throw new LyceumException(e.getMessage());
		}

		return bytes;
	}

	/**
	 * Retorna a extensão caso seja uma imagem; caso não seja, retorna vazio
	 *
	 * @param imagem
	 * @return String
	 * 
	 */
	public static String obtemExtensaoArquivoImagem(byte[] imagem) {
		try {
			// Readers are chosen by inspecting the bytes themselves, so no file name or extension
			// is needed.
			ImageInputStream iis = ImageIO
					.createImageInputStream(new ByteArrayInputStream(imagem));
			Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);

			while (readers.hasNext()) {
				ImageReader read = readers.next();

				// The first reader with a non-empty format name wins, and the name is lowercased
				// with a dot in front, for example ".png".
				if (!Validacoes.ehNullOuVazio(read.getFormatName())) {
					return "." + read.getFormatName().toLowerCase();
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// An empty string means no installed reader recognised the bytes.
		return "";
	}

	/**
	 * Metodo que capturar arquivo no formato .xls e retorna uma lista com os
	 * dados Parse of an excel file and convert the <code>WorkBook</code> in
	 * {@link List}.
	 *
	 * @param arquivo
	 *            file in .xls format
	 * @return A list converted of an XLS file
	 */
	public static List<List<String>> getXlsToList(final InputStream arquivo) {
		List<List<String>> retorno = new ArrayList<List<String>>();
		try {
			WorkbookSettings settings = new WorkbookSettings();
			// Text cells are decoded with the Windows-1252 code page.
			settings.setEncoding("Cp1252");
			Workbook workbook = Workbook.getWorkbook(arquivo, settings);
			for (Sheet sheet : workbook.getSheets()) {
				// O JXL busca todas as abas, mesmo as não visíveis; somente a
				// primeira aba visível é processada.
				if (!sheet.isHidden()) {
					int linhas = sheet.getRows();
					int colunas = sheet.getColumns();
					for (int linha = 0; linha < linhas; linha++) {
						List<String> lista = new ArrayList<String>();
						// Because j starts at 0 and steps by colunas, this loop runs once with j =
						// 0 when there is at least one column, and not at all when there are none.
						for (int j = 0; j < colunas; j += colunas) {
							for (int aux = 0; aux < colunas; aux++) {
								String m = new String();
								Cell c = sheet.getCell(j + aux, linha);
								String coluna = "coluna " + aux;
								// Dates are formatted in GMT so the printed day does not depend on
								// the server's default time zone.
								if (c.getType().equals(CellType.DATE)) {
									SimpleDateFormat f = new SimpleDateFormat(
											Formatador.FormatDateEnum.DiaMesAnoAbreviado.toString());
									f.setTimeZone(TimeZone.getTimeZone("GMT"));
									m = f.format(((DateCell) c).getDate());
									lista.add(m);
								} else if (Validacoes.ehNullOuVazio(c
										.getContents())) {
									// Empty cells become the literal "vazio", so every row keeps
									// exactly one entry per column.
									m = "vazio";
									lista.add(m);
								} else {
									m = c.getContents();
									lista.add(m);
								}
							}
						}
						retorno.add(lista);
					}
					// Only the first visible sheet is read; later sheets are ignored.
					break;
				}
			}
		} catch (Exception e) {
			// Any parse or read error is reported with this one message, and the original cause is
			// not kept.
			throw new LyceumException(
					"Planilha inválida, é necessário importar uma planilha na mesma versão da exportação.");
		}

		return retorno;
	}

}
