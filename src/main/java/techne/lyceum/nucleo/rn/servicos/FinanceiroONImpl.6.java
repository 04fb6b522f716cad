package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoBancoPrematrDAO;
import techne.lyceum.nucleo.rn.ServicoBancoPrematrSerieDAO;
import techne.lyceum.nucleo.rn.ServicoCentroDeCustoDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoServPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcNegocUsuarioDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesArrastoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesArrastoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesArrastoUnidDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesFinanTravaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocRegrasDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocUnidDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegociacaoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesParcelaCobrDAO;
import techne.lyceum.nucleo.rn.ServicoValorServPeriodoDAO;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr_serie;
import techne.lyceum.nucleo.tabela.Ly_opc_negoc_usuario;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_unid;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_trava;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_periodo;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_regras;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_unid;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negociacao;
import techne.lyceum.nucleo.tabela.Ly_opcoes_parcela_cobr;
import techne.lyceum.nucleo.tabela.Ly_valor_serv_periodo;

/**
 * Spring bean named "financeiroON"; lookups by name depend on this string. Every method forwards
 * its arguments unchanged to one DAO and returns its result; this class adds no null checks,
 * validation or transaction annotation of its own, so null or duplicate input reaches the DAO as
 * given.
 */
@Service("financeiroON")
public class FinanceiroONImpl implements FinanceiroON{

	/**
	 * Field injection: these fields are filled by Spring after construction, so an instance
	 * created with new has null DAOs and each method throws NullPointerException.
	 */
	@Autowired
	private ServicoValorServPeriodoDAO servicoValorServPeriodoDAO;
	
	@Autowired
	private ServicoOpcoesNegociacaoDAO servicoOpcoesNegociacaoDAO;
	
	@Autowired
	private ServicoOpcoesNegocPeriodoDAO servicoOpcoesNegocPeriodoDAO;
	
	@Autowired
	private ServicoOpcoesNegocRegrasDAO servicoOpcoesNegocRegrasDAO;
	
	@Autowired
	private ServicoOpcoesNegocUnidDAO servicoOpcoesNegocUnidDAO;
	
	/**
	 * This field has the same simple name as its type. Java resolves the bare name to the field,
	 * so the calls below are instance calls on the injected DAO, not static calls on the class.
	 */
	@Autowired
	private ServicoOpcoesNegocCursoDAO ServicoOpcoesNegocCursoDAO;
		
	@Autowired
	private ServicoOpcoesFinanTravaDAO servicoOpcoesFinanTravaDAO;
	
	@Autowired
	private ServicoBancoPrematrDAO servicoBancoPrematrDAO;
	
	@Autowired
	private ServicoOpcNegocUsuarioDAO servicoOpcNegocUsuarioDAO;
	
	@Autowired
	private ServicoBancoPrematrSerieDAO servicoBancoPrematrSerieDAO;
	
	@Autowired
	private ServicoOpcoesArrastoDAO servicoOpcoesArrastoDAO;
	
	@Autowired
	private ServicoOpcoesArrastoCursoDAO servicoOpcoesArrastoCursoDAO;
	
	@Autowired
	private ServicoOpcoesArrastoUnidDAO servicoOpcoesArrastoUnidDAO;
	
	@Autowired
	private ServicoCentroDeCustoDAO servicoCentroDeCustoDAO;
	
	@Autowired
	private ServicoOpcoesParcelaCobrDAO servicoOpcoesParcelaCobrDAO;
	
	@Autowired
	private ServicoGrupoServPeriodoDAO servicoGrupoServPeriodoDAO;
	
