/*
 * Static helpers that answer yes or no for emptiness, number and text formats, CPF, PIS/PASEP and
 * CNPJ check digits, time and percentage ranges, and date-interval overlap, plus null-defaulting
 * and comparison shortcuts. The class keeps no state, so calls can come in any order. Validation
 * comes in two styles: one kind throws LyceumException at once, and the other adds a message to a
 * LyceumException passed in and returns false. With the second style, lancarLyceumException is
 * called at the end to throw everything collected in one go. The isNull overloads swap null for a
 * default, and the compare methods build on that.
 */
package techne.lyceum.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import techne.control.description.PartialList;
import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;

/**
 * Centraliza validacoes comuns (campo obrigatorio, numerico, e-mail, CPF, CNPJ, etc).
 */
public class Validacoes {
    
	/**
	 * Retorna true se o valor eh null, DataMap, List ou String vazios, e false caso contrario.
	 */
    public static boolean ehNullOuVazio(Object aTestar) {
        // Only null, an empty DataMap, an empty List or a String that is blank after trim count as
        // empty; a Set, an array or any other object gives false even when it has no content.
        if (aTestar == null)
            return true;
        if (aTestar instanceof DataMap)
            if (((DataMap)aTestar).isEmpty())
                return true;
        if (aTestar instanceof List<?>)
            if (((List<?>)aTestar).isEmpty())
                return true;
        
        if( aTestar instanceof String )
            if( ((String)aTestar).trim().isEmpty() )
                return true;
        
        return false;
    }
    /**
     * Verifica se eh nulo, vazio ou igual a string "null"
     * */
    public static boolean ehNullOuVazioOuNullString(Object aTestar) {
        if (aTestar == null)
            return true;
        if (aTestar instanceof DataMap)
            if (((DataMap)aTestar).isEmpty())
                return true;
        if (aTestar instanceof List<?>)
            if (((List<?>)aTestar).isEmpty())
                return true;

        if( aTestar instanceof String )
            if( ((String)aTestar).trim().isEmpty() )
                return true;
        
        // Applies to every non-null object that got past the checks above, so a String such as "
        // NULL " also counts as empty, as does any object whose toString gives "null" in any case.
        if(aTestar.toString().trim().equalsIgnoreCase("null"))
            return true;
        
        return false;
    }
    
    /**
     * Retorna true se a string fornecida representar um numero inteiro.
     */
    public static Boolean ehNumericoInteiro(String s)
    {
        Boolean ehNumericoInteiro = true;
 
        try 
        { 
            // Digits with an optional sign inside the long range parse; "12" gives true, while
            // "1.0" or a value beyond the long range gives false, and a null input ends in one of
            // the catches.
            Long.parseLong(s); 
        } 
        catch(NumberFormatException e) 
        { 
            ehNumericoInteiro = false; 
        } 
        catch(NullPointerException e) 
        { 
            ehNumericoInteiro = false; 
        } 
        return ehNumericoInteiro;
    }
    
    /**
     * Retorna true se a string fornecida representar um numero decimal (usando '.' ou ',' como separador).
     */
    public static Boolean ehNumerico(String s)
    {
        Boolean ehNumerico = false;

        if(s != null){
        	if(s.contains(",")){
        		// Only the first comma becomes a dot, so "1,5" is read as 1.5 while "1,000,5"
        		// becomes "1.000,5" and fails; BigDecimal also accepts an exponent form such as
        		// "1E3".
        		s = s.replaceFirst(",", "\\.");
        	}
        	try 
        	{ 
        		new BigDecimal(s);
        		ehNumerico = true;
        	} 
        	catch(NumberFormatException e)
        	{ 
        		ehNumerico = false; 
        	} 
        }
        
        return ehNumerico;
    }
    
    /**
     * Retorna true se a string fornecida eh alfanumerica (letras e numeros, sem espacos).
     */
    public static boolean ehAlphaNumerico(String s){
    	if (s==null || s.isEmpty()){
    		return false;
    	}
    	// The match covers the whole string, so spaces, accented letters or punctuation make it
    	// false; "abc123" gives true, "abc 123" gives false.
    	return s.toLowerCase().matches("[A-Za-z0-9]+");
    	 
    }
    
