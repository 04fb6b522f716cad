/*
 * Builds and reads HSBC boleto data in two layouts, chosen by whether arquivoCobranca equals
 * "REGISTRADA" ignoring case. The parameter constructor stores the HSBC settings and then calls
 * calculaIPTEeNumeroGeradorCodigoBarras. That call assembles the free field, the barcode number
 * with its check digit, and the formatted typed line into the inherited numeroGeradorCodBarras and
 * ipte fields. The check-digit helpers below also back getNossoNumero, and the overridden getters
 * switch labels and numbers by layout. lerCodigoBarras does the reverse, taking nosso número, due
 * date and value back out of a 47-digit typed line.
 */
package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

public class HSBC extends Banco
{
	static final String COD_HSBC = "399";

	private String arquivoCobranca;
	private String inscricaoMunicipalCedente;
	private String cpfResponsavel;
	
	private Boolean imprimeObsBolsa;
	private Boolean ipteSemVencimentoSemValor;


	public HSBC() 
	{
		super();
	}


	public HSBC(DataMap parametros)
	{
		super(parametros);
		codigo = COD_HSBC;
		// Defaults to "" so the later equalsIgnoreCase("REGISTRADA") checks never run on null; any
		// other value selects the unregistered layout.
		arquivoCobranca = parametros.get( "arquivoCobranca" ) != null ? (String) parametros.get( "arquivoCobranca" ) : "";
		inscricaoMunicipalCedente = (String) parametros.get("inscricaoMunicipalCedente");
		cpfResponsavel = (String) parametros.get("cpfResponsavel");
		imprimeObsBolsa = Formatador.charToBoolean( parametros.getCharacter( "imprimeObsBolsa" ) );
		ipteSemVencimentoSemValor = Formatador.charToBoolean( parametros.getCharacter( "ipteSemVencimentoSemValor" ) );
		
		// Must run after the fields above are set, because the calculation reads arquivoCobranca,
		// imprimeObsBolsa and ipteSemVencimentoSemValor; neither other constructor here calls it.
		calculaIPTEeNumeroGeradorCodigoBarras();
	}


	public HSBC( String codBarras, FinanceiroON financeiroON )
	{
		super( codBarras, financeiroON );
	}


