package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoAssocGrupoCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoCumulRespDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoCumulUnidDAO;
import techne.lyceum.nucleo.rn.ServicoCorrecaoDAO;
import techne.lyceum.nucleo.rn.ServicoDescontoCurriculoDAO;
import techne.lyceum.nucleo.rn.ServicoDescontoPlanoPgtoDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutAtributosRpsDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutCamposRpsDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutRegistrosRpsDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutRpsDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoCancelChequeDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoCancelNpDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoDescontoDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoDevolChequeDAO;
import techne.lyceum.nucleo.rn.ServicoNotaFiscalCodLancDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNotaFiscalDAO;
import techne.lyceum.nucleo.rn.ServicoParamBoletoCumulDAO;
import techne.lyceum.nucleo.rn.ServicoVariaveisArqRpsDAO;
import techne.lyceum.nucleo.tabela.Ly_assoc_grupo_cobranca;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_resp;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_unid;
import techne.lyceum.nucleo.tabela.Ly_correcao;
import techne.lyceum.nucleo.tabela.Ly_desconto_curriculo;
import techne.lyceum.nucleo.tabela.Ly_desconto_plano_pgto;
import techne.lyceum.nucleo.tabela.Ly_layout_atributos_rps;
import techne.lyceum.nucleo.tabela.Ly_layout_campos_rps;
import techne.lyceum.nucleo.tabela.Ly_layout_registros_rps;
import techne.lyceum.nucleo.tabela.Ly_layout_rps;
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_cheque;
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_np;
import techne.lyceum.nucleo.tabela.Ly_motivo_desconto;
import techne.lyceum.nucleo.tabela.Ly_motivo_devol_cheque;
import techne.lyceum.nucleo.tabela.Ly_nota_fiscal_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_opcoes_nota_fiscal;
import techne.lyceum.nucleo.tabela.Ly_param_boleto_cumul;
import techne.lyceum.nucleo.tabela.Ly_variaveis_arq_rps;

/*
 * Service methods that list, include, change and remove layout, correction,
 * cancellation, discount, invoice and boleto records by delegating to the
 * data access objects.
 */
@Service("financeiroON")
public class FinanceiroONImpl implements FinanceiroON {

	@Autowired
	private ServicoLayoutRpsDAO servicoLayoutRpsDAO;
	@Autowired
	private ServicoLayoutRegistrosRpsDAO servicoLayoutRegistrosRpsDAO;
	@Autowired
	private ServicoLayoutCamposRpsDAO servicoLayoutCamposRpsDAO;
	@Autowired
	private ServicoVariaveisArqRpsDAO servicoVariaveisArqRpsDAO;
	@Autowired
	private ServicoLayoutAtributosRpsDAO servicoLayoutAtributosRpsDAO;
	@Autowired
	private ServicoParamBoletoCumulDAO servicoParamBoletoCumulDAO;
	@Autowired
	private ServicoBoletoCumulRespDAO servicoBoletoCumulRespDAO;
	@Autowired
	private ServicoBoletoCumulUnidDAO servicoBoletoCumulUnidDAO;
	@Autowired
	private ServicoCorrecaoDAO servicoCorrecaoDAO;
	@Autowired
	private ServicoMotivoCancelChequeDAO servicoMotivoCancelChequeDAO;
	@Autowired
	private ServicoMotivoCancelNpDAO servicoMotivoCancelNpDAO;
	@Autowired
	private ServicoMotivoDevolChequeDAO servicoMotivoDevolChequeDAO;
	@Autowired
	private ServicoAssocGrupoCobrancaDAO servicoAssocGrupoCobrancaDAO;
	@Autowired
	private ServicoDescontoCurriculoDAO servicoDescontoCurriculoDAO;
	@Autowired
	private ServicoDescontoPlanoPgtoDAO servicoDescontoPlanoPgtoDAO;
	@Autowired
	private ServicoOpcoesNotaFiscalDAO servicoOpcoesNotaFiscalDAO;
	@Autowired
	private ServicoNotaFiscalCodLancDAO servicoNotaFiscalCodLancDAO;

	@Override
	public void removerLayoutRps(Ly_layout_rps velho) {
		servicoLayoutRpsDAO.remover(velho);
	}

	@Override
	public List<Ly_correcao> listarIndicesCorrecaoMonetaria() {
		return servicoCorrecaoDAO.listarIndicesCorrecaoMonetaria();
	}

