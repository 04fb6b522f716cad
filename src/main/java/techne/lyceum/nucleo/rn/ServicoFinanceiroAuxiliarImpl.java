/*
 * Keeps per-session scratch rows in auxiliary tables and reads them back: agreement installments,
 * charge items, charges to adjust, special and period payment plans with their per-installment
 * percentages, debit-boleto rows and credit items. Every row is tied to a session id, so callers
 * usually clear a session's rows with the apagar/remover methods before refilling them. Keys for
 * item and agreement-installment rows come from a max-plus-one query per session, so each key
 * depends on the session's earlier rows being visible to that query. Listing methods build native
 * SQL from a FiltroResumoFinanceiroTD, adding a condition and its parameter only for the fields
 * the filter defines. The grouped listings then run one extra query per group and attach the
 * result under "listaParcelas".
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.AuxCobrancaAcertar;
import techne.lyceum.nucleo.modelo.AuxCobrancaAcertarId;
import techne.lyceum.nucleo.modelo.AuxItemCredOut;
import techne.lyceum.nucleo.modelo.AuxItemCredOutId;
import techne.lyceum.nucleo.modelo.ItensAuxiliar;
import techne.lyceum.nucleo.modelo.ItensAuxiliarId;
import techne.lyceum.nucleo.modelo.PlanopgtoespecAux;
import techne.lyceum.nucleo.modelo.PlanopgtoespecAuxId;
import techne.lyceum.nucleo.tabela.Ly_aux_lanc_deb_boleto;
import techne.lyceum.nucleo.tabela.Ly_aux_lanc_deb_boletoId;
import techne.lyceum.nucleo.tabela.Ly_itens_aux;
import techne.lyceum.nucleo.tabela.Ly_plano_esp_parc_aux;
import techne.lyceum.nucleo.tabela.Ly_plano_esp_parc_auxId;
import techne.lyceum.nucleo.tabela.Ly_plano_per_parc_aux;
import techne.lyceum.nucleo.tabela.Ly_plano_per_parc_auxId;
import techne.lyceum.nucleo.tabela.Ly_planopgtoperiodo_aux;
import techne.lyceum.nucleo.tabela.Ly_planopgtoperiodo_auxId;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoFinanceiroAuxiliar")
public class ServicoFinanceiroAuxiliarImpl implements ServicoFinanceiroAuxiliar {
	/**
	 * Shared data access used for native SQL, JPQL bulk deletes, entity inserts, existence checks,
	 * flushes and the key queries.
	 */
	Repositorio repositorio;
	ServicoData servicoData;
	/**
	 * Used only by cadastrarLancDebBoletoAuxiliar, to insert a new debit-boleto row after the
	 * existence check.
	 */
	ServicoAuxLancDebBoletoDAO servicoAuxLancDebBoletoDAO;
	
		/**
		 * Injected on the field rather than through a setter. It removes a session's item rows in
		 * apagarItensAuxiliares and inserts Ly_itens_aux entities in insereListaCobrancasItensAux.
		 */
		@Autowired
	private ServicoItensAuxDAO servicoItensAuxDAO;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}	
	
	@Autowired
	public void setServicoAuxLancDebBoletoDAO(ServicoAuxLancDebBoletoDAO servicoAuxLancDebBoletoDAO) {
		this.servicoAuxLancDebBoletoDAO = servicoAuxLancDebBoletoDAO;
	}

	/**
	 * Writes one LY_PARCELA_ACORDO_AUX row per installment and asks for a fresh key on every pass.
	 * For a session with no rows, three installments get keys 1, 2 and 3. LyceumException is
	 * thrown from a method with no throws clause, so it is unchecked. Spring therefore rolls back
	 * the whole transaction when any row fails, and rows written before the failure are not kept.
	 */
	@Override
	@Transactional
	public void insereListaParcelaAcordoAux(List<ParcelaPlanoDePagamentoTD> parcelas, String sessaoId) {
		try {
			
			for(ParcelaPlanoDePagamentoTD parcela : parcelas) {
				Long novaChave = this.obtemProximaChaveParcelaAcordpAux(sessaoId);
				// The total is rounded to two places with HALF_UP, so 150.005 becomes 150.01 and
				// 150.004 becomes 150.00. A null total raises a NullPointerException here, which
				// the catch below rewraps.
				BigDecimal valor = parcela.getValorTotalParcela().setScale(2, RoundingMode.HALF_UP);
				// For installment 3 the text is "Parcela 3 do acordo on-line.".
				String descricao = new StringBuilder("Parcela ").append(parcela.getParcela()).append(" do acordo on-line.").toString();
				Date dataVenc = parcela.getDataVencimentoParcela();
				// Holds the installment's own number, not a count, and it fills the PARCELA
				// column.
				Long numParcelas = parcela.getParcela();
				
				String sql = "INSERT INTO LY_PARCELA_ACORDO_AUX (SESSAO_ID, CHAVE, VALOR, DESCRICAO, DT_VENC, PARCELA) VALUES (:sessaoId, :novaChave, :valor, :descricao, :dataVenc, :numParcelas)";
		    	DataMap param = new DataMap();
		    	
	    		param.put("sessaoId", sessaoId);
	    		param.put("novaChave", novaChave);
	    		param.put("valor", valor);
	    		param.put("descricao", descricao.toString());
	    		param.put("dataVenc", dataVenc);
	    		param.put("numParcelas", numParcelas);   		
	    		
		    	repositorio.executaInsert(sql, param);
			}

		}catch (Throwable e) {
			// The caught Throwable is turned into a LyceumException whose message comes from the
			// support message key. That message is filled with the cause's text when there is a
			// cause, and with the exception's own text when there is none.
			throw new LyceumException(MensagemLyceum.getReplace("aonline.aplicacao.contate.suporte.informando.mensagem", e.getCause() == null ? e.getMessage() : e.getCause().getMessage()));
		}		
	}
	
	/**
	 * Deletes every agreement-installment row of the session through native SQL. It returns at
	 * once without querying when Validacoes.ehNullOuVazio flags the session id.
	 */
	@Override
	public void apagarParcelaAcordoAux(String sessaoId) {
		if( Validacoes.ehNullOuVazio(sessaoId) ) {
			return;
		}

		try {
			String sql = "DELETE FROM LY_PARCELA_ACORDO_AUX WHERE SESSAO_ID = :sessaoId ";
			
			Map<String, Object> params = new HashMap<>();
			params.put("sessaoId", sessaoId);

			repositorio.executaSQL(sql, params);
		
		}catch (Throwable e) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.aplicacao.contate.suporte.informando.mensagem", e.getCause() == null ? e.getMessage() : e.getCause().getMessage()));
		}

	}
	
	/**
	 * Returns the next CHAVE for the session's agreement installments. It queries the
	 * ParcelaAcordoAux entity, and isnull turns the max of an empty set into 0, so the first key
	 * is 1. With existing keys 1, 2 and 4 the result is 5. Numbering is per session, so different
	 * sessions reuse the same key values.
	 */
	private Long obtemProximaChaveParcelaAcordpAux(String sessaoId) {
		StringBuilder query = new StringBuilder();
		query
			.append(" select    (isnull(max(paa.id.chave),0) + 1 ) ")
			.append(" from    ParcelaAcordoAux paa ")
			.append(" where    (paa.id.sessaoId = :sessaoId)");

		Map<String, Object> params = new HashMap<>();
		params.put("sessaoId", sessaoId);

		return repositorio.buscarPrimeiroCampo(query.toString(), params);
	}	
	
	/**
	 * Removes the session's item rows through the DAO and rewraps any failure with the support
	 * message. apagarItensAuxiliaresBoleto and insereListaItensAuxiliaresCobrancasAntigas reach
	 * this method as well. A session id flagged by Validacoes.ehNullOuVazio makes it return
	 * without calling the DAO.
	 */
	@Override
	public void apagarItensAuxiliares(String sessaoId) {
		if( Validacoes.ehNullOuVazio(sessaoId) ) {
			return;
		}

		try {
			servicoItensAuxDAO.removerItensAuxSessao(sessaoId);
		}catch (Throwable e) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.aplicacao.contate.suporte.informando.mensagem", e.getCause() == null ? e.getMessage() : e.getCause().getMessage()));
		}

	}
	

	/**
	 * Inserts one ItensAuxiliar entity built from the map's valor, descricao, dtVenc, cobranca,
	 * itemcobranca, parcela and acordo entries. The session id is validated first, and the key is
	 * fetched before the map is read.
	 */
	@Override
	@Transactional
	public void cadastrarItemAuxiliar(String sessaoId, DataMap itemAuxiliarMap) {
		Validacoes.validarCampoObrigatorio(sessaoId, "ID da Sessão");
		
		Long chave = this.obtemProximaChaveItemAux(sessaoId);
		
		// A null map is swapped for an empty DataMap. The row is then still inserted, with its key
		// and whatever the typed getters return for absent entries.
		if(itemAuxiliarMap == null) {
			 itemAuxiliarMap = new DataMap(); 
		}
		
		ItensAuxiliar ia = new ItensAuxiliar(
				new ItensAuxiliarId(sessaoId, chave.longValue()), 
				itemAuxiliarMap.getBigDecimal("valor"), 
				itemAuxiliarMap.getString("descricao"), 
				itemAuxiliarMap.getDate("dtVenc"), 
				itemAuxiliarMap.getLong("cobranca"), 
				itemAuxiliarMap.getShort("itemcobranca"), 
				itemAuxiliarMap.getLong("parcela"), 
				itemAuxiliarMap.getLong("acordo") 				
		);
		
		repositorio.inserir(ia);
	}
	
	
	/**
	 * Public max-plus-one key for ItensAuxiliar rows in a session, with the same isnull rule as
	 * the agreement key: the first key is 1. cadastrarItemAuxiliar,
	 * insereListaCobrancasASeremAcordadasItensAux, insereListaCobrancasItensAux and
	 * inserirtemAuxiliar all draw their keys from it.
	 */
	@Override
	@Transactional
	public Long obtemProximaChaveItemAux(String sessaoId) {
		StringBuilder query = new StringBuilder();
		query
			.append(" select    (isnull(max(ia.id.chave),0) + 1 ) ")
			.append(" from    ItensAuxiliar ia ")
			.append(" where    (ia.id.sessaoId = :sessaoId)");

		Map<String, Object> params = new HashMap<>();
		params.put("sessaoId", sessaoId);

		return repositorio.buscarPrimeiroCampo(query.toString(), params);
	}
	
	
	/**
	 * Writes one LY_ITENS_AUX row per open charge through native SQL. Only session, key, value,
	 * description and charge are filled; the other columns get whatever the table supplies.
	 * Failures, including a null difference value, are rewrapped with the message key for an error
	 * at the start of the agreement calculation.
	 */
	@Override
	@Transactional
	public void insereListaCobrancasASeremAcordadasItensAux(List<CobrancaEmAbertoTD> cobrancasASeremAcordadas, String sessaoId) {
		try {

			for(CobrancaEmAbertoTD cobrancaEmAbertoTD : cobrancasASeremAcordadas) {
				
				Long novaChave = this.obtemProximaChaveItemAux(sessaoId);
				
				// For charge 123 the stored text is "Inserção da cobranca 123 para ACORDO ONLINE".
				StringBuilder descricao = new StringBuilder(new StringBuilder("Inserção da cobranca ").append(cobrancaEmAbertoTD.getCobranca()).append(" para ACORDO ONLINE").toString());
				// The difference is kept at four places with HALF_EVEN. For example, 10.12345
				// becomes 10.1234 because the digit before the 5 is even, and 10.12355 becomes
				// 10.1236.
				BigDecimal valor = cobrancaEmAbertoTD.getValorDiferenca().setScale(4, RoundingMode.HALF_EVEN);
				
				String sql = "INSERT INTO LY_ITENS_AUX (SESSAO_ID, CHAVE, VALOR, DESCRICAO, COBRANCA) VALUES (:sessaoId, :novaChave, :valor, :descricao, :cobranca)";
		    	DataMap param = new DataMap();
		    	
	    		param.put("sessaoId", sessaoId);
	    		param.put("novaChave", novaChave);
	    		param.put("valor", valor);
	    		param.put("descricao", descricao.toString());
	    		param.put("cobranca", cobrancaEmAbertoTD.getCobranca());

		    	repositorio.executaInsert(sql, param);
			}
			
			// The flush sits inside the try, so an error raised while pending changes are written
			// is also rewrapped with the agreement message.
			repositorio.flush();

		}catch (Throwable e) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.erro.no.inicio.do.calculo.do.acordo", e.getCause() == null ? e.getMessage() : e.getCause().getMessage()));
		}
	}
	
	/**
	 * Adds one item per charge map through the items DAO, reading the cobranca and valor entries.
	 * There is no try/catch here, so exceptions reach the caller as they are thrown.
	 */
	@Override
	@Transactional
	public void insereListaCobrancasItensAux(List<DataMap> cobrancasArray, String sessaoId) {

			for(DataMap cobrancaMap : cobrancasArray) {

				Long novaChave = this.obtemProximaChaveItemAux(sessaoId);

				Ly_itens_aux novo = new Ly_itens_aux();

				novo.setSessao_id(sessaoId);
				novo.setChave(novaChave);
				// The raw map value is appended, so charge 42 gives "Faturamento cobranca 42.". A
				// missing entry is appended as the text "null".
				novo.setDescricao(new StringBuilder("Faturamento cobranca ").append(cobrancaMap.get("cobranca")).append(".").toString());
				novo.setValor(cobrancaMap.getBigDecimal("valor"));
				novo.setCobranca(cobrancaMap.getLong("cobranca"));

				servicoItensAuxDAO.incluir(novo);
				
			}
			
			// Pushes the DAO inserts to the database before the method returns.
			repositorio.flush();

	}	
	
	/**
	 * Clears the session's items and then refills them from the open charges. Deleting first means
	 * the max query finds no rows, so the new items are numbered again from 1.
	 */
	@Override
	public void insereListaItensAuxiliaresCobrancasAntigas(List<CobrancaEmAbertoTD> cobrancasEmAbertoTD, String sessaoId) {
		this.apagarItensAuxiliares(sessaoId);
		this.insereListaCobrancasASeremAcordadasItensAux(cobrancasEmAbertoTD, sessaoId);
	}
	
	
	/**
	 * Records a charge's value and recalculated value for the session. Session and charge are
	 * validated, and both amounts are passed through as given. The flush sends the insert at once,
	 * so a database error for this row comes from this call rather than from commit.
	 */
	@Override
	public void insereAuxCobrancaAcerta(String sessaoId, Long cobranca, BigDecimal valor, BigDecimal valorRecalculado) {
		
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão Id");
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		
		AuxCobrancaAcertar aca = new AuxCobrancaAcertar(new AuxCobrancaAcertarId(sessaoId, cobranca.longValue()), valor, valorRecalculado);
				
		repositorio.inserir(aca);
		
		repositorio.flush();
	}
	
	/**
	 * Bulk-deletes the session's AuxCobrancaAcertar rows with JPQL. It validates the session id as
	 * required, so a missing id is rejected instead of being silently ignored as in the native-SQL
	 * deletes.
	 */
	@Override
	public void apagarAuxCobrancaAcerta(String sessaoId) {
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão Id");
		Map<String,Object> params=new HashMap<>();
		params.put("sessaoId", sessaoId);

		StringBuilder query = new StringBuilder(" delete AuxCobrancaAcertar aca where aca.id.sessaoId = :sessaoId ");
		repositorio.executeJPQL(query.toString(), params);
		
	}
	
	/**
	 * Boleto-flow entry that clears the session's items through apagarItensAuxiliares, with the
	 * same empty-session guard and error wrapping.
	 */
	@Override
	public void apagarItensAuxiliaresBoleto(String sessaoId) {
		this.apagarItensAuxiliares(sessaoId);
	}
	
	/**
	 * Turns each agreement installment map into a Ly_itens_aux entity, reading valor, parcela,
	 * dataDeVencimento and cobranca. Every row carries the same agreement number. All rows are
	 * flushed at the end, and any failure is rewrapped with the boleto-preparation message key.
	 */
	@Override
	@Transactional
	public void insereListaItensAuxBoleto(List<DataMap> cobrancasEmAcordado, Long acordo, String sessaoId) {
		try {
			
			for(DataMap dataMap : cobrancasEmAcordado) {
				Long novaChave = obtemProximaChaveItemAuxBoleto(sessaoId);
				Ly_itens_aux ia = new Ly_itens_aux();
				
				ia.setSessao_id(sessaoId);
				ia.setChave(novaChave);
				ia.setValor(dataMap.getBigDecimal("valor"));
				ia.setParcela(dataMap.getLong("parcela"));
				ia.setAcordo(acordo);
				ia.setDt_venc(dataMap.getDate("dataDeVencimento"));
				ia.setCobranca(dataMap.getLong("cobranca"));
				ia.setDescricao(new StringBuilder("Parcela ").append(dataMap.get("parcela")).append("do acordo on line.").toString());
				
				repositorio.inserir(ia);
			}
			
			repositorio.flush();
			
		}catch (Throwable e) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.boleto.erro.preparar.parcelas.boleto", e.getCause() == null ? e.getMessage() : e.getCause().getMessage()));
		}		
	}
	
	/**
	 * Runs the same query as obtemProximaChaveItemAux over ItensAuxiliar. Boleto items and the
	 * other item inserts therefore continue one key sequence per session.
	 */
	private Long obtemProximaChaveItemAuxBoleto(String sessaoId) {
		StringBuilder query = new StringBuilder();
		query
			.append(" select    (isnull(max(ia.id.chave),0) + 1 ) ")
			.append(" from    ItensAuxiliar ia ")
			.append(" where    (ia.id.sessaoId = :sessaoId)");

		Map<String, Object> params = new HashMap<>();
		params.put("sessaoId", sessaoId);

		return repositorio.buscarPrimeiroCampo(query.toString(), params);
	}	
	
	
	/**
	 * Lists the session's special payment plans for one debit entry. It joins responsible, debit
	 * entry, academic period and student, so plan rows without a match in any of these are left
	 * out. Both the session and the filter's debit entry are required, and a null filter fails on
	 * its first getter.
	 */
	@Override
	public List<DataMap> listarPlanoDePagamentoEspecialAux (
			String sessaoId, 
			FiltroResumoFinanceiroTD filtro)  {
				
		List<DataMap> listaPlanosPagamentoEspecialAux = null;
		
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		Validacoes.validarCampoObrigatorio(filtro.getLancDeb(), "Lançamento de Débito");

		filtro.verificarSeInformouAlunoOuResponsavel();

		Map<String, Object> params = new HashMap<>();
		
		StringBuilder aSQL = new StringBuilder();
		
		// Percentages are returned both as stored and times 100. A stored 0.15 therefore comes
		// back as 0.15 and as 15 in the _MULTIPLICADO column. Guarantor names come from subqueries
		// and are null when no responsible matches.
		aSQL.append(
			"SELECT LY_LANC_DEBITO.ALUNO AS CODALUNO, LY_ALUNO.NOME_COMPL, LY_PLANOPGTOESPEC_AUX.*, ")
			.append("LY_RESP_FINAN.TITULAR, ")
			.append("LY_PLANOPGTOESPEC_AUX.PERCENTENTRADA AS PERCENTENTRADAVALORINTEIRO, ")
			.append("LY_PLANOPGTOESPEC_AUX.PERCENTENTRADA *100  AS PERCENTENTRADA_MULTIPLICADO, ")
			.append("VW_PERIODO_LETIVO.DESCRICAO as descricaoPeriodo, ")
			.append("LY_PLANOPGTOESPEC_AUX.PERCENT_DIVIDA_ALUNO AS PERC_DIVIDA_ALUNOVALORINTEIRO, ")
			.append("LY_PLANOPGTOESPEC_AUX.PERCENT_DIVIDA_ALUNO *100  AS PERC_DIVIDA_ALUNO_MULTIPLICADO, ")
			.append("(SELECT RFF1.TITULAR FROM LY_RESP_FINAN RFF1 WHERE RFF1.RESP = LY_PLANOPGTOESPEC_AUX.FIADOR) AS NOME_FIADOR, ")
			.append("(SELECT RFF2.TITULAR FROM LY_RESP_FINAN RFF2 WHERE RFF2.RESP = LY_PLANOPGTOESPEC_AUX.FIADOR2) AS NOME_FIADOR2 ")
			.append("FROM LY_PLANOPGTOESPEC_AUX ")
			
			.append("INNER JOIN LY_RESP_FINAN ON LY_PLANOPGTOESPEC_AUX.RESP = LY_RESP_FINAN.RESP ")
			.append("INNER JOIN LY_LANC_DEBITO ON LY_PLANOPGTOESPEC_AUX.LANC_DEB = LY_LANC_DEBITO.LANC_DEB ")
			.append("INNER JOIN VW_PERIODO_LETIVO ON LY_LANC_DEBITO.ANO_REF = VW_PERIODO_LETIVO.ANO ").append("AND VW_PERIODO_LETIVO.PERIODO = LY_LANC_DEBITO.PERIODO_REF ")
			.append("INNER JOIN LY_ALUNO ON LY_LANC_DEBITO.ALUNO = LY_ALUNO.ALUNO ")
			.append("WHERE LY_PLANOPGTOESPEC_AUX.SESSAO_ID = :sessaoId ")
			.append("  AND LY_PLANOPGTOESPEC_AUX.LANC_DEB = :lancDebito ");
			
			params.put("sessaoId", sessaoId);
			params.put("lancDebito", filtro.getLancDeb());
		
			// Each optional condition is appended together with its parameter. The SQL and the
			// parameter map always name the same placeholders.
			if(filtro.responsFinanceiroEstaDefinido()) {
				aSQL.append("AND LY_PLANOPGTOESPEC_AUX.RESP = :codResponsavel ");
				params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
			}
			
			if(filtro.alunoEstaDefinido()){
				aSQL.append("AND LY_LANC_DEBITO.ALUNO = :codAluno  ");
				params.put("codAluno", filtro.getIdAluno());
			}
			
			if(filtro.anoEstaDefinido()) {
				aSQL.append("AND LY_LANC_DEBITO.ANO_REF = :ano ");
				params.put("ano", filtro.getAno());
			}
			
			if(filtro.periodoEstaDefinido()) {
				aSQL.append("AND LY_LANC_DEBITO.PERIODO_REF = :periodo ");
				params.put("periodo", filtro.getPeriodo());
			}
			
			// Keeps plans whose period overlaps the filter range at any point. For example, a
			// February–June period matches a filter of June–December because DT_INICIO is on or
			// before the end and DT_FIM is on or after the start.
			if(filtro.datasEstaoDefinidas()) {
				aSQL.append("AND VW_PERIODO_LETIVO.DT_INICIO <= :dataFim  ");
				aSQL.append("AND VW_PERIODO_LETIVO.DT_FIM >= :dataInicio ");
				params.put("dataInicio", filtro.getDataInicio());
				params.put("dataFim", filtro.getDataFim());
			}
			
			// Newest starting year first, then highest debit entry within a year.
			aSQL.append(" ORDER BY ANO_INICIAL DESC, LY_LANC_DEBITO.LANC_DEB DESC ");
			
			listaPlanosPagamentoEspecialAux = repositorio.buscarSqlMap(aSQL.toString(), params);
		
		return listaPlanosPagamentoEspecialAux;
	}
	
	/**
	 * Inserts one special-plan row keyed by session, lancDeb and resp, and flushes it at once. A
	 * null or empty map returns without inserting. Percentages arrive as whole numbers and are
	 * stored as fractions, which the listing multiplies back. For example, 15 is stored as 0.15
	 * and listed again as 15.
	 */
	@Override
	@Transactional
	public void cadastrarPlanoPagamentoEspecialAux(String sessaoId, DataMap planosPagamentoEspecialMap) {
		
		if((planosPagamentoEspecialMap==null) || (planosPagamentoEspecialMap.isEmpty())) {
			return;
		}
		
		PlanopgtoespecAux ppea = new PlanopgtoespecAux();
		
		PlanopgtoespecAuxId ppeaId = new PlanopgtoespecAuxId();
		
		ppeaId.setSessaoId(sessaoId);
		ppeaId.setLancDeb(planosPagamentoEspecialMap.getLong("lancDeb"));
		ppeaId.setResp(planosPagamentoEspecialMap.getString("resp"));
		
		ppea.setId(ppeaId);
		
		ppea.setAnoInicial(planosPagamentoEspecialMap.getShort("anoInicial"));
		// For each flag, a null entry stays null. Otherwise the first character of
		// Formatador.toSN's result is stored, so an empty result from toSN would throw.
		ppea.setAplicabolsa(planosPagamentoEspecialMap.get("aplicabolsa") == null ? null : Formatador.toSN(planosPagamentoEspecialMap.get("aplicabolsa")).toCharArray()[0]);
		ppea.setAplicabolsaRfprinc(planosPagamentoEspecialMap.get("aplicabolsaRfprinc") == null ? null : Formatador.toSN(planosPagamentoEspecialMap.get("aplicabolsaRfprinc")).toCharArray()[0]);
		// A null or empty-string discount becomes null. Any other value is divided by 100 without
		// a rounding mode, which is exact for every finite decimal: 7.5 becomes 0.075.
		ppea.setDesconto(planosPagamentoEspecialMap.get("desconto") != null && !"".equals(planosPagamentoEspecialMap.get("desconto")) ? planosPagamentoEspecialMap.getBigDecimal("desconto").divide(BigDecimal.valueOf(100,0)) : null);
		ppea.setDescPercValor(planosPagamentoEspecialMap.getString("descPercValor"));
		ppea.setDiaVencimento(planosPagamentoEspecialMap.getShort("diaVencimento"));
		ppea.setDtUltAlt(planosPagamentoEspecialMap.getDate("dtUltAlt"));
		ppea.setFiador(planosPagamentoEspecialMap.getString("fiador"));
		ppea.setFiador2(planosPagamentoEspecialMap.getString("fiador2"));
		ppea.setMesInicial(planosPagamentoEspecialMap.getShort("mesInicial"));
		ppea.setNumParcelas(planosPagamentoEspecialMap.getShort("numParcelas"));
		ppea.setNumParcelasInsc(planosPagamentoEspecialMap.getShort("numParcelasInsc"));
		ppea.setPercentDividaAluno( planosPagamentoEspecialMap.get("percentDividaAluno") != null && !"".equals(planosPagamentoEspecialMap.get("percentDividaAluno"))  ? planosPagamentoEspecialMap.getBigDecimal("percentDividaAluno").divide(BigDecimal.valueOf(100,0)) : null);
		ppea.setPercententrada(planosPagamentoEspecialMap.get("percententrada") != null && !"".equals(planosPagamentoEspecialMap.get("percententrada")) ? planosPagamentoEspecialMap.getBigDecimal("percententrada").divide(BigDecimal.valueOf(100,0)) : null);
		ppea.setRateiaRestanteDivida(planosPagamentoEspecialMap.get("rateiaRestanteDivida") == null ? null : Formatador.toSN(planosPagamentoEspecialMap.get("rateiaRestanteDivida")).toCharArray()[0]);
		ppea.setRfPrincipal(planosPagamentoEspecialMap.get("rfPrincipal") == null ?  null : Formatador.toSN(planosPagamentoEspecialMap.get("rfPrincipal")).toCharArray()[0]);
		
		repositorio.inserir(ppea);
		repositorio.flush();
	}
	
	/**
	 * Deletes every special-plan row of the session, and returns without querying when the session
	 * id is flagged.
	 */
	@Override
	@Transactional
	public void removerPlanosPagamentoEspecialAux (String sessaoId) {
		if( Validacoes.ehNullOuVazio(sessaoId) ) {
			return;
		}
		
		String sql = "DELETE FROM LY_PLANOPGTOESPEC_AUX WHERE SESSAO_ID = :sessaoId ";
		
		Map<String, Object> params = new HashMap<>();
		
		params.put("sessaoId", sessaoId);
		
		repositorio.executaSQL(sql, params);
	}
	
	/**
	 * Deletes a session's special plans for one debit entry. When resp is blank, the RESP
	 * condition and its parameter are both left out, so rows for every responsible of that debit
	 * entry are removed.
	 */
	@Override
	@Transactional
	public void removerPlanoPagamentoEspecialAux (String sessaoId, String resp, Long lancDebito) {
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		Validacoes.validarCampoObrigatorio(lancDebito, "Lançamento de Débito");
		
		Map<String, Object> params = new HashMap<>();
		
		String sql = "DELETE FROM LY_PLANOPGTOESPEC_AUX " + 
				"WHERE SESSAO_ID = :sessaoId " + 
				"AND       LANC_DEB = :lancDebito";
		
		if(!Validacoes.ehNullOuVazio(resp)) {
			sql += "     AND RESP = :resp  ";
			params.put("resp", resp);
		}
				
		params.put("sessaoId", sessaoId);
		params.put("lancDebito", lancDebito);
				
		repositorio.executaSQL(sql, params);
	}
	
	/**
	 * Period counterpart of the special-plan listing. It filters on the aux table's own ALUNO, ANO
	 * and PERIODO columns, needs no debit entry, and also returns DESCONTO times 100. No ORDER BY
	 * is added, so row order is whatever the database returns.
	 */
	@Override
	public List<DataMap> listarPlanoDePagamentoPeriodoAux (
			String sessaoId, 
			FiltroResumoFinanceiroTD filtro) {
		
		List<DataMap> listaPlanosPagamentosAux = null;
		
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> params = new HashMap<>();
		
		StringBuilder aSQL = new StringBuilder();
		
		aSQL.append(
			"SELECT LY_ALUNO.ALUNO AS CODALUNO, LY_ALUNO.NOME_COMPL, LY_PLANOPGTOPERIODO_AUX.*, ")
			.append("LY_RESP_FINAN.TITULAR, ")
					.append("LY_PLANOPGTOPERIODO_AUX.PERCENTENTRADA AS PERCENTENTRADAVALORINTEIRO, ")
					.append("LY_PLANOPGTOPERIODO_AUX.PERCENTENTRADA *100 AS PERCENTENTRADA_MULTIPLICADO, ")

					.append("VW_PERIODO_LETIVO.DESCRICAO as descricaoPeriodo, ")
					.append("LY_PLANOPGTOPERIODO_AUX.PERCENT_DIVIDA_ALUNO AS PERC_DIVIDA_ALUNOVALORINTEIRO, ")
					.append("LY_PLANOPGTOPERIODO_AUX.PERCENT_DIVIDA_ALUNO *100  AS PERC_DIVIDA_ALUNO_MULTIPLICADO, ")
					.append("LY_PLANOPGTOPERIODO_AUX.DESCONTO *100  AS DESCONTO_MULTIPLICADO, ")

					.append("(SELECT RFF1.TITULAR FROM LY_RESP_FINAN RFF1 WHERE RFF1.RESP = LY_PLANOPGTOPERIODO_AUX.FIADOR) AS NOME_FIADOR, ")
					.append("(SELECT RFF2.TITULAR FROM LY_RESP_FINAN RFF2 WHERE RFF2.RESP = LY_PLANOPGTOPERIODO_AUX.FIADOR2) AS NOME_FIADOR2 ")
					.append("FROM LY_PLANOPGTOPERIODO_AUX ")
					
					.append("INNER JOIN LY_RESP_FINAN ON LY_PLANOPGTOPERIODO_AUX.RESP = LY_RESP_FINAN.RESP ")
					.append("INNER JOIN LY_ALUNO ON LY_PLANOPGTOPERIODO_AUX.ALUNO = LY_ALUNO.ALUNO ")
					.append("INNER JOIN VW_PERIODO_LETIVO ON LY_PLANOPGTOPERIODO_AUX.ANO = VW_PERIODO_LETIVO.ANO ")
					.append("AND LY_PLANOPGTOPERIODO_AUX.PERIODO = VW_PERIODO_LETIVO.PERIODO ")
					
					.append("WHERE LY_PLANOPGTOPERIODO_AUX.SESSAO_ID = :sessaoId ");
					
					params.put("sessaoId", sessaoId);
					
					if(filtro.responsFinanceiroEstaDefinido()) {
						aSQL.append("AND LY_PLANOPGTOPERIODO_AUX.RESP = :codResponsavel ");
						params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
					}
					
					if(filtro.alunoEstaDefinido()) {
						aSQL.append("AND LY_PLANOPGTOPERIODO_AUX.ALUNO = :codAluno ");
						params.put("codAluno", filtro.getIdAluno());
					}
					
					if(filtro.anoEstaDefinido()) {
						aSQL.append("AND LY_PLANOPGTOPERIODO_AUX.ANO = :ano ");
						params.put("ano", filtro.getAno());
					}
					
					if(filtro.periodoEstaDefinido()) {
						aSQL.append("AND LY_PLANOPGTOPERIODO_AUX.PERIODO = :periodo ");
						params.put("periodo", filtro.getPeriodo());
					}
					
					if(filtro.datasEstaoDefinidas()) {
						aSQL.append("AND VW_PERIODO_LETIVO.DT_INICIO <= :dataFim ");
						aSQL.append("AND VW_PERIODO_LETIVO.DT_FIM >= :dataInicio ");
						params.put("dataInicio", filtro.getDataInicio());
						params.put("dataFim", filtro.getDataFim());
					}
			
		
		listaPlanosPagamentosAux = repositorio.buscarSqlMap(aSQL.toString(), params);
		
		return listaPlanosPagamentosAux;
	}
	
	/**
	 * Inserts a period-plan row unless its five-part key (session, resp, ano, periodo, aluno)
	 * already exists. In that case it returns silently and the first row's values stay. Unlike the
	 * special plan, percentages and the discount are stored exactly as received, with no division
	 * by 100.
	 */
	@Override
	@Transactional
	public void cadastrarPlanoPagamentoPeriodoAux(String sessaoId, DataMap planoPagamentoPeriodoMap) {
		
		if((planoPagamentoPeriodoMap==null) || (planoPagamentoPeriodoMap.isEmpty())) {
			return;
		}
		
		String aluno = planoPagamentoPeriodoMap.getString("aluno");
		String resp= planoPagamentoPeriodoMap.getString("resp");
		Short ano = planoPagamentoPeriodoMap.getShort("ano");
		Byte periodo = planoPagamentoPeriodoMap.getByte("periodo");
		
		if(repositorio.existeId(new Ly_planopgtoperiodo_auxId(sessaoId, resp,ano,periodo,aluno), Ly_planopgtoperiodo_aux.class)){
			return;
		}
		
		Ly_planopgtoperiodo_aux pppa = new Ly_planopgtoperiodo_aux();
				
		pppa.setSessao_id(sessaoId);
		pppa.setAluno(aluno);
		pppa.setResp(resp);
		pppa.setAno(ano);
		pppa.setPeriodo(periodo);
		pppa.setAno_inicial(planoPagamentoPeriodoMap.getShort("ano_inicial"));
		// Each flag field follows the same rule: null stays null, otherwise the first character of
		// Formatador.toSN's result is stored.
		pppa.setAplicabolsa((planoPagamentoPeriodoMap.get("aplicabolsa") == null ? null : Formatador.toSN(planoPagamentoPeriodoMap.get("aplicabolsa")).toCharArray()[0]));
		pppa.setAplicabolsa_rfprinc((planoPagamentoPeriodoMap.get("aplicabolsa_rfprinc") == null ? null : Formatador.toSN(planoPagamentoPeriodoMap.get("aplicabolsa_rfprinc")).toCharArray()[0]));
		pppa.setDesconto(planoPagamentoPeriodoMap.get("desconto") == null ? null : planoPagamentoPeriodoMap.getBigDecimal("desconto"));
		pppa.setDesc_perc_valor(planoPagamentoPeriodoMap.getString("desc_perc_valor"));
		pppa.setDia_vencimento(planoPagamentoPeriodoMap.getShort("dia_vencimento"));
		pppa.setDt_ult_alt(planoPagamentoPeriodoMap.getDate("dt_ult_alt"));
		pppa.setFiador(planoPagamentoPeriodoMap.getString("fiador"));
		pppa.setFiador2(planoPagamentoPeriodoMap.getString("fiador2"));
		pppa.setMes_inicial(planoPagamentoPeriodoMap.getShort("mes_inicial"));
		pppa.setNum_parcelas(planoPagamentoPeriodoMap.getShort("num_parcelas"));
		pppa.setNum_parcelas_insc(planoPagamentoPeriodoMap.getShort("num_parcelas_insc"));
		pppa.setPercent_divida_aluno(planoPagamentoPeriodoMap.get("percent_divida_aluno") == null ? null : planoPagamentoPeriodoMap.getBigDecimal("percent_divida_aluno"));
		pppa.setPercententrada(planoPagamentoPeriodoMap.getBigDecimal("percententrada"));
		pppa.setRateia_restante_divida(planoPagamentoPeriodoMap.get("rateia_restante_divida") == null ? null : Formatador.toSN(planoPagamentoPeriodoMap.get("rateia_restante_divida")).toCharArray()[0]);
		pppa.setAgencia(planoPagamentoPeriodoMap.getString("agencia"));
		pppa.setAparece_extrato_aluno((planoPagamentoPeriodoMap.get("aparece_extrato_aluno") == null ? null : Formatador.toSN(planoPagamentoPeriodoMap.get("aparece_extrato_aluno")).toCharArray()[0]));
		pppa.setBanco(planoPagamentoPeriodoMap.getShort("banco"));
		pppa.setConta_banco(planoPagamentoPeriodoMap.getString("conta_banco"));
		pppa.setDv_agencia(planoPagamentoPeriodoMap.getString("dv_agencia"));
		pppa.setDv_agencia_conta(planoPagamentoPeriodoMap.getString("dv_agencia_conta"));
		pppa.setDv_conta(planoPagamentoPeriodoMap.getString("dv_conta"));
		pppa.setImpr_bol_matr_web(planoPagamentoPeriodoMap.get("impr_bol_matr_web") == null ? null : Formatador.toSN(planoPagamentoPeriodoMap.get("impr_bol_matr_web")).toCharArray()[0]);
		pppa.setOutras_dividas(planoPagamentoPeriodoMap.get("outras_dividas") == null ? null : Formatador.toSN(planoPagamentoPeriodoMap.get("outras_dividas")).toCharArray()[0]);
		pppa.setSerie(planoPagamentoPeriodoMap.getShort("serie"));
		pppa.setOperacao(planoPagamentoPeriodoMap.getShort("operacao"));
		// containsKey decides which key is read, so a present plano_pag wins even when its value
		// is null, and planopag is read only when plano_pag is absent.
		if (planoPagamentoPeriodoMap.containsKey("plano_pag")) {
			pppa.setPlanopag(planoPagamentoPeriodoMap.getString("plano_pag"));
		} else {
			pppa.setPlanopag(planoPagamentoPeriodoMap.getString("planopag"));
		}
		pppa.setValor_estimado(planoPagamentoPeriodoMap.get("valor_estimado") == null ? null : planoPagamentoPeriodoMap.getBigDecimal("valor_estimado"));

		// No flush follows, so the insert is written whenever the persistence context next flushes
		// or commits.
		repositorio.inserir(pppa);
	}	
	
	/**
	 * Deletes all period-plan rows of the session, skipping the query when the session id is
	 * flagged.
	 */
	@Override
	@Transactional
	public void removerPlanosPagamentoPeriodoAux (String sessaoId) {
		if( Validacoes.ehNullOuVazio(sessaoId) ) {
			return;
		}
		
		String sql = "DELETE FROM LY_PLANOPGTOPERIODO_AUX WHERE SESSAO_ID = :sessasoId ";
		
		Map<String, Object> params = new HashMap<>();
		
		params.put("sessasoId", sessaoId);
		
		repositorio.executaSQL(sql, params);
	}
	
	/**
	 * Deletes exactly one period plan; all five key parts are validated as required before the
	 * delete runs.
	 */
	@Override
	@Transactional
	public void removerPlanoPagamentoPeriodoAux (String sessaoId, String resp, Short ano, Byte periodo, String aluno) {
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		Validacoes.validarCampoObrigatorio(resp, "Código do Responsável");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Periodo");
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
				
		String sql = "DELETE FROM LY_PLANOPGTOPERIODO_AUX " + 
				"WHERE SESSAO_ID = :sessasoId " + 
				"AND       RESP = :resp " + 
				"AND       ANO = :ano " + 
				"AND       PERIODO = :periodo " + 
				"AND      ALUNO = :aluno ";
				
		Map<String, Object> params = new HashMap<>();
				
		params.put("sessasoId", sessaoId);
		params.put("resp", resp);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("aluno", aluno);
				
		repositorio.executaSQL(sql, params);
	}	
	
	/**
	 * Lists the session's per-installment percentage rows for period plans, with responsible and
	 * student names. It uses the same optional filters and period-overlap rule as the plan
	 * listings, and no ORDER BY.
	 */
	@Override
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoPeriodoAux(
			String sessaoId, 
			FiltroResumoFinanceiroTD filtro) {
		
		List<DataMap> listaPercentual = null;
		
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> params = new HashMap<>();
		
		StringBuilder aSQL = new StringBuilder();
		
		aSQL.append(
					"SELECT LY_PLANO_PER_PARC_AUX.*, LY_RESP_FINAN.TITULAR, LY_ALUNO.NOME_COMPL, "
					+ "      LY_ALUNO.ALUNO FROM LY_PLANO_PER_PARC_AUX ")
					.append("INNER JOIN LY_RESP_FINAN ON LY_PLANO_PER_PARC_AUX.RESP = LY_RESP_FINAN.RESP ")
					.append("INNER JOIN VW_PERIODO_LETIVO ON LY_PLANO_PER_PARC_AUX.ANO = VW_PERIODO_LETIVO.ANO ")
					.append("AND LY_PLANO_PER_PARC_AUX.PERIODO = VW_PERIODO_LETIVO.PERIODO ")
					.append("INNER JOIN LY_ALUNO ON LY_PLANO_PER_PARC_AUX.ALUNO = LY_ALUNO.ALUNO ")
					.append("WHERE LY_PLANO_PER_PARC_AUX.SESSAO_ID = :sessaoId ");
					
					params.put("sessaoId", sessaoId);
					
					if(filtro.responsFinanceiroEstaDefinido()) {
						aSQL.append("AND LY_PLANO_PER_PARC_AUX.RESP = :codResponsavel ");
						params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
					}
					
					if(filtro.alunoEstaDefinido()) {
						aSQL.append("AND LY_PLANO_PER_PARC_AUX.ALUNO = :codAluno ");
						params.put("codAluno", filtro.getIdAluno());
					}
					
					if(filtro.anoEstaDefinido()) {
						aSQL.append("AND LY_PLANO_PER_PARC_AUX.ANO = :ano ");
						params.put("ano", filtro.getAno());
					}
					
					if(filtro.periodoEstaDefinido()) {
						aSQL.append("AND LY_PLANO_PER_PARC_AUX.PERIODO = :periodo ");
						params.put("periodo", filtro.getPeriodo());
					}
					
					if(filtro.datasEstaoDefinidas()) {
						aSQL.append("AND VW_PERIODO_LETIVO.DT_INICIO <= :dataFim  ");
						aSQL.append("AND VW_PERIODO_LETIVO.DT_FIM >= :dataInicio ");
						params.put("dataInicio", filtro.getDataInicio());
						params.put("dataFim", filtro.getDataFim());
					}
			
		listaPercentual = repositorio.buscarSqlMap(aSQL.toString(), params);
		
		return listaPercentual;
	}
	
	/**
	 * Returns one map per responsible, year, period and student group, each carrying its
	 * installment percentages. The first query finds the groups. Each group then costs one more
	 * query, so two groups mean three queries in total. A null or empty group list is returned as
	 * received, and no installment query runs.
	 */
	@Override
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoPeriodoAuxAgrupadas( String sessaoId, 
			FiltroResumoFinanceiroTD filtro) {
		
		List<DataMap> listaResps = null;
		
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> paramsResps = new HashMap<>();
		StringBuilder sqlResps = new StringBuilder();
		sqlResps.append("SELECT LY_PLANO_PER_PARC_AUX.RESP, LY_PLANO_PER_PARC_AUX.ANO, LY_PLANO_PER_PARC_AUX.PERIODO, ")
		       .append("       LY_RESP_FINAN.TITULAR, LY_ALUNO.NOME_COMPL, ")
			   .append("       LY_ALUNO.ALUNO FROM LY_PLANO_PER_PARC_AUX ")
			   .append("INNER JOIN LY_RESP_FINAN ON LY_PLANO_PER_PARC_AUX.RESP = LY_RESP_FINAN.RESP ")
			   .append("INNER JOIN VW_PERIODO_LETIVO ON LY_PLANO_PER_PARC_AUX.ANO = VW_PERIODO_LETIVO.ANO ")
			   .append("AND LY_PLANO_PER_PARC_AUX.PERIODO = VW_PERIODO_LETIVO.PERIODO ")
			   .append("INNER JOIN LY_ALUNO ON LY_PLANO_PER_PARC_AUX.ALUNO = LY_ALUNO.ALUNO ")
			   .append("WHERE LY_PLANO_PER_PARC_AUX.SESSAO_ID = :sessaoId ");
		
		paramsResps.put("sessaoId", sessaoId);
					
		if(filtro.responsFinanceiroEstaDefinido()) {
			sqlResps.append("AND LY_PLANO_PER_PARC_AUX.RESP = :codResponsavel ");
			paramsResps.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		}
					
		if(filtro.alunoEstaDefinido()) {
			sqlResps.append("AND LY_PLANO_PER_PARC_AUX.ALUNO = :codAluno ");
			paramsResps.put("codAluno", filtro.getIdAluno());
		}
					
		if(filtro.anoEstaDefinido()) {
			sqlResps.append("AND LY_PLANO_PER_PARC_AUX.ANO = :ano ");
			paramsResps.put("ano", filtro.getAno());
		}
					
		if(filtro.periodoEstaDefinido()) {
			sqlResps.append("AND LY_PLANO_PER_PARC_AUX.PERIODO = :periodo ");
			paramsResps.put("periodo", filtro.getPeriodo());
		}
		
		if(filtro.datasEstaoDefinidas()) {
			sqlResps.append("AND VW_PERIODO_LETIVO.DT_INICIO <= :dataFim  ");
			sqlResps.append("AND VW_PERIODO_LETIVO.DT_FIM >= :dataInicio ");
			paramsResps.put("dataInicio", filtro.getDataInicio());
			paramsResps.put("dataFim", filtro.getDataFim());
		}
		
		// The GROUP BY names every selected column, so it serves only to collapse duplicate rows
		// into one per group.
		sqlResps.append("GROUP BY LY_PLANO_PER_PARC_AUX.RESP, LY_PLANO_PER_PARC_AUX.ANO, LY_PLANO_PER_PARC_AUX.PERIODO, ")
			.append("LY_RESP_FINAN.TITULAR, LY_ALUNO.NOME_COMPL, LY_ALUNO.ALUNO ");
			
			listaResps = repositorio.buscarSqlMap(sqlResps.toString(), paramsResps);
			
			if((listaResps == null) || (listaResps.isEmpty())) {
				return listaResps;
			}
			
			for(DataMap resp : listaResps) {
				
				// This query filters only on the group's key. The date filter of the first query
				// is not applied again, so every installment of a matching group is returned.
				String sqlParcelas = "SELECT PARCELA, PERCENT_DIVIDA_ALUNO, PERCENT_DIVIDA_ALUNO * 100 AS PERCENT_DIVIDA_ALUNO_MULTIPICADO FROM LY_PLANO_PER_PARC_AUX " + 
						"WHERE SESSAO_ID = :sessaoId " + 
						"AND       RESP = :resp " + 
						"AND       ANO = :ano " + 
						"AND       PERIODO = :periodo " + 
						"AND       ALUNO = :aluno ";
				
				Map<String, Object> paramsParcelas = new HashMap<>();
				
				paramsParcelas.put("sessaoId", sessaoId);
				// The group's key is read back under upper-case column names, so those names must
				// match the keys of the maps produced by the first query.
				paramsParcelas.put("resp", resp.getString("RESP"));
				paramsParcelas.put("ano", resp.getShort("ANO"));
				paramsParcelas.put("periodo", resp.getByte("PERIODO"));
				paramsParcelas.put("aluno", resp.getString("ALUNO"));

				List<DataMap> listaParcelas = repositorio.buscarSqlMap(sqlParcelas, paramsParcelas);
				
				resp.put("listaParcelas", listaParcelas);
			}

		return listaResps;
	}
	
	/**
	 * Inserts one installment percentage for a period plan unless its six-part key already exists,
	 * in which case it returns silently. The percentage is stored exactly as received.
	 */
	@Override
	@Transactional
	public void cadastrarPlanoPercentualPagamentoAux(String sessaoId, DataMap planoPercentualPagamentoMap){
		
		if((planoPercentualPagamentoMap==null) || (planoPercentualPagamentoMap.isEmpty())) {
			return;
		}
		
		String aluno = planoPercentualPagamentoMap.getString("aluno");
		String resp= planoPercentualPagamentoMap.getString("resp");
		Short ano = planoPercentualPagamentoMap.getShort("ano");
		Byte periodo =  planoPercentualPagamentoMap.getByte("periodo");
		Long parcela =  planoPercentualPagamentoMap.getLong("parcela");
		
		if(repositorio.existeId(new Ly_plano_per_parc_auxId(sessaoId, resp,ano,periodo,aluno, parcela), Ly_plano_per_parc_aux.class)){
			return;
		}
		
		Ly_plano_per_parc_aux pppa = new Ly_plano_per_parc_aux();
				
		pppa.setSessao_id(sessaoId);
		pppa.setAluno(aluno);
		pppa.setResp(resp);
		pppa.setAno(ano);
		pppa.setPeriodo(periodo);
		pppa.setParcela(parcela);
		pppa.setPercent_divida_aluno(planoPercentualPagamentoMap.getBigDecimal("percent_divida_aluno"));
		
		repositorio.inserir(pppa);
		
	}	
	
	/**
	 * Deletes every period installment-percentage row of the session, and returns without querying
	 * when the session id is flagged.
	 */
	@Override
	@Transactional
	public void removerPlanosPercentuaisPagamentoAux (String sessaoId) {
		if( Validacoes.ehNullOuVazio(sessaoId) ) {
			return;
		}
		
		String sql = "DELETE FROM LY_PLANO_PER_PARC_AUX WHERE SESSAO_ID = :sessasoId ";
		
		Map<String, Object> params = new HashMap<>();
		
		params.put("sessasoId", sessaoId);
		
		repositorio.executaSQL(sql, params);
	}
	
	/**
	 * Session, year, period and student are required, but resp and parcela are optional. Leaving
	 * out parcela deletes every installment of that student and period. Leaving out resp as well
	 * deletes them for every responsible.
	 */
	@Override
	@Transactional
	public void removerPlanoPercentualPagamentoAux (String sessaoId, String resp, Short ano, Byte periodo, String aluno, Long parcela) {
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Periodo");
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
				
		Map<String, Object> params = new HashMap<>();
				
		String sql = "DELETE FROM LY_PLANO_PER_PARC_AUX " + 
				"WHERE SESSAO_ID = :sessasoId " + 
				"AND      ANO = :ano " + 
				"AND       PERIODO = :periodo " + 
				"AND       ALUNO = :aluno ";
				
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(parcela)) {
			sql += "    AND  PARCELA = :parcela ";
			params.put("parcela", parcela);
		}
		
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(resp)) {
			sql += "    AND  RESP = :resp ";
			params.put("resp", resp);
		}
				
		params.put("sessasoId", sessaoId);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("aluno", aluno);
				
		repositorio.executaSQL(sql, params);
	}	
	
	/**
	 * Records a debit-boleto row for one student, responsible, period and installment. The seven
	 * identifying values and the due date are required, while the discount and charge groups may
	 * be null. The key is read back from the built entity, and the row is inserted through the DAO
	 * only when that key is not yet stored, so a repeated call does nothing.
	 */
	@Override
	@Transactional
	public void cadastrarLancDebBoletoAuxiliar(String sessaoId,
			String idReponsavel, 
			String idAluno,
			Short ano, 
			Byte periodo, 
			Short parcela, 
			Date dtVenc, 
			String grupoDesconto, 
			String grupoEncargo) {
		
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		Validacoes.validarCampoObrigatorio(idReponsavel, "Código do Responsável");
		Validacoes.validarCampoObrigatorio(idAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Periodo");
		Validacoes.validarCampoObrigatorio(parcela, "Parcela");
		Validacoes.validarCampoObrigatorio(dtVenc, "Data de Vencimento");
		
		Ly_aux_lanc_deb_boleto ldbNovo = new Ly_aux_lanc_deb_boleto();
				
		ldbNovo.setSessao_id(sessaoId);
		ldbNovo.setAluno(idAluno);
		ldbNovo.setParcela(parcela);
		ldbNovo.setResp(idReponsavel);
		ldbNovo.setAno(ano);
		ldbNovo.setPeriodo(periodo);
		ldbNovo.setDt_venc(dtVenc);
		ldbNovo.setGrupo_desconto(grupoDesconto);
		ldbNovo.setGrupo_encargo(grupoEncargo);

		Ly_aux_lanc_deb_boletoId ldbID = (Ly_aux_lanc_deb_boletoId) ldbNovo.getPK();

		if (!repositorio.existeId(ldbID, Ly_aux_lanc_deb_boleto.class)){
			servicoAuxLancDebBoletoDAO.incluir(ldbNovo);
		}
	}
	
	/**
	 * Deletes all debit-boleto rows of the session; unlike the plan deletes, a missing session id
	 * is rejected by validation rather than skipped.
	 */
	@Override
	@Transactional
	public void removerLancDebBoletoAuxiliar (String sessaoId) {
		
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		
		String sql = "DELETE FROM LY_AUX_LANC_DEB_BOLETO WHERE SESSAO_ID = :sessasoId ";
		
		Map<String, Object> params = new HashMap<>();
		
		params.put("sessasoId", sessaoId);
		
		repositorio.executaSQL(sql, params);
	}
	
	/**
	 * Lists per-installment percentages of special plans for one required debit entry. Student,
	 * year and period are checked through the debit entry's own columns, since the special aux
	 * table is joined only by LANC_DEB.
	 */
	@Override
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoEspecialAux(
			String sessaoId, 
			FiltroResumoFinanceiroTD filtro) {
		
		List<DataMap> listaPercentual = null;
		
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		Validacoes.validarCampoObrigatorio(filtro.getLancDeb(), "Lançamento de Débito");

		filtro.verificarSeInformouAlunoOuResponsavel();

		Map<String, Object> params = new HashMap<>();
		
		StringBuilder aSQL = new StringBuilder();
		
		aSQL.append(
				"SELECT LY_PLANO_ESP_PARC_AUX.*, LY_RESP_FINAN.TITULAR, LY_ALUNO.NOME_COMPL, "
						+ "       LY_ALUNO.ALUNO FROM LY_PLANO_ESP_PARC_AUX ")
						.append("INNER JOIN LY_RESP_FINAN ON LY_PLANO_ESP_PARC_AUX.RESP = LY_RESP_FINAN.RESP ")
						.append("INNER JOIN LY_LANC_DEBITO ON LY_PLANO_ESP_PARC_AUX.LANC_DEB = LY_LANC_DEBITO.LANC_DEB ")
						.append("INNER JOIN VW_PERIODO_LETIVO ON LY_LANC_DEBITO.ANO_REF = VW_PERIODO_LETIVO.ANO ")
						.append("AND VW_PERIODO_LETIVO.PERIODO = LY_LANC_DEBITO.PERIODO_REF ")
						.append("INNER JOIN LY_ALUNO ON LY_LANC_DEBITO.ALUNO = LY_ALUNO.ALUNO ")
						.append("WHERE LY_PLANO_ESP_PARC_AUX.SESSAO_ID = :sessaoId ")
						.append("  AND LY_PLANO_ESP_PARC_AUX.LANC_DEB = :lancDebito ");
						
						params.put("sessaoId", sessaoId);
						params.put("lancDebito", filtro.getLancDeb());

						if(filtro.responsFinanceiroEstaDefinido()) {
							aSQL.append("AND LY_PLANO_ESP_PARC_AUX.RESP = :codResponsavel ");
							params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
						}
						
						if(filtro.alunoEstaDefinido()){
							aSQL.append("AND LY_LANC_DEBITO.ALUNO = :codAluno  ");
							params.put("codAluno", filtro.getIdAluno());
						}
						
						if(filtro.anoEstaDefinido()) {
							aSQL.append("AND LY_LANC_DEBITO.ANO_REF = :ano ");
							params.put("ano", filtro.getAno());
						}
						
						if(filtro.periodoEstaDefinido()) {
							aSQL.append("AND LY_LANC_DEBITO.PERIODO_REF = :periodo ");
							params.put("periodo", filtro.getPeriodo());
						}
						
						if(filtro.datasEstaoDefinidas()) {
							aSQL.append("AND VW_PERIODO_LETIVO.DT_INICIO <= :dataFim  ");
							aSQL.append("AND VW_PERIODO_LETIVO.DT_FIM >= :dataInicio ");
							params.put("dataInicio", filtro.getDataInicio());
							params.put("dataFim", filtro.getDataFim());
						}
		
		listaPercentual = repositorio.buscarSqlMap(aSQL.toString(), params);
		
		return listaPercentual;
		
	}
	
	/**
	 * Special-plan version of the grouped listing. Groups are formed by responsible and debit
	 * entry, and one extra query per group fills "listaParcelas". A null or empty group list is
	 * returned before any extra query runs.
	 */
	@Override
	public List<DataMap> listarPercentualDasParcelasPorPlanoPagamentoEspecialAuxAgrupadas(
			String sessaoId, 
			FiltroResumoFinanceiroTD filtro) {
		
		List<DataMap> listaResps = null;
		
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		Validacoes.validarCampoObrigatorio(filtro.getLancDeb(), "Lançamento de Débito");

		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> paramsResps = new HashMap<>();
		
		StringBuilder sqlResps = new StringBuilder();
		
		sqlResps.append("SELECT LY_PLANO_ESP_PARC_AUX.RESP, LY_PLANO_ESP_PARC_AUX.LANC_DEB, ")
			.append("       LY_RESP_FINAN.TITULAR, LY_ALUNO.NOME_COMPL, ")
			.append("       LY_ALUNO.ALUNO FROM LY_PLANO_ESP_PARC_AUX ")
			.append("INNER JOIN LY_RESP_FINAN ON LY_PLANO_ESP_PARC_AUX.RESP = LY_RESP_FINAN.RESP ")
			.append("INNER JOIN LY_LANC_DEBITO ON LY_PLANO_ESP_PARC_AUX.LANC_DEB = LY_LANC_DEBITO.LANC_DEB ")
			.append("INNER JOIN VW_PERIODO_LETIVO ON LY_LANC_DEBITO.ANO_REF = VW_PERIODO_LETIVO.ANO ")
			.append("AND VW_PERIODO_LETIVO.PERIODO = LY_LANC_DEBITO.PERIODO_REF ")
			.append("INNER JOIN LY_ALUNO ON LY_LANC_DEBITO.ALUNO = LY_ALUNO.ALUNO ")
			.append("WHERE LY_PLANO_ESP_PARC_AUX.SESSAO_ID = :sessaoId ")
			.append("  AND LY_PLANO_ESP_PARC_AUX.LANC_DEB = :lancDebito ");
		
			paramsResps.put("sessaoId", sessaoId);
			paramsResps.put("lancDebito", filtro.getLancDeb());

			if(filtro.responsFinanceiroEstaDefinido()) {
				sqlResps.append("AND LY_PLANO_ESP_PARC_AUX.RESP = :codResponsavel ");
				paramsResps.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
			}
			
			if(filtro.alunoEstaDefinido()){
				sqlResps.append("AND LY_LANC_DEBITO.ALUNO = :codAluno  ");
				paramsResps.put("codAluno", filtro.getIdAluno());
			}
			
			if(filtro.anoEstaDefinido()) {
				sqlResps.append("AND LY_LANC_DEBITO.ANO_REF = :ano ");
				paramsResps.put("ano", filtro.getAno());
			}
			
			if(filtro.periodoEstaDefinido()) {
				sqlResps.append("AND LY_LANC_DEBITO.PERIODO_REF = :periodo ");
				paramsResps.put("periodo", filtro.getPeriodo());
			}
			
			if(filtro.datasEstaoDefinidas()) {
				sqlResps.append("AND VW_PERIODO_LETIVO.DT_INICIO <= :dataFim  ");
				sqlResps.append("AND VW_PERIODO_LETIVO.DT_FIM >= :dataInicio ");
				paramsResps.put("dataInicio", filtro.getDataInicio());
				paramsResps.put("dataFim", filtro.getDataFim());
			}
			
			// Every selected column is grouped, so each responsible and debit-entry pair appears
			// once.
			sqlResps.append("GROUP BY LY_PLANO_ESP_PARC_AUX.RESP, LY_PLANO_ESP_PARC_AUX.LANC_DEB, LY_RESP_FINAN.TITULAR, LY_ALUNO.NOME_COMPL, LY_ALUNO.ALUNO ");
			
			
			listaResps = repositorio.buscarSqlMap(sqlResps.toString(), paramsResps);
						
			if((listaResps == null) || (listaResps.isEmpty())) {
				return listaResps;
			}
			
			for(DataMap resp : listaResps) {
				
				String sqlParcelas = "SELECT PARCELA, PERCENT_DIVIDA_ALUNO, PERCENT_DIVIDA_ALUNO * 100 AS PERCENT_DIVIDA_ALUNO_MULTIPICADO FROM LY_PLANO_ESP_PARC_AUX " + 
						"WHERE SESSAO_ID = :sessaoId " + 
						"AND       RESP = :resp " + 
						"AND       LANC_DEB = :lancDebito ";
				
				Map<String, Object> paramsParcelas = new HashMap<>();
				
				paramsParcelas.put("sessaoId", sessaoId);
				paramsParcelas.put("resp", resp.getString("RESP"));
				// The debit entry comes from the group row; the first query's WHERE already limits
				// it to the filter's value.
				paramsParcelas.put("lancDebito", resp.getLong("LANC_DEB"));

				List<DataMap> listaParcelas = repositorio.buscarSqlMap(sqlParcelas, paramsParcelas);
				
				resp.put("listaParcelas", listaParcelas);
			}

		return listaResps;
	}
	
	/**
	 * Inserts one installment percentage for a special plan, keyed by session, resp, the lanc_deb
	 * entry and parcela. It returns silently when the key exists. The percentage is stored as
	 * received.
	 */
	@Override
	@Transactional
	public void cadastrarPlanoPercentualPagamentoEspecialAux(String sessaoId, DataMap planoPercentualPagamentoEspecialMap){
		
		if((planoPercentualPagamentoEspecialMap==null) || (planoPercentualPagamentoEspecialMap.isEmpty())) {
			return;
		}

		String resp= planoPercentualPagamentoEspecialMap.getString("resp");
		Long lancDebito = planoPercentualPagamentoEspecialMap.getLong("lanc_deb");
		Long parcela =  planoPercentualPagamentoEspecialMap.getLong("parcela");
		
		if(repositorio.existeId(new Ly_plano_esp_parc_auxId(sessaoId, resp,lancDebito,parcela), Ly_plano_esp_parc_aux.class)){
			return;
		}
		
		Ly_plano_esp_parc_aux pppa = new Ly_plano_esp_parc_aux();
				
		pppa.setSessao_id(sessaoId);
		pppa.setLanc_deb(lancDebito);
		pppa.setResp(resp);
		pppa.setParcela(parcela);
		pppa.setPercent_divida_aluno(planoPercentualPagamentoEspecialMap.getBigDecimal("percent_divida_aluno"));
		
		repositorio.inserir(pppa);
		
	}
	
	/**
	 * Deletes every special installment-percentage row of the session, and returns without
	 * querying when the session id is flagged.
	 */
	@Override
	@Transactional
	public void removerPlanosPercentuaisPagamentoEspecialAux (String sessaoId) {
		if( Validacoes.ehNullOuVazio(sessaoId) ) {
			return;
		}
		
		String sql = "DELETE FROM LY_PLANO_ESP_PARC_AUX WHERE SESSAO_ID = :sessasoId ";
		
		Map<String, Object> params = new HashMap<>();
		
		params.put("sessasoId", sessaoId);
		
		repositorio.executaSQL(sql, params);
	}
	
	/**
	 * Deletes one special installment percentage, and all four key parts are required.
	 */
	@Override
	@Transactional
	public void removerPlanoPercentualPagamentoEspecialAux (String sessaoId, String resp, Long lancDebito, Long parcela) {
		Validacoes.validarCampoObrigatorio(sessaoId, "Sessão ID");
		Validacoes.validarCampoObrigatorio(resp, "Código do Responsável");
		Validacoes.validarCampoObrigatorio(lancDebito, "Lançamento de Débito");
		Validacoes.validarCampoObrigatorio(parcela, "Parcela");
				
		String sql = "DELETE FROM LY_PLANO_ESP_PARC_AUX " + 
				"WHERE SESSAO_ID = :sessasoId " + 
				"AND      RESP = :resp " + 
				"AND      LANC_DEB = :lancDebito " + 
				"AND       PARCELA = :parcela ";
				
		Map<String, Object> params = new HashMap<>();
				
		params.put("sessasoId", sessaoId);
		params.put("resp", resp);
		params.put("lancDebito", lancDebito);
		params.put("parcela", parcela);
				
		repositorio.executaSQL(sql, params);
		
	}	
	
	/**
	 * Builds a period-plan row from dadosNovos and inserts it only when no row with the same
	 * five-part key exists. An existing plan is therefore left unchanged. Most text and number
	 * fields turn an empty string into null, and the last-change date is always set to the current
	 * time.
	 */
	@Override
	@Transactional
	public void confirmaPLanoPagamento(String sessaoId, DataMap dadosNovos, DataMap dadosFiltro){
		
		if((dadosNovos==null) || (dadosNovos.isEmpty())) {
			return;
		}
		
		Ly_planopgtoperiodo_aux pppa = new Ly_planopgtoperiodo_aux();
		
		pppa.setSessao_id(sessaoId);
		pppa.setAluno(dadosNovos.getString("aluno"));
		pppa.setAno(dadosNovos.getShort("ano"));
		pppa.setPeriodo(dadosNovos.getByte("periodo"));
		pppa.setResp(dadosNovos.getString("resp"));
		
		
		pppa.setAno_inicial(dadosNovos.getShort("ano_inicial"));
		pppa.setAplicabolsa((dadosNovos.get("aplicabolsa") == null ? null : Formatador.toSN(dadosNovos.get("aplicabolsa")).toCharArray()[0]));
		pppa.setAplicabolsa_rfprinc((dadosNovos.get("aplicabolsa_rfprinc") == null ? null : Formatador.toSN(dadosNovos.get("aplicabolsa_rfprinc")).toCharArray()[0]));
		
		// A discount type requires a discount value, or a LyceumException is thrown. "Percentual",
		// in any letter case, stores the value divided by 100, so 10 becomes 0.1. Any other type
		// stores the amount as given. With no type, both fields are cleared.
		if(!Validacoes.ehNullOuVazio(dadosNovos.get("desc_perc_valor"))){
			pppa.setDesc_perc_valor(dadosNovos.getString("desc_perc_valor"));
			if(Validacoes.ehNullOuVazio(dadosNovos.get("desconto"))){
				throw new LyceumException("Necessário informar o valor de desconto quando o tipo de desconto é informado.");
			}
			
			if("Percentual".equalsIgnoreCase(dadosNovos.getString("desc_perc_valor"))){
				if(!Validacoes.ehNullOuVazio(dadosNovos.get("desconto"))) {
					pppa.setDesconto(dadosNovos.getBigDecimal("desconto").divide(BigDecimal.valueOf(100,0)));	
				}
			} else {
				pppa.setDesconto(dadosNovos.getBigDecimal("desconto"));
			}
		} else {
			pppa.setDesc_perc_valor(null);
			pppa.setDesconto(null);
		}
		
		pppa.setDia_vencimento(dadosNovos.getShort("dia_vencimento"));
		pppa.setDt_ult_alt(new Date());
		pppa.setFiador("".equals(dadosNovos.get("fiador")) ? null : dadosNovos.getString("fiador"));
		pppa.setFiador2("".equals(dadosNovos.get("fiador2")) ? null : dadosNovos.getString("fiador2"));
		// An empty string becomes null before the getter runs; any other value, including null,
		// goes through getShort.
		pppa.setMes_inicial("".equals(dadosNovos.get("mes_inicial")) ? null : dadosNovos.getShort("mes_inicial"));
		pppa.setNum_parcelas("".equals(dadosNovos.get("num_parcelas")) ? null : dadosNovos.getShort("num_parcelas"));
		pppa.setNum_parcelas_insc("".equals(dadosNovos.get("num_parcelas_insc")) ? null : dadosNovos.getShort("num_parcelas_insc"));
		// Both percentages follow the special-plan rule: null or empty gives null, otherwise the
		// value is divided by 100, so 30 is stored as 0.3.
		pppa.setPercent_divida_aluno(
					dadosNovos.get("percent_divida_aluno") != null && !"".equals(dadosNovos.get("percent_divida_aluno")) 
					? dadosNovos.getBigDecimal("percent_divida_aluno").divide(BigDecimal.valueOf(100,0)) 
					: null);

		pppa.setPercententrada(
					dadosNovos.get("percententrada") != null && !"".equals(dadosNovos.get("percententrada")) 
					? dadosNovos.getBigDecimal("percententrada").divide(BigDecimal.valueOf(100,0)) 
					: null);
		
		pppa.setRateia_restante_divida(dadosNovos.get("rateia_restante_divida") == null ? null : Formatador.toSN(dadosNovos.get("rateia_restante_divida")).toCharArray()[0]);
		pppa.setAgencia("".equals(dadosNovos.get("agencia")) ? null : dadosNovos.getString("agencia"));
		pppa.setAparece_extrato_aluno((dadosNovos.get("aparece_extrato_aluno") == null ? null : Formatador.toSN(dadosNovos.get("aparece_extrato_aluno")).toCharArray()[0]));
		pppa.setBanco("".equals(dadosNovos.get("banco")) ? null : dadosNovos.getShort("banco"));
		pppa.setConta_banco("".equals(dadosNovos.get("conta_banco")) ? null : dadosNovos.getString("conta_banco"));
		pppa.setDv_agencia("".equals(dadosNovos.get("dv_agencia")) ? null : dadosNovos.getString("dv_agencia"));
		pppa.setDv_agencia_conta("".equals(dadosNovos.get("dv_agencia_conta")) ? null : dadosNovos.getString("dv_agencia_conta"));
		pppa.setDv_conta("".equals(dadosNovos.get("dv_conta")) ? null : dadosNovos.getString("dv_conta"));
		pppa.setImpr_bol_matr_web(dadosNovos.get("impr_bol_matr_web") == null ? null : Formatador.toSN(dadosNovos.get("impr_bol_matr_web")).toCharArray()[0]);
		pppa.setOutras_dividas(dadosNovos.get("outras_dividas") == null ? null : Formatador.toSN(dadosNovos.get("outras_dividas")).toCharArray()[0]);
		pppa.setSerie("".equals(dadosNovos.get("serie")) ? null : dadosNovos.getShort("serie"));
		pppa.setOperacao("".equals(dadosNovos.get("operacao")) ? null : dadosNovos.getShort("operacao"));
		pppa.setPlanopag("".equals(dadosNovos.get("plano_pag"))? null : dadosNovos.getString("plano_pag"));
		pppa.setValor_estimado(dadosNovos.get("valor_estimado") != null && !"".equals(dadosNovos.get("valor_estimado")) ? dadosNovos.getBigDecimal("valor_estimado") : null);


		// The key is taken from dadosNovos again, so it matches the object built above. The check
		// runs only after the whole object has been built, which means the discount validation can
		// throw even when the row already exists.
		if(repositorio.existeId(new Ly_planopgtoperiodo_auxId(sessaoId, dadosNovos.getString("resp"), dadosNovos.getShort("ano"), dadosNovos.getByte("periodo"), dadosNovos.getString("aluno")), Ly_planopgtoperiodo_aux.class)){
			return;
		}else{
			repositorio.inserir(pppa);
		}
	}
	
	/**
	 * Deletes the period plan matching all five parts. Only the session id is checked, and a
	 * flagged id returns without querying.
	 */
	@Override
	@Transactional
	public void removerPlanosPagamentoPeriodoAux (String sessaoId, String codResp, String codAluno, Short ano, Byte periodo) {
		if( Validacoes.ehNullOuVazio(sessaoId) ) {
			return;
		}
		
		String sql = "DELETE FROM LY_PLANOPGTOPERIODO_AUX WHERE SESSAO_ID = :sessasoId and ALUNO = :codAluno and RESP = :codResp and ANO = :ano and periodo = :periodo  ";
		
		Map<String, Object> params = new HashMap<>();
		
		params.put("sessasoId", sessaoId);
		params.put("codResp", codResp);
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		repositorio.executaSQL(sql, params);
	}

	/**
	 * Bulk-deletes the session's credit items with JPQL and flushes at once, so the delete reaches
	 * the database before later work in the same context.
	 */
	@Override
	public void apagarAuxItemCredOut(String sessaoId) {
	    Validacoes.validarCampoObrigatorio(sessaoId, "Sessão Id");
	    StringBuilder query = new StringBuilder(" delete from AuxItemCredOut aico where aico.id.sessaoId = :sessaoId ");
	    Map<String,Object> params=new HashMap<>();
	    params.put("sessaoId", sessaoId);
	    repositorio.executeJPQL(query.toString(), params);
	    repositorio.flush();
	}

    /**
     * Builds and inserts one credit item keyed by session, charge and item number, and the item
     * number defaults to 1 when itemCobranca is absent. A null map fails on its first read. After
     * the insert, the entity is handed to the repository's detatch call.
     */
    @Override
    public void insereAuxItemCredOut(String sessaoId, DataMap auxItemCredOutMap) {
        Validacoes.validarCampoObrigatorio(sessaoId, "Sessão Id");
        AuxItemCredOutId auxItemCredOutId = new AuxItemCredOutId();
        auxItemCredOutId.setSessaoId(sessaoId);
        auxItemCredOutId.setItem(auxItemCredOutMap.get("itemCobranca") == null ? 1 : auxItemCredOutMap.getInteger("itemCobranca"));
        auxItemCredOutId.setCobranca(auxItemCredOutMap.getLong("cobranca"));
        AuxItemCredOut auxItemCredOut = new AuxItemCredOut();
        auxItemCredOut.setId(auxItemCredOutId);
        auxItemCredOut.setTipodesconto(auxItemCredOutMap.getString("tipoDesconto"));
        auxItemCredOut.setTipoEncargo(auxItemCredOutMap.getString("tipoEncargo"));
        auxItemCredOut.setDescricao(auxItemCredOutMap.getString("descricao"));
        auxItemCredOut.setValor(auxItemCredOutMap.getBigDecimal("valor"));
        repositorio.inserir(auxItemCredOut);
        repositorio.detatch(auxItemCredOut);
    }
    
    /**
     * Writes a row straight into LY_PLANO_ESP_PARC, not an aux table, with no session column. The
     * resp, lancDeb and parcela map values are bound exactly as they are.
     */
    @Override
	@Transactional
	public void inserirPlanoPercentualPagamentoEspecial(DataMap dados) {
		String sql = "INSERT INTO LY_PLANO_ESP_PARC (RESP, LANC_DEB, PARCELA) VALUES (:codResp, :lancDeb, :parcela)";
    	DataMap param = new DataMap();
    	
   			param.put("codResp", dados.get("resp"));
   			param.put("lancDeb", dados.get("lancDeb"));
   			param.put("parcela", dados.get("parcela"));

    	repositorio.executaInsert(sql, param );
	}
    
    /**
     * Adds one item with only value, charge and description besides its key. For charge 77 the
     * description is "Inserção da cobranca 77 para ACORDO".
     */
    @Override
	@Transactional
	public void inserirtemAuxiliar(String sessaoId, Long cobranca, BigDecimal valor) {
    	Validacoes.validarCampoObrigatorio(sessaoId, "ID da Sessão");
		
		Long chave = this.obtemProximaChaveItemAux(sessaoId);
		
		ItensAuxiliar ia = new ItensAuxiliar(
				new ItensAuxiliarId(sessaoId, chave.longValue()));
		ia.setValor(valor);
		ia.setCobranca(cobranca);
		ia.setDescricao(new StringBuilder("Inserção da cobranca ").append(cobranca).append(" para ACORDO").toString());
		
		repositorio.inserir(ia);
		
	}
    
    /**
     * Inserts a single agreement installment that also fills APENAS_COBRANCA. The value,
     * description and due date are stored as given, with no rounding and no text built here,
     * unlike insereListaParcelaAcordoAux.
     */
    @Override
	@Transactional
	public void inserirParcelaAcordoAux(Long parcela, BigDecimal valor, Date dataVenc, String descricao, String apenasCobranca, String sessaoId) {
    	
    	Long novaChave = this.obtemProximaChaveParcelaAcordpAux(sessaoId);
    	
    	String sql = "INSERT INTO LY_PARCELA_ACORDO_AUX (SESSAO_ID, CHAVE, VALOR, DESCRICAO, DT_VENC, PARCELA, APENAS_COBRANCA) VALUES (:sessaoId, :novaChave, :valor, :descricao, :dataVenc, :parcela, :apenasCobranca)";
    	DataMap param = new DataMap();
    	
		param.put("sessaoId", sessaoId);
		param.put("novaChave", novaChave);
		param.put("valor", valor);
		param.put("descricao", descricao);
		param.put("dataVenc", dataVenc);
		param.put("parcela", parcela);   
		param.put("apenasCobranca", apenasCobranca); 
		
    	repositorio.executaInsert(sql, param );
	}
	
}
