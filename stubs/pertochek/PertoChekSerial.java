// Stand-in for the cheque reader/printer (Perto "pertoChek") at the other end of the serial line that
// techne.lyceum.applets.AppletPchekComm opens. Run it on one end of a pseudo-terminal pair, e.g.
//   socat pty,raw,echo=0,link=/tmp/pchek pty,raw,echo=0,link=/tmp/pchek-dev &
//   java -cp target/classes pertochek.PertoChekSerial /tmp/pchek-dev
// and give the applet porta=/tmp/pchek. Each frame STX command ETX is printed and answered with
// STX, the command's first character and "000" (done, no data read), ETX.
package pertochek;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PertoChekSerial {

	public static void main(String[] args) throws Exception {
		InputStream entrada = new FileInputStream(args[0]);
		OutputStream saida = new FileOutputStream(args[0]);
		StringBuilder comando = null;
		for (int lido; (lido = entrada.read()) >= 0;) {
			if (lido == 0x02) {
				comando = new StringBuilder();
			} else if (lido == 0x03 && comando != null && comando.length() > 0) {
				System.out.println("comando: " + comando);
				saida.write(("\u0002" + comando.charAt(0) + "000\u0003").getBytes("ISO-8859-1"));
				saida.flush();
				comando = null;
			} else if (comando != null) {
				comando.append((char) lido);
			}
		}
	}
}