	@Override
	public Ly_correcao incluirIndicesCorrecaoMonetaria(Ly_correcao novo) {
		// The generic incluir and alterar return a type that needs a cast, as in every include and
		// change method here. If the DAO ever returned a different class, the call would fail at
		// this cast with a ClassCastException rather than inside the DAO.
		return (Ly_correcao) servicoCorrecaoDAO.incluir(novo);
	}

	/**
	 * The generic alterar takes the record as it was first and the replacement second, and every
	 * change method in this class keeps that order. Both parameters share one type, so swapping
	 * them still compiles and silently passes the new state as the one to be replaced.
	 */
	@Override
	public Ly_correcao alterarIndicesCorrecaoMonetaria(Ly_correcao velho, Ly_correcao novo) {
		return (Ly_correcao) servicoCorrecaoDAO.alterar(velho, novo);
	}

	@Override
	public void removerIndicesCorrecaoMonetaria(Ly_correcao velho) {
		servicoCorrecaoDAO.remover(velho);
	}

	@Override
	public List<Ly_motivo_cancel_cheque> listarMotivoCancelCheque() {
		return servicoMotivoCancelChequeDAO.listarMotivoCancelamentoCheque();
	}

	@Override
	public Ly_motivo_cancel_cheque incluirMotivoCancelCheque(Ly_motivo_cancel_cheque novo) {
		return (Ly_motivo_cancel_cheque) servicoMotivoCancelChequeDAO.incluir(novo);
	}

	@Override
	public Ly_motivo_cancel_cheque alterarMotivoCancelCheque(Ly_motivo_cancel_cheque velho,
			Ly_motivo_cancel_cheque novo) {
		return (Ly_motivo_cancel_cheque) servicoMotivoCancelChequeDAO.alterar(velho, novo);
	}

	@Override
	public void removerMotivoCancelCheque(Ly_motivo_cancel_cheque velho) {
		servicoMotivoCancelChequeDAO.remover(velho);
	}

	@Override
	public List<Ly_motivo_cancel_np> listarMotivoCancelNp() {
		return servicoMotivoCancelNpDAO.listarMotivoCancelNp();
	}

	@Override
	public Ly_motivo_cancel_np incluirMotivoCancelNp(Ly_motivo_cancel_np novo) {
		return (Ly_motivo_cancel_np) servicoMotivoCancelNpDAO.incluir(novo);
	}

	@Override
	public Ly_motivo_cancel_np alterarMotivoCancelNp(Ly_motivo_cancel_np velho,
			Ly_motivo_cancel_np novo) {
		return (Ly_motivo_cancel_np) servicoMotivoCancelNpDAO.alterar(velho, novo);
	}

	@Override
	public void removerMotivoCancelNp(Ly_motivo_cancel_np velho) {
		servicoMotivoCancelNpDAO.remover(velho);
	}

	/**
	 * Declared apart from the other DAOs and with package access instead of private, but Spring
	 * injects it the same way. Where a field sits in the class and its visibility do not change
	 * whether it is filled before the methods run.
	 */
	@Autowired
	ServicoMotivoDescontoDAO servicoMotivoDescontoDAO;

	@Override
	public List<Ly_motivo_desconto> listarMotivosDescontos() {
		return servicoMotivoDescontoDAO.listarMotivosDescontos();
	}

	@Override
	public Ly_motivo_desconto incluirMotivosDescontos(Ly_motivo_desconto novo) {
		return (Ly_motivo_desconto) servicoMotivoDescontoDAO.incluir(novo);
	}

	@Override
	public Ly_motivo_desconto alterarMotivosDescontos(Ly_motivo_desconto velho, Ly_motivo_desconto novo) {
		return (Ly_motivo_desconto) servicoMotivoDescontoDAO.alterar(velho, novo);
	}

	@Override
	public void removerMotivosDescontos(Ly_motivo_desconto velho) {
		servicoMotivoDescontoDAO.remover(velho);
	}

	@Override
	public List<Ly_motivo_devol_cheque> listarMotivoDevolCheque() {
		return servicoMotivoDevolChequeDAO.listarMotivoDevolCheque();
	}

	@Override
	public Ly_motivo_devol_cheque incluirMotivoDevolCheque(Ly_motivo_devol_cheque novo) {
		return (Ly_motivo_devol_cheque) servicoMotivoDevolChequeDAO.incluir(novo);
	}

	@Override
	public Ly_motivo_devol_cheque alterarMotivoDevolCheque(Ly_motivo_devol_cheque velho,
			Ly_motivo_devol_cheque novo) {
		return (Ly_motivo_devol_cheque) servicoMotivoDevolChequeDAO.alterar(velho, novo);
	}

