package techne.lyceum.nucleo.rn;
import java.util.Date;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.lyceum.util.Validacoes;

/**
 * Builds the SQL text and named parameters for listing service request items.
 */
@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements ServicoSecretariaVirtual {

	private Repositorio repositorio;

	/**
	 * Builds the query and named parameters for request items that already have progress rows,
	 * returned together in one map. Filters whose values are null or empty are left out.
	 */
	private DataMap consultaB(String codAluno, Long codSolicServico,
			Long codDocente, String unidadeEnsino, String codUnidadeFisica,
			String codCurso, Date dataInicial, Date dataFinal,
			String codServico, Boolean periodoCorrespondePagamento,
			String filtroStatus, Boolean matriculaAtiva, String codUsuario,
			Boolean apenasConsulta) {
		StringBuilder consulta = new StringBuilder(
				"SELECT "
						+ "   LY_ITENS_SOLICIT_SERV.SOLICITACAO, "
						+ "   LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO, "
						+ "   LY_ITENS_SOLICIT_SERV.SERVICO, "
						+ "    LY_ITENS_SOLICIT_SERV.QTD, "
						+ "    LY_ITENS_SOLICIT_SERV.LANC_DEB, "
						+ "   LY_ITENS_SOLICIT_SERV.OBS, "
						+ "    LY_ITENS_SOLICIT_SERV.PROVA_REVISAO, "
						+ "   LY_SOLICITACAO_SERV.DATA, "
						+ "    LY_TABELA_SERVICOS.CODIGO_LANC, "
						+ "   LY_TABELA_SERVICOS.CUSTO_UNITARIO, "
						+ "    LY_TABELA_SERVICOS.DESCRICAO, "
						+ "    LY_TABELA_SERVICOS.RELATORIO, "
						+ "    LY_SOLICITACAO_SERV.ALUNO, "
						+ "   VW_ALUNO_LOCK.NOME_COMPL NOME_ALUNO, "
						+ "   VW_ALUNO_LOCK.CURSO, "
						+ "   LY_SOLICITACAO_SERV.NUM_FUNC, "
						+ "   LY_DOCENTE.NOME_COMPL NOME_DOCENTE, "
						+ "   LY_TABELA_SERVICOS.GRUPO_RELATORIO, "
						+ "    LY_TABELA_SERVICOS.PAGAMENTO_PRE_EXECUCAO, "
						+ "   LY_ANDAMENTO.STATUS, "
						+ "   VW_ALUNO_LOCK.FACULDADE FROM  "
						+ " LY_ITENS_SOLICIT_SERV  ");

		// The payment-period joins end in a trailing comma, so the else branch must supply the
		// comma before the next table. The same condition guards the BOLETO join and the
		// DT_CREDITO filters, and all three must change together.
		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			consulta.append(" LEFT JOIN LY_ITEM_LANC ON "
					+ "    LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_ITEM_LANC.LANC_DEB ,"
					+ " LY_LANC_CREDITO, ");
		} else {
			consulta.append(", ");
		}

		consulta.append(" LY_SOLICITACAO_SERV "
				+ "  LEFT JOIN VW_ALUNO_LOCK ON "
				+ "(LY_SOLICITACAO_SERV.ALUNO=VW_ALUNO_LOCK.ALUNO) "
				+ "  LEFT JOIN LY_DOCENTE ON "
				+ "(LY_SOLICITACAO_SERV.NUM_FUNC=LY_DOCENTE.NUM_FUNC) "
				+ "  LEFT JOIN LY_DOCENTE_UNIDADE ON "
				+ "(LY_SOLICITACAO_SERV.NUM_FUNC=LY_DOCENTE_UNIDADE.NUM_FUNC)");

		// LY_CURSO is joined only when a unit or course filter is given. The unit filter reads
		// LY_CURSO.FACULDADE and is valid only together with this join.
		if (!Validacoes.ehNullOuVazio(unidadeEnsino)
				|| !Validacoes.ehNullOuVazio(codCurso)) {
			consulta.append(" LEFT JOIN LY_CURSO ON  "
					+ "(VW_ALUNO_LOCK.CURSO=LY_CURSO.CURSO) ");
		}
		consulta.append(" ,LY_TABELA_SERVICOS, "
				+ "  LY_ANDAMENTO, "
				+ "  LY_FLUXO_DE_ANDAMENTO "
				+ "  LEFT OUTER JOIN LY_FLUXO_DE_USUARIOS ON "
				+ "    (LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_FLUXO_DE_USUARIOS.SERVICO AND "
				+ "    LY_FLUXO_DE_ANDAMENTO.PASSO = LY_FLUXO_DE_USUARIOS.PASSO) "
				+ "WHERE "
				+ "   LY_ITENS_SOLICIT_SERV.Solicitacao = LY_SOLICITACAO_SERV.Solicitacao AND "
				+ "   LY_ANDAMENTO.SOLICITACAO = LY_ITENS_SOLICIT_SERV.SOLICITACAO AND "
				+ "   LY_ANDAMENTO.SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO AND "
				+ "   LY_ANDAMENTO.ITEM_SOLICITACAO = LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO AND "
				+ "   LY_TABELA_SERVICOS.SERVICO = LY_ANDAMENTO.SERVICO AND "
				+ "   LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_TABELA_SERVICOS.SERVICO ");

		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			// LY_LANC_CREDITO enters as a comma join, so this condition is the only link between
			// it and LY_ITEM_LANC.
			consulta.append(" AND LY_ITEM_LANC.BOLETO = LY_LANC_CREDITO.BOLETO ");
		}

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO = :codAluno ");
			params.put("codAluno", codAluno);
		}

		if (!Validacoes.ehNullOuVazio(codSolicServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SOLICITACAO = :codSolicitacao ");
			params.put("codSolicitacao", codSolicServico);
		}

		if (!Validacoes.ehNullOuVazio(codDocente)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.NUM_FUNC = :codDocente ");
			params.put("codDocente", codDocente);
		}

		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			consulta.append(" AND LY_CURSO.FACULDADE = :codUnidadeDeEnsino ");
			params.put("codUnidadeDeEnsino", unidadeEnsino);
		}

		if (!Validacoes.ehNullOuVazio(codUnidadeFisica)) {
			consulta.append(" AND (VW_ALUNO_LOCK.UNIDADE_FISICA= :codUnidadeFisica OR "
					+ " LY_DOCENTE_UNIDADE.FACULDADE=:codUnidadeFisica) ");
			params.put("codUnidadeFisica", codUnidadeFisica);
		}

		if (!Validacoes.ehNullOuVazio(codCurso)) {
			consulta.append(" AND VW_ALUNO_LOCK.CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}

		// When the period refers to payment, the dates bound the credit date; otherwise they bound
		// the request date. A missing bound leaves that side open.
		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			if (dataInicial != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}

			if (dataFinal != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		} else {
			if (dataInicial != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}

			if (dataFinal != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		}

		if (!Validacoes.ehNullOuVazio(codServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SERVICO = :codServico  ");
			params.put("codServico", codServico);
			// With a service filter, only items whose current status is one of these eight texts
			// are returned. The bound values must match the stored status text exactly.
			consulta.append("AND (LY_ANDAMENTO.STATUS = :statusAtendido OR "
					+ " LY_ANDAMENTO.STATUS = :statusIndeferido OR "
					+ " LY_ANDAMENTO.STATUS = :statusDeferido OR "
					+ " LY_ANDAMENTO.STATUS = :statusExecutado OR "
					+ " LY_ANDAMENTO.STATUS = :statusEntregue OR "
					+ " LY_ANDAMENTO.STATUS = :statusCancelado OR "
					+ " LY_ANDAMENTO.STATUS = :statusEnvioCorresp OR"
					+ " LY_ANDAMENTO.STATUS = :statusRecebCorresp)");
			params.put("statusAtendido", "Atendido");
			params.put("statusIndeferido", "Indeferido");
			params.put("statusDeferido", "Deferido");
			params.put("statusExecutado", "Executado");
			params.put("statusEntregue", "Entregue");
			params.put("statusCancelado", "Cancelado");
			params.put("statusEnvioCorresp", "Envio Corresp.");
			params.put("statusRecebCorresp", "Receb.Corresp.");
		}

		// matriculaAtiva is unboxed here, so it must not be null. periodoCorrespondePagamento is
		// read only when at least one date is set.
		if (matriculaAtiva) {
			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO IN ( "
					+ "SELECT DISTINCT LY_MATRICULA.ALUNO  "
					+ " FROM LY_MATRICULA  "
					+ " WHERE NOT EXISTS     "
					+ " (SELECT * FROM LY_PRE_MATRICULA      "
					+ " WHERE LY_PRE_MATRICULA.ALUNO=LY_MATRICULA.ALUNO) AND      "
					+ " LY_MATRICULA.SIT_MATRICULA= :sitMatriculado      "
					+ " AND LY_MATRICULA.ALUNO=LY_SOLICITACAO_SERV.ALUNO) ");
			params.put("sitMatriculado", "Matriculado");
		}

		Hd_usuario usuario = (Hd_usuario) repositorio.buscarPorId(codUsuario,
				Hd_usuario.class);

		// A null privilege flag fails this test. Only users flagged N, in any case, get the sector
		// and user restriction, and only when apenasConsulta is false.
		if ("N".equalsIgnoreCase(usuario.getPrivilegiado()) && !apenasConsulta) {
			consulta.append(" AND ((LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'N' AND "
					+ " LY_ANDAMENTO.PROXIMO_SETOR = :setorUsuario) OR (LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'S')) "
					+ " AND (LY_FLUXO_DE_USUARIOS.USUARIO = :codUsuario OR LY_FLUXO_DE_USUARIOS.USUARIO is null) ");
			params.put("setorUsuario", usuario.getSetor());
			params.put("codUsuario", codUsuario);
		}

		// Keeps only each item's highest PASSO row. The parenthesis opened here is closed by
		// whichever branch of the status check below runs, so both branches must close it.
		consulta.append(" AND LY_ANDAMENTO.PASSO IN ("
				+ " SELECT  ULT_PASSO FROM ("
				+ " SELECT  A.SOLICITACAO, A.ITEM_SOLICITACAO, A.STATUS, A.PASSO ULT_PASSO FROM   "
				+ " LY_ANDAMENTO A Where   A.SOLICITACAO = LY_ITENS_SOLICIT_SERV.SOLICITACAO AND    "
				+ " A.SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO AND    "
				+ " A.PASSO = ( SELECT MAX(PASSO) FROM  "
				+ " LY_ANDAMENTO A1 Where  A1.Solicitacao = A.Solicitacao AND   "
				+ " A1.ITEM_SOLICITACAO = A.ITEM_SOLICITACAO) ) TMP_ANDAMENTO ");
		if ("Pendente".equalsIgnoreCase(filtroStatus)) {
			// Closes the step subquery, then keeps as pending only items with fewer progress rows
			// than flow steps. For example, 3 flow steps and 2 rows gives 3 > 2, so the item is
			// kept.
			consulta.append(" WHERE TMP_ANDAMENTO.STATUS <> :statusCancelado )  AND (SELECT COUNT(*) "
					+ " FROM LY_FLUXO_DE_ANDAMENTO "
					+ " WHERE SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO) > "
					+ "   (SELECT COUNT(*) FROM LY_ANDAMENTO "
					+ "    WHERE SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO AND "
					+ "        SOLICITACAO = LY_ITENS_SOLICIT_SERV.SOLICITACAO AND "
					+ "    item_solicitacao=ly_itens_solicit_serv.item_solicitacao) ");
			// statusCancelado may already be bound by the service filter. Both bind the same
			// value, so the second put changes nothing.
			params.put("statusCancelado", "Cancelado");
		} else
			consulta.append(" ) ");

		DataMap queryEParametros = new DataMap();
		// The map holds the StringBuilder itself under consultaB and its parameters under paramsB;
		// consultaC uses the C keys.
		queryEParametros.put("consultaB", consulta);
		queryEParametros.put("paramsB", params);

		return queryEParametros;
	}

	/**
	 * Builds the query for request items with no progress row yet, matched to step 1 of their
	 * service flow.
	 */
	private DataMap consultaC(String codAluno, Long codSolicServico,
			Long codDocente, String unidadeEnsino, String codUnidadeFisica,
			String codCurso, Date dataInicial, Date dataFinal,
			String codServico, Boolean periodoCorrespondePagamento,
			String filtroStatus, Boolean matriculaAtiva, String codUsuario,
			Boolean apenasConsulta) {
		// The literal 'não é cancelado' sits where consultaB selects LY_ANDAMENTO.STATUS, so both
		// selects return the same columns in the same order.
		StringBuilder consulta = new StringBuilder(
				"SELECT "
						+ "   LY_ITENS_SOLICIT_SERV.SOLICITACAO, "
						+ "   LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO, "
						+ "   LY_ITENS_SOLICIT_SERV.SERVICO, "
						+ "   LY_ITENS_SOLICIT_SERV.QTD, "
						+ "   LY_ITENS_SOLICIT_SERV.LANC_DEB, "
						+ "   LY_ITENS_SOLICIT_SERV.OBS, "
						+ "   LY_ITENS_SOLICIT_SERV.PROVA_REVISAO, "
						+ "   LY_SOLICITACAO_SERV.DATA, "
						+ "   LY_TABELA_SERVICOS.CODIGO_LANC, "
						+ "   LY_TABELA_SERVICOS.CUSTO_UNITARIO, "
						+ "   LY_TABELA_SERVICOS.DESCRICAO, "
						+ "   LY_TABELA_SERVICOS.RELATORIO, "
						+ "   LY_SOLICITACAO_SERV.ALUNO, "
						+ "   VW_ALUNO_LOCK.NOME_COMPL NOME_ALUNO, "
						+ "   VW_ALUNO_LOCK.CURSO, "
						+ "   LY_SOLICITACAO_SERV.NUM_FUNC, "
						+ "   LY_DOCENTE.NOME_COMPL NOME_DOCENTE, "
						+ "   LY_TABELA_SERVICOS.GRUPO_RELATORIO, "
						+ "   LY_TABELA_SERVICOS.PAGAMENTO_PRE_EXECUCAO, "
						+ "  'não é cancelado', "
						+ " VW_ALUNO_LOCK.FACULDADE FROM  "
						+ " LY_ITENS_SOLICIT_SERV  ");

		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			consulta.append(" LEFT JOIN LY_ITEM_LANC ON "
					+ "    LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_ITEM_LANC.LANC_DEB ,"
					+ " LY_LANC_CREDITO, ");
		} else {
			consulta.append(", ");
		}

		consulta.append(" LY_SOLICITACAO_SERV "
				+ " LEFT JOIN VW_ALUNO_LOCK ON "
				+ "   LY_SOLICITACAO_SERV.ALUNO = VW_ALUNO_LOCK.ALUNO "
				+ " LEFT JOIN LY_DOCENTE ON "
				+ "   LY_SOLICITACAO_SERV.NUM_FUNC=LY_DOCENTE.NUM_FUNC "
				+ " LEFT JOIN LY_DOCENTE_UNIDADE ON "
				+ "   LY_SOLICITACAO_SERV.NUM_FUNC=LY_DOCENTE_UNIDADE.NUM_FUNC ");

		if (!Validacoes.ehNullOuVazio(unidadeEnsino)
				|| !Validacoes.ehNullOuVazio(codCurso)) {
			// Unlike consultaB, a course row can also match through the teacher's unit record by
			// NUM_FUNC.
			consulta.append(" LEFT JOIN LY_CURSO ON  "
					+ "(VW_ALUNO_LOCK.CURSO=LY_CURSO.CURSO OR LY_DOCENTE_UNIDADE.NUM_FUNC=LY_CURSO.NUM_FUNC) ");
		}
		consulta.append(", LY_TABELA_SERVICOS , "
				+ " LY_FLUXO_DE_ANDAMENTO " + " LEFT OUTER JOIN LY_FLUXO_DE_USUARIOS ON "
				+ "   (LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_FLUXO_DE_USUARIOS.SERVICO AND "
				+ "    LY_FLUXO_DE_ANDAMENTO.PASSO = LY_FLUXO_DE_USUARIOS.PASSO) WHERE "+
				"   LY_ITENS_SOLICIT_SERV.Solicitacao = LY_SOLICITACAO_SERV.Solicitacao AND"+ "   "+
				" LY_TABELA_SERVICOS.SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO ");

		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			consulta.append(" AND LY_ITEM_LANC.BOLETO = LY_LANC_CREDITO.BOLETO ");
		}

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO = :codAluno ");
			params.put("codAluno", codAluno);
		}

		if (!Validacoes.ehNullOuVazio(codSolicServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SOLICITACAO = :codSolicitacao ");
			params.put("codSolicitacao", codSolicServico);
		}

		if (!Validacoes.ehNullOuVazio(codDocente)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.NUM_FUNC = :codDocente ");
			params.put("codDocente", codDocente);
		}

		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			consulta.append(" AND LY_CURSO.FACULDADE = :codUnidadeDeEnsino ");
			params.put("codUnidadeDeEnsino", unidadeEnsino);
		}

		if (!Validacoes.ehNullOuVazio(codUnidadeFisica)) {
			consulta.append(" AND (VW_ALUNO_LOCK.UNIDADE_FISICA= :codUnidadeFisica OR "
					+ " LY_DOCENTE_UNIDADE.FACULDADE=:codUnidadeFisica) ");
			params.put("codUnidadeFisica", codUnidadeFisica);
		}

		if (!Validacoes.ehNullOuVazio(codCurso)) {
			consulta.append(" AND VW_ALUNO_LOCK.CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}

		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			if (dataInicial != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}

			if (dataFinal != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		} else {
			if (dataInicial != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}

			if (dataFinal != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		}

		if (!Validacoes.ehNullOuVazio(codServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SERVICO = :codServico ");
			params.put("codServico", codServico);
		}

		/* somente itens que ainda nao possuem andamento */
		consulta.append(" AND not exists " +
				"         ( SELECT 1 " +
				"         from ly_andamento anda " +
				"         where anda.solicitacao = LY_ITENS_SOLICIT_SERV.SOLICITACAO and " +
				"         anda.item_solicitacao = LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO) ");

		if (matriculaAtiva) {
			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO IN ( "
					+ "SELECT DISTINCT LY_MATRICULA.ALUNO  "
					+ " FROM LY_MATRICULA  "
					+ " WHERE NOT EXISTS     "
					+ " (SELECT * FROM LY_PRE_MATRICULA      "
					+ " WHERE LY_PRE_MATRICULA.ALUNO=LY_MATRICULA.ALUNO) AND      "
					+ " LY_MATRICULA.SIT_MATRICULA= :sitMatriculado      "
					+ " AND LY_MATRICULA.ALUNO=LY_SOLICITACAO_SERV.ALUNO) ");
			params.put("sitMatriculado", "Matriculado");
		}

		// Limiting the flow to step 1 gives one flow row per item and supplies the sector used by
		// the user restriction below.
		consulta.append(" AND LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_TABELA_SERVICOS.SERVICO  AND LY_FLUXO_DE_ANDAMENTO.PASSO = 1 ");

		Hd_usuario usuario = (Hd_usuario) repositorio.buscarPorId(codUsuario,
				Hd_usuario.class);

		// With no progress row yet, the sector check uses the step-1 flow sector rather than
		// LY_ANDAMENTO.PROXIMO_SETOR as in consultaB.
		if ("N".equalsIgnoreCase(usuario.getPrivilegiado()) && !apenasConsulta) {
			consulta.append(" AND ((LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'N' AND "
					+ " LY_FLUXO_DE_ANDAMENTO.SETOR = :setorUsuario ) OR (LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'S')) "
					+ " AND (LY_FLUXO_DE_USUARIOS.USUARIO = :codUsuario OR LY_FLUXO_DE_USUARIOS.USUARIO is null) ");
			params.put("setorUsuario", usuario.getSetor());
			params.put("codUsuario", codUsuario);
		}

		// Items here have no progress rows, so the right-hand count is 0. The test keeps any item
		// whose service flow has at least one step; for example, 2 steps gives 2 > 0.
		if ("Pendente".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND (SELECT COUNT(*) "
					+ " FROM LY_FLUXO_DE_ANDAMENTO "
					+ " WHERE SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO) > "
					+ "   (SELECT COUNT(*) FROM LY_ANDAMENTO "
					+ "     WHERE SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO AND "
					+ "         SOLICITACAO = LY_ITENS_SOLICIT_SERV.SOLICITACAO AND "
					+ "         item_solicitacao=ly_itens_solicit_serv.item_solicitacao) ");
		}

		DataMap queryEParametros = new DataMap();
		queryEParametros.put("consultaC", consulta);
		queryEParametros.put("paramsC", params);

		return queryEParametros;
	}
}
