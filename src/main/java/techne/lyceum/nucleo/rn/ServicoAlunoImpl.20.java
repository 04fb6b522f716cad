package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_fl_aluno;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	private Repositorio repositorio;
	private ServicoData servicoData;
	private ServicoAutenticacao servicoAutenticacao;

	/**
	 * Finds exactly one student by the given filters and returns that row with a "valido" flag
	 * added. Returns null when nothing matches, and throws when more than one row matches.
	 */
	@Override
	public DataMap validarLoginAluno(String codAluno, Long codPessoa, String senha, List<String> listaSituacoesAluno, List<String> listaUnidadesEnsino, List<String> listaTiposCurso, List<String> listaCursosInclui, List<String> listaCursosExclui, List<String> listaTiposAlunoInclui, List<String> listaTiposAlunoExclui, Boolean matriculado, Boolean trancado, Long prazoExtensaoAcesso) {
		Validacoes.validarCampoObrigatorio(senha, "Senha");

		if (prazoExtensaoAcesso != null && matriculado == null) {
			matriculado = true;
		}

		String consulta = "SELECT DISTINCT a.ALUNO as aluno, a.PESSOA as pessoa, a.NOME_COMPL as nome_compl, a.PESSOA as pessoa, a.E_MAIL_INTERNO as e_mail_interno, a.SIT_ALUNO as sit_aluno, a.CURSO as curso, p.CPF as cpf, p.SENHA_TAC as senha_tac ";
		consulta += "FROM LY_ALUNO a ";
		consulta += "LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA ";
		consulta += "LEFT JOIN LY_CURSO c ON c.CURSO = a.CURSO ";
		consulta += "WHERE 1 = 1 ";

		Map<String, Object> pars = new HashMap<String, Object>();

		// With no filter at all the query keeps only WHERE 1 = 1 and matches every student, so
		// more than one student in the table ends in the exception below.
		if (codAluno != null || codPessoa != null || (listaSituacoesAluno != null && !listaSituacoesAluno.isEmpty()) || (listaUnidadesEnsino != null && !listaUnidadesEnsino.isEmpty()) ||
				(listaTiposCurso!= null && !listaTiposCurso.isEmpty()) || (listaCursosInclui != null && !listaCursosInclui.isEmpty()) || (listaCursosExclui != null && !listaCursosExclui.isEmpty()) ||
				(listaTiposAlunoInclui != null && !listaTiposAlunoInclui.isEmpty()) || (listaTiposAlunoExclui != null && !listaTiposAlunoExclui.isEmpty())
				|| (matriculado != null) || (trancado != null)) {
			if (codAluno != null) {
				consulta += "AND a.ALUNO = :codAluno ";
				pars.put("codAluno", codAluno);
			}

			if (codPessoa != null) {
				consulta += "AND a.PESSOA = :codPessoa ";
				pars.put("codPessoa", codPessoa);
			}

			if (listaSituacoesAluno != null && !listaSituacoesAluno.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaSituacoesAluno.size(); i++) {
					if (i == 0) {
						// Values are written into the SQL as quoted literals, not bound
						// parameters, so each single quote is doubled. For example, ["A", "O'B"]
						// becomes 'A', 'O''B'. A null element becomes the text 'null'.
						listaItensString = "'" + String.valueOf(listaSituacoesAluno.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaSituacoesAluno.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += " AND a.SIT_ALUNO in (" + listaItensString + ") ";
			}

			if (listaUnidadesEnsino != null && !listaUnidadesEnsino.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaUnidadesEnsino.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaUnidadesEnsino.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaUnidadesEnsino.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += "AND c.FACULDADE in (" + listaItensString + ") ";
			}

			if (listaTiposCurso != null && !listaTiposCurso.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaTiposCurso.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaTiposCurso.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaTiposCurso.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += "AND c.TIPO in (" + listaItensString + ") ";
			}

			if (listaCursosInclui != null && !listaCursosInclui.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaCursosInclui.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaCursosInclui.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaCursosInclui.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += " AND a.CURSO in (" + listaItensString + ") ";
			}

			if (listaCursosExclui != null && !listaCursosExclui.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaCursosExclui.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaCursosExclui.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaCursosExclui.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += " AND a.CURSO not in (" + listaItensString + ") ";
			}

			if (listaTiposAlunoInclui != null && !listaTiposAlunoInclui.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaTiposAlunoInclui.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaTiposAlunoInclui.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaTiposAlunoInclui.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += " AND a.TIPO_ALUNO in (" + listaItensString + ") ";
			}

			if (listaTiposAlunoExclui != null && !listaTiposAlunoExclui.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaTiposAlunoExclui.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaTiposAlunoExclui.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaTiposAlunoExclui.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += " AND a.TIPO_ALUNO not in (" + listaItensString + ") ";
			}

			if (matriculado != null) {
				if (matriculado) {
					// Both branches bind the fixed text "Matriculado", not the Boolean. false
					// keeps only students with no enrollment in that situation.
					consulta += "AND EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND SIT_MATRICULA = :matriculado) ";
				} else {
					consulta += "AND NOT EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND SIT_MATRICULA = :matriculado) ";
				}

				pars.put("matriculado", "Matriculado");
			}

			if (trancado != null) {
				if (trancado) {
					consulta += "AND EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND SIT_MATRICULA = :trancado) ";
				} else {
					consulta += "AND NOT EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND SIT_MATRICULA = :trancado) ";
				}

				pars.put("trancado", "Trancado");
			}
		}

		List<DataMap> listaAlunosMap = repositorio.buscarSqlMap(consulta, pars);

		if (listaAlunosMap != null && !listaAlunosMap.isEmpty()) {
			// The message receives codPessoa, which is null when the lookup was made only by
			// codAluno.
			if (listaAlunosMap.size() > 1) {
				throw new LyceumException(
					MensagemLyceum.getReplace(
						"ServicoAlunoImpl.validarLoginAluno.existe.mais.de.um.aluno.associado.pessoa", codPessoa));
			}

			DataMap alunoMap = listaAlunosMap.get(0);

			String codAlunoRetorno = alunoMap.getString("aluno");
			String senhaAluno = alunoMap.getString("senha_tac");

			// The password result is computed first. The expiry check below can only turn it to
			// false, never to true.
			boolean alunoValido = servicoAutenticacao.validaSenha(senhaAluno, senha);

			// O acesso expira quando o prazo de extensão, contado do fim do último período letivo cursado, já passou
			if (prazoExtensaoAcesso != null) {
				if (matriculado != null && matriculado) {
					throw new LyceumException(MensagemLyceum.get("ServicoAlunoImpl.validarLoginAluno.prazo.extensao.acesso.se.aplica.a.alunos.nao.matriculados"));
				}

				DataMap ultimoPeriodoLetivoMap = obterUltimoPeriodoLetivoHistoricoMatricula(codAlunoRetorno);

				// A student with no enrollment history, or whose last period has no end date, is
				// never expired by the extension period.
				if (ultimoPeriodoLetivoMap != null && !ultimoPeriodoLetivoMap.isEmpty()) {
					Date dataFimPeriodoLetivo = ultimoPeriodoLetivoMap.getDate("dt_fim");
					Date dataCorrente = servicoData.getDataCorrenteSemHoraDate();
					// The comparison is strict. With prazo 30 and a period ending on day D, access
					// is still valid on D+30 and expires from D+31.
					if (dataFimPeriodoLetivo != null && dataCorrente.after(DataUtil.adicionaDias(dataFimPeriodoLetivo, prazoExtensaoAcesso.intValue()))) {
						alunoValido = false;
					}
				}
			}

			alunoMap.put("valido", alunoValido);

			return alunoMap;
		}

		// Null means no student matched. A found student with a wrong password is returned with
		// valido false instead.
		return null;
	}

	@Override
	public List<DataMap> listarPeriodosLetivosValidos(Long prazoExtensaoAcesso, Short ano) {
		Date dataCorrente = servicoData.getDataCorrenteSemHoraDate();

		Map<String, Object> pars = new HashMap<String, Object>();

		String consulta = "SELECT pl.ANO as ano, pl.PERIODO as periodo ";
		consulta += "FROM LY_PERIODO_LETIVO pl ";
		// A period counts if it has already started and ended no earlier than today minus the
		// prazo. With prazo 30, a period that ended 30 days ago still qualifies. Without a prazo,
		// only periods covering today qualify.
		consulta += "WHERE DT_INICIO <= :dataInicio AND DT_FIM >= :dataFim ";

		if (ano != null) {
			consulta += "AND pl.ANO = :ano ";
			pars.put("ano", ano);
		}

		pars.put("dataInicio", dataCorrente);
		pars.put("dataFim", prazoExtensaoAcesso == null ? dataCorrente : DataUtil.subtraiDias(dataCorrente, prazoExtensaoAcesso.intValue()));

		return repositorio.buscarSqlMap(consulta, pars);
	}

	@Override
	public DataMap obterUltimoPeriodoLetivoHistoricoMatricula(String codAluno) {
		String consulta = "SELECT hm.ANO as ano, hm.SEMESTRE as semestre, pl.DT_INICIO as dt_inicio, pl.DT_FIM as dt_fim ";
		consulta += "FROM LY_HISTMATRICULA hm ";
		consulta += "INNER JOIN LY_PERIODO_LETIVO pl ON pl.ANO = hm.ANO AND pl.PERIODO = hm.SEMESTRE ";
		consulta += "WHERE hm.ALUNO = :codAluno ";
		// Newest year, then semester, comes first. The inner join drops history rows that have no
		// matching LY_PERIODO_LETIVO.
		consulta += "ORDER BY hm.ANO DESC, hm.SEMESTRE DESC ";

		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("codAluno", codAluno);

		return repositorio.buscaResultadoUnicoSql(consulta, pars);
	}

	@Override
	public String obterCodFaculdadeDoAluno(String codAluno) {
		String consulta = "SELECT c.FACULDADE as faculdade ";
		consulta += "FROM LY_ALUNO a ";
		consulta += "INNER JOIN LY_CURSO c ON c.CURSO = a.CURSO ";
		consulta += "WHERE a.ALUNO = :codAluno ";

		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("codAluno", codAluno);

		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, pars);

		// Null both when the student does not exist and when the course has no row, because of the
		// inner join.
		return itemMap == null ? null : itemMap.getString("faculdade");
	}

	@Override
	@Transactional
	public void inserirFlexFieldsAluno(DataMap alunoFlexFieldsMap) {
		Ly_fl_aluno alunoFlexFields = (Ly_fl_aluno) repositorio.buscarPorPK(alunoFlexFieldsMap.getString("ALUNO"), Ly_fl_aluno.class);

		// A second insert for the same ALUNO key is rejected instead of overwriting the existing
		// flexfields.
		if (!Validacoes.ehNullOuVazio(alunoFlexFields)) {
			throw new LyceumException(MensagemLyceum.get("Aluno informado já possui flexfields cadastrados."));
		}

		alunoFlexFields = new Ly_fl_aluno();

		alunoFlexFields = ConversorMapEntidade.mapParaEntidade(alunoFlexFieldsMap, alunoFlexFields);

		// The entity is validated only after the map is copied into it and before anything is
		// written.
		validarAlunoFlexFields(alunoFlexFields);

		repositorio.inserir(alunoFlexFields);
	}

	@Override
	public List<DataMap> listarAlunosPadaAndamentoSolicitacao(String aluno, String nomeCompleto, String curso, String turma, String unidadeFisica, String alunosComMatriculaEfetivada, QueryAttributes queryAttributes)
	{
		// A null or blank flag leaves the enrollment filter off.
		Boolean matriculaEfetiva = false;
		StringBuilder query = new StringBuilder(
			"SELECT DISTINCT LY_SOLICITACAO_SERV.ALUNO, VW_ALUNO.NOME_COMPL, VW_ALUNO.CURSO, UNIDADE_FISICA " +
			"FROM VW_ALUNO, LY_SOLICITACAO_SERV " +
			"WHERE LY_SOLICITACAO_SERV.ALUNO = VW_ALUNO.ALUNO ");

		Map<String, Object> params = new HashMap<String, Object>();

		if(!Validacoes.ehNullOuVazio(alunosComMatriculaEfetivada))
		{
			matriculaEfetiva = Formatador.formataBoolean(alunosComMatriculaEfetivada);
		}


		if (matriculaEfetiva)
		{
			// Keeps students with at least one enrollment in situation Matriculado and no
			// pre-enrollment row at all.
			query.append(" AND LY_SOLICITACAO_SERV.ALUNO IN (" +
							"SELECT DISTINCT LY_MATRICULA.ALUNO " +
							"                                  FROM LY_MATRICULA " +
							"                                  WHERE NOT EXISTS(SELECT DISTINCT * " +
							"                                                   FROM LY_PRE_MATRICULA " +
							"                                                   WHERE LY_PRE_MATRICULA.ALUNO = LY_MATRICULA.ALUNO) " +
							"                                  AND LY_MATRICULA.SIT_MATRICULA = 'Matriculado' " +
							"                                  AND LY_MATRICULA.ALUNO = LY_SOLICITACAO_SERV.ALUNO) ");
		}

		if (!Validacoes.ehNullOuVazio(turma))
		{
			query.append(" AND LY_SOLICITACAO_SERV.ALUNO IN (SELECT DISTINCT M.ALUNO FROM LY_MATRICULA M " +
						 "                                   WHERE TURMA = :turma) ");
			params.put("turma", turma);
		}

		if (!Validacoes.ehNullOuVazio(curso))
		{
			query.append(" AND VW_ALUNO.CURSO = :curso ");
			params.put("curso", curso);
		}

		if (!Validacoes.ehNullOuVazio(unidadeFisica))
		{
			query.append(" AND VW_ALUNO.UNIDADE_FISICA = :unidadeFisica ");
			params.put("unidadeFisica", unidadeFisica);
		}

		if (!Validacoes.ehNullOuVazio(aluno))
		{
			query.append(" AND VW_ALUNO.ALUNO = :aluno ");
			params.put("aluno", aluno);
		}

		if (!Validacoes.ehNullOuVazio(nomeCompleto) && !nomeCompleto.trim().equals(""))
		{
			// Substring match built with '+' string concatenation in SQL Server syntax.
			// Whitespace-only names were excluded above.
			query.append(" AND VW_ALUNO.NOME_COMPL LIKE '%'+ :nomeCompleto +'%' ");
			params.put("nomeCompleto", nomeCompleto);
		}


		// Every earlier fragment ends with a space, so ORDER BY is appended without a leading one.
		query.append("ORDER BY LY_SOLICITACAO_SERV.ALUNO, VW_ALUNO.NOME_COMPL," +
				"VW_ALUNO.CURSO");


		return repositorio.buscarSqlMap(query.toString(), params, queryAttributes);
	}

	@Override
	@Transactional
	public void reabrirEncerramentoAluno(DataMap dadosMap) {
		Validacoes.validarObjetoNuloOuVazio(dadosMap, "aonline.infoPessoais.reabertura.aluno.dados.nao.informados");

		String Sql = "";
		String codAluno = dadosMap.getString("CodigoAluno");
		Date dataReabertura = dadosMap.getDate("DataReabertura");
		Boolean AlteraSitMatriculaParaMatriculado = dadosMap.getBoolean("AlteraSitMatriculaParaMatriculado");

		Validacoes.validarCampoObrigatorio(dataReabertura, "Data de Reabertura do Aluno");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Ly_aluno aluno = (Ly_aluno) repositorio.buscarPorId(codAluno, Ly_aluno.class);
		if (aluno == null) {
			throw new LyceumException(
				MensagemLyceum.getReplace("aonline.infoPessoais.reabertura.aluno.nao.existe", codAluno));
		}

		Ly_pessoa pessoa = (Ly_pessoa) repositorio.buscarPorId(aluno.getPessoa(), Ly_pessoa.class);

		// A person with a recorded death date cannot be reopened.
		if (!Validacoes.ehNullOuVazio(pessoa.getDt_falecimento())) {
			throw new LyceumException(
				MensagemLyceum.getReplace("aonline.infoPessoais.reabertura.aluno.existe.dataFalecimento", codAluno));
		}

		DataMap alunoMap = new DataMap();

		alunoMap.put("codAluno", codAluno);
		alunoMap.put("situacaoAluno", SituacaoAluno.Ativo);
		// The call number is cleared when the student becomes active again.
		alunoMap.put("numChamada", "");
		alterarAluno(alunoMap, null);
		
		// The flag must be present in the map. A null value cannot be unboxed here.
		if (AlteraSitMatriculaParaMatriculado) {
			alterarSituacaoMatriculasDoAluno(codAluno, "Matriculado", servicoData.getDataCorrenteSemHoraDate(), dataReabertura);
		}

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("dataReabertura", dataReabertura);
		params.put("codAluno", codAluno);
		// Only conclusion rows not yet reopened get the date. Earlier reopening dates are kept.
		// This runs in the same transaction as the student update above.
		Sql = "UPDATE LY_H_CURSOS_CONCL SET DT_REABERTURA = :dataReabertura " +
			  "WHERE ALUNO = :codAluno AND DT_REABERTURA IS NULL";

		repositorio.executaSQL(Sql, params);
	}
}