	@Override
	public void removerMotivoDevolCheque(Ly_motivo_devol_cheque velho) {
		servicoMotivoDevolChequeDAO.remover(velho);
	}

	/**
	 * codLanc and itemCobranca are both Strings, so swapping them compiles. The DAO receives them
	 * in exactly this order.
	 */
	@Override
	public List<Ly_assoc_grupo_cobranca> listarAssocGrupoCobranca(String codLanc, String itemCobranca) {
		return servicoAssocGrupoCobrancaDAO.listarAssocGrupoCobranca(codLanc, itemCobranca);
	}

	@Override
	public List<DataMap> listarItensCobranca() {
		return servicoAssocGrupoCobrancaDAO.listarItensCobranca();
	}

	@Override
	public List<DataMap> buscaCodigoLanc(String nomeCodigoLanc, String codCodigoLanc) {
		return servicoAssocGrupoCobrancaDAO.buscaCodigoLanc(nomeCodigoLanc, codCodigoLanc);
	}

	@Override
	public Ly_assoc_grupo_cobranca incluirAssocGrupoCobranca(Ly_assoc_grupo_cobranca novo) {
		return (Ly_assoc_grupo_cobranca) servicoAssocGrupoCobrancaDAO.incluir(novo);
	}

	@Override
	public Ly_assoc_grupo_cobranca alterarAssocGrupoCobranca(Ly_assoc_grupo_cobranca velho,
			Ly_assoc_grupo_cobranca novo) {
		return (Ly_assoc_grupo_cobranca) servicoAssocGrupoCobrancaDAO.alterar(velho, novo);
	}

	@Override
	public void removerAssocGrupoCobranca(Ly_assoc_grupo_cobranca velho) {
		servicoAssocGrupoCobrancaDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarGrupoAlunos() {
		return servicoAssocGrupoCobrancaDAO.listarGrupoAlunos();
	}

	/**
	 * ano and periodo are boxed, so a caller may pass null and it reaches the DAO as null. periodo
	 * as a Byte holds only -128 to 127. The five String filters are forwarded by position, so
	 * reordering them compiles without warning and filters on the wrong columns.
	 */
	@Override
	public List<Ly_desconto_curriculo> listarDescontosCurriculo(Short ano, Byte periodo, String curso,
			String turno, String curriculo, String unidadefis, String concurso) {
		return servicoDescontoCurriculoDAO.listarDescontosCurriculo(ano, periodo, curso, turno, curriculo,
				unidadefis, concurso);
	}

	@Override
	public Ly_desconto_curriculo incluirDescontosCurriculo(Ly_desconto_curriculo novo) {
		return (Ly_desconto_curriculo) servicoDescontoCurriculoDAO.incluir(novo);
	}

	@Override
	public Ly_desconto_curriculo alterarDescontosCurriculo(Ly_desconto_curriculo velho,
			Ly_desconto_curriculo novo) {
		return (Ly_desconto_curriculo) servicoDescontoCurriculoDAO.alterar(velho, novo);
	}

	@Override
	public void removerDescontosCurriculo(Ly_desconto_curriculo velho) {
		servicoDescontoCurriculoDAO.remover(velho);
	}

	/**
	 * All five filters are Strings forwarded by position. The compiler cannot catch a swap such as
	 * turno and curso, so keep the order identical to the DAO signature.
	 */
	@Override
	public List<Ly_desconto_plano_pgto> listarDescontosPlanoPgto(String curso, String turno, String curriculo,
			String unidade, String concurso) {
		return servicoDescontoPlanoPgtoDAO.listarDescontosPlanoPgto(curso, turno, curriculo, unidade, concurso);
	}

	/**
	 * Unlike every other include method in this class, this one calls the DAO's inserirNaMao
	 * rather than the generic incluir. Its result needs no cast because that method already
	 * returns the record type. Replacing it with incluir would send the insert down a different
	 * DAO path, so keep the two apart.
	 */
	@Override
	public Ly_desconto_plano_pgto incluirDescontosPlanoPgto(Ly_desconto_plano_pgto novo) {
		return servicoDescontoPlanoPgtoDAO.inserirNaMao(novo);
	}

	@Override
	public Ly_desconto_plano_pgto alterarDescontosPlanoPgto(Ly_desconto_plano_pgto velho,
			Ly_desconto_plano_pgto novo) {
		return (Ly_desconto_plano_pgto) servicoDescontoPlanoPgtoDAO.alterar(velho, novo);
	}

	@Override
	public void removerDescontosPlanoPgto(Ly_desconto_plano_pgto velho) {
		servicoDescontoPlanoPgtoDAO.remover(velho);
	}

	@Override
	public List<Ly_opcoes_nota_fiscal> listarOpcoesNotaFiscalEletronica(String tipo, String faculdade,
			String nserie) {
		return servicoOpcoesNotaFiscalDAO.listarOpcoesNotaFiscalEletronica(tipo, faculdade, nserie);
	}

	@Override
	public List<DataMap> listarUnidadeDeAcordoComTipo(String tipo, String codigo, String nome) {
		return servicoOpcoesNotaFiscalDAO.listarUnidadeDeAcordoComTipo(tipo, codigo, nome);
	}

	@Override
	public Ly_opcoes_nota_fiscal incluirOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal novo) {
		return (Ly_opcoes_nota_fiscal) servicoOpcoesNotaFiscalDAO.incluir(novo);
	}

