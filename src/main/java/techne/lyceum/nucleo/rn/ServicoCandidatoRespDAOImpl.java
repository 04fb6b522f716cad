/*
 * Validates candidate-responsible records and lists them. For inserts and updates, validarOperacao
 * runs its checks in a fixed order and throws a LyceumException at the first failure; for any
 * other operation it does nothing. The order is: required keys, the neighbourhood against the
 * address municipality, and agency and account check digits chosen by bank code. It then assigns a
 * responsible number from the contest's year and semester when none is set. Last come the field
 * rules that the S_valida_obrig_dadoscad procedure switches on. listar builds a filtered query
 * joined to municipality names, and mid/midInt feed the digit arithmetic.
 */
package techne.lyceum.nucleo.rn;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.hades.nucleo.rn.servicos.LocalON;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.S_valida_obrig_dadoscad;
import techne.lyceum.data.storedprocedures.S_valida_resp_menor;
import techne.lyceum.nucleo.constantes.SituacaoEstadoCivil;
import techne.lyceum.nucleo.rn.dao.ServicoCandidatoRespDAOBase;
import techne.lyceum.nucleo.tabela.Ly_candidato_resp;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
* DAO da Tabela LY_CANDIDATO_RESP
*/
@Service("servicoCandidatoRespDAO")
public class ServicoCandidatoRespDAOImpl extends ServicoCandidatoRespDAOBase implements ServicoCandidatoRespDAO { 
	@Autowired
	LocalON localON;
	
	/**
	 * Supplies the contest whose year, semester, digit count and financial-responsible flag drive
	 * the numbering step and the age rule below.
	 */
	@Autowired
	ServicoConcursoDAO servicoConcursoDAO;
	
	/**
	 * Issues the sequence number that is appended to the year+semester base when a new responsible
	 * has no number yet.
	 */
	@Autowired
	ServicoNumeracao servicoNumeracao;
	