    /**
     * Valida um endereco de e-mail unico ou varios separados por ';'.
     */
    public static boolean validaEmail(String emails) {
    	if (emails == null){
    		return false;
    	}
    	String[] partes = emails.split(";");
    	for (String email : partes) {
    		if (!email.toLowerCase().trim().matches("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?")) {
        		return false;
    		}
    	}
    	return true;
    } 
    /**
	 * Valida um CPF informado somente com os 11 digitos; CPFs com todos os digitos "0" sao considerados validos.
	 */
	public static boolean validaCPF(String cpf){
		try {
		    // Long.parseLong throws NumberFormatException for null, dots, dashes and letters, so
		    // only an unformatted numeric string gets past this point.
		    Long.parseLong(cpf);
		}  catch(NumberFormatException nfe)  {
			return false;
		}
    	if(cpf.length() != 11)
    		return false;

        // Trata cpf completamente zerado
        if (cpf.replace("-","").replace(".","").equals("00000000000"))
        	return true;

    	// The first nine digits yield the two check digits as a two-character string. For example,
    	// 11144477735 is accepted because 111444777 gives "35".
    	String numDig = cpf.substring(0, 9);
    	return calcDigVerif(numDig).equals(cpf.substring(9, 11));
    }	
	/**
	 * Returns true when the eleventh digit equals the mod-11 check digit computed from the first
	 * ten; null, non-numeric or wrong-length input gives false.
	 */
	public static Boolean validaPisPasep(String pisPasep) {
		
		try {
		    Long.parseLong(pisPasep);
		}  catch(NumberFormatException nfe)  {
			return false;
		}
		
		if (pisPasep.length() != 11){
			return false;
		}
	
				
		String pesos = "3298765432";
		Integer resto = 0;
		Integer total = 0;
		
		for(Short i=1;i <= 10; i = ++i){
			// Each of the ten leading digits is multiplied by the digit at the same position in
			// pesos, and the products are summed.
			total = total + (Integer.parseInt(Formatador.mid(pisPasep,i, Short.valueOf("1")))*Integer.parseInt(Formatador.mid(pesos,i,Short.valueOf("1"))));
		}

		resto = total % 11;
		// A remainder of 0 or 1 yields check digit 0.
		if (resto > 1){
			// For example, a total of 101 leaves remainder 2, so the check digit is 9; a total of
			// 100 leaves remainder 1, so it is 0.
			resto = 11 - resto;
		} else {
			resto = 0;
		}

		if (resto == Integer.parseInt(pisPasep.substring(pisPasep.length()-1, pisPasep.length())))
			return true;
		else
			return false;
	}
	
	
	/**
	 * A 14-digit value is checked against two mod-11 digits. An 8-digit value is checked against
	 * one digit from a doubling sum. Any other length, null or non-numeric input gives false.
	 */
	public static Boolean validaCnpj(String cnpj) {
		
	
		try {
		    Long.parseLong(cnpj);
		}  catch(NumberFormatException nfe)  {
			return false;
		}

		// Zero or a negative value is rejected, so a string of all zeros fails even when its
		// length is right.
		if(Long.parseLong(cnpj) <= 0)
			return false;

		if(cnpj.length() == 14){
			Integer j = 2;
			Integer soma = 0;
	
			// Positions 12 down to 1 get weights 2 through 9, and then the cycle restarts at 2. So
			// position 12 weighs 2, position 5 weighs 9 and position 4 weighs 2 again.
			for(Short i = 12; i >= 1; i = --i){
				soma = soma + j * Integer.parseInt(Formatador.mid(cnpj, i, Short.valueOf(Short.parseShort("1"))));
				j = j < 9 ? ++j : 2;
			}
	
			// Remainders 0 and 1 give 11 and 10, which the next line turns into 0; a remainder of
			// 3 gives 8.
			Integer dig1 = 11 - (soma % 11);
			dig1 = dig1 >= 10 ? 0 : dig1;
	
			j = 2;
			soma = 0;
			// The second pass covers 13 positions, so the input's thirteenth digit, the first
			// check digit, is weighted too, under the same 2-to-9 cycle.
			for(Short i = 13; i >= 1;i = --i){
	
				soma = soma + j * Integer.parseInt(Formatador.mid(cnpj,i,Short.valueOf(Short.parseShort("1"))));
				j = j < 9 ? ++j : 2;
			}
	
			Integer dig2 = 11 - (soma % 11);
			dig2 = dig2 >= 10 ? 0 : dig2;
	
			// The last two digits are read as one number and compared with dig1*10+dig2, so "05"
			// matches dig1 0 and dig2 5; both digits must be right together.
			if(Integer.parseInt(Formatador.mid(cnpj, Short.valueOf(Short.parseShort("13")),Short.valueOf(Short.parseShort("2")))) == (dig1 * 10 + dig2))
				return true;
			else
				return false;
		}
		else if(cnpj.length() == 8){
	
			Integer produto = 0;
			Integer soma = 0;
			Integer dig1 = 0;
			
			// Positions 1, 3, 5 and 7 are doubled. A doubled value above 9 adds the sum of its
			// digits, so 8 doubles to 16 and contributes 1+6=7.
			for(Short i = 1;i<=7;i=++i){
				produto = Integer.parseInt(Formatador.mid(cnpj,i, Short.valueOf(Short.parseShort("1"))));
				if((i%2)!= 0)
					produto = produto * 2;
	
				if(produto > 9)
					soma = soma + Integer.valueOf(produto/10) + (produto%10);
				else
					soma = soma + produto;
			}
	
			// The check digit brings the sum up to the next multiple of ten: a sum of 23 gives 7,
			// a sum of 30 gives 0. The eighth digit must equal it.
			dig1 = soma%10 != 0 ? 10-(soma%10) : 0;
	
			if(dig1 == Integer.parseInt(Formatador.mid(cnpj,Short.valueOf(Short.parseShort("8")),Short.valueOf(Short.parseShort("1")))))
				return true;
			else
				return false;
		}
		else
			return false;
	
	}
	/**
	 * Expects a numeric string of the nine leading CPF digits and returns two digits. Each digit
	 * is 0 when its mod-11 remainder is 0 or 1, and otherwise 11 minus the remainder.
	 */
	private static String calcDigVerif(String num) {
        Integer primDig, segDig;
        int soma = 0, peso = 10;
        for (int i = 0; i < num.length(); i++)
          soma += Integer.parseInt(num.substring(i, i + 1)) * peso--;

        if ((soma % 11 == 0) | (soma % 11 == 1))
          primDig = 0;
        else
          primDig = 11 - (soma % 11);

        soma = 0;
        // Second pass: the same nine digits are weighted 11 down to 3. The first check digit is
        // then added with weight 2, matching its place as the tenth digit.
        peso = 11;
        for (int i = 0; i < num.length(); i++)
          soma += Integer.parseInt(num.substring(i, i + 1)) * peso--;

        soma += primDig * 2;
        if ((soma % 11 == 0) | (soma % 11 == 1))
          segDig = 0;
        else
          segDig = 11 - (soma % 11);

        return primDig.toString() + segDig.toString();  
    } 
	/**
	 * Returns true at the first element that item.equals accepts; a null item, a null list or an
	 * empty list gives false.
	 */
	public static boolean hasItem(Object item, List<?> list){

		if (list== null || list.isEmpty()){
			return false;		
		} else {
	
			if (item == null){
				return false;
			}
			boolean encontrou = false;
		
			for ( Object obj : list){
				if (item.equals(obj)){
					encontrou = true;
					break;
				}
			}
			if (!encontrou){
				return false;
			}
			else {
				return true;
			}
		}
    }	
	public static boolean hasItems(Object[] items, List<?> list){
		
		
		if (list== null || list.isEmpty()){
			return false;		
		} else {
			// An empty items array gives false. Elements of items must be non-null, because each
			// element's equals is called. Duplicates in items each need only one match in the
			// list.
			if (items == null || items.length == 0){
				return false;
			}
			// Returns false at the first item that has no equal element in the list, so the result
			// is true only when every item is found.
			for ( Object item : items){
				boolean encontrou = false;
				for ( Object obj : list){
					if (item.equals(obj)){
						encontrou = true;
						break;
					}
				}
				if (!encontrou){
					return false;
				}
			}
			return true;
		}
    }  
    /**
     * Null, a blank String, an empty ArrayList, an empty PartialList or an empty Set counts as
     * missing and throws at once. Any other non-null object passes, including an empty List that
     * is not an ArrayList.
     */
    public static void validarCampoObrigatorio(Object aValidar, String nomeCampo){
        if (aValidar == null ||
                (aValidar instanceof String && ((String)aValidar).trim().isEmpty()) ||
                (aValidar instanceof ArrayList<?> && ((ArrayList<?>)aValidar).isEmpty()) ||
                (aValidar instanceof PartialList && ((PartialList)aValidar).isEmpty()) ||
                (aValidar instanceof Set<?> && ((Set<?>)aValidar).isEmpty())
                )
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio(nomeCampo));
    }
    
    /**
     * Collecting variant: instead of throwing, it adds the message to the given exception and
     * returns false. This lets several fields be checked before a single lancarLyceumException
     * call. The exception must be supplied here.
     */
    public static boolean validarCampoObrigatorio(Object aValidar, String nomeCampo, LyceumException lyceumException){
        if (aValidar == null ||
                (aValidar instanceof String && ((String)aValidar).trim().isEmpty()) ||
                (aValidar instanceof ArrayList<?> && ((ArrayList<?>)aValidar).isEmpty()) ||
                (aValidar instanceof PartialList && ((PartialList)aValidar).isEmpty()) ||
                (aValidar instanceof Set<?> && ((Set<?>)aValidar).isEmpty())
                ){
        	lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio(nomeCampo));
        	return false;
        }
        return true;
    	
    }
    
    public static boolean validarListaNaoNulaNemVazia(List<?> lista){
        // A null or empty list gives false.
        if (lista == null || lista.size() <= 0){
        	return false;
        } else {
        	return true;
        }
    	
    }

    /**
     * Uses the same emptiness rules as validarCampoObrigatorio, but takes the message from a
     * message id rather than building it from a field name.
     */
    public static void validarObjetoNuloOuVazio(Object aValidar, String idMensagem){
        if (aValidar == null ||
                (aValidar instanceof String && ((String)aValidar).trim().isEmpty()) ||
                (aValidar instanceof ArrayList<?> && ((ArrayList<?>)aValidar).isEmpty()) ||
                (aValidar instanceof PartialList && ((PartialList)aValidar).isEmpty()) ||
                (aValidar instanceof Set<?> && ((Set<?>)aValidar).isEmpty())
                )
            throw new LyceumException(MensagemLyceum.get(idMensagem));
    }
    /**
     * Passes parametros on to MensagemLyceum.get together with the message id.
     */
    public static void validarObjetoNuloOuVazio(Object aValidar, String idMensagem, Object... parametros){
    	if (aValidar == null ||
    			(aValidar instanceof String && ((String)aValidar).trim().isEmpty()) ||
    			(aValidar instanceof ArrayList<?> && ((ArrayList<?>)aValidar).isEmpty()) ||
    			(aValidar instanceof PartialList && ((PartialList)aValidar).isEmpty()) ||
    			(aValidar instanceof Set<?> && ((Set<?>)aValidar).isEmpty())
    			)
    		throw new LyceumException(MensagemLyceum.get(idMensagem, parametros));
    }
    
    public static boolean validarObjetoNuloOuVazio(Object aValidar, String idMensagem, LyceumException lyceumException){
		// If no exception is passed, a new local one receives the message, and the caller learns
		// of the failure only from the false result.
		if (lyceumException==null){
			lyceumException = new LyceumException();
		}
        if (aValidar == null ||
                (aValidar instanceof String && ((String)aValidar).trim().isEmpty()) ||
                (aValidar instanceof ArrayList<?> && ((ArrayList<?>)aValidar).isEmpty()) ||
                (aValidar instanceof PartialList && ((PartialList)aValidar).isEmpty()) ||
                (aValidar instanceof Set<?> && ((Set<?>)aValidar).isEmpty())
                ){
        	lyceumException.addMessage(MensagemLyceum.get(idMensagem));
        	return false;
        }
        return true;
    }
  /**
   * Combines message parameters with the collecting style; the null handling is the same as in the
   * overload above.
   */
  public static boolean validarObjetoNuloOuVazio(Object aValidar, String idMensagem,Object[] parametros, LyceumException lyceumException){
		if (lyceumException==null){
			lyceumException = new LyceumException();
		}
    	if (aValidar == null ||
    			(aValidar instanceof String && ((String)aValidar).trim().isEmpty()) ||
    			(aValidar instanceof ArrayList<?> && ((ArrayList<?>)aValidar).isEmpty()) ||
    			(aValidar instanceof PartialList && ((PartialList)aValidar).isEmpty()) ||
    			(aValidar instanceof Set<?> && ((Set<?>)aValidar).isEmpty())
    			){
    		lyceumException.addMessage(MensagemLyceum.get(idMensagem, parametros));
    		return false;
    	}
    	return true;
    }
    
    
    /**
     * Null is accepted. Otherwise only upper-case 'S' or 'N' passes, so 's' throws.
     */
    public static void validarCaracterSimNao(Character caracterSimNao, String idMensagem ){
        if (caracterSimNao != null
                && caracterSimNao != 'S'
                && caracterSimNao != 'N'){
            throw new LyceumException(MensagemLyceum.get(idMensagem));
        }
    }
    
    public static boolean validarCaracterSimNao(Character caracterSimNao, String idMensagem, LyceumException lyceumException){
		if (lyceumException==null){
			lyceumException = new LyceumException();
		}
        if (caracterSimNao != null
                && caracterSimNao != 'S'
                && caracterSimNao != 'N'){
        	lyceumException.addMessage(MensagemLyceum.get(idMensagem));
        	return false;
        }
        return true;
    }
    
    public static void validarCampoSimNao(String campoSimNao, String idMensagem ){
        // Null or empty is accepted, and "s" or "N" passes in any case. A value with spaces, such
        // as " S", throws, because no trim is applied.
        if (campoSimNao != null && !campoSimNao.isEmpty())
            if (campoSimNao.equalsIgnoreCase("S")){
        	// OK
            } else  if (campoSimNao.equalsIgnoreCase("N")){
            	// OK
            } else {
            	throw new LyceumException(MensagemLyceum.get(idMensagem));
            }
    }
    
    public static boolean validarCampoSimNao(String campoSimNao, String idMensagem, LyceumException lyceumException){
		if (lyceumException==null){
			lyceumException = new LyceumException();
		}
        // Same rules as the throwing variant, reported through the exception and the false result
        // instead.
        if (campoSimNao != null && !campoSimNao.isEmpty())
            if (campoSimNao.equalsIgnoreCase("S")){
        	// OK
            } else  if (campoSimNao.equalsIgnoreCase("N")){
            	// OK
            } else {
            	lyceumException.addMessage(MensagemLyceum.get(idMensagem));
            	return false;
            }
        return true;
    }
    
    public static void lancarLyceumException(LyceumException lyceumException) {
    	// Meant to run after the collecting validators: it throws only when the exception is
    	// non-null and not empty, and does nothing otherwise.
    	if (lyceumException!=null && !lyceumException.isEmpty()) {
    		throw lyceumException;
    	}
    }
    public static boolean isListaSemRegistros(List<?> listaValidar){
    	// The opposite of validarListaNaoNulaNemVazia: a null or empty list gives true.
    	if (listaValidar == null || listaValidar.isEmpty()){
    		return true;
    	} else {
    		return false;
    	}
    }
    /**
     * Método para validar o campo hora(hhmm)
     * @param hora
     * @return true se válido false se inválido
     */
    public static boolean validaHora(String hora){
    	
    	if (hora== null){
    		return false;
    	}
    	// The hour may have one or two digits, so "930", "0930" and "2359" match, while "2400",
    	// "1260" and "12:00" do not.
    	boolean retorno =  hora.toLowerCase().matches("([01]?[0-9]|2[0-3])[0-5][0-9]");
    	   	
    	return retorno;
    	
    }
    public static boolean validaPercentualZeroACem(BigDecimal percentual ){
    	
    	if (percentual == null){
    		return false;
    	}
    	// compareTo ignores scale, so 100.00 passes. The accepted range is above 0 up to and
    	// including 100: 0 and 100.01 give false, while 0.5 and 100 give true.
    	if (percentual.compareTo(new BigDecimal(100)) == 1){
    		return false;
    	}
    	if (percentual.compareTo(new BigDecimal(0)) <= 0){
    		return false;
    	}

    	return true;
    }
    public static void validaMes( Short mes ){
    	// Throws for null or for any value outside 1 to 12.
    	if (mes == null || mes < 1 || mes > 12){
    		throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.validacao.mes.informado.invalido"));
    	}
    }
    
    public static boolean validaMascaraConta(String conta, String mascara){
    	// Only the counts of characters other than dots are compared: conta "12.345" fits mascara
    	// "99.999" because both have 5. Neither argument may be null.
    	char[] vetorC = conta.toCharArray();
    	
    	String contaSemMascara = "";
    	
    	for(int i=0; i<vetorC.length; i++){
    		if(vetorC[i] != '.'){
    			contaSemMascara += vetorC[i];
    		}
    	}
    	
    	char[] vetorM = mascara.toCharArray();
    	
    	String mascaraSemPonto = "";
    	
    	for(int i=0; i<vetorM.length; i++){
    		if(vetorM[i] != '.'){
    			mascaraSemPonto += vetorM[i];
    		}
    	}
    	
    	if(contaSemMascara.length() == mascaraSemPonto.length()){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    // Método que verifica se um valor está menor que outro
    public static boolean isLess(BigDecimal bigDecimal, BigDecimal compare){
    	// For a BigDecimal, ehNullOuVazio is true only for null, so a null on either side gives
    	// false; compareTo ignores scale, so 1.0 is not less than 1.00.
    	if (!ehNullOuVazio(bigDecimal) && !ehNullOuVazio(compare) && bigDecimal.compareTo(compare) == -1){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    // Método que verifica se um valor está igual a outro
    public static boolean isEqual(BigDecimal bigDecimal, BigDecimal compare){
    	if (!ehNullOuVazio(bigDecimal) && !ehNullOuVazio(compare) && bigDecimal.compareTo(compare) == 0){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    // Método que verifica se um valor está maior que outro
    public static boolean isGreater(BigDecimal bigDecimal, BigDecimal compare){
    	if (!ehNullOuVazio(bigDecimal) && !ehNullOuVazio(compare) && bigDecimal.compareTo(compare) == 1){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    // Método que verifica se um valor está menor ou igual que outro
    public static boolean isLessOrEqual(BigDecimal bigDecimal, BigDecimal compare){
    	// Two nulls give false here, since both helpers reject null.
    	if (isLess(bigDecimal, compare) || isEqual(bigDecimal, compare)){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    // Método que verifica se um valor está maior ou igual que outro
    public static boolean isGreaterOrEqual(BigDecimal bigDecimal, BigDecimal compare){
    	if (isGreater(bigDecimal, compare) || isEqual(bigDecimal, compare)){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    // Método que retorna como padrão um valor numérico caso o objeto enviado seja null
    public static int isNull(Integer num, int replace){
    	// For an Integer, ehNullOuVazio is true only for null, so 0 is returned as it is; null
    	// with replace 5 returns 5.
    	if (ehNullOuVazio(num)){
    		return replace;
    	} else {
    		return num;
    	}
    }
    
    // Método que retorna como padrão 0 para valor numérico caso o objeto enviado seja null
    public static int isNull(Integer num){
    	return isNull(num, 0);
    }
    
    // Método que retorna como padrão um valor numérico long caso o objeto enviado seja null
    public static long isNull(Long num, long replace){
    	if (ehNullOuVazio(num)){
    		return replace;
    	} else {
    		return num;
    	}
    }
    
    // Método que retorna como padrão 0 para valor numérico caso o objeto enviado seja null
    public static long isNull(Long num){
    	return isNull(num, 0L);
    }
    
    // Compara os dois Long passados
    public static boolean compareLong(Long long1, Long long2){
    	// Null counts as 0L, so compareLong(null, 0L) is true.
    	if (isNull(long1) == isNull(long2)){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    // Método que retorna como padrão uma String caso o objeto enviado seja null
    public static String isNull(String str, String replace){
    	// Blank strings are replaced as well as null, since ehNullOuVazio trims first: "   "
    	// becomes replace.
    	if (ehNullOuVazio(str)){
    		return replace;
    	} else {
    		return str;
    	}
    }
    
    // Método que retorna como padrão String vazia caso o objeto enviado seja null
    public static String isNull(String str){
    	return isNull(str, "");
    }
    
    // Compara as duas String passadas
    public static boolean compareString(String str1, String str2){
    	// null, "" and "  " all map to "" and so match each other. Non-blank text is compared
    	// exactly, case-sensitive and without trimming.
    	if (isNull(str1).equals(isNull(str2))){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    // Método que retorna como padrão uma Date caso o objeto enviado seja null
    public static Date isNull(Date date, Date replace){
    	if (ehNullOuVazio(date)){
    		return replace;
    	} else {
    		return date;
    	}
    }
    
    // Método que retorna como padrão a data atual caso o objeto enviado seja null
    public static Date isNull(Date date){
    	// Each call creates a new Date, so the default is the moment of the call.
    	return isNull(date, new Date());
    }
    
    // Compara as duas Date passadas; duas datas nulas são consideradas iguais
    public static boolean compareDate(Date date1, Date date2){
    	// Date.equals compares milliseconds, so the same day at two different times gives false;
    	// exactly one null also gives false.
    	if (!ehNullOuVazio(date1) && !ehNullOuVazio(date2)){
    		if (date1.equals(date2)){
    			return true;
    		}	    		
    	} else if (ehNullOuVazio(date1) && ehNullOuVazio(date2)){
    		return true;
    	}
		return false;
    }
    
    // Método que retorna como padrão um BigDecimal caso o objeto enviado seja null
    public static BigDecimal isNull(BigDecimal bigDecimal, BigDecimal replace){
    	if (ehNullOuVazio(bigDecimal)){
    		return replace;
    	} else {
    		return bigDecimal;
    	}
    }
    
    // Método que retorna como padrão 0 para valor decimal caso o objeto enviado seja null
    public static BigDecimal isNull(BigDecimal bigDecimal){
    	return isNull(bigDecimal, new BigDecimal(0));
    }
    
    // Método que compara os dois BigDecimal passados como parâmetro
    public static boolean compareBigDecimal(BigDecimal bigDecimal1, BigDecimal bigDecimal2){
    	// Uses equals, not compareTo, so scale matters: 1.0 against 1.00 gives false. Null against
    	// 0 gives true, because null maps to new BigDecimal(0).
    	if (isNull(bigDecimal1).equals(isNull(bigDecimal2))){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    // Método que verifica se o valor do Checkbox foi informado e é S ou N
    public static void validaCheckbox(String valor, String nomeCampo){
    	// A blank nomeCampo skips every check. Otherwise a blank valor, or any value other than S
    	// or N in either case, throws with nomeCampo placed in the message.
    	if (!ehNullOuVazio(nomeCampo)){
	    	if (ehNullOuVazio(valor)){
	    		throw new LyceumException(MensagemLyceum.getReplace("lyceum.aplicacao.validacao.checkbox.fornecer.campo", nomeCampo));
	    	} else if (!valor.equalsIgnoreCase("S") && !valor.equalsIgnoreCase("N")){
	    		throw new LyceumException(MensagemLyceum.getReplace("lyceum.aplicacao.validacao.checkbox.valor.invalido", nomeCampo));
	    	}
    	}
    }
    
    // Método que retorna como padrão um valor Short caso o objeto enviado seja null
    public static Short isNull(Short shor, Short replace){
    	if (ehNullOuVazio(shor)){
    		return replace;
    	} else {
    		return shor;
    	}
    }
    
    // Método que retorna como padrão 0 para valor Short caso o objeto enviado seja null
    public static Short isNull(Short shor){
    	return isNull(shor, Short.valueOf((short) 0));
    }
    
    
    //Método que recebe uma hora (hhmm) e a retorna como Date no dia 30/12/1899
    public static Date validaERetornaHorario(Object hora, String nomeDoCampo)
    {
        // Null or blank input returns null. Other types are read through toString, so Integer 930
        // becomes "930" and fails the length check below.
        if (ehNullOuVazio(hora) ){
            return null;
        }
        String horaStr = hora.toString();

        // Three-character values are rejected here even though validaHora accepts "930"; values
        // longer than four characters fail validaHora, which must match the whole string.
        if (horaStr.length()<4){
        	throw new LyceumException("Campo "+((nomeDoCampo!=null && !nomeDoCampo.isEmpty()) ? nomeDoCampo : "Hora")+" inválido! A hora deve ter 4 dígitos (12:00).");
        }
        
        
        if (validaHora(horaStr) ){
            
	        // Only strings of exactly four digits get this far, so the first two digits are the
	        // hour and the last two the minutes: "0930" gives 9 and 30.
	        String hr = horaStr.substring(0, 2);
	        String min = horaStr.substring(2,4 );
	
	
	        Date datapadrao =DataUtil.converteDiaMesAnoParaDate(30,12,1899);
	        
	        // Hour and minutes are set on the fixed base date with seconds 0.
	        Date dataHora =   DataUtil.setHorario(datapadrao, new Integer(hr), new Integer(min), 0);
		
	        
	        
	        return  dataHora  ;
        }
    	throw new LyceumException("Campo "+((nomeDoCampo!=null && !nomeDoCampo.isEmpty()) ? nomeDoCampo : "Hora")+" inválido! A hora deve ser de 00:00 até 23:59.");
    }
    
    /**
     * Metodo para verificar se houve intercessao entre um intervalo de tempo
     * */
    public static boolean existeIntercessaoNoIntervalo(Date dataInicio1, Date dataFim1, Date dataInicio2, Date dataFim2) {
    	
    	// A null date throws here, before any comparison; both start dates and both end dates
    	// share the same field names in the message.
    	Validacoes.validarCampoObrigatorio(dataInicio1, "Data inicio");
    	Validacoes.validarCampoObrigatorio(dataFim1, "Data fim");
    	Validacoes.validarCampoObrigatorio(dataInicio2, "Data inicio");
    	Validacoes.validarCampoObrigatorio(dataFim2, "Data fim");
    	
    	boolean existeIntercessaoEntreDatas = false;
    	
    	// Case: interval 1 lies within interval 2, endpoints included.
    	if(   (dataInicio1.after(dataInicio2) || dataInicio1.equals(dataInicio2))  
    	   && (dataFim1.before(dataFim2) || dataFim1.equals(dataFim2))    )
    	{
    		existeIntercessaoEntreDatas = true;
    	}
    	
    	// Case: interval 1 contains interval 2, endpoints included.
    	if(  (dataInicio1.before(dataInicio2) || dataInicio1.equals(dataInicio2)) 
      		  && (dataFim1.after(dataFim2) || dataFim1.equals(dataFim2))    )
      	{
      		existeIntercessaoEntreDatas = true;
      	}
    	
    	// Case: interval 1 starts inside interval 2 and ends after it. Starting exactly at
    	// dataFim2 is excluded, so [10,12] against [8,10] gives no overlap.
    	if( (dataInicio1.after(dataInicio2) || dataInicio1.equals(dataInicio2))
    		 && (dataFim1.after(dataFim2) || dataFim1.equals(dataFim2))
    		 && ( dataInicio1.before(dataFim2) && !dataInicio1.equals(dataFim2) ) )
    	{
    		existeIntercessaoEntreDatas = true;
    	}
    	
    	// Case: interval 1 starts before interval 2 and ends inside it. Ending exactly at
    	// dataInicio2 is excluded, so intervals that only touch do not count.
    	if( (dataInicio1.before(dataInicio2) || dataInicio1.equals(dataInicio2))
      		 && (dataFim1.before(dataFim2) || dataFim1.equals(dataFim2))
      		 && (  dataFim1.after(dataInicio2) && !dataFim1.equals(dataInicio2) ) )
      	{
      		existeIntercessaoEntreDatas = true;
      	}
    	
    	return existeIntercessaoEntreDatas;
    }
}