	@Override
	public Ly_opcoes_nota_fiscal alterarOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal velho,
			Ly_opcoes_nota_fiscal novo) {
		return (Ly_opcoes_nota_fiscal) servicoOpcoesNotaFiscalDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesNotaFiscalEletronica(Ly_opcoes_nota_fiscal velho) {
		servicoOpcoesNotaFiscalDAO.remover(velho);
	}

	@Override
	public List<Ly_nota_fiscal_cod_lanc> listarNotaFiscalCodLanc(String tipo, String unidade,
			String notaFiscalSerie) {
		return servicoNotaFiscalCodLancDAO.listarNotaFiscalCodLanc(tipo, unidade, notaFiscalSerie);
	}

	@Override
	public List<DataMap> listarCodLanc() {
		return servicoNotaFiscalCodLancDAO.listarCodLanc();
	}

	@Override
	public Ly_nota_fiscal_cod_lanc incluirNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc novo) {
		return (Ly_nota_fiscal_cod_lanc) servicoNotaFiscalCodLancDAO.incluir(novo);
	}

	@Override
	public Ly_nota_fiscal_cod_lanc alterarNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc velho,
			Ly_nota_fiscal_cod_lanc novo) {
		return (Ly_nota_fiscal_cod_lanc) servicoNotaFiscalCodLancDAO.alterar(velho, novo);
	}

	@Override
	public void removerNotaFiscalCodLanc(Ly_nota_fiscal_cod_lanc velho) {
		servicoNotaFiscalCodLancDAO.remover(velho);
	}

	/**
	 * Returns whatever the DAO's obter yields for the given layout key; this class adds no
	 * handling when the key matches nothing.
	 */
	@Override
	public Ly_layout_rps obterLayoutRps(String layout) {
		return servicoLayoutRpsDAO.obter(layout);
	}

	@Override
	public List<Ly_layout_registros_rps> listarLayoutRegistrosRps(String layout) {
		return servicoLayoutRegistrosRpsDAO.listar(layout);
	}

	@Override
	public Ly_layout_registros_rps incluirLayoutRegistrosRps(Ly_layout_registros_rps novo) {
		return (Ly_layout_registros_rps) servicoLayoutRegistrosRpsDAO.incluir(novo);
	}

	@Override
	public Ly_layout_registros_rps alterarLayoutRegistrosRps(Ly_layout_registros_rps velho,
			Ly_layout_registros_rps novo) {
		return (Ly_layout_registros_rps) servicoLayoutRegistrosRpsDAO.alterar(velho, novo);
	}

	@Override
	public void removerLayoutRegistrosRps(Ly_layout_registros_rps velho) {
		servicoLayoutRegistrosRpsDAO.remover(velho);
	}

	/**
	 * The four String filters go to the DAO in the same positional order. Keep it aligned with
	 * listarLayoutAtributosRps, which takes these four and then adds campo, nivel and seq.
	 */
	@Override
	public List<Ly_layout_campos_rps> listarLayoutCamposRps(String layout, String registro, String ordem,
			String tipo) {
		return servicoLayoutCamposRpsDAO.listar(layout, registro, ordem, tipo);
	}

	@Override
	public Ly_layout_campos_rps incluirLayoutCamposRps(Ly_layout_campos_rps novo) {
		return (Ly_layout_campos_rps) servicoLayoutCamposRpsDAO.incluir(novo);
	}

	@Override
	public Ly_layout_campos_rps alterarLayoutCamposRps(Ly_layout_campos_rps velho,
			Ly_layout_campos_rps novo) {
		return (Ly_layout_campos_rps) servicoLayoutCamposRpsDAO.alterar(velho, novo);
	}

	@Override
	public void removerLayoutCamposRps(Ly_layout_campos_rps velho) {
		servicoLayoutCamposRpsDAO.remover(velho);
	}

	/**
	 * This and listarVariaveisArqRps are two separate DAO queries, listarTipoAmbos and listar.
	 * Merging them into one call would change which query runs.
	 */
	@Override
	public List<Ly_variaveis_arq_rps> listarVariaveisArqRpsTipoAmbos() {
		return servicoVariaveisArqRpsDAO.listarTipoAmbos();
	}

	@Override
	public List<Ly_variaveis_arq_rps> listarVariaveisArqRps() {
		return servicoVariaveisArqRpsDAO.listar();
	}

	/**
	 * Seven String filters are passed straight through in order: layout, registro, ordem, tipo,
	 * campo, nivel, seq. A reordering here still compiles and only shows up as wrong or empty
	 * results.
	 */
	@Override
	public List<Ly_layout_atributos_rps> listarLayoutAtributosRps(String layout, String registro,
			String ordem, String tipo, String campo, String nivel, String seq) {
		return servicoLayoutAtributosRpsDAO.listar(layout, registro, ordem, tipo, campo, nivel, seq);
	}

	@Override
	public Ly_layout_atributos_rps incluirLayoutAtributosRps(Ly_layout_atributos_rps novo) {
		return (Ly_layout_atributos_rps) servicoLayoutAtributosRpsDAO.incluir(novo);
	}

	@Override
	public Ly_layout_atributos_rps alterarLayoutAtributosRps(Ly_layout_atributos_rps velho,
			Ly_layout_atributos_rps novo) {
		return (Ly_layout_atributos_rps) servicoLayoutAtributosRpsDAO.alterar(velho, novo);
	}

	@Override
	public void removerLayoutAtributosRps(Ly_layout_atributos_rps velho) {
		servicoLayoutAtributosRpsDAO.remover(velho);
	}

	/**
	 * ano and periodo are boxed like the curriculum discount filters, so null is forwarded
	 * unchanged. periodo is limited to the Byte range of -128 to 127.
	 */
	@Override
	public List<Ly_param_boleto_cumul> listarParamBoletoCumul(Short ano, Byte periodo) {
		return servicoParamBoletoCumulDAO.listar(ano, periodo);
	}

	@Override
	public Ly_param_boleto_cumul incluirParamBoletoCumul(Ly_param_boleto_cumul novo) {
		return (Ly_param_boleto_cumul) servicoParamBoletoCumulDAO.incluir(novo);
	}

	@Override
	public Ly_param_boleto_cumul alterarParamBoletoCumul(Ly_param_boleto_cumul velho,
			Ly_param_boleto_cumul novo) {
		return (Ly_param_boleto_cumul) servicoParamBoletoCumulDAO.alterar(velho, novo);
	}

	@Override
	public void removerParamBoletoCumul(Ly_param_boleto_cumul velho) {
		servicoParamBoletoCumulDAO.remover(velho);
	}

	/**
	 * chave is forwarded as the only filter; how an empty or null key is treated is decided
	 * entirely by the DAO.
	 */
	@Override
	public List<Ly_boleto_cumul_resp> listarBoletoCumulResp(String chave) {
		return servicoBoletoCumulRespDAO.listar(chave);
	}

	@Override
	public Ly_boleto_cumul_resp incluirBoletoCumulResp(Ly_boleto_cumul_resp novo) {
		return (Ly_boleto_cumul_resp) servicoBoletoCumulRespDAO.incluir(novo);
	}

	@Override
	public Ly_boleto_cumul_resp alterarBoletoCumulResp(Ly_boleto_cumul_resp velho,
			Ly_boleto_cumul_resp novo) {
		return (Ly_boleto_cumul_resp) servicoBoletoCumulRespDAO.alterar(velho, novo);
	}

	@Override
	public void removerBoletoCumulResp(Ly_boleto_cumul_resp velho) {
		servicoBoletoCumulRespDAO.remover(velho);
	}

	@Override
	public List<Ly_boleto_cumul_unid> listarBoletoCumulUnid(String chave) {
		return servicoBoletoCumulUnidDAO.listar(chave);
	}

	@Override
	public Ly_boleto_cumul_unid incluirBoletoCumulUnid(Ly_boleto_cumul_unid novo) {
		return (Ly_boleto_cumul_unid) servicoBoletoCumulUnidDAO.incluir(novo);
	}

	@Override
	public Ly_boleto_cumul_unid alterarBoletoCumulUnid(Ly_boleto_cumul_unid velho,
			Ly_boleto_cumul_unid novo) {
		return (Ly_boleto_cumul_unid) servicoBoletoCumulUnidDAO.alterar(velho, novo);
	}

}
