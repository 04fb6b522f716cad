/*
 * Supplies message texts by key from a custom and a factory properties file on the classpath, each
 * loaded into a static table on the first lookup that finds it null or empty.
 * getPropertyCustomOuFabrica is the single lookup path: it loads both tables, then prefers a
 * non-empty custom value over the factory one. get returns the key itself when nothing matches,
 * the "obrigatorio" helpers join a configured prefix to the given name, and get with varargs and
 * getReplace both feed the resolved text to MessageFormat.
 */
package techne.lyceum.apresentacao.texto;

import custom.lyceum.resources.CustomLyceumResources;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Properties;

public class MensagemLyceum
{
	private static final String resource = "lyceum.error.messages.properties";
	private static final String resourceCustom = "custres.lyceum.error.messages.properties";

	private static final String propCampoObrigatorio = "lyceum.aplicacao.campo.obrigatorio";
	private static final String propParametroObrigatorio = "lyceum.aplicacao.parametro.obrigatorio";

	private static Properties properties = null;
	private static Properties propertiesCustom = null;

	private static void iniciaPropertiesMensagens() 
	{
		properties = new Properties();
		try
		{
			URL url = MensagemLyceum.class.getClassLoader().getResource( "/" + resource );
			if( url == null )
				url = MensagemLyceum.class.getClassLoader().getResource( resource );
			System.out.println( "carregando mensagens de " + ( url == null ? "null" : url.toString() ) );
			// Throws NullPointerException rather than IOException when neither resource name was
			// found, since url is then null.
			properties.load( url.openStream() );
			System.out.println( "total de registros: " + properties.size() );
		}
		catch (IOException e)
		{
			System.out.println( resource + ": falhou" );
			throw new RuntimeException( "Arquivo de mensagens de erro não encontrado!" );
		}
	}

	private static void iniciaCustomPropertiesMensagens() 
	{
		propertiesCustom = new Properties();
		try 
		{
			URL urlCustom = CustomLyceumResources.class.getClassLoader().getResource( "/properties/" + resourceCustom );
			if( urlCustom == null )
				urlCustom = CustomLyceumResources.class.getClassLoader().getResource( "properties/" + resourceCustom );

			System.out.println( "carregando mensagens custom de " + ( urlCustom == null ? "null" : urlCustom.toString() ) );

			propertiesCustom.load( urlCustom.openStream() );

			System.out.println( "total de registros custom: " + propertiesCustom.size() );
		} 
		catch (IOException e) 
		{
			System.out.println( resourceCustom + ": falhou" );
			throw new RuntimeException( "Arquivo de mensagens de erro customizados não encontrado!" );
		}
	}
	
	private static String getPropertyCustomOuFabrica( String parametro )
	{
		if( properties == null || properties.size() == 0 )
			iniciaPropertiesMensagens();
		
		// Checked on every call, so an empty custom file is reread each time.
		if( propertiesCustom == null || propertiesCustom.size() == 0 )
			iniciaCustomPropertiesMensagens();

		String ret = propertiesCustom.getProperty( parametro );
		if( ret == null || ret.isEmpty() )
			ret = properties.getProperty( parametro );
		
		return ret;
	}
	
	public static String get( String parametro )
	{
		String mensagem = getPropertyCustomOuFabrica( parametro );
		
		return ( mensagem != null ? mensagem : parametro );
	}

	public static String getCampoObrigatorio( String campoObrigatorio )
	{
		// A name containing an HTML line break is appended as is; otherwise a period follows, so
		// prefix "O campo" and "Nome" give "O campo Nome."
		String mensagem = getPropertyCustomOuFabrica( propCampoObrigatorio ) + " ";
		// Texto com quebra de linha nao recebe ponto final
		if( campoObrigatorio !=null && ( campoObrigatorio.contains("</br>") || campoObrigatorio.contains("<br>") ))
			mensagem += campoObrigatorio;
		else
			mensagem += campoObrigatorio + ".";
		
		return ( mensagem != null ? mensagem : campoObrigatorio );
	}

	public static String getParametroObrigatorio( String parametroObrigatorio )
	{
		String mensagem = getPropertyCustomOuFabrica( propParametroObrigatorio ) + " ";
		// No period here: prefix "Informe o parametro" and "id" give "Informe o parametro id".
		mensagem += parametroObrigatorio;
		return ( mensagem != null ? mensagem : parametroObrigatorio );
	}

	@Deprecated
	public static String get( final String property, Object... array ) 
	{
		// A call with only a key binds to get(String), not this overload, since the non-varargs
		// method is chosen first.
		String mensagem = get( property );
		return MessageFormat.format( mensagem, array );
	}

	public static String getReplace( final String property, Object... array ) 
	{
		// Same result as the varargs get: "Total {0}" with 3 gives "Total 3".
		String mensagem = get( property );
		return MessageFormat.format( mensagem, array );
	}
}