	/**
	 * entidadeVelha is never read here, and entidadeNova can be modified, since an empty resp is
	 * filled in before the later checks run.
	 */
	@Override
	protected void validarOperacao(Ly_candidato_resp entidadeVelha, Ly_candidato_resp entidadeNova, OperacaoDAO operacao) {
		// Validações padrão de toda inserção e alteração atribuídas a este método.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Validar campos obrigatórios
			Validacoes.validarCampoObrigatorio(entidadeNova.getCandidato(), "Candidato");
			Validacoes.validarCampoObrigatorio(entidadeNova.getConcurso(), "Concurso");
			
			// Obter o concurso
			Ly_concurso concurso = servicoConcursoDAO.obterConcurso(entidadeNova.getConcurso());
			
			// Validacao do bairro informado
			// Se o bairro estiver informado...
			if (!Validacoes.ehNullOuVazio(entidadeNova.getBairro2())) {
				
				String sqlMunicipio = "select * from MUNICIPIO where codigo = :codigo";
				Map<String, Object> parameters = new HashMap<>();
				parameters.put("codigo",  entidadeNova.getEnd_municipio());
				// The neighbourhood is only checked when the municipality row exists and its
				// VERBAIRRO flag reads true; with no municipality match the typed name is accepted
				// as is.
				List<DataMap> listMunicipio = getRepositorio().buscarSqlMap(sqlMunicipio, parameters);
				
				if (!Validacoes.ehNullOuVazio(listMunicipio) && Formatador.stringToBoolean(listMunicipio.get(0).getString("VERBAIRRO"))) {
					// Matches by exact name within the address municipality, so the neighbourhood
					// must be one of that municipality's MBAIRRO rows or the save fails.
					String sqlBairro = "select CODIGO, NOME from MBAIRRO where MUNICIPIO_CODIGO = :municipioCodigo and nome = :bairroNome";
					parameters = new HashMap<>();
					parameters.put("municipioCodigo", entidadeNova.getEnd_municipio());
					parameters.put("bairroNome", entidadeNova.getBairro2());
					List<DataMap> listBairro = getRepositorio().buscarSqlMap(sqlBairro, parameters);
					if (Validacoes.ehNullOuVazio(listBairro))
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.bairro.endereco.cobranca.invalido"));
				}
			}
			
			// Agency digits are checked only when both bank and agency are present, and then
			// dv_agencia becomes mandatory; bank codes other than 1 and 237 get no agency digit
			// check.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getBanco()) && !Validacoes.ehNullOuVazio(entidadeNova.getAgencia())) {
				Validacoes.validarCampoObrigatorio(entidadeNova.getDv_agencia(), "Dígito verificador agência");
				
				DecimalFormat agenciaFormatter = new DecimalFormat("0000");
						
				// Verificação da agência
				if(entidadeNova.getBanco().shortValue() == 1 /* Banco do Brasil*/) {
					// Split Agência e Digito Verificador da Agência
					String mAgencia1 = mid(entidadeNova.getAgencia().toString(), 1, 4);
					String mAgencia2 = entidadeNova.getDv_agencia();
					
					// A non-numeric agency makes parseInt throw NumberFormatException rather than
					// a LyceumException.
					Integer mAgencia1Inteiro = Integer.parseInt(mAgencia1); 
					
					// Left-pads the agency to four digits and appends the typed digit, so
					// positions 1 to 4 of pAgencia hold the agency digits.
					String pAgencia = agenciaFormatter.format(mAgencia1Inteiro) + mAgencia2;
					
					// Weights 6,7,8,9 from left to right; for agency 1234 the sum is
					// 1*6+2*7+3*8+4*9 = 80.
					int dv1 = Integer.parseInt(mid(pAgencia, 4, 1)) * 9
							+ Integer.parseInt(mid(pAgencia, 3, 1)) * 8
							+ Integer.parseInt(mid(pAgencia, 2, 1)) * 7
							+ Integer.parseInt(mid(pAgencia, 1, 1)) * 6;
					
					// This is dv1 mod 11, e.g. 80 - 7*11 = 3, so agency 1234 needs digit 3; a
					// remainder of 10 is written as X, the only letter accepted.
					String dv2 = String.valueOf(dv1 - (dv1 / 11) * 11);
					dv2 = Integer.parseInt(dv2) == 10 ? "X" : dv2;
					
					if (!dv2.trim().equals(mAgencia2))
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.digito.invalido.agencia"));
					
				} else if (entidadeNova.getBanco().shortValue() == 237 /* BRADESCO */){
					
					// The expected digit comes from Formatador.digitoVerificador1129 over the
					// first four agency characters and must equal dv_agencia exactly, case
					// included.
					String mAgencia1 = mid(entidadeNova.getAgencia(), 1, 4);
					String mAgencia2 = entidadeNova.getDv_agencia();
					
					Integer iDVAgencia = Integer.valueOf(Integer.parseInt(mAgencia1));
					String dv = Formatador.digitoVerificador1129(mAgencia1);
					if (!mAgencia2.equals(dv))
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.digito.invalido.agencia"));
				}
			}
			
			// Account digits need agency, account and bank together, which also makes dv_conta
			// mandatory; a bank code not listed below passes with no account digit check.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getAgencia())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getConta_banco())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getBanco())) {
				Validacoes.validarCampoObrigatorio(entidadeNova.getDv_conta(), "Dígito verificador conta");
				
