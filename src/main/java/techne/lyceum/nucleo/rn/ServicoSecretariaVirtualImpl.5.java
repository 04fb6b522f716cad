package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.ServicoSecretaria;
import techne.lyceum.nucleo.td.AutorizacaoAlunoImagemTD;
import techne.lyceum.nucleo.td.AutorizacaoAlunoTD;
import techne.lyceum.nucleo.td.DetalheSolicitacaoTD;
import techne.lyceum.nucleo.td.ItemSolicitacaoServicoTD;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;
import techne.lyceum.util.Validacoes;

@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements ServicoSecretariaVirtual {

	private static final String PERIODO_LETIVO = "Periodo Letivo";
	private Repositorio repositorio;
	private ServicoPlanoDePagamento servicoPlanoDePagamento;

	/**
	 * Builds one cart item from the service catalogue and appends it to the request held by the
	 * caller. Nothing is persisted here.
	 */
	@Override
	public void adicionaItemSolicitacao(List<DataMap> params, String codServico, Long qtd, String provaRevisao,
			Boolean autorizacaoAceita, String docAutorizacao, String obs, SolicitacaoServicoTD solicitacaoTD,
			String codArquivo) {
		ItemSolicitacaoServicoTD itemTD = new ItemSolicitacaoServicoTD();

		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
		}

		// Observations are limited to 7000 characters; null or empty skips the check.
		if (!Validacoes.ehNullOuVazio(obs) && obs.length() > 7000) {
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.obs.quantidade.caracteres.maior.que.permitido"));
		}

		itemTD.setCodAluno(solicitacaoTD.getCodAluno());
		itemTD.setCodServico(codServico);
		itemTD.setQtd(qtd);
		itemTD.setObs(obs);

		ServicoSecretaria servicoSecretaria = (ServicoSecretaria) this.repositorio.buscarPorId(codServico,
				ServicoSecretaria.class);
		itemTD.setCodLanc(servicoSecretaria.getCodLanc().getCodigoLanc());
		// Random id that tells apart items of the same service within the session cart.
		itemTD.setIdNaSessao(UUID.randomUUID().toString());
		itemTD.setDescricao(servicoSecretaria.getDescricao());
		itemTD.setPrazoEntrega(servicoSecretaria.getPrazoEntrega());
		itemTD.setRevisaoProva(servicoSecretaria.getRevisaoProva());
		itemTD.setCustoUnitario(servicoSecretaria.getCustoUnitario());
		itemTD.setExigeAutorizacao(servicoSecretaria.getExigeAutorizacao());
		itemTD.setObsVisivel(servicoSecretaria.getObsVisivel());
		itemTD.setPagamentoPreExecucao(servicoSecretaria.getPagamentoPreExecucao());
		if (codArquivo != null) {
			itemTD.setCodArquivoAnexo(codArquivo);
		}

		// Each map's "param" and "valorParam" become one detail row. Both are cast to String, so
		// other value types throw ClassCastException.
		for (DataMap paramMap : params) {
			DetalheSolicitacaoTD detalheSolicitacao = new DetalheSolicitacaoTD();
			detalheSolicitacao.setServico(itemTD.getCodServico());
			detalheSolicitacao.setParametroServico((String) paramMap.get("param"));
			detalheSolicitacao.setValor((String) paramMap.get("valorParam"));
			itemTD.getDetalheSolicitacaos().add(detalheSolicitacao);
		}

		// The authorization is attached only when the service requires it and the student
		// explicitly accepted; null or false adds nothing.
		if ((servicoSecretaria.getExigeAutorizacao() != null) && (servicoSecretaria.getExigeAutorizacao())
				&& (!Validacoes.ehNullOuVazio(autorizacaoAceita)) && (autorizacaoAceita)) {
			adicionarAutorizacaoItem(itemTD, autorizacaoAceita, docAutorizacao);
		}
		// The chosen exam is kept only for exam-review services; for others the argument is
		// ignored.
		if ((servicoSecretaria.getRevisaoProva() != null) && (servicoSecretaria.getRevisaoProva())) {
			itemTD.setProvaRevisao(provaRevisao);
		}

		// Replaces the catalogue cost set above with the student's price, including group price
		// and free-request waiver.
		itemTD.setCustoUnitario(calculaCustoUnitario(itemTD.getCodAluno(), servicoSecretaria, qtd));
		itemTD.setValorTotal(calculaValorTotalItem(itemTD.getCodAluno(), itemTD.getQtd(), itemTD.getCodServico()));

		// Sums the items already in the request, before this item is added below.
		solicitacaoTD.setValorTotal(calculaValorTotalSolicitacao(solicitacaoTD));
		validaItemServico(itemTD);
		solicitacaoTD.getItemSolicitacaoServicos().add(itemTD);
	}

	/**
	 * Total for one item; code, quantity and service are all required and are checked before any
	 * lookup.
	 */
	@Override
	public BigDecimal calculaValorTotalItem(String codAluno, Long qtd, String codServico) {
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumInternalException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		if (Validacoes.ehNullOuVazio(qtd)) {
			throw new LyceumInternalException(MensagemLyceum.getCampoObrigatorio("Quantidade"));
		}

		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumInternalException(MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
		}

		ServicoSecretaria s = (ServicoSecretaria) this.repositorio.buscarPorId(codServico, ServicoSecretaria.class);

		BigDecimal custoUnitario = calculaCustoUnitario(codAluno, s, qtd);
		if (custoUnitario == null) {
			return BigDecimal.ZERO;
		}

		// "Por Requerimento" services charge the unit cost once, whatever the quantity. Example:
		// unit 10 and quantity 3 gives 30, or 10 for "Por Requerimento". A zero cost is returned
		// as is.
		if ((!"Por Requerimento".equals(s.getTipoServico()))
				&& (custoUnitario.compareTo(BigDecimal.ZERO) != 0)) {
			return custoUnitario.multiply(new BigDecimal(qtd.longValue()));
		}
		return custoUnitario;
	}

	/**
	 * Sum of every item's total; an empty request gives 0.
	 */
	private BigDecimal calculaValorTotalSolicitacao(SolicitacaoServicoTD solicitacaoTD) {
		BigDecimal valorTotal = new BigDecimal("0");

		Set<ItemSolicitacaoServicoTD> itens = solicitacaoTD.getItemSolicitacaoServicos();
		for (ItemSolicitacaoServicoTD item : itens) {
			valorTotal = valorTotal.add(item.getValorTotal());
		}
		return valorTotal;
	}

	/**
	 * Works out the unit price for one student from a row of service data. It applies the group
	 * price first, then the free-request allowance.
	 */
	@Override
	public BigDecimal calculaCustoUnitario(String codAluno, DataMap mapServico) {
		String codServico = mapServico.getString("servico");
		Short numSolicitNaoPagas = (mapServico.getString("num_solicit_nao_pagas") != null)
				? Short.valueOf(mapServico.getString("num_solicit_nao_pagas")).shortValue()
				: (short) 0;

		// A missing or zero free-request count in the map is read again from the service table. A
		// non-numeric string in the map throws NumberFormatException.
		if (numSolicitNaoPagas.equals(Short.valueOf("0"))) {
			StringBuilder sbuildTM1 = new StringBuilder(
					" Select num_solicit_nao_pagas from LY_TABELA_SERVICOS where servico = :codServico ");
			DataMap parsTM1 = new DataMap();
			parsTM1.put("codServico", codServico);
			List<DataMap> resultadoTM1 = repositorio.buscarSql(sbuildTM1.toString(), parsTM1);
			if (!resultadoTM1.isEmpty()) {
				numSolicitNaoPagas = (resultadoTM1.get(0).getShort("num_solicit_nao_pagas") != null)
						? resultadoTM1.get(0).getShort("num_solicit_nao_pagas").shortValue()
						: (short) 0;
			}
		}

		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.codigo.aluno"));
		}
		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.servico"));
		}

		BigDecimal custoUnitario = BigDecimal.ZERO;
		StringBuilder consultaValorUnitario = new StringBuilder(" SELECT LAS.CUSTO_UNITARIO ");
		consultaValorUnitario.append(" FROM LY_ALUNO A, LY_ALUNO_SERVICO LAS ");
		consultaValorUnitario.append(" WHERE A.GRUPO = LAS.GRUPO ");
		consultaValorUnitario.append(" AND a.aluno = :codAluno ");
		consultaValorUnitario.append(" AND LAS.servico = :codServico ");
		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);
		pars.put("codServico", codServico);

		// A price set for the student's group wins. The map's "custoUnitario" is used only when
		// the group has no row.
		List<DataMap> resultadoCustoUnitario = this.repositorio.buscarSql(consultaValorUnitario.toString(), pars);

		if (!resultadoCustoUnitario.isEmpty()) {
			custoUnitario = resultadoCustoUnitario.get(0).getBigDecimal("CUSTO_UNITARIO");
		} else {
			custoUnitario = mapServico.getBigDecimal("custoUnitario");
		}

		// The unit cost is waived while the quantity already requested stays below the number of free requests
		if ((numSolicitNaoPagas != null) && (numSolicitNaoPagas.shortValue() != 0)) {
			DataMap consultaPeriodoLetivo = this.servicoPlanoDePagamento.buscaPeriodoLetivoAluno(codAluno);
			// Without a period for the student, year 0 and period 0 are used, so the period query
			// only matches a period stored with those values.
			if (Validacoes.ehNullOuVazio(consultaPeriodoLetivo)) {
				consultaPeriodoLetivo = new DataMap();
				consultaPeriodoLetivo.put("ano", Integer.valueOf(0));
				consultaPeriodoLetivo.put("periodo", Integer.valueOf(0));

			}
			new DataMap();
			StringBuilder consultaTotalSolicit;
			Map<String, Object> parametrosX = new HashMap<>();
			String sTIPO_MAX_QTDE_SOLIC = null;
			StringBuilder sbuildTM = new StringBuilder(
					" Select TIPO_MAX_QTDE_SOLIC from LY_TABELA_SERVICOS where servico = :codServico ");
			DataMap parsTM = new DataMap();
			parsTM.put("codServico", codServico);
			List<DataMap> resultadoTM = repositorio.buscarSql(sbuildTM.toString(), parsTM);
			if (!resultadoTM.isEmpty()) {
				sTIPO_MAX_QTDE_SOLIC = (resultadoTM.get(0).getString("TIPO_MAX_QTDE_SOLIC") != null)
						? resultadoTM.get(0).getString("TIPO_MAX_QTDE_SOLIC")
						: PERIODO_LETIVO;
			} else {
				sTIPO_MAX_QTDE_SOLIC = PERIODO_LETIVO;
			}
			// A missing row or a null type defaults to the period count. Any other value counts
			// the service's quantity over all requests, with no date limit.
			if ((Validacoes.ehNullOuVazio(sTIPO_MAX_QTDE_SOLIC))
					|| (sTIPO_MAX_QTDE_SOLIC.equals(PERIODO_LETIVO))) {
				// Neither count query filters by student, so the total is the quantity requested
				// by everyone for this service.
				consultaTotalSolicit = new StringBuilder(
						"SELECT sum(i.qtd) as totalQtd ");
				consultaTotalSolicit.append(" FROM LY_SOLICITACAO_SERV ss ");
				consultaTotalSolicit.append("   JOIN LY_ITENS_SOLICIT_SERV i ON ss.solicitacao = i.solicitacao ");
				consultaTotalSolicit.append("   JOIN LY_TABELA_SERVICOS serv ON serv.servico = i.servico , ");
				consultaTotalSolicit.append("   LY_PERIODO_LETIVO pl ");
				consultaTotalSolicit.append(" WHERE ss.data >= pl.dt_Inicio ");
				consultaTotalSolicit.append("   AND ss.data <= pl.dt_Fim ");
				consultaTotalSolicit.append("   AND pl.ano = :ano ");
				consultaTotalSolicit.append("   AND pl.periodo = :periodo ");
				consultaTotalSolicit.append("   AND ss.solicitacao < :solicitacao ");
				consultaTotalSolicit.append("   AND serv.servico = :codServico");
				parametrosX.put("ano", consultaPeriodoLetivo.get("ano"));
				parametrosX.put("periodo", consultaPeriodoLetivo.get("periodo"));
			} else {
				consultaTotalSolicit = new StringBuilder(
						"SELECT SUM(QTD) as totalQtd FROM LY_ITENS_SOLICIT_SERV WHERE SERVICO =:codServico AND SOLICITACAO < :solicitacao");
			}
			// The next request number is max+1, so "solicitacao < :solicitacao" covers every
			// request already stored.
			DataMap mapCodSolicitacao = this.repositorio
					.buscaResultadoUnicoSql("select max(ss.solicitacao)+1 as codSolicitacao from LY_SOLICITACAO_SERV ss");
			Long codSolicitacao = null;
			if (!mapCodSolicitacao.isEmpty()) {
				codSolicitacao = mapCodSolicitacao.getLong("codSolicitacao");
			} else {
				throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.erro.obter.codigo.solicitacao"));
			}

			parametrosX.put("solicitacao", codSolicitacao);
			parametrosX.put("codServico", codServico);
			DataMap resultConsultaTotalSolicit = this.repositorio.buscaResultadoUnicoSql(consultaTotalSolicit.toString(),
					parametrosX);
			long totalSolicitacoes = 0L;
			if ((resultConsultaTotalSolicit != null) && (resultConsultaTotalSolicit.get("totalQtd") != null)) {
				totalSolicitacoes = resultConsultaTotalSolicit.getLong("totalQtd");
			}

			// Only quantity already recorded before this call counts, and the quantity being
			// requested now is not added. Example: 3 free requests and 2 already recorded makes
			// the cost 0; with 3 already recorded the normal unit cost applies.
			if (numSolicitNaoPagas.shortValue() > totalSolicitacoes) {
				custoUnitario = new BigDecimal("0");
			}
		}
		// A null price from either source is returned as zero, so callers never receive null.
		return (custoUnitario = (custoUnitario == null) ? BigDecimal.ZERO : custoUnitario);
	}

	/**
	 * Same rules as the DataMap version, but the price comes from a JPQL group lookup and the
	 * free-request count from the entity.
	 */
	@Override
	public BigDecimal calculaCustoUnitario(String codAluno, ServicoSecretaria servicoSecretaria, Long qtd) {
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.codigo.aluno"));
		}
		if (Validacoes.ehNullOuVazio(servicoSecretaria)) {
			throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.servico"));
		}
		if (Validacoes.ehNullOuVazio(qtd)) {
			throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.quantidade"));
		}

		StringBuilder consultaValorUnitario = new StringBuilder("");

		consultaValorUnitario.append("SELECT alserv.custoUnitario as custoUnitario ");
		consultaValorUnitario.append(" FROM AlunoServico alserv ");
		consultaValorUnitario.append("   join alserv.servicoSecretaria ss ");
		consultaValorUnitario.append("   join alserv.grupoAluno ga ");
		consultaValorUnitario.append("   join ga.alunos a ");

		consultaValorUnitario.append(" WHERE a.codAluno = :codAluno ");
		consultaValorUnitario.append(" AND ss.servico = :codServico ");
		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);
		pars.put("codServico", servicoSecretaria.getServico());

		// The student's group price takes precedence over the service's own unit cost.
		List<DataMap> resultadoCustoUnitario = this.repositorio.buscarJPQLMap(consultaValorUnitario.toString(), pars);

		BigDecimal custoUnitario;
		if (!resultadoCustoUnitario.isEmpty()) {
			custoUnitario = resultadoCustoUnitario.get(0).getBigDecimal("custoUnitario");
		} else {
			custoUnitario = servicoSecretaria.getCustoUnitario();
		}

		Short numSolicitNaoPagas = servicoSecretaria.getNumSolicitNaoPagas();

		// The unit cost is waived while the quantity already requested stays below the number of free requests
		if ((numSolicitNaoPagas != null) && (numSolicitNaoPagas.shortValue() != 0)) {
			DataMap consultaPeriodoLetivo = this.servicoPlanoDePagamento.buscaPeriodoLetivoAluno(codAluno);
			if (Validacoes.ehNullOuVazio(consultaPeriodoLetivo)) {
				consultaPeriodoLetivo = new DataMap();
				consultaPeriodoLetivo.put("ano", Integer.valueOf(0));
				consultaPeriodoLetivo.put("periodo", Integer.valueOf(0));

			}
			new DataMap();
			StringBuilder consultaTotalSolicit;
			Map<String, Object> parametrosX = new HashMap<>();
			String sTIPO_MAX_QTDE_SOLIC = null;
			StringBuilder sbuildTM = new StringBuilder(
					" Select TIPO_MAX_QTDE_SOLIC from LY_TABELA_SERVICOS where servico = :codServico ");
			DataMap parsTM = new DataMap();
			parsTM.put("codServico", servicoSecretaria.getServico());
			List<DataMap> resultadoTM = repositorio.buscarSql(sbuildTM.toString(), parsTM);
			if (!resultadoTM.isEmpty()) {
				sTIPO_MAX_QTDE_SOLIC = (resultadoTM.get(0).getString("TIPO_MAX_QTDE_SOLIC") != null)
						? resultadoTM.get(0).getString("TIPO_MAX_QTDE_SOLIC")
						: PERIODO_LETIVO;
			} else {
				sTIPO_MAX_QTDE_SOLIC = PERIODO_LETIVO;
			}
			if ((Validacoes.ehNullOuVazio(sTIPO_MAX_QTDE_SOLIC))
					|| (sTIPO_MAX_QTDE_SOLIC.equals(PERIODO_LETIVO))) {
				consultaTotalSolicit = new StringBuilder(
						"SELECT sum(i.qtd) as totalQtd ");
				consultaTotalSolicit.append(" FROM LY_SOLICITACAO_SERV ss ");
				consultaTotalSolicit.append("   JOIN LY_ITENS_SOLICIT_SERV i ON ss.solicitacao = i.solicitacao ");
				consultaTotalSolicit.append("   JOIN LY_TABELA_SERVICOS serv ON serv.servico = i.servico , ");
				consultaTotalSolicit.append("   LY_PERIODO_LETIVO pl ");
				consultaTotalSolicit.append(" WHERE ss.data >= pl.dt_Inicio ");
				consultaTotalSolicit.append("   AND ss.data <= pl.dt_Fim ");
				consultaTotalSolicit.append("   AND pl.ano = :ano ");
				consultaTotalSolicit.append("   AND pl.periodo = :periodo ");
				consultaTotalSolicit.append("   AND ss.solicitacao < :solicitacao ");
				consultaTotalSolicit.append("   AND serv.servico = :codServico");
				parametrosX.put("ano", consultaPeriodoLetivo.get("ano"));
				parametrosX.put("periodo", consultaPeriodoLetivo.get("periodo"));
			} else {
				consultaTotalSolicit = new StringBuilder(
						"SELECT SUM(QTD) as totalQtd FROM LY_ITENS_SOLICIT_SERV WHERE SERVICO =:codServico AND SOLICITACAO < :solicitacao");
			}
			DataMap mapCodSolicitacao = this.repositorio
					.buscaResultadoUnicoSql("select max(ss.solicitacao)+1 as codSolicitacao from LY_SOLICITACAO_SERV ss");
			Long codSolicitacao = null;
			if (!mapCodSolicitacao.isEmpty()) {
				codSolicitacao = mapCodSolicitacao.getLong("codSolicitacao");
			} else {
				throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.erro.obter.codigo.solicitacao"));
			}

			parametrosX.put("solicitacao", codSolicitacao);
			parametrosX.put("codServico", servicoSecretaria.getServico());
			DataMap resultConsultaTotalSolicit = this.repositorio.buscaResultadoUnicoSql(consultaTotalSolicit.toString(),
					parametrosX);
			long totalSolicitacoes = 0L;
			if ((resultConsultaTotalSolicit != null) && (resultConsultaTotalSolicit.get("totalQtd") != null)) {
				totalSolicitacoes = resultConsultaTotalSolicit.getLong("totalQtd");
			}

			if (numSolicitNaoPagas.shortValue() > totalSolicitacoes) {
				custoUnitario = new BigDecimal("0");
			}

		}

		return (custoUnitario == null) ? BigDecimal.ZERO : custoUnitario;
	}

	/**
	 * The authorization and its image point at each other. The accept date is the current time.
	 */
	private void adicionarAutorizacaoItem(ItemSolicitacaoServicoTD i, Boolean autorizacaoAceita, String imagem) {
		AutorizacaoAlunoTD autorizacao = new AutorizacaoAlunoTD();
		AutorizacaoAlunoImagemTD autorizacaoImagem = new AutorizacaoAlunoImagemTD();
		autorizacao.setCodAluno(i.getCodAluno());
		autorizacao.setDataAceite(new Date());
		autorizacao.setAutorizacaoAceita(autorizacaoAceita);

		autorizacaoImagem.setAutorizacaoAluno(autorizacao);
		autorizacaoImagem.setImagem(imagem);

		autorizacao.setAutorizacaoAlunoImg(autorizacaoImagem);

		i.getAutorizacaoAlunos().add(autorizacao);
	}

	/**
	 * Returns null for a null request. Otherwise there is one map per item plus the summed total.
	 */
	@Override
	public ListaTotalizadaTD obterCarrinhoSessao(SolicitacaoServicoTD solicitacaoTD) {
		List<DataMap> carrinho = new ArrayList<DataMap>();

		if (solicitacaoTD == null) {
			return null;
		}

		for (ItemSolicitacaoServicoTD item : solicitacaoTD.getItemSolicitacaoServicos()) {
			DataMap itemCarrinho = new DataMap();
			itemCarrinho.put("nomeServico", item.getDescricao());
			itemCarrinho.put("precoUnitario", item.getCustoUnitario());
			itemCarrinho.put("quantidade", Long.valueOf(item.getQtd()));
			itemCarrinho.put("precoItem", item.getValorTotal());
			itemCarrinho.put("revisaoProva", item.getRevisaoProva());
			itemCarrinho.put("prazoEntrega", Short.valueOf(item.getPrazoEntrega()));
			itemCarrinho.put("obs", item.getObs());
			itemCarrinho.put("idNaSessao", item.getIdNaSessao());
			DataMap pars = new DataMap();
			pars.put("codServico", item.getCodServico());

			DataMap obsConfMap = repositorio.buscarResultadoUnicoMap(
					"select o.obsConfirmacao as obsConfirmacao  "
							+ " from ObsServOnline o where o.servico = :codServico",
					pars);

			// "obsConfirmacao" is present only for services with a confirmation note.
			if (obsConfMap != null && !obsConfMap.isEmpty()) {
				itemCarrinho.put("obsConfirmacao", obsConfMap.get("obsConfirmacao"));
			}

			carrinho.add(itemCarrinho);
		}

		ListaTotalizadaTD listaTotalizadaTD = new ListaTotalizadaTD();
		DataMap total = new DataMap();

		total.put("total", calculaValorTotalSolicitacao(solicitacaoTD));

		listaTotalizadaTD.setDataMapList(carrinho);
		listaTotalizadaTD.setTotal(total);

		return listaTotalizadaTD;
	}

	/**
	 * Lists exams that have already taken place and whose review deadline has not yet passed.
	 */
	@Override
	public List<DataMap> listarProvasAluno(String codAluno) {
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		// The inner join on notas keeps only exams with at least one grade row, and each grade row
		// yields a result row.
		StringBuilder consulta = new StringBuilder(
				"select p.id.ano as ano, p.id.semestre as semestre, "
						+ " p.id.disciplina as disciplina, p.id.prova as prova, "
						+ " d.nome as nomeDisciplina  "
						+ " from Matricula m " + "   join m.turma t "
						+ "    join t.provas p " + "   join p.notas n "
						+ "    join t.disciplina d " + " where p.dataMaxRevisao >= current_timestamp "
						+ "   and p.dataProva <= current_timestamp " + "   and m.id.aluno = :codAluno ");
		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);

		// Adds a display label in the form "prova - nomeDisciplina - ano.semestre".
		for (DataMap m : resultado) {
			m.put("valor",
					m.get("prova") + " - " + m.get("nomeDisciplina")
							+ " - " + m.get("ano")
							+ "." + m.get("semestre"));
		}
		return resultado;

	}

}
