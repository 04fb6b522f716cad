// Stand-in for the Hades module class techne.hades.apresentacao.texto.MensagemHades (not served by
// any registry): Hades message texts by key, read from hades.error.messages.properties on the
// classpath when present, else the module's built-in text; an unknown key is returned as is.
package techne.hades.apresentacao.texto;

import java.io.InputStream;
import java.util.Properties;

public class MensagemHades {

	private static Properties properties;

	private static synchronized Properties getProperties() {
		if (properties == null) {
			Properties p = new Properties();
			p.setProperty("hades.usuario.nao.cadastrado.na.instituicao", "Usuário não cadastrado na instituição.");
			try {
				InputStream in = MensagemHades.class.getClassLoader().getResourceAsStream("hades.error.messages.properties");
				if (in != null) {
					try {
						p.load(in);
					} finally {
						in.close();
					}
				}
			} catch (java.io.IOException e) {
				throw new RuntimeException("Arquivo de mensagens do Hades ilegível.", e);
			}
			properties = p;
		}
		return properties;
	}

	public static String get(String chave) {
		String mensagem = getProperties().getProperty(chave);
		return mensagem != null ? mensagem : chave;
	}
}