				DecimalFormat contaAgenciaFormatter = new DecimalFormat("0000");
				DecimalFormat digitoVerificadorFormatter = new DecimalFormat("00");
				// Verificação da conta
				if (entidadeNova.getBanco().shortValue() == 399 /* HSBC */){
					// Split Agência e Conta Corrente
					String pConta = "0000000" + Formatador.formatString(entidadeNova.getConta_banco(), "0000") + Formatador.formatString(entidadeNova.getDv_agencia(), "00");
					String pAgencia = Formatador.formatString(entidadeNova.getAgencia(), "0000");
					
					// Five characters starting at position 8 of the raw account feed both digits
					// of the computed pair.
					String sConta = mid(entidadeNova.getConta_banco(), 8, 5);
					int dv1 = Integer.parseInt(mid(sConta, 5, 1)) * 2;
					int dv2 = Integer.parseInt(mid(sConta, 4, 1)) * 1;
					int dv3 = Integer.parseInt(mid(sConta, 3, 1)) * 2;
					int dv4 = Integer.parseInt(mid(sConta, 2, 1)) * 1;
					int dv5 = Integer.parseInt(mid(sConta, 1, 1)) * 2;
						
					// Digits are weighted 2,1,2,1,2 from the right, and any product of 10 or more
					// has 9 subtracted, as in 5*2 = 10 becoming 1.
					dv1 = dv1 >= 10 ? dv1 -= 9 : dv1;
					dv2 = dv2 >= 10 ? dv2 -= 9 : dv2;
					dv3 = dv3 >= 10 ? dv3 -= 9 : dv3;
					dv4 = dv4 >= 10 ? dv4 -= 9 : dv4;
					dv5 = dv5 >= 10 ? dv5 -= 9 : dv5;
						
					int dig = dv1 + dv2 + dv3 + dv4 + dv5;
					// separando o valor da dezena do da unidade
					int dig1 = dig / 10;
					// Keeps only the unit digit of the sum, e.g. 15 leaves 5.
					dig -= dig1 * 10;
					// complemento da unidade para 10
					dig = 10 - dig;
					// The first digit is 10 minus that unit, with 10 folded to 0, so 5 gives 5 and
					// 0 gives 0.
					dig = dig == 10 ? dig -= 10 : dig;
						
					// For sConta 12345 the weighted sum is 45+40+28+18+10+4+12+6+18+8 = 189, with
					// the first digit 5 taking weight 9.
					dig1 = (dig * 9) + (midInt(sConta, 5, 1) * 8) + (midInt(sConta, 4, 1) * 7)
							+ (midInt(sConta, 3, 1) * 6) + (midInt(sConta, 2, 1) * 5) + (midInt(sConta, 1, 1) * 4)
							+ (midInt(sConta, 4, 1) * 3) + (midInt(sConta, 3, 1) * 2) + (midInt(sConta, 2, 1) * 9)
							+ (midInt(sConta, 1, 1) * 8);
					// dig1 mod 11 with 10 folded to 0; 189 - 17*11 = 2, so account digits 12345
					// yield the pair 52.
					int dig2 = dig1 - ((dig1 / 11) * 11);
					dig2 = dig2 == 10 ? dig2 - 10 : dig2;
					
					// The two computed digits joined as text must equal positions 13 and 14 of
					// pConta.
					if (!(String.valueOf(dig) + String.valueOf(dig2))
							.equals(mid(pConta, 13, 2)))
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.digito.invalido.agencia.conta.corrent"));
				} else if (entidadeNova.getBanco().shortValue() == 104 /* CAIXA */) {
					String pAgencia = Formatador.formatString(entidadeNova.getAgencia(), "0000");
					String mdv = entidadeNova.getDv_conta();
					// The account is padded to eleven digits with the typed digit after it; sConta
					// keeps the first twelve characters, and only positions 1 to 11 are weighted.
					String pConta = Formatador.formatString(entidadeNova.getConta_banco(), "00000000000") + mdv;
					
					String sConta = mid(pConta, 1, 12);
					
					String mag = mid(pAgencia, 1, 4);
					// Agency digits weighted 4,4,5,6 from left to right, added to the account sum
					// before the mod 11.
					int dv1 = midInt(mag, 4, 1) * 6
						+ midInt(mag, 3, 1) * 5
						+ midInt(mag, 2, 1) * 4
						+ midInt(mag, 1, 1) * 4;
					
					// Account digits weighted 7,8,9,2,3,4,5,6,7,8,9 from left to right.
					int dv2 = midInt(sConta, 11, 1) * 9
							+ midInt(sConta, 10, 1) * 8
							+ midInt(sConta, 9, 1) * 7
							+ midInt(sConta, 8, 1) * 6
							+ midInt(sConta, 7, 1) * 5
							+ midInt(sConta, 6, 1) * 4
							+ midInt(sConta, 5, 1) * 3
							+ midInt(sConta, 4, 1) * 2
							+ midInt(sConta, 3, 1) * 9
							+ midInt(sConta, 2, 1) * 8
							+ midInt(sConta, 1, 1) * 7;
					
					// Total mod 11 with 10 folded to 0; with agency 0001 and account 00000000001
					// the total is 6+9 = 15, so the digit must be 4.
					int dig = (dv1 + dv2) - (((dv1 + dv2) / 11) * 11);
					dig = dig == 10 ? 0 : dig;
					
					if ((!String.valueOf(dig).equals(mdv))) {
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.digito.invalido.agencia.conta.corrente"));
					}
					
				} else if (entidadeNova.getBanco().shortValue() == 1 /* BANCO DO BRASIL */){					
					String sConta = mid(entidadeNova.getConta_banco(), 1, 8);					
					String sConta2 = entidadeNova.getDv_conta();
					
					String pConta = "00000" + Formatador.formatString(sConta, "00000000") + sConta2;
					// sConta becomes the eight padded account digits followed by the typed digit;
					// only the first eight are weighted, 2 to 9 from left to right.
					sConta = mid(pConta, 6, 9);
					
					int dv1 = midInt(sConta, 8, 1) * 9
							+ midInt(sConta, 7, 1) * 8
							+ midInt(sConta, 6, 1) * 7
							+ midInt(sConta, 5, 1) * 6
							+ midInt(sConta, 4, 1) * 5
							+ midInt(sConta, 3, 1) * 4
							+ midInt(sConta, 2, 1) * 3
							+ midInt(sConta, 1, 1) * 2;
					
					// For padded account 00000001 the sum is 1*9 = 9, so the digit must be 9; a
					// remainder of 10 must be typed as X.
					int dv2 = dv1 - ((dv1 / 11) * 11);
					String sDv2;
					
					if (dv2 == 10) {
						sDv2 = "X";
					} else { 
						Integer aux = dv2;
						sDv2 = aux.toString();
					}
					
					if ((!sDv2.equals(entidadeNova.getDv_conta()))) {
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.digito.invalido.conta.corrente"));
					}
					
				} else if (entidadeNova.getBanco().shortValue() == 237 /* BRADESCO */) {
					
					String sConta = entidadeNova.getConta_banco().trim();
					String sConta2 = entidadeNova.getDv_conta();
					
					String pConta = "00000" + Formatador.formatString(sConta, "00000000") + sConta2;
					
					// With an eight-digit padded account, position 14 of pConta is the typed digit
					// and positions 8 to 13 are the last six account digits passed to
					// digitoVerificador1129.
					String mdv = mid(pConta, 14, 1);
					String dv = Formatador.digitoVerificador1129(mid(pConta, 8, 6));
					
					if (!mdv.equals(dv)) {
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.digito.invalido.conta.corrente"));
					}
					
				} else if (entidadeNova.getBanco().shortValue() == 275){
					
					String pAgencia = Formatador.formatString(entidadeNova.getAgencia(), "00000");
					
					String sConta = entidadeNova.getConta_banco();
					String sConta2 = entidadeNova.getDv_conta();
					String pConta = "000000" + sConta + sConta2;
					
					String mdv = sConta2;
					// Positions 2 to 5 of the five-digit agency, followed by the raw account, go
					// to Formatador.dac, and its result as text must equal dv_conta.
					String dv =  String.valueOf(Formatador.dac(mid(pAgencia, 2, 4) + sConta));
					
					if (!mdv.equals(dv)) {
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.digito.invalido.conta.corrente"));
					}
					
				} else if (entidadeNova.getBanco().shortValue() == 341 /* ITAU */) {
					
					String sConta = entidadeNova.getConta_banco().trim();
					String sConta2 = entidadeNova.getDv_conta();
					String pConta = "000000" + Formatador.formatString(sConta, "0000000") + sConta2;
					
					String mdv = sConta2;
					// The expected digit is digitoVerificador10 over the four-digit agency
					// followed by the seven-digit account.
					String dv = Formatador.digitoVerificador10(
							Formatador.formatString(entidadeNova.getAgencia(), "0000")
									+ Formatador.formatString(sConta, "0000000"));
					
					if (!mdv.equals(dv)) {
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.digito.invalido.conta.corrente"));
					}
					
				} else if (entidadeNova.getBanco().shortValue() == 409 /* UNIBANCO */) {
					
					String pAgencia = Formatador.formatString(entidadeNova.getAgencia(), "00000");
					String pConta = Formatador.formatString(entidadeNova.getConta_banco(), "000000");
					String mdv = entidadeNova.getDv_conta();
					// Same check shape as the previous branch, but over a five-digit agency
					// followed by a six-digit account.
					String dv = Formatador.digitoVerificador10(pAgencia + pConta);
					
					if (!mdv.equals(dv)) {
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.digito.invalido.conta.corrente"));
					}
				}
			}
			
			// Número do Responsável
			if (Validacoes.ehNullOuVazio(entidadeNova.getResp())) {
				
				// Para existir responsável, é necessário que exista o concurso
				if (Validacoes.ehNullOuVazio(concurso))
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCandidatoRespDAO.concurso.nao.cadastrado", entidadeNova.getConcurso()));
				
				// Geração do Responsável: Base = Ano + Semestre, seguida da numeração
				String sBase = String.valueOf(concurso.getAno()) + String.valueOf(concurso.getSemestre());
				
				// Quantos dígitos terá a numeração final do Responsável
				int digCod = Validacoes.ehNullOuVazio(concurso.getNum_dig_cod()) ? 10 : concurso.getNum_dig_cod().shortValue();
				
				// Formato da numeração - Definição aplicando zeros a esquerda
				String pattern = Formatador.preencheComZerosAEsquerda("", digCod);
				// Reached only when resp is empty; the base is the contest year then the semester,
				// and digCod falls back to 10 when the contest sets no count. A pattern of zeros
				// makes DecimalFormat pad on the left, so a five-zero pattern turns 42 into 00042.
				DecimalFormat digitoFormat = new DecimalFormat(pattern);
				
				// The number is requested under the name CandidatoResp with the base as second
				// argument, and the stored resp is the base followed by the padded number. It is
				// set before the passport query, which uses resp to exclude this same row.
				String responsavelNumero = digitoFormat.format(servicoNumeracao.getNumero("CandidatoResp", sBase));
				
				// Número do responsável: base seguida da numeração
				entidadeNova.setResp(sBase + responsavelNumero);
			}
			
			// Validação das possíveis informações de dados em que existem campos obrigatórios dinâmicos.
			S_valida_obrig_dadoscad.Params parametrosDadosObrigatorios = new S_valida_obrig_dadoscad.Params();
			// The procedure takes no input from the entity and fills the Params flags that switch
			// on each optional rule below, on every insert and update.
			S_valida_obrig_dadoscad.execute(getRepositorio(), parametrosDadosObrigatorios);
			
			if (!Validacoes.ehNullOuVazio(parametrosDadosObrigatorios)) {
				// When this flag is on, sex is required and only F or M, in any case, is accepted.
				if (Formatador.stringToBoolean(parametrosDadosObrigatorios.getP_valida_sexo())) {
					Validacoes.validarCampoObrigatorio(entidadeNova.getSexo(),  "Sexo");
					if(!entidadeNova.getSexo().equalsIgnoreCase("F") && !entidadeNova.getSexo().equalsIgnoreCase("M"))  
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.valor.invalido.sexo.responsavel.candidato"));
				}
				// The value must match the text of one of the listed SituacaoEstadoCivil constants
				// exactly; anything else is rejected.
				if (Formatador.stringToBoolean(parametrosDadosObrigatorios.getP_valida_est_civil())) {
					Validacoes.validarCampoObrigatorio(entidadeNova.getEstado_civil(), "Estado Civil");
					if (Validacoes.ehNullOuVazio(entidadeNova.getEstado_civil())
							|| (!entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Casado.toString())
									&& !entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Divorciado.toString())
									&& !entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Marital.toString())
									&& !entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Separado.toString())
									&& !entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Separado.toString())
									&& !entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.SeparadoConsensualmente.toString())
									&& !entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Solteiro.toString())
									&& !entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.UniaoEstavel.toString())
									&& !entidadeNova.getEstado_civil().equals(SituacaoEstadoCivil.Viuvo.toString())))
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.valor.invalido.estado.civil.pessoa"));
				}
				// A birth date later than the current moment is rejected.
				if (Formatador.stringToBoolean(parametrosDadosObrigatorios.getP_valida_dt_nasc())) {
					Validacoes.validarCampoObrigatorio(entidadeNova.getData_nasc(), "Data de Nascimento");
					if (entidadeNova.getData_nasc().after(new Date()))
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.data.nascimento.invalida.data.futura"));
				}
				// All five RG fields become mandatory together, and the expedition date may not
				// lie in the future.
				if (Formatador.stringToBoolean(parametrosDadosObrigatorios.getP_valida_rg())) {
					Validacoes.validarCampoObrigatorio(entidadeNova.getRg_num(), "Número do RG");
					Validacoes.validarCampoObrigatorio(entidadeNova.getRg_tipo(), "Tipo do RG");
					Validacoes.validarCampoObrigatorio(entidadeNova.getRg_emissor(), "Emissor do RG");
					Validacoes.validarCampoObrigatorio(entidadeNova.getRg_dtexp(), "Data de expedição do RG");
					Validacoes.validarCampoObrigatorio(entidadeNova.getRg_uf(), "UF do RG");
	
					if (entidadeNova.getRg_dtexp().after(new Date()))
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.data.expedicao.invalida.data.futura"));
				}
				
				/*
				 * Quando o concurso exige responsável financeiro e o CPF do titular foi informado,
				 * o responsável financeiro não pode ser menor de idade. Se o CPF do titular for o
				 * do próprio candidato, é usada uma mensagem específica.
				 */
				if (Formatador.stringToBoolean(concurso.getExigir_resp_finan()) && !(Validacoes.ehNullOuVazio(entidadeNova.getCpf_titular()))) {
					
					// Returns the birth date only when the candidate with this code has the
					// titular CPF and CPF_PROPRIO is not 'N', that is, when the CPF is the
					// candidate's own.
					String sqlCpfCandidato = "SELECT \r\n" + 
							"  can.DT_NASC \r\n" + 
							"FROM \r\n" + 
							"  LY_CANDIDATO can\r\n" + 
							"WHERE  \r\n" + 
							"  can.CPF = :cpfTitular \r\n" + 
							"  AND can.CANDIDATO = :candidato\r\n" + 
							"  AND can.CPF_PROPRIO <> 'N'";
					
					Map<String, Object> parameters = new HashMap<>();
					parameters.put("cpfTitular", entidadeNova.getCpf_titular());
					parameters.put("candidato", entidadeNova.getCandidato());
					DataMap dataNascimento = getRepositorio().buscaResultadoUnicoSql(sqlCpfCandidato, parameters);
					// True only when that row exists and carries a birth date; it decides which
					// rejection message the age rule uses, not whether the rule applies.
					boolean cpfTitularEhDoCandidato = !Validacoes.ehNullOuVazio(dataNascimento) && !Validacoes.ehNullOuVazio(dataNascimento.getDate("DT_NASC"));
					
					S_valida_resp_menor.Params params = new S_valida_resp_menor.Params();
					params.setP_resp(entidadeNova.getResp());
					// The procedure decides from the responsible number whether the age rule
					// applies; when its P_valida flag is false, no age check is made.
					S_valida_resp_menor.execute(getRepositorio(), params);
					
					if(Formatador.stringToBoolean(params.getP_valida())) {
						Validacoes.validarCampoObrigatorio(entidadeNova.getData_nasc(), "Data de Nascimento");
						// Both branches reject anyone under 18 years. cpfTitularEhDoCandidato only chooses the
						// message: it is the specific one when the titular CPF belongs to this
						// same candidate.
						if(cpfTitularEhDoCandidato && (DataUtil.diffDateYear(entidadeNova.getData_nasc(), new Date()) < 18))
							throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.candidato.menor.idade.responsavel.financeiro.nao.pode.ser.candidato"));
						else
							if((DataUtil.diffDateYear(entidadeNova.getData_nasc(), new Date()) < 18))
								throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.responsavel.financeiro.menor.idade"));
					}
				}
					
				// At least one of CPF, CNPJ or passport must be given, whatever the procedure
				// flags say.
				if (Validacoes.ehNullOuVazio(entidadeNova.getCpf_titular()) && Validacoes.ehNullOuVazio(entidadeNova.getCgc_titular())
						&& Validacoes.ehNullOuVazio(entidadeNova.getPassaporte()))
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.fornecer.cpf.cnpj.passaporte.candidato"));
	
				// A CPF or CNPJ is only checked for validity when present, so either may be empty
				// when another identifier is supplied.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getCpf_titular()) && !Validacoes.validaCPF(entidadeNova.getCpf_titular()))
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.cpf.invalido"));
	
				if (!Validacoes.ehNullOuVazio(entidadeNova.getCgc_titular()) && !Validacoes.validaCnpj(entidadeNova.getCgc_titular()))
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.cnpj.invalido"));
				
				if(!Validacoes.ehNullOuVazio(entidadeNova.getPassaporte())) {
					// Looks for another responsible of the same contest with the same passport;
					// excluding this row's own resp lets an unchanged record be saved again.
					String sqlPassaporte = "SELECT \r\n" + 
							"  1 \r\n" + 
							"FROM \r\n" + 
							"  LY_CANDIDATO_RESP \r\n" + 
							"WHERE \r\n" + 
							"  PASSAPORTE = :passaporte\r\n" + 
							"  AND RESP <> :responsavel\r\n" + 
							"  AND CONCURSO = :concurso";
					Map<String, Object> parameters = new HashMap<>();
					parameters.put("passaporte", entidadeNova.getPassaporte());
					parameters.put("responsavel",  entidadeNova.getResp());
					parameters.put("concurso", entidadeNova.getConcurso());
					boolean existePassaporte = getRepositorio().existeRegistroSql(sqlPassaporte, parameters);
					
					if (existePassaporte)
						throw new LyceumException(MensagemLyceum.get("ServicoCandidatoRespDAO.passaporte.responsavel.ja.cadastrado"));
				}
			}
		}
	}
	
	/**
	 * Any combination of the three filters may be given; each empty or null one is left out, so
	 * passing all three empty returns every responsible ordered by name.
	 */
	@Override
	public List<Ly_candidato_resp> listar(String concurso, String candidato, String responsavel) {
		
		// The where 1=1 lets each filter below be appended with AND, and the left joins keep
		// responsibles whose municipality codes match no MUNICIPIO row, with null names.
		String sql = "select \r\n" + 
				"   mun.NOME as nomeMunicipio\r\n" + 
				"  ,mun.UF_SIGLA as UF\r\n" + 
				"  ,mun2.NOME as nomeMunicipioNascimento\r\n" + 
				"  ,mun2.UF_SIGLA as UFNascimento\r\n" + 
				"  ,case when resp.SEXO = 'F' then\r\n" + 
				"    'Feminino'\r\n" + 
				"  when resp.sexo = 'M' then\r\n" + 
				"    'Masculino'\r\n" + 
				"  else\r\n" + 
				"    ''\r\n" + 
				"  end as descricaoSexo\r\n" + 
				"  ,resp.* \r\n" + 
				"from    LY_CANDIDATO_RESP resp\r\n" + 
				"left join MUNICIPIO mun\r\n" + 
				"   on mun.CODIGO = resp.END_MUNICIPIO\r\n" + 
				"left join MUNICIPIO mun2\r\n" + 
				"  on mun2.CODIGO = resp.MUNICIPIO_NASC\r\n" + 
				"where 1=1\r\n";
		
		Map<String, Object> parameters = new HashMap<>();
		
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += "  AND resp.CONCURSO = :concurso\r\n";
			parameters.put("concurso",  concurso);
		}
		
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sql += "  and resp.CANDIDATO = :candidato\r\n";
			parameters.put("candidato", candidato);
		}
		
		if (!Validacoes.ehNullOuVazio(responsavel)) {
			sql += "  and resp.RESP = :responsavel \r\n";
			parameters.put("responsavel", responsavel);
		}
		
		sql += "ORDER BY \r\n" + 
			   "  resp.NOME \r\n";
		
		// The assembled SQL and its named parameters go to buscarSQLDTO to build Ly_candidato_resp
		// objects.
		return getRepositorio().buscarSQLDTO(sql, parameters, Ly_candidato_resp.class);
	}
	
	/**
	 * Static wrapper over Formatador.mid; each caller in this class counts the first character as
	 * position 1.
	 */
	public static String mid(String valor, int inicioIndexVb, int tamanhoRetorno) {
		return Formatador.mid(valor, Integer.valueOf(inicioIndexVb),Integer.valueOf(tamanhoRetorno));
	}
	
	/**
	 * The same extraction parsed as an int, so a non-digit character throws NumberFormatException
	 * instead of failing a check-digit comparison.
	 */
	public static int midInt(String valor, int inicioIndexVb, int tamanhoRetorno) {
		return Integer.parseInt(Formatador.mid(valor, Integer.valueOf(inicioIndexVb),Integer.valueOf(tamanhoRetorno)));
	}
}