	public void calculaIPTEeNumeroGeradorCodigoBarras()
	{
		/*
		 * CALCULO DO CODIGO DE BARRAS
		 */
		// 01 - 03 Codigo do banco
		String parteCodBanco = String.valueOf( codigo );

		// 04 - 04 Moeda (9 = Real)
		String parteCodMoeda = "9";

		// 05-05 DAC (resultado do calculo de modulo11)

		// Fator dias de vencimento
		Date dataBase = Formatador.obterDataFormatada( "03/07/2000", Formatador.FormatDateEnum.DiaMesAnoCompleto );
		// The due factor is 1000 plus the days from the base date to the due date, restarting at
		// 1000 after 9999. A due date 10 days after the base gives 1010. The result must stay at
		// 4 digits to keep the barcode at 44 positions.
		long fatorAux = 1000 + DataUtil.obterDiferencaEntreDatas( dataBase, dataVencimento ) % 9000;
		String parteFatorVencimento = String.valueOf( fatorAux );
		
		// Valor do pagamento (10)
		BigDecimal valorAux = valorDoc.multiply( BigDecimal.valueOf( 100 ) );
		// The value is taken in cents, and intValue drops anything below a cent: 123.45 becomes
		// 12345, then "0000012345" after padding.
		String parteValorDoc = String.valueOf( valorAux.intValue() );
		parteValorDoc = Formatador.preencheComZerosAEsquerda( parteValorDoc, 10 );

		// Registered slips zero the value when it must not be printed, or add valorBolsaBoleto to
		// it when imprimeObsBolsa is set.
		if ( arquivoCobranca.equalsIgnoreCase( "REGISTRADA" ) )
		{
			if ( !imprimeValorNoCodigoBarras )
				parteValorDoc = Formatador.preencheComZerosAEsquerda( "0000", 10 );
			else if ( imprimeObsBolsa )
			{
				BigDecimal valorDocAux = valorDoc.add( valorBolsaBoleto );
				valorDocAux = valorDocAux.multiply( BigDecimal.valueOf( 100 ) );
				parteValorDoc = Formatador.preencheComZerosAEsquerda( String.valueOf( valorDocAux.intValue() ), 10 );
			}
		}
		else if ( ipteSemVencimentoSemValor )
		{
			parteValorDoc = Formatador.preencheComZerosAEsquerda( "0000", 10 );
			parteFatorVencimento = "0000";
		}

		// CAMPO LIVRE
		StringBuilder campoLivre = new StringBuilder();
		// ipteAux is filled only in the no-due-date branch, where it becomes the source of the
		// typed line instead of campoLivre.
		StringBuilder ipteAux = new StringBuilder();
		
		if ( arquivoCobranca.equalsIgnoreCase( "REGISTRADA" ) )
		{
			// Registered free field is 11 + 4 + 7 digits plus the fixed "001", 25 in all;
			// lerCodigoBarras looks for that "001" to pick the layout.
			String parteNossoNumero = Formatador.preencheComZerosAEsquerda( nossoNumero, 11 );
			String parteAgencia = Formatador.preencheComZerosAEsquerda( agencia, 4 );
			String parteContaBanco = Formatador.preencheComZerosAEsquerda( contaBanco.replace( "-", "" ), 7 );

			campoLivre.append( parteNossoNumero );
			campoLivre.append( parteAgencia );
			campoLivre.append( parteContaBanco );
			campoLivre.append( "001" );
		}
		else if ( ipteSemVencimentoSemValor )
		{
			String parteCodCedente = "3";
			String parteCodDocumento = Formatador.preencheComZerosAEsquerda( contaBanco.replace( "-", "" ), 13 );
			String parteDataVencJuliano = "0000";
			String parteCodCNR = "2";
			
			ipteAux.append( parteCodBanco );
			ipteAux.append( parteCodMoeda );
			ipteAux.append( parteCodCedente );
			ipteAux.append( parteCodDocumento );
			ipteAux.append( parteDataVencJuliano );
			ipteAux.append( parteCodCNR );
			
			campoLivre.append( parteCodCedente );
			campoLivre.append( parteCodDocumento );
			campoLivre.append( parteDataVencJuliano );
			campoLivre.append( parteCodCNR );
		}
		else
		{
			// Unregistered free field is 7 + 13 + 4 + 1 = 25 digits: institution id, nosso número,
			// Julian due date and the fixed "2".
			String parteContaBanco = Formatador.preencheComZerosAEsquerda( idInstituicao, 7 );
			String parteCodDocumento = Formatador.preencheComZerosAEsquerda( nossoNumero, 13 );
			String parteDataVencJuliano = Formatador.preencheComZerosAEsquerda( DataUtil.dataJuliano( dataVencimento ), 4 );
			String parteCodCNR = "2";

			campoLivre.append( parteContaBanco );
			campoLivre.append( parteCodDocumento );
			campoLivre.append( parteDataVencJuliano );
			campoLivre.append( parteCodCNR );
		}
		// Before the check digit, barras holds 3 + 1 + 4 + 10 + 25 = 43 characters; inserting the
		// digit makes 44.
		StringBuilder barras = new StringBuilder();
		StringBuilder ipte = new StringBuilder();
		barras.append( parteCodBanco );
		barras.append( parteCodMoeda );
		barras.append( parteFatorVencimento );
		barras.append( parteValorDoc );
		barras.append( campoLivre.toString() );

		String dv;
		// Only the unregistered no-due-date case uses the auto-conference digit; every other case
		// uses digitoVerificador1129, with a result of 0 or 10 turned into "1".
		if ( !arquivoCobranca.equalsIgnoreCase("REGISTRADA") && ipteSemVencimentoSemValor )
		{
			String DAC = digitoAutoConferencia1129( barras.toString() );
			dv = DAC;
		}
		else
		{
			dv = digitoVerificador1129( barras.toString() );
			if ( Integer.parseInt( dv ) % 10 == 0 )
			{
				dv = "1";
			}
		}

		// Index 4 puts the check digit fifth, right after bank code and currency.
		barras.insert( 4, dv );
		// Inserting at the length appends, so ipteAux becomes 23 + 1 + 4 + 10 = 38 characters.
		ipteAux.insert( ipteAux.length(), dv );
		ipteAux.append( parteFatorVencimento );
		ipteAux.append( parteValorDoc );
		
		numeroGeradorCodBarras = barras.toString();

		
		// CALCULANDO IPTE
		if ( !arquivoCobranca.equalsIgnoreCase( "REGISTRADA" ) && ipteSemVencimentoSemValor )
		{
			// TIPO DE CALCULO = CARTEIRA SEM REGISTRO
			String grupo1 = ipteAux.substring( 0, 9 );
			// The three typed-line fields are ipteAux characters 0–8, 9–18 and 19–28.
			String grupo2 = ipteAux.substring( 9, 19 );
			String grupo3 = ipteAux.substring( 19, 29 );
			String grupo5 = parteFatorVencimento + parteValorDoc;

			// Each field is printed as five digits, a dot, the rest and its CNR check digit,
			// followed by one space; the general check digit and the 14-digit factor-plus-value
			// come last.
			ipte.append( grupo1.substring( 0, 5 ) + "." + grupo1.substring( 5 ) + digitoVerificador10CNR( grupo1 ) + " " );
			ipte.append( grupo2.substring( 0, 5 ) + "." + grupo2.substring( 5 ) + digitoVerificador10CNR( grupo2 ) + " " );
			ipte.append( grupo3.substring( 0, 5 ) + "." + grupo3.substring( 5 ) + digitoVerificador10CNR( grupo3 ) + " " );
			
			ipte.append( dv + " " );
			ipte.append( grupo5 );
		}
		else
		{
			// Field one is bank code, currency and the first five free-field digits (9
			// characters); fields two and three take the next ten each. Every field gets a
			// modulo-10 digit and two trailing spaces.
			String grupo1 = parteCodBanco + parteCodMoeda + campoLivre.substring( 0, 5 );
			String grupo2 = campoLivre.substring( 5, 15 );
			String grupo3 = campoLivre.substring( 15, 25 );
			String grupo5 = parteFatorVencimento + parteValorDoc;

			ipte.append( grupo1.substring( 0, 5 ) + "." + grupo1.substring( 5 ) + digitoVerificador10( grupo1 ) + "  " );
			ipte.append( grupo2.substring( 0, 5 ) + "." + grupo2.substring( 5 ) + digitoVerificador10( grupo2 ) + "  " );
			ipte.append( grupo3.substring( 0, 5 ) + "." + grupo3.substring( 5 ) + digitoVerificador10( grupo3 ) + "  " );
			
			ipte.append( dv + "  " );
			ipte.append( grupo5 );
		}
		
		this.ipte = ipte.toString();

	}


