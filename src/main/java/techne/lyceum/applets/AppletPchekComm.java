/*
 * Sends one framed command at a time to a serial device and collects its framed reply.
 * processaComando opens the port lazily through abrir, drains stale input, writes the frame and
 * polls for the reply until a deadline. Every failure path goes through falha, which records a
 * code and a message in shared fields and returns false. The streams stay open between commands
 * until terminate or an I/O error closes them, and a timeout leaves them open.
 */
package techne.lyceum.applets;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * Serial link to the cheque reader/printer used by AppletPchek. The port is opened as a device
 * file (/dev/ttyS0, or COM1 as \\.\COM1) after setting its speed with the system tool (stty or mode).
 * A command goes framed as STX command ETX; the reply is the text between the next STX and ETX.
 */
public class AppletPchekComm implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final int STX = 0x02;
	private static final int ETX = 0x03;
	private static final Charset ASCII = Charset.forName("ISO-8859-1");

	public static final int ERRO_PORTA = 1;
	public static final int ERRO_TEMPO_ESGOTADO = 2;
	public static final int ERRO_COMUNICACAO = 3;

	private final String porta;
	private final int baudRate;
	/**
	 * Transient: after deserialization both streams are null, so the next command reopens the port
	 * through abrir.
	 */
	private transient FileInputStream entrada;
	private transient FileOutputStream saida;
	private String resposta;
	private int erro;
	private String erroStr;

	public AppletPchekComm(String porta, int baudRate) {
		this.porta = porta;
		this.baudRate = baudRate;
	}

	/** Sends the command and waits up to timeout seconds for the reply; false with getErro set on failure. */
	public boolean processaComando(String comando, int timeout) {
		resposta = null;
		erro = 0;
		erroStr = null;
		if (!abrir()) {
			return false;
		}
		try {
			// Discards bytes left from an earlier exchange, such as the tail of a reply that timed
			// out, so they are not read as part of this reply.
			while (entrada.available() > 0) {
				entrada.read();
			}
			saida.write(STX);
			saida.write(comando.getBytes(ASCII));
			saida.write(ETX);
			saida.flush();
			StringBuilder texto = null;
			// Deadline in milliseconds: a timeout of 5 gives now plus 5000. A timeout of 0 or less
			// skips the loop and reports ERRO_TEMPO_ESGOTADO right after sending.
			long limite = System.currentTimeMillis() + timeout * 1000L;
			while (System.currentTimeMillis() < limite) {
				if (entrada.available() <= 0) {
					Thread.sleep(10);
					continue;
				}
				int lido = entrada.read();
				// Bytes before the first STX are dropped, and a later STX restarts the buffer, so
				// only the last framed text is kept; an ETX seen before any STX is ignored.
				if (lido == STX) {
					texto = new StringBuilder();
				} else if (lido == ETX && texto != null) {
					resposta = texto.toString();
					return true;
				} else if (texto != null && lido >= 0) {
					texto.append((char) lido);
				}
			}
			return falha(ERRO_TEMPO_ESGOTADO, "Tempo esgotado aguardando a resposta do equipamento na porta " + porta + ".");
		} catch (IOException e) {
			// Closes both streams so the next command reopens the port instead of reusing a broken
			// one.
			terminate();
			return falha(ERRO_COMUNICACAO, "Erro de comunicação na porta " + porta + ": " + e.getMessage());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return falha(ERRO_COMUNICACAO, "Comunicação interrompida.");
		}
	}

	private boolean abrir() {
		if (saida != null) {
			return true;
		}
		if (porta == null || porta.trim().isEmpty()) {
			return falha(ERRO_PORTA, "Porta de comunicação não informada.");
		}
		boolean windows = System.getProperty("os.name", "").toLowerCase().startsWith("windows");
		// On Windows a bare name such as COM1 is opened as \\.\COM1; a name already starting with
		// two backslashes, and every name on other systems, is used as given.
		String arquivo = windows && !porta.startsWith("\\\\") ? "\\\\.\\" + porta : porta;
		try {
			Process config = windows ? new ProcessBuilder("mode", porta + ":", "BAUD=" + baudRate, "PARITY=n", "DATA=8", "STOP=1").start()
					: new ProcessBuilder("stty", "-F", porta, String.valueOf(baudRate), "raw", "-echo").start();
			if (config.waitFor() != 0) {
				return falha(ERRO_PORTA, "Não foi possível abrir a porta " + porta + ": a configuração da porta falhou (código " + config.exitValue() + ").");
			}
			saida = new FileOutputStream(arquivo);
			// If the input stream fails after the output stream opened, the catch below closes the
			// output stream through terminate.
			entrada = new FileInputStream(arquivo);
			return true;
		} catch (IOException e) {
			terminate();
			return falha(ERRO_PORTA, "Não foi possível abrir a porta " + porta + ": " + e.getMessage());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return falha(ERRO_PORTA, "Abertura da porta " + porta + " interrompida.");
		}
	}

	private boolean falha(int codigo, String mensagem) {
		erro = codigo;
		erroStr = mensagem;
		return false;
	}

	/** Closes the port; the next command opens it again. */
	public void terminate() {
		try {
			if (entrada != null) {
				entrada.close();
			}
			if (saida != null) {
				saida.close();
			}
		} catch (IOException e) {
			erro = ERRO_COMUNICACAO;
			erroStr = e.getMessage();
		} finally {
			entrada = null;
			saida = null;
		}
	}

	public String getResposta() {
		return resposta;
	}

	public int getErro() {
		return erro;
	}

	public String getErroStr() {
		return erroStr;
	}
}
