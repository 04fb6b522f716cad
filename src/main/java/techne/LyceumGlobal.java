package techne;

import java.security.SecureRandom;



import techne.lyceum.util.Formatador;

public class LyceumGlobal {

	private static final SecureRandom RANDOM = new SecureRandom();

	/*********************************************************************************************
	 * FUNÇÕES QUE DEVOLVEM NULL QUANDO O PARAMETRO TRAZ O VALOR QUE INDICA "NAO INFORMADO".
	 */

	public static String retornaNullSeParametroNaoFoiInformado(String parametro){
		if ( parametro == null )
			return null ;	
		else
		{
			if ( parametro.equals("\u0001\u0002\u0003"))
				return null ;	
		}
		return parametro;
	}

	public static java.util.Date retornaNullSeParametroNaoFoiInformado(java.util.Date parametro){
		if ( parametro == null )
			return null ;
		else
		{
			if ( parametro.equals(Globals.T_DATE))
				return null ;
		}
		return parametro;
	}

	public static Byte retornaNullSeParametroNaoFoiInformadoByte(Integer parametro){
		if ( parametro == null )
			return null ;
		else
		{
			if ( parametro.equals(Integer.MIN_VALUE))
				return null ;
		}
		return parametro.byteValue();
	}

	public static Short retornaNullSeParametroNaoFoiInformadoShort(Integer parametro){
		if ( parametro == null )
			return null ;	
		else
		{
			if ( parametro.equals(Integer.MIN_VALUE))
				return null ;
		}
		return parametro.shortValue();
	}

	public static Long retornaNullSeParametroNaoFoiInformadoLong(Integer parametro){
		if ( parametro == null )
			return null ;
		else
		{
			if ( parametro.equals(Integer.MIN_VALUE) )
				return null ;
		}
		return parametro.longValue();
	}

	public static Integer retornaNullSeParametroNaoFoiInformadoInteger(Integer parametro){
		if ( parametro == null )
			return null ;
		else
		{
			if ( parametro.equals(Integer.MIN_VALUE) )
				return null ;
		}
		return parametro;
	}


	/*********************************************************************************************
	 * GERA UMA SENHA ALEATORIA COM LETRAS MAIUSCULAS E NUMEROS (PADRAO: 10 CARACTERES).
	 */
	
	public static String randomPassword(Long tamanhoPassaword){
		String password = "";
		
		String charSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		
		if ( tamanhoPassaword == null )
			tamanhoPassaword = 10L;
		
		Short randNumber ;
		
		while ( password.length() < tamanhoPassaword ){
			
			// POSICAO DE 1 A charSet.length()
			randNumber = (short) (1 + RANDOM.nextInt(charSet.length()) );
				
			password += Formatador.mid(charSet, randNumber, new Short("1"))  ; 
		}
		
		return password ;
	}

	
}
