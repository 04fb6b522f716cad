/*
 * Serves text from lyceum.tvdigital.properties, which is loaded on first use into one static
 * Properties shared by all methods. Each public method checks for the unloaded state and calls
 * iniciaPropertiesMensagens before reading, so callers need no setup call.
 */
package techne.lyceum.tvdigital;

import custom.lyceum.resources.CustomLyceumResources;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Properties;

public class PropriedadesTVDigital {
	private static Properties propriedades = null;
	
	private static void iniciaPropertiesMensagens() {

		propriedades = new Properties();
		try {
			// Looked up through CustomLyceumResources' class loader, first with a leading slash
			// and then without one; a read failure prints a line and becomes a RuntimeException.
			URL url = CustomLyceumResources.class.getClassLoader().getResource("/properties/lyceum.tvdigital.properties");
			if (url == null) {
				url = CustomLyceumResources.class.getClassLoader().getResource("properties/lyceum.tvdigital.properties");
			}
			propriedades.load(url.openStream());
		} catch (IOException e) {
			System.out.println("lyceum.tvdigital.properties: falhou");
			throw new RuntimeException("Arquivo de mensagens de erro não encontrado!");
		}
	}

	public static String get(String parametro) {
		if (propriedades == null) {
			iniciaPropertiesMensagens();
		}
		String mensagem = propriedades.getProperty(parametro);
		
		// A missing key returns the key itself, so callers always get a non-null string.
		return (mensagem != null) ? mensagem : parametro;
	}
	
	public static String getCampoObrigatorio(String campoObrigatorio) {
		if (propriedades == null) {
			iniciaPropertiesMensagens();
		}
		// Builds "<prefix> <campo>."; with the prefix "X" and the campo "Nome" the result is "X
		// Nome.".
		String mensagem = propriedades.getProperty("lyceum.aplicacao.campo.obrigatorio") + " ";
		mensagem += campoObrigatorio + ".";
		
		return (mensagem != null) ? mensagem : campoObrigatorio;
	}

	public static String getParametroObrigatorio(String parametroObrigatorio) {
		if (propriedades == null) {
			iniciaPropertiesMensagens();
		}
		// Same as getCampoObrigatorio but without the closing period.
		String mensagem = propriedades.getProperty("lyceum.aplicacao.parametro.obrigatorio") + " ";
		mensagem += parametroObrigatorio;
		
		return (mensagem != null) ? mensagem : parametroObrigatorio;
	}
	
	public static String get(String property, Object[] array) {
		if (propriedades == null) {
			iniciaPropertiesMensagens();
		}
		String message = propriedades.getProperty(property);
		
		// Fills the pattern's {0}, {1}… placeholders from array; the pattern "{0} de {1}" with
		// {"a","b"} gives "a de b".
		return MessageFormat.format(message, array);
	}
}