	@Override
	public Ly_opcoes_finan_trava incluirTravaContabilOpcoesFinan(
			Ly_opcoes_finan_trava novo) {
		// The cast assumes the DAO returns the same table type it was given; any other type fails
		// here with ClassCastException. The add, update and remove methods below follow the same
		// pattern.
		return (Ly_opcoes_finan_trava) servicoOpcoesFinanTravaDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_finan_trava alterarTravaContabilOpcoesFinan(
			Ly_opcoes_finan_trava velho, Ly_opcoes_finan_trava novo) {
		// Argument order is old record first, then new record. Swapping them still compiles
		// because both have the same type.
		return (Ly_opcoes_finan_trava) servicoOpcoesFinanTravaDAO.alterar(velho, novo);
	}

	@Override
	public void removerTravaContabilOpcoesFinan(Ly_opcoes_finan_trava velho) {
		servicoOpcoesFinanTravaDAO.remover(velho);		
	}
	
	/**
	 * Here opcao is a String, while the unit, course, rule and user listings take an Integer
	 * opcao.
	 */
	@Override
	public List<Ly_opcoes_negociacao> listarOpcoesNegociacao(String opcao, Date dataInicio, Date dataFim) {
		return servicoOpcoesNegociacaoDAO.listar(opcao, dataInicio, dataFim);
	}

	@Override
	public Ly_opcoes_negociacao incluirOpcoesNegociacao(
			Ly_opcoes_negociacao novo) {
		return (Ly_opcoes_negociacao) servicoOpcoesNegociacaoDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_negociacao alterarOpcoesNegociacao(
			Ly_opcoes_negociacao velho, Ly_opcoes_negociacao novo) {
		return (Ly_opcoes_negociacao) servicoOpcoesNegociacaoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNegociacao(Ly_opcoes_negociacao velho) {
		servicoOpcoesNegociacaoDAO.remover(velho);
	}

	@Override
	public List<Ly_opcoes_negoc_periodo> listarOpcoesNegocPeriodo(String opcao) {
		return servicoOpcoesNegocPeriodoDAO.listar(opcao);
	}

	@Override
	public Ly_opcoes_negoc_periodo incluirOpcoesNegocPeriodo(
			Ly_opcoes_negoc_periodo novo) {
		return (Ly_opcoes_negoc_periodo) servicoOpcoesNegocPeriodoDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_negoc_periodo alterarOpcoesNegocPeriodo(
			Ly_opcoes_negoc_periodo velho, Ly_opcoes_negoc_periodo novo) {
		return (Ly_opcoes_negoc_periodo) servicoOpcoesNegocPeriodoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNegocPeriodo(Ly_opcoes_negoc_periodo velho) {
		servicoOpcoesNegocPeriodoDAO.remover(velho);
	}

	@Override
	public List<Ly_opcoes_negoc_regras> listarOpcoesNegocRegras(Integer opcao, String numPeriodo) {
		return servicoOpcoesNegocRegrasDAO.listar(opcao, numPeriodo);
	}

	@Override
	public Ly_opcoes_negoc_regras incluirOpcoesNegocRegras(
			Ly_opcoes_negoc_regras novo) {
		return (Ly_opcoes_negoc_regras) servicoOpcoesNegocRegrasDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_negoc_regras alterarOpcoesNegocRegras(
			Ly_opcoes_negoc_regras velho, Ly_opcoes_negoc_regras novo) {
		return (Ly_opcoes_negoc_regras) servicoOpcoesNegocRegrasDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNegocRegras(Ly_opcoes_negoc_regras velho) {
		servicoOpcoesNegocRegrasDAO.remover(velho);
	}

	@Override
	public List<Ly_opcoes_negoc_unid> listarOpcoesNegocUnid(Integer opcao) {
		return servicoOpcoesNegocUnidDAO.listar(opcao);
	}
	
	/**
	 * Overload of the single-argument version. Here opcao comes first; in
	 * listarUnidadesEnsinoOpcoesNegocUnid it comes last.
	 */
	@Override
	public List<Ly_opcoes_negoc_unid> listarOpcoesNegocUnid(Integer opcao, String codigo, String nomeUnidade) {
		return servicoOpcoesNegocUnidDAO.listar(opcao, codigo, nomeUnidade);
	}


	@Override
	public Ly_opcoes_negoc_unid incluirOpcoesNegocUnid(
			Ly_opcoes_negoc_unid novo) {
		return (Ly_opcoes_negoc_unid) servicoOpcoesNegocUnidDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_negoc_unid alterarOpcoesNegocUnid(
			Ly_opcoes_negoc_unid velho, Ly_opcoes_negoc_unid novo) {
		return (Ly_opcoes_negoc_unid) servicoOpcoesNegocUnidDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNegocUnid(Ly_opcoes_negoc_unid velho) {
		servicoOpcoesNegocUnidDAO.remover(velho);
	}
	
	/**
	 * Returns DataMap rows instead of table objects. The parameter order (code, name, opcao)
	 * differs from the listarOpcoesNegocUnid overload above.
	 */
	@Override
	public List<DataMap> listarUnidadesEnsinoOpcoesNegocUnid(String codUnidadeEnsino, String nomeUnidadeEnsino, Integer opcao) {
		return servicoOpcoesNegocUnidDAO.listarUnidadesEnsino(codUnidadeEnsino, nomeUnidadeEnsino, opcao);
	}
	
	@Override
	public List<Ly_opcoes_negoc_curso> listarOpcoesNegocCurso(Integer opcao) {
		return ServicoOpcoesNegocCursoDAO.listar(opcao);
	}

	@Override
	public Ly_opcoes_negoc_curso incluirOpcoesNegocCurso(
			Ly_opcoes_negoc_curso novo) {
		return (Ly_opcoes_negoc_curso) ServicoOpcoesNegocCursoDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_negoc_curso alterarOpcoesNegocCurso(
			Ly_opcoes_negoc_curso velho, Ly_opcoes_negoc_curso novo) {
		return (Ly_opcoes_negoc_curso) ServicoOpcoesNegocCursoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNegocCurso(Ly_opcoes_negoc_curso velho) {
		ServicoOpcoesNegocCursoDAO.remover(velho);
	}
	
	@Override
	public List<Ly_banco_prematr> listarBancoPreMatr(Long chave) {
		return servicoBancoPrematrDAO.listar(chave);
	}

	@Override
	public Ly_banco_prematr incluirBancoPreMatr(Ly_banco_prematr novo) {
		return (Ly_banco_prematr) servicoBancoPrematrDAO.incluir(novo);
	}

	@Override
	public Ly_banco_prematr alterarBancoPreMatr(Ly_banco_prematr velho,
			Ly_banco_prematr novo) {
		return (Ly_banco_prematr) servicoBancoPrematrDAO.alterar(velho, novo);
	}

	@Override
	public void removerBancoPreMatr(Ly_banco_prematr velho) {
		servicoBancoPrematrDAO.remover(velho);
	}
	
	@Override
	public List<Ly_banco_prematr_serie> listarBancoPreMatrSerie(Long chave) {
		return servicoBancoPrematrSerieDAO.listar(chave);
	}

	@Override
	public Ly_banco_prematr_serie incluirBancoPreMatrSerie(
			Ly_banco_prematr_serie novo) {
		return (Ly_banco_prematr_serie) servicoBancoPrematrSerieDAO.incluir(novo);
	}

	@Override
	public Ly_banco_prematr_serie alterarBancoPreMatrSerie(
			Ly_banco_prematr_serie velho, Ly_banco_prematr_serie novo) {
		return (Ly_banco_prematr_serie) servicoBancoPrematrSerieDAO.alterar(velho, novo);
	}

	@Override
	public void removerBancoPreMatrSerie(Ly_banco_prematr_serie velho) {
		servicoBancoPrematrSerieDAO.remover(velho);
	}

	/**
	 * Takes the same key as listarBancoPreMatrSerie plus course, shift and curriculum filters, all
	 * forwarded in this order.
	 */
	@Override
	public List<Ly_banco_prematr_serie> listarSeriesBancoPreMatr(Long chave, String curso,String turno, String curriculo) {
		return servicoBancoPrematrSerieDAO.listarSeriesBancoPreMatr(chave,curso,turno,curriculo);
	}

	/**
	 * Parameter order is faculdade, opcao, curso. listarOpcoesArrastoCurso uses curso, faculdade,
	 * opcao, so a caller moving between the two must reorder its arguments.
	 */
	@Override
	public List<Ly_opcoes_arrasto> listarDadosGeraisArrastoBoleto(
			String faculdade, String opcao, String curso) {
		return servicoOpcoesArrastoDAO.listarDadosGeraisArrastoBoleto(faculdade, opcao, curso);
	}

	@Override
	public Ly_opcoes_arrasto incluirDadosGeraisArrastoBoleto(
			Ly_opcoes_arrasto novo) {
		return (Ly_opcoes_arrasto) servicoOpcoesArrastoDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_arrasto alterarDadosGeraisArrastoBoleto(
			Ly_opcoes_arrasto velho, Ly_opcoes_arrasto novo) {
		return (Ly_opcoes_arrasto) servicoOpcoesArrastoDAO.alterar(velho, novo);
	}

	@Override
	public void removerDadosGeraisArrastoBoleto(Ly_opcoes_arrasto velho) {
		servicoOpcoesArrastoDAO.remover(velho);
	}

	@Override
	public List<Ly_opcoes_arrasto_unid> listarOpcoesArrastoUnidade(
			String faculdade, String opcao) {
		return servicoOpcoesArrastoUnidDAO.listarOpcoesArrastoUnidade(faculdade, opcao);
	}

	@Override
	public Ly_opcoes_arrasto_unid incluirOpcoesArrastoUnidade(
			Ly_opcoes_arrasto_unid novo) {
		return (Ly_opcoes_arrasto_unid) servicoOpcoesArrastoUnidDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_arrasto_unid alterarOpcoesArrastoUnidade(
			Ly_opcoes_arrasto_unid velho, Ly_opcoes_arrasto_unid novo) {
		return (Ly_opcoes_arrasto_unid) servicoOpcoesArrastoUnidDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesArrastoUnidade(Ly_opcoes_arrasto_unid velho) {
		servicoOpcoesArrastoUnidDAO.remover(velho);
	}
	
	@Override
	public List<DataMap> listarVwFaculdade(String faculdade, String nomeFaculdade){
		return servicoOpcoesArrastoUnidDAO.listarVwFaculdade(faculdade,nomeFaculdade);
	}

	/**
	 * Same first two parameters as listarVwFaculdade, with opcao added last; both are served by
	 * the unit DAO.
	 */
	@Override
	public List<DataMap> listarFaculdadesDeAcordoArrastoUnid(String faculdade,
			String nomeFaculdade, String opcao) {
		return servicoOpcoesArrastoUnidDAO.listarFaculdadesDeAcordoArrastoUnid(faculdade, nomeFaculdade, opcao);
	}

	/**
	 * Note the order curso, faculdade, opcao. All three are Strings, so a mix-up compiles and only
	 * changes which rows match.
	 */
	@Override
	public List<Ly_opcoes_arrasto_curso> listarOpcoesArrastoCurso(
			String curso, String faculdade,  String opcao) {
		return servicoOpcoesArrastoCursoDAO.listarOpcoesArrastoCurso(curso, faculdade, opcao);
	}

	@Override
	public Ly_opcoes_arrasto_curso incluirOpcoesArrastoCurso(
			Ly_opcoes_arrasto_curso novo) {
		return (Ly_opcoes_arrasto_curso) servicoOpcoesArrastoCursoDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_arrasto_curso alterarOpcoesArrastoCurso(
			Ly_opcoes_arrasto_curso velho, Ly_opcoes_arrasto_curso novo) {
		return (Ly_opcoes_arrasto_curso) servicoOpcoesArrastoCursoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesArrastoCurso(Ly_opcoes_arrasto_curso velho) {
		servicoOpcoesArrastoCursoDAO.remover(velho);
	}

	/**
	 * queryAttributes is passed through untouched; the DAO decides how it applies to the query.
	 */
	@Override
	public List<Ly_opcoes_parcela_cobr> listarOpcoesParcelamentoCobranca(String curso, QueryAttributes queryAttributes) {
		return servicoOpcoesParcelaCobrDAO.listarOpcoesParcelamentoCobranca(curso,queryAttributes);
	}

	@Override
	public Ly_opcoes_parcela_cobr incluirOpcoesParcelamentoCobranca(
			Ly_opcoes_parcela_cobr novo) {
		return (Ly_opcoes_parcela_cobr) servicoOpcoesParcelaCobrDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_parcela_cobr alterarOpcoesParcelamentoCobranca(
			Ly_opcoes_parcela_cobr velho, Ly_opcoes_parcela_cobr novo) {
		return (Ly_opcoes_parcela_cobr) servicoOpcoesParcelaCobrDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesParcelamentoCobranca(Ly_opcoes_parcela_cobr velho) {
	 servicoOpcoesParcelaCobrDAO.remover(velho);		
	}

	/**
	 * The discount and charge group searches are served by the installment DAO, not by separate
	 * DAOs.
	 */
	@Override
	public List<DataMap> buscaGrupoDescontos(String codGrupoDesconto,
			String nomeGrupoDesconto) {
		return servicoOpcoesParcelaCobrDAO.buscaGrupoDescontos(codGrupoDesconto,nomeGrupoDesconto);
	}
	
	@Override
	public List<DataMap> buscaGrupoEncargos(String codGrupoEncargo,
			String nomeGrupoEncargo){
		return servicoOpcoesParcelaCobrDAO.buscaGrupoEncargos(codGrupoEncargo,nomeGrupoEncargo);
	}

	@Override
	public List<Ly_opc_negoc_usuario> listarOpcNegocUsuario(Integer opcao) {
		return servicoOpcNegocUsuarioDAO.listar(opcao);
	}

	@Override
	public Ly_opc_negoc_usuario incluirOpcNegocUsuario(
			Ly_opc_negoc_usuario novo) {
		return (Ly_opc_negoc_usuario) servicoOpcNegocUsuarioDAO.incluir(novo);
	}

	@Override
	public Ly_opc_negoc_usuario alterarOpcNegocUsuario(
			Ly_opc_negoc_usuario velho, Ly_opc_negoc_usuario novo) {
		return (Ly_opc_negoc_usuario) servicoOpcNegocUsuarioDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcNegocUsuario(Ly_opc_negoc_usuario velho) {
		servicoOpcNegocUsuarioDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarUsuariosOpcNegocUsuario(String usuario,
			String nomeUsuario, Integer opcao) {
		return servicoOpcNegocUsuarioDAO.listarUsuarios(usuario,nomeUsuario,opcao);
	}

	/**
	 * The only method using the cost-center DAO.
	 */
	@Override
	public List<DataMap> listarVWCentroDeCustoNatureza(String centroCusto) {
		return servicoCentroDeCustoDAO.listarVWCentroDeCustoNatureza(centroCusto);
	}

	@Override
	public List<Ly_valor_serv_periodo> listarValorServicoPeriodo(Short ano,
			Byte periodo, String unidade, String curso, String servico,
			String grupo, QueryAttributes query) {
		// The four String filters (unidade, curso, servico, grupo) are forwarded by position.
		// Swapping any two compiles and quietly filters on the wrong column.
		return servicoValorServPeriodoDAO.listarValorServicoPeriodo(ano,periodo,
				                                                         unidade,
				                                                         curso,
				                                                         servico,
				                                                         grupo,
				                                                         query);
	}
	
	@Override
	public Ly_valor_serv_periodo incluirValorServicoPeriodo(Ly_valor_serv_periodo novo){
		return (Ly_valor_serv_periodo) servicoValorServPeriodoDAO.incluir(novo);
	}
	
	@Override
	public Ly_valor_serv_periodo alterarValorServicoPeriodo(Ly_valor_serv_periodo velho, Ly_valor_serv_periodo novo){
		return (Ly_valor_serv_periodo) servicoValorServPeriodoDAO.alterar(velho, novo);
	}
	
	@Override
	public void removerValorServicoPeriodo(Ly_valor_serv_periodo velho){
		servicoValorServPeriodoDAO.remover(velho);
	}

	/**
	 * Parameter order is code, name, year, period. buscaGrupoServico below uses the same order.
	 */
	@Override
	public List<DataMap> buscaValorServicoPeriodo(String codValorServ, String nomeValorServ, Short ano,
			Byte periodo) {
		return servicoValorServPeriodoDAO.buscaValorServicoPeriodo(codValorServ, nomeValorServ, ano, periodo);
	}

	@Override
	public List<DataMap> buscaGrupoServico(String codGrupoServ,String descrGrupoServ, Short ano, Byte periodo) {
		return servicoGrupoServPeriodoDAO.buscaGrupoServico(codGrupoServ, descrGrupoServ, ano, periodo);
	}

	/**
	 * Forwards all eleven arguments by position. Several share a type: custo, reajustevalor and
	 * reajusteperc are BigDecimal; ano and anoCopia are Short; periodo and periodoCopia are Byte.
	 * A swap among them compiles. For example, passing a year of 2024 where anoCopia is expected
	 * targets the wrong period. Keep this order identical to the DAO signature.
	 */
	@Override
	public void reajusteServico(final BigDecimal custo, final String  servico, final String  grupo,
								final Short ano,       final Byte periodo, final Integer casasdecimais, 
								final BigDecimal reajustevalor,final BigDecimal reajusteperc, final String tipoReajuste,
								final Short anoCopia, final Byte periodoCopia){
		servicoValorServPeriodoDAO.reajusteServico(custo, servico, grupo, ano, periodo,casasdecimais,reajustevalor,reajusteperc, tipoReajuste, anoCopia, periodoCopia);
	}	
}