	/**
	 * Algoritmo CNR do HSBC*
	 * 
	 * @param codigo
	 * @return
	 */
	public String digitoVerificador10CNR( String codigo )
	{
		// Weights alternate 2, 1 from the rightmost digit, and two-digit products are replaced by
		// their digit sum. For "79": 9×2 = 18 → 9, 7×1 = 7, sum 16, result 10 − 6 = "4".
		int multiplicador = 2;
		int digitoCorrente = 0;
		long produtoCorrente = 0L;
		long somaTotal = 0L;
		
		codigo = codigo.trim();
		
		for ( int i = codigo.length() - 1; i >= 0; i-- )
		{
			digitoCorrente = Integer.parseInt( codigo.substring( i, i + 1 ) );
			produtoCorrente = multiplicador * digitoCorrente;

			if ( produtoCorrente >= 10 )
			{
				String dezena = String.valueOf( produtoCorrente ).substring( 0, 1 );
				String unidade = String.valueOf( produtoCorrente ).substring( 1 );
				produtoCorrente = Long.parseLong( dezena ) + Long.parseLong( unidade );
			}

			somaTotal += produtoCorrente;

			if ( multiplicador == 1 )
				multiplicador = 2;
			else
				multiplicador--;
		}
		// For sums below 10 this gives 10 − sum, so an empty or all-zero code yields "10".
		if ( somaTotal < 10 )
			return String.valueOf( 10 - somaTotal );

		long resto = somaTotal % 10;

		if ( resto == 0 )
			return "0";

		return String.valueOf( 10 - resto );
	}

