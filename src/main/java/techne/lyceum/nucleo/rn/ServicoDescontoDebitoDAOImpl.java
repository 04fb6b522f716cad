/*
 * Lists and guards discount entries on a debit posting. listar requires a posting code and returns
 * that posting's discounts with the titular of each financial responsible, ordered by reason.
 * validarOperacao blocks seven reserved reasons on insert, update and delete. On insert it also
 * refuses a duplicate for the same responsible, reason and posting, and refuses postings whose
 * launch code is marked as an agreement. On insert and update it fills an empty date from
 * ServicoData.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDescontoDebitoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;

/**
 * Serviço da entidade Ly_desconto_debito.
 */
@Service("servicoDescontoDebitoDAO")
public class ServicoDescontoDebitoDAOImpl extends ServicoDescontoDebitoDAOBase implements ServicoDescontoDebitoDAO {

	/**
	 * Source of the current date and time, set through the injected setter below and used by
	 * validarOperacao to fill an empty date.
	 */
	private ServicoData servicoData;

	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}

	@Override
	public List<Ly_desconto_debito> listar(Long lancDebito) {
		Validacoes.validarCampoObrigatorio(lancDebito, "Código do LancDebito");

		// The inner join leaves out discounts whose RESP has no LY_RESP_FINAN row.
		String query = "SELECT d.*, r.titular " +
					   "FROM LY_DESCONTO_DEBITO d " +
					   "INNER JOIN      LY_RESP_FINAN r ON  d.RESP = r.RESP " +
					   "WHERE d.LANC_DEB = :lancDebito " +
					   "ORDER BY MOTIVO_DESCONTO ";

		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("lancDebito", lancDebito);

		return getRepositorio().buscarSQLDTO(query, pars, Ly_desconto_debito.class);
	}

	@Override
	protected void validarOperacao(Ly_desconto_debito entidadeVelha, Ly_desconto_debito entidadeNova, OperacaoDAO operacao) {
		//Validações para Insert e Update
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getLanc_deb(), "Lançamento de Débito");
			// On update both the stored and the new reason are checked. This stops a protected
			// discount from being edited, or created, by also changing its reason.
			String[] motivosDesconto = operacao.equals(OperacaoDAO.INSERCAO) ? new String[] { entidadeNova.getMotivo_desconto() } : new String[] { entidadeVelha.getMotivo_desconto(), entidadeNova.getMotivo_desconto() };
			for (String motivoDesconto : motivosDesconto) {
				// The match ignores letter case, so "estorno" is blocked just like "Estorno", and
				// the message carries the reason that matched.
				if ("Estorno".equalsIgnoreCase(motivoDesconto) || "Cancelamento".equalsIgnoreCase(motivoDesconto) || "Trancamento".equalsIgnoreCase(motivoDesconto) || "Dispensa".equalsIgnoreCase(motivoDesconto)
						|| "PlanoPagamento".equalsIgnoreCase(motivoDesconto) || "SERIE_INCOMPL".equalsIgnoreCase(motivoDesconto) || "Migração".equalsIgnoreCase(motivoDesconto)) {
					throw new LyceumException(MensagemLyceum.getReplace("secretaria.financeiro.dividas.calculadas.cadastra.remove.desconto.debito.motivo.invalido", motivoDesconto));
				}
			}

			if (operacao.equals(OperacaoDAO.INSERCAO)) {
				// Duplicates are checked only on insert: a second discount with the same RESP,
				// MOTIVO_DESCONTO and LANC_DEB is refused.
				String sqlVerificaRegistroJaExistente = "SELECT 1 FROM LY_DESCONTO_DEBITO " + "WHERE RESP = :codResponsavel " + "  AND MOTIVO_DESCONTO = :motivoDesconto " + "  AND LANC_DEB = :lancDeb ";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("codResponsavel", entidadeNova.getResp());
				params.put("motivoDesconto", entidadeNova.getMotivo_desconto());
				params.put("lancDeb", entidadeNova.getLanc_deb());
				if (getRepositorio().existeRegistroSql(sqlVerificaRegistroJaExistente, params)) {
					throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.dividas.calculadas.cadastra.desconto.desconto.ja.existente"));
				}

				// The WHERE already requires ACORDO = 'S', so a row comes back only for an
				// agreement posting and then holds "S"; with no row dMap is null and the insert
				// goes on.
				String consultaSQL = "SELECT ISNULL(l.ACORDO,'N') ACORDO " + "FROM LY_LANC_DEBITO d, LY_COD_LANC l " + " WHERE d.CODIGO_LANC = l.CODIGO_LANC " + " AND l.ACORDO = 'S' "
						+ "  AND d.LANC_DEB = :lancDeb ";

				Map<String, Object> param = new HashMap<String, Object>();
				param.put("lancDeb", entidadeNova.getLanc_deb());

				DataMap dMap = getRepositorio().buscaResultadoUnicoSql(consultaSQL, param);
				if (dMap != null) {
					String sVerificaDividaAcordo = dMap.getString("ACORDO");

					if ("S".equals(sVerificaDividaAcordo)) {
						throw new LyceumException(MensagemLyceum.getReplace("secretaria.financeiro.dividas.calculadas.cadastra.desconto.desconto.acordo", sVerificaDividaAcordo));
					}
				}

			}

			// The date is filled only when empty, on both insert and update, so a date the caller
			// supplies is kept.
			if (Validacoes.ehNullOuVazio(entidadeNova.getData())) {
				entidadeNova.setData(servicoData.getDataHoraCorrenteDate());
			}
		}

		// Removal checks only the stored reason, so a discount carrying one of the seven reserved
		// reasons cannot be deleted through this check.
		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			String motivoDesconto = entidadeVelha.getMotivo_desconto();
			if ("Estorno".equalsIgnoreCase(motivoDesconto) || "Cancelamento".equalsIgnoreCase(motivoDesconto) || "Trancamento".equalsIgnoreCase(motivoDesconto) || "Dispensa".equalsIgnoreCase(motivoDesconto)
					|| "PlanoPagamento".equalsIgnoreCase(motivoDesconto) || "SERIE_INCOMPL".equalsIgnoreCase(motivoDesconto) || "Migração".equalsIgnoreCase(motivoDesconto)) {
				throw new LyceumException(MensagemLyceum.getReplace("secretaria.financeiro.dividas.calculadas.cadastra.remove.desconto.debito.motivo.invalido", motivoDesconto));
			}
		}
	}
}
