// Stand-in for the cheque reader/printer (Perto "pertoChek") at the other end of the serial line that
// techne.lyceum.applets.AppletPchekComm opens. Run it on one end of a pseudo-terminal pair, e.g.
//   socat pty,raw,echo=0,link=/tmp/pchek pty,raw,echo=0,link=/tmp/pchek-dev &
//   java -cp target/classes pertochek.PertoChekSerial /tmp/pchek-dev "<34100012<0180003045>300000020019:"
// and give the applet porta=/tmp/pchek. The optional second argument is the CMC7 line of the cheque put in
// the device (30 digits; separators < > : allowed). Each frame STX command ETX is printed and answered with
// STX, the command's first character, a three-digit status and, for a read, the cheque's data, ETX:
// "=" (read the cheque) answers 000 then bank (3), agency (4), account (10), cheque number (6) and
// compensation (3) from the CMC7; "P" (read the CMC7) answers 000 then the CMC7 line; with no cheque both
// answer 042 (cheque ausente). Any other command answers 000 (done).
package pertochek;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PertoChekSerial {

	public static void main(String[] args) throws Exception {
		String cmc7 = args.length > 1 ? args[1] : null;
		String digitosCmc7 = cmc7 == null ? null : cmc7.replaceAll("[<>: ]", "");
		if (digitosCmc7 != null && !digitosCmc7.matches("[0-9]{30}"))
			throw new IllegalArgumentException("CMC7 de 30 dígitos esperado: " + cmc7);
		InputStream entrada = new FileInputStream(args[0]);
		OutputStream saida = new FileOutputStream(args[0]);
		StringBuilder comando = null;
		for (int lido; (lido = entrada.read()) >= 0;) {
			if (lido == 0x02) {
				comando = new StringBuilder();
			} else if (lido == 0x03 && comando != null && comando.length() > 0) {
				System.out.println("comando: " + comando);
				char c = comando.charAt(0);
				String resposta = c + "000";
				if ((c == '=' || c == 'P') && digitosCmc7 == null)
					resposta = c + "042";
				else if (c == '=')
					resposta += digitosCmc7.substring(0, 3) + digitosCmc7.substring(3, 7) + digitosCmc7.substring(19, 29) + digitosCmc7.substring(11, 17) + digitosCmc7.substring(8, 11);
				else if (c == 'P')
					resposta += cmc7;
				System.out.println("resposta: " + resposta);
				saida.write(("\u0002" + resposta + "\u0003").getBytes("ISO-8859-1"));
				saida.flush();
				comando = null;
			} else if (comando != null) {
				comando.append((char) lido);
			}
		}
	}
}