	/**
	 * Digito Auto-Conferencia eh um variante do modulo 11 de 9 dígitos ( MOD-11/9 ) que calcula o dv através da soma dos produtos dos dígitos da
	 * numeração e os valores da sequência 2-3-4-5-6 7-8-9.- 2-3-4-5-6 7-8-9...
	 * 
	 * Pesos: comecando da direita para a esquerda, variando sempre de 2 a 9.
	 * 
	 * Regras: - Produto Total = Soma dos produtos - Se RESTO da divisao (Produto Total% 11) for 0,1 ou 10 então DV = 1 - Se o RESTO for entre 2 e 9 então
	 * DV = 11 - restoDivisao.
	 * 
	 * @param codigo
	 *            Código sobre o qual o digito é calculado
	 * @return String [String] Digito Verificador
	 */
	public String digitoAutoConferencia1129( String codigo )
	{
		// Example "12": 2×2 + 1×3 = 7, 7 % 11 = 7, so the digit is 11 − 7 = "4"; results always
		// fall between 1 and 9.
		int multiplicador = 2;
		long aux = 0;

		for ( int i = codigo.length() - 1; i >= 0; i-- )
		{
			aux += ( multiplicador * Integer.parseInt( codigo.substring( i, i + 1 ) ) );

			if ( multiplicador == 9 )
			{
				multiplicador = 2;
			}
			else
			{
				multiplicador++;
			}
		}

		// The cast binds before %, so the sum is narrowed to int before the remainder is taken.
		int dv1129 = (int) aux % 11;

		if ( dv1129 == 0 || dv1129 == 1 || dv1129 == 10 )
			dv1129 = 1;
		else
			dv1129 = 11 - dv1129;

		return String.valueOf( dv1129 );
	}

	public String codDocHSBC( String nossoNumero, String codCedente, Date dataVencimento, Boolean ipteSemVencimentoSemValor )
	{
		// FORMA DE GERAÇÃO DO CÓDIGO DOCUMENTO

		// Tipo do identificador
		String tipoIdentificador;
		// A null Boolean here throws NullPointerException on unboxing.
		if ( ipteSemVencimentoSemValor )
			tipoIdentificador = "5"; // Identificador para IPTE sem valor e sem vencimento
		else
			tipoIdentificador = "4"; // Identificador para GERENCIADORA DE CONTAS

		// dv de ( nossoNumero- 13 números ) + tipoIdentificador
		String dv12 = digitoVerificador1129( Formatador.preencheComZerosAEsquerda( nossoNumero, 13 ) );
		// dv12 is the check digit of the 13-digit padded nosso número followed by the type digit,
		// "5" or "4".
		dv12 += tipoIdentificador;

		String dataVencimentoFormatada = Formatador.obterDataFormatada( dataVencimento, Formatador.FormatDateEnum.DiaMesAnoSemBarra );

		// The padded number and dv12 are joined and read as one long, then added to the numeric
		// cedente code and to the due date formatted without separators.
		long op1 = Long.parseLong( Formatador.preencheComZerosAEsquerda( nossoNumero, 13 ) + dv12 );
		long op2 = Long.parseLong( codCedente );
		long op3 = Long.parseLong( dataVencimentoFormatada );

		String nnComDv12 = String.valueOf( op1 + op2 + op3 );
		String dv3 = digitoVerificador1129( nnComDv12 );

		// With one-digit check digits the document code is three characters: first digit, type and
		// the digit of the sum.
		String codDocHSBC = dv12 + dv3;

		return codDocHSBC;
	}

	// CALCULA NOSSO NUMERO PARA BOLETOS SEM REGISTRO
	public String nossoNumeroHSBC399CNR( String nossoNumero, String codCedente )
	{
		String tipoIdentificador5 = "5"; // Identificador para IPTE sem valor e sem vencimento
		// dv1 covers the bare number; the result is number + dv1 + "5" + dv2.
		String dv1 = DV_399_CNR( nossoNumero );

		// calcula nosso numero adicionado com o codigo do cedente da seguinte maneira:
		String operando1 = nossoNumero + dv1 + tipoIdentificador5; // utiliza o dv do 399-CNR acrescido do tipo identificador - 5
		String operando2 = Formatador.preencheComZerosAEsquerda( codCedente, operando1.length() );

		String nossoNumeroAux = "";
		int dezenaAux = 0;
		// Digit-by-digit addition from the right with carry; a carry left after the leftmost digit
		// is dropped, so the sum keeps operando1's length. Example "95" + "08": 5+8 = 13 → 3 carry
		// 1, 9+0+1 = 10 → 0, giving "03".
		for ( int i = operando1.length() - 1; i >= 0; i-- )
		{
			int op1 = Integer.parseInt( operando1.substring( i, i + 1 ) );
			int op2 = Integer.parseInt( operando2.substring( i, i + 1 ) );
			int soma = op1 + op2 + dezenaAux;
			if ( soma > 9 )
			{
				dezenaAux = 1;
				soma = soma - 10;
				nossoNumeroAux = soma + nossoNumeroAux;
			}
			else
			{
				nossoNumeroAux = soma + nossoNumeroAux;
				dezenaAux = 0;
			}
		}
		String dv2 = DV_399_CNR( nossoNumeroAux );

		String nossoNumeroHSBC399CNR = nossoNumero + dv1 + tipoIdentificador5 + dv2;

		return nossoNumeroHSBC399CNR;
	}


