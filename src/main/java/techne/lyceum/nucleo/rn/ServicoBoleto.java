/*
 * Declares the operations the rest of the program calls on boletos: creation for debits,
 * agreements, responsible parties and candidates, listing, validation, printing data, removal and
 * cancellation, and a group of arrasto operations. Most lookups return a DataMap or a
 * List<DataMap>. Most are keyed by Long boleto, cobrança or debit codes or by String student
 * codes. validArrasto, SimulaValorArrasto, GeraArrastoBoleto and validLimiteRegistroArrasto each
 * take a List<DataMap> named dmBuscaRespFinan.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.PaginacaoTD;

public interface ServicoBoleto {

	void criaBoleto(Long codLancDebito, String respFinan, Date dataVencimento, String codAluno);

	void geraBoletoAcordo(String sessaoId, Long acordo, String respFinan, Short banco, String agencia,
	    String contaBanco, String convenio, String carteira);

	List<Long> listarBoletosDoAcordo(Long codAcordo);

	DataMap obterDadosGeracaoBoleto(Long codLancDebito);

	Boolean opcaoContemAluno(Long opcaoArrasto, String codAluno);

	List<DataMap> buscarDadosOpcoesArrastoBoleto(Long pOPCAO_ARRASTO);

	/**
	 * Returns a List<DataMap>, the same type as the dmBuscaRespFinan argument that the four
	 * arrasto methods below take last.
	 */
	List<DataMap> BuscaRespFinan(String codAluno, Long codBoleto, Long codPessoa);

	Boolean validArrasto(String pAluno, Long codBoleto, List<DataMap> dmBuscaRespFinan);

	DataMap SimulaValorArrasto(String pAluno, Long codBoleto, List<DataMap> dmBuscaRespFinan);

	DataMap GeraArrastoBoleto(String pAluno, Long codBoleto, List<DataMap> dmBuscaRespFinan);

	Integer validLimiteRegistroArrasto(Long codBoleto, List<DataMap> dmBuscaRespFinan);

	Integer AutenticaPaginaArrastoBoleto(String pAluno);

	DataMap obterDadosGeracaoBoletoEP(String codAluno);

	DataMap obterDadosBoleto(Long codCobranca);

	/**
	 * Overloaded. This form takes a student code and an excluirBoletosVencidos flag; the next
	 * takes the student, a unidEnsino and a semBancoExterno flag, all positional.
	 */
	List<DataMap> listarBoletosDoAluno(String codAluno, boolean excluirBoletosVencidos);
	
	List<DataMap> listarBoletosDoAluno(String aluno, String unidEnsino, boolean semBancoExterno);

	List<DataMap> listarBoletosArrastoDoAluno(String codAluno, List<DataMap> dmOpcaoArrasto, String contexto);

	/**
	 * Adds a codPessoa before the student code. Both overloads take the arrasto options as a
	 * List<DataMap> plus a contexto string.
	 */
	List<DataMap> listarBoletosArrastoDoAluno(String codPessoa, String codAluno, List<DataMap> dmOpcaoArrasto,
	    String contexto);

	void removeBoleto(Long codBoleto);

	List<DataMap> listarBoletoRemovidoPorBoleto(Long boleto);

	DataMap obterDadosImpressaoBoleto(Long boletoId);

	void validaBoletoParaImpressao(String idAluno, Long idBoleto, Boolean validaConfigMatricula);

	void validaBoletoPessoaLogada(Long pessoaLogada, Long idBoleto);

	List<DataMap> listarBoletosRemovidos(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarItensDetalheBoleto(Long codBoleto);

	List<DataMap> listarBoletos(FiltroResumoFinanceiroTD filtro);

	DataMap obterInfoParcelaParaCabecalhoBoleto(Long codBoleto);

	boolean modeloImplementado(int modelo);

	List<DataMap> listarBoletos(String aluno, String unidEnsino, Boolean incluirBOletosDeOutrosBancos, Long candidato, PaginacaoTD paginacao);
	/**
	 * Adds qtdeProximos and qtdeAnteriores after the PaginacaoTD. The incluirBOletosDeOutrosBancos
	 * flag is a boxed Boolean, so null compiles here.
	 */
	List<DataMap> listarBoletos(String aluno, String unidEnsino, Boolean incluirBOletosDeOutrosBancos, Long candidato, PaginacaoTD paginacao, Integer qtdeProximos, Integer qtdeAnteriores);

	DataMap executarEP_a_Opcoes_Boleto(BigDecimal banco, String agencia, String conta, String carteira);

	Long obterCodigoBoletoDaSolicitacaoServico(Long codSolicitacaoServico);

	void gerarBoletoRespComOpcoesAcordo(Short ano, Byte periodo, String respFinan, Date dataVencimento,
	    String codAluno);

	BigDecimal obtemValorDoc(Long idBoleto);

	String obterCodAlunoDoBoleto(Long codBoleto);

	List<DataMap> obterCobrancasETotal(Long codBoleto);

	boolean existeBoletoPorBancoENossoNumero(String codBanco, String nossoNumero);

	void validaExisteBoletoEDataVencimentoPorBancoENossoNumero(String banco, String nossonumero, Date dataVencimento);

	/**
	 * Takes the same codBanco and nossoNumero pair as existeBoletoPorBancoENossoNumero. It returns
	 * cobrança codes as a Long array, while that method returns a primitive boolean.
	 */
	Long[] obterCobrancasPorBancoENossoNumero(String codBanco, String nossoNumero);

	Long[] obterCobrancasDoBoleto(Long numBoleto);

	void geraBoletoCandidato(String candidato, String concurso, BigDecimal valorBoleto);

	DataMap obterDadosImpressaoBoletoCandidato(String candidato, String concurso);

	void removerBoletos(Long[] boletos, boolean desfazFaturamento);

	/**
	 * Takes a single boleto and cobrança, where removerBoletos takes an array of boleto codes.
	 * Both take a desfazFaturamento flag.
	 */
	void cancelarBoleto(Long codBoleto, Long codCobranca, boolean desfazfaturamento);

	boolean hasImpressaoBoletoCandidato(String candidato, String concurso);

	/**
	 * Takes thirty positional filter and range parameters, many of them Strings and Ini/Fim pairs
	 * of the same type, so the compiler cannot catch two arguments passed in swapped positions.
	 */
	List<DataMap> listarBoletosImpressaoEmSerie(String conjuntoAluno, String faculdade, String unidadeFisica, String curso, String grupoAluno,
	    String depto, String opcaoMatricula, Short ano, Byte periodo, String turma, String serie, String turno, Date dataIni,
	    Date dataFim, Long boletoIni, Long boletoFim, String alunoIni, String alunoFim, Boolean somenteNaoImpressos, Long banco,
	    String agencia, String conta, String convenio, String nomeAluno, String ordem, BigDecimal valorMinimo,
	    Short anoRef, Byte mesRef, Short numCobranca, String codLanc);
	
	Boolean validaPagamentoBoleto(Long codBoleto);

}