	public String DV_399_CNR( String codigo )
	{
		// Weights run 9 down to 2 from the rightmost digit and then repeat. Example "12": 2×9 +
		// 1×8 = 26, 26 % 11 = 4, so "4".
		int multiplicador = 9;
		long resultadoAux = 0;

		for ( int i = codigo.length() - 1; i >= 0; i-- )
		{
			resultadoAux += ( multiplicador * Integer.parseInt( codigo.substring( i, i + 1 ) ) );

			if ( multiplicador == 2 )
			{
				multiplicador = 9;
			}
			else
			{
				multiplicador--;
			}
		}

		// Remainders 0–9 are returned as they are; only 10 becomes "0".
		int resto = (int) resultadoAux % 11;

		String dv399CNR;
		if ( resto == 10 )
		{
			dv399CNR = "0";
		}
		else
		{
			dv399CNR = String.valueOf( resto );
		}

		return dv399CNR;
	}


	@Override
	public String getNossoNumero()
	{
		String nossoNumero = null;
		if ( arquivoCobranca.equalsIgnoreCase( "REGISTRADA" ) )
		{
			// Nosso Numero de Registrada
			nossoNumero = Formatador.preencheComZerosAEsquerda( this.nossoNumero, 11 );
		}
		else
		{
			// Boleto sem registro
			if ( ipteSemVencimentoSemValor )
			{
				// Here contaBanco serves as the number and agencia as the cedente code of the CNR
				// calculation, and the flag passed on makes codDocHSBC use type "5".
				String nnTipo5 = nossoNumeroHSBC399CNR( contaBanco, agencia );
				nossoNumero = Formatador.preencheComZerosAEsquerda( nnTipo5, 13 ) + codDocHSBC( nnTipo5, idInstituicao, dataVencimento, ipteSemVencimentoSemValor );

			}
			else
			{
				nossoNumero = Formatador.preencheComZerosAEsquerda( this.nossoNumero, 13 ) + codDocHSBC( this.nossoNumero, idInstituicao, dataVencimento, ipteSemVencimentoSemValor );
			}
		}

		return nossoNumero;
	}


	@Override
	public String getNumeroDocumento()
	{
		// The document number is codBoleto padded to 11 digits for registered slips and to 13
		// otherwise.
		if ( arquivoCobranca.equalsIgnoreCase( "REGISTRADA" ) )
		{
			// 'NÚMERO DE CONTROLE DA PARTICIPANTE' - Número que o banco espera receber em caso de arquivo de pagamento
			return Formatador.preencheComZerosAEsquerda( String.valueOf( codBoleto ), 11 );
		}
		else
		{
			// Nosso Numero de Nao Registradas
			return Formatador.preencheComZerosAEsquerda( String.valueOf( codBoleto ), 13 );
		}
	}

	@Override
	public String getAgenciaCedente()
	{
		// Unregistered slips show idInstituicao where registered ones show contaBanco.
		if ( !arquivoCobranca.equalsIgnoreCase( "REGISTRADA" ) )
			return agencia + " - " + idInstituicao;
		else
			return agencia + " - " + contaBanco;
	}


	@Override
	public String getContaBanco()
	{
		if ( !arquivoCobranca.equalsIgnoreCase( "REGISTRADA" ) )
		{
			return idInstituicao;
		}
		else
		{
			return contaBanco;
		}
	}
	
	@Override
	public String getTituloSacado()
	{
		if ( imprimeNomeCursoNoTituloSacado )
			return obterTituloSacadoFormatado( tituloSacado ) + "    CURSO: " + nomeCurso;

		return obterTituloSacadoFormatado( tituloSacado );
	}

	private String obterTituloSacadoFormatado( String tituloSacado )
	{
		// A responsible document longer than 11 characters is padded to 14 and formatted as CNPJ;
		// shorter ones are padded to 11 and formatted as CPF, prefixed by
		// codResponsavelFinanceiro.
		if ( !Validacoes.ehNullOuVazio( cpfResponsavel ) )
		{
			if ( cpfResponsavel.trim().length() > 11 )
			{
				String cpfFormatado = Formatador.preencheComZerosAEsquerda( cpfResponsavel.trim(), 14 );
				String tituloSacadoFormatado = this.tituloSacado.toUpperCase() + " - " + Formatador.formataCnpj( cpfFormatado );
				return codResponsavelFinanceiro + " - " + tituloSacadoFormatado;
			}
			else
			{
				String cpfFormatado = Formatador.preencheComZerosAEsquerda( cpfResponsavel.trim(), 11 );
				String tituloSacadoFormatado = this.tituloSacado.toUpperCase() + " - " + Formatador.formataCpf( cpfFormatado );
				return codResponsavelFinanceiro + " - " + tituloSacadoFormatado;
			}
		}
		else
			return tituloSacado.toUpperCase();
	}

	@Override
	public String getCedente()
	{
		String ced = cedente;
		if ( !Validacoes.ehNullOuVazio( cnpjCedente ) )
			ced += " - " + Formatador.formataCnpj( cnpjCedente );

		// The municipal registration is appended only when identCliente is also filled.
		if ( !Validacoes.ehNullOuVazio( identCliente ) &&
				!Validacoes.ehNullOuVazio( inscricaoMunicipalCedente ) )
			ced += " - " + inscricaoMunicipalCedente;
		
		return ced;
	}
	
	@Override
	public String getLocalPagamento()
	{
		if ( !Validacoes.ehNullOuVazio( localPagamento ) )
			return localPagamento;
		
		// Used only when no localPagamento was supplied.
		return "Pagar preferencialmente em agência HSBC";
	}


	@Override
	public String getTituloNossoNumero()
	{
		return "Nosso Número";
	}


	@Override
	public void lerCodigoBarras()
	{
		// checa tipo de boleto - registrado / nao-registrado
		if ( codBarras.substring( 28, 31 ).equals( "001" ) )
		{
			lerCodigoBarras_399R();
		}
		else
		{
			lerCodigoBarras_399();
		}
	}


	protected void lerCodigoBarras_399()
	{
		// Skips index 20, the check digit of the second field, so the 13 nosso número digits come
		// from indexes 12–19 and 21–25.
		nossoNumero = codBarras.substring( 12, 20 ) + codBarras.substring( 21, 26 );
		// The due factor (indexes 33–36) and the Julian field (26–29) are both added as days to
		// the same base date; if the results differ, a LyceumException is thrown.
		dataVencimento = DataUtil.adicionaDias( DataUtil.novaData( 1997, 10, 7, 0, 0, 0 ), new Integer( codBarras.substring( 33, 37 ) ) );
		Date aux = DataUtil.adicionaDias( DataUtil.novaData( 1997, 10, 7, 0, 0, 0 ), new Integer( codBarras.substring( 26, 30 ) ) );
		if ( !dataVencimento.equals( aux ) )
		{
			throw new LyceumException( MensagemLyceum.get( "banco.leitura.codigo.barras.banco399.data.divergente" ) );
		}

		String strValor = codBarras.substring( 37, 47 );
		// The last ten digits are the value in cents, so "0000012345" becomes 123.45.
		valorDoc = Validacoes.ehNullOuVazio( strValor ) ? null : new BigDecimal( strValor ).divide( new BigDecimal( "100" ) );

	}


	protected void lerCodigoBarras_399R()
	{
		// Skips index 9, the first field's check digit, joining the 11 nosso número digits; this
		// layout has no date cross-check.
		nossoNumero = codBarras.substring( 4, 9 ) + codBarras.substring( 10, 16 );
		dataVencimento = DataUtil.adicionaDias( DataUtil.novaData( 1997, 10, 7, 0, 0, 0 ), new Integer( codBarras.substring( 33, 37 ) ) );

		String strValor = codBarras.substring( 37, 47 );
		valorDoc = Validacoes.ehNullOuVazio( strValor ) ? null : new BigDecimal( strValor ).divide( new BigDecimal( "100" ) );
	}

}
