package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.S_trata_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_tarefa;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {

	private Repositorio repositorio;

	private ServicoOcorrencia servicoOcorrencia;

	private ServicoData servicoData;

	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;

	private ServicoUsuarioHD servicoUsuarioHD;

	private ServicoTarefaDAO servicoTarefaDAO;

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarProcessosRemocaoTarefasVigentes(String usuario) {
		// A process is listed while it is pending (null) or failed ('N'). A successful one is
		// listed only while the tarefa recorded in CHAVE_01 still exists, so it drops out once its
		// tarefas are removed.
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO p "
				+ "WHERE p.TIPO = :tipo "

				+ "AND (p.SUCESSO is null "
				+ "OR p.SUCESSO = 'N' "
				+ "OR (p.SUCESSO = 'S' AND EXISTS (SELECT 1 FROM LY_TAREFA T WHERE T.ID_TAREFA = p.CHAVE_01))) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", "CADASTRO_TAREFAS");

		if (usuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
			// A null answer from ehPrivilegiado is treated as non-privileged. Such users see only
			// their own processes, because executarProcessoCadastroTarefas stores the requesting
			// user in INFO_05.
			if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
				consulta += "AND p.INFO_05 = :usuario ";
				params.put("usuario", usuario);
			}
		}

		// Style 103 renders dates as dd/mm/yyyy, so comparing the two strings keeps only processes
		// started on the database server's current day, whatever their time.
		consulta += " and convert(varchar, p.data_inicio,103) = convert(varchar, getdate(),103) "
				+ "ORDER BY p.DATA_INICIO DESC ";

		List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params);

		if (listaMap != null && !listaMap.isEmpty()) {
			for (DataMap itemMap : listaMap) {
				// INFO_01 holds the lote of the first tarefa of the batch, as a string.
				itemMap.put("QTDE_TAREFAS_LOTE", servicoTarefaDAO.obterQuantidadeAlunosPorLote(itemMap.getString("INFO_01")));
			}
			return listaMap;
		}
		else {
			return new ArrayList<DataMap>();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarProcessosOcorrenciasVigentes(String usuario) {
		// A successful process stays listed only while the ocorrencia keyed by CHAVE_01..CHAVE_04
		// still exists. CHAVE_02 is compared as a dd/mm/yyyy date (style 103).
		String consulta = " SELECT * "
				+ " FROM LY_PROCESSO_INTEGRACAO p "
				+ " WHERE p.TIPO = :tipo "
				+ "       AND (p.SUCESSO is null "
				+ "       OR p.SUCESSO = 'N' "
				+ "       OR (p.SUCESSO = 'S' AND EXISTS (SELECT 1 FROM ly_ocorrencia o "
				+ "                                       WHERE o.ALUNO = p.CHAVE_01 "
				+ "                                             and convert(datetime, o.DATA,103) = convert(datetime, p.CHAVE_02,103) "
				+ "                                             and o.ORDEM = p.CHAVE_03 "
				+ "                                             and o.TIPO = p.CHAVE_04 ))) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", "CADASTRO_OCORRENCIAS");

		if (usuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
			if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
				consulta += "AND p.INFO_05 = :usuario ";
				params.put("usuario", usuario);
			}
		}

		consulta += " and convert(varchar, p.data_inicio,103) = convert(varchar, getdate(),103) " + " ORDER BY p.DATA_INICIO DESC ";

		List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params);

		if (listaMap != null && !listaMap.isEmpty()) {
			for (DataMap itemMap : listaMap) {
				itemMap.put("descricao_ocorrencia", truncarMensagemAviso(itemMap.getString("INFO_04")));
				itemMap.put("qtde_alunos_lote", servicoOcorrencia.obterQuantidadeAlunosPorLote(itemMap.getLong("INFO_01")));
			}
			return listaMap;
		}
		else {
			return new ArrayList<DataMap>();
		}
	}

	/**
	 * Executa a persistência das tarefas para a funcionalidade "Cadastro de Tarefas".<br>
	 * Quanto às informações do processo, serão armazenadas as seguintes informações da primeira tarefa que estiver na lista
	 * recebida:
	 * - Tarefa;
	 * - Lote da tarefa;
	 * - Disciplina da tarefa;
	 * - Título da tarefa;
	 * - Data de Entrega da tarefa
	 * * O usuário também será preenchido, para fins de controle e visualização pelos usuários.<br>
	 * No final da rotina, o registro do processo na tabela LY_PROCESSO_INTEGRACAO é atualizado com a flag de sucesso ou
	 * com a mensagem de erro.
	 *
	 * @param listaTarefas Lista de tarefas a ser inclusa no banco de dados.
	 * @param usuario Usuário que solicitou a execução do processo de Cadastro de Tarefas.
	 * @param idProcesso Identificador do registro do processo na tabela LY_PROCESSO_INTEGRACAO.
	 */
	@Override
	@Transactional
	public void executarProcessoCadastroTarefas(List<Ly_tarefa> listaTarefas, String usuario, Long idProcesso) {
		// With an empty list these all stay null, and the process is still marked successful with
		// no keys.
		String chave01 = null, info01 = null, info02 = null, info03 = null, info04 = null;
		String info05 = usuario;

		try {
			// The counter only moves from 0 to 1, so it works as a first-item flag. The process
			// keys and infos always come from the first tarefa of the list.
			int i = 0;
			for (Ly_tarefa tarefa : listaTarefas) {

				servicoTarefaDAO.incluir(tarefa);

				/* Seta as informações do processo de acordo com a primeira iteração do loop. */
				if (i == 0) {
					chave01 = Validacoes.ehNullOuVazio(tarefa.getId_tarefa()) ? null : tarefa.getId_tarefa().toString();
					info01 = Validacoes.ehNullOuVazio(tarefa.getLote()) ? null : tarefa.getInteger("lote").toString();
					info02 = tarefa.getDisciplina();
					info03 = tarefa.getTitulo();
					info04 = DataUtil.dataFormatada(tarefa.getDt_entrega());
					i++;
				}
			}

			// Success is recorded only after every tarefa was included. On failure, CHAVE_01 is
			// not written but INFO_01..INFO_05 keep whatever the first tarefa had already set.
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null,
					null, chave01, null, null, null, null, info01, info02, info03, info04, info05, null, null, null, null, null);
		}
		catch (LyceumException le) {
			// An exception without a message is recorded using its cause instead, e.g. "Erro
			// crítico: null" when there is no cause either.
			String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? "Erro crítico: " + le.getCause() : le.getMessage();
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false,
					msgErro, null, null, null, null, null, null, info01, info02, info03, info04, info05, null, null, null, null,
					null);
		}
		catch (Exception e) {
			String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? "Erro crítico: " + e.getCause() : e.getMessage();
			// A deadlock message is replaced with a request to repeat the procedure. Exceptions
			// are recorded on the process and never rethrown, so the caller always sees a normal
			// return.
			if (!Validacoes.ehNullOuVazio(e.getMessage()) && e.getMessage().contains("deadlocked")) {
				msgErro = "Não foi possível completar o processo de cadastro de tarefas. Por favor, repita o procedimento.";
			}
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false,
					msgErro, null, null, null, null, null, null, info01, info02, info03, info04, info05, null, null, null, null,
					null);
		}
	}

	/**
	 * Remove as tarefas da lista recebida, para a funcionalidade "Cadastro de Tarefas".<br>
	 * Ao final, o registro do processo na tabela LY_PROCESSO_INTEGRACAO é atualizado com a flag de sucesso ou com a
	 * mensagem de erro.<br>
	 *
	 * @param idProcesso Identificador do registro do processo de remoção de tarefas.
	 * @param listaTarefas Lista de tarefas a ser removida.
	 */
	@Override
	@Transactional
	public void executarProcessoRemocaoTarefas(Long idProcesso, List<Ly_tarefa> listaTarefas) {
		try {

			for (Ly_tarefa tarefa : listaTarefas) {
				servicoTarefaDAO.remover(tarefa);
			}

			// Removal records only the success flag and the date; no keys or infos are written.
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}
		catch (LyceumException le) {
			String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? "Erro crítico: " + le.getCause() : le.getMessage();
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false,
					msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}
		catch (Exception e) {
			String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? "Erro crítico: " + e.getCause() : e.getMessage();
			// Same deadlock handling as the inclusion; the failure is written to the process
			// instead of being rethrown.
			if (!Validacoes.ehNullOuVazio(e.getMessage()) && e.getMessage().contains("deadlocked")) {
				msgErro = "Não foi possível completar o processo de remoção de tarefas. Por favor, repita o procedimento.";
			}
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false,
					msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}
	}

	@Override
	public Boolean executarEP_s_Trata_Resp_Finan(Long codPessoa, String codAluno) {
		try {
			S_trata_resp_finan.Params parsEP = new S_trata_resp_finan.Params();
			parsEP.setP_codpessoa(String.valueOf(codPessoa));
			parsEP.setP_aluno(codAluno);
			// Instanciar o parâmetro de saída
			parsEP.setP_permiteverfinanceiro("");
			S_trata_resp_finan.execute(repositorio, parsEP);
			// Desempacotar o(s) parametro(s) de saída
			if (parsEP.getP_permiteverfinanceiro().equals("S")) {
				return Boolean.TRUE;
			}
			else {
				return Boolean.FALSE;
			}
		}
		catch (LyceumException le) {
			return Boolean.FALSE;
		}
		catch (Exception e) {
			return Boolean.FALSE;
		}
	}

	@Override
	@Transactional
	public boolean verificaExistePessoaIngresso(String nomeCompleto, Date dataNascimento, String cpf) {
		Validacoes.validarCampoObrigatorio(nomeCompleto, "Nome Completo");
		StringBuilder consulta = new StringBuilder("select 1 from ly_pessoa  where nome_compl like :nomeCompleto ");
		DataMap params = new DataMap();
		// Each space becomes a wildcard and a trailing one is added. For example, "Ana Maria"
		// becomes "Ana%Maria%", which also matches "Ana Clara Maria Souza".
		params.put("nomeCompleto", nomeCompleto.replace(" ", "%") + "%");
		// Birth date and CPF narrow the search only when informed; with neither, the name alone
		// decides.
		if (dataNascimento != null) {
			consulta.append(" and dt_nasc = :dataNascimento");
			params.put("dataNascimento", dataNascimento);
		}
		if (!Validacoes.ehNullOuVazio(cpf)) {
			consulta.append(" and cpf = :cpf");
			params.put("cpf", cpf);
		}

		return repositorio.existeRegistroSql(consulta.toString(), params);
	}

	/**
	 * Obtém o maior ANEXO_ID da tabela informada, ou zero quando a tabela não tem registros.
	 * 
	 * @param tabela Nome da tabela de anexos.
	 * @return Maior ANEXO_ID existente na tabela.
	 */
	@Override
	public BigDecimal obtemProximoAnexoId(String tabela) {
		BigDecimal retorno = new BigDecimal("0");

		// ISNULL makes an empty table yield 0. The value returned is the current maximum, not the
		// next identifier.
		String consulta = new StringBuilder("SELECT ISNULL(MAX(ANEXO_ID),0) FROM ").append(tabela).toString();

		retorno = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consulta);
		return retorno;
	}

	@Override
	@Transactional
	public void alterarDadosPessoaisAluno(DataMap alunoMap) {
		Validacoes.validarObjetoNuloOuVazio(alunoMap, "aonline.infoPessoais.aluno.alteracao.dados.pessoais.nao.informados");
		String codAluno = alunoMap.getString("aluno");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Ly_aluno a = (Ly_aluno) repositorio.buscarPorId(codAluno, Ly_aluno.class);
		// The names are set on the detached entity and written back through merge. The flush sends
		// the update inside this transaction, so database errors surface in this call.
		repositorio.detatch(a);
		a.setNome_compl(alunoMap.getString("nome_compl"));
		a.setNome_abrev(alunoMap.getString("nome_abrev"));
		repositorio.merge(a);
		repositorio.flush();
	}

	@Override
	public List<DataMap> listarAlunosPessoa(Long pessoa) {
		// SQL Server '+' concatenation. For example, aluno "A123" named "Ana Souza" gets DESCRICAO
		// "A123 - Ana Souza".
		String sql = "SELECT a.*, a.ALUNO + ' - ' + A.NOME_COMPL as DESCRICAO from ly_aluno a where a.pessoa = :pessoa ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("pessoa", pessoa);

		return repositorio.buscarSqlMap(sql, param);
	}

	@Override
	public List<DataMap> listarTurmaDisciplinaSerie(String pConcurso, String pCandidato, Short serie){

		// Entry year and period fall back to the concurso's ano and semestre when the curso_vest
		// value is null or equals the IsNull default.
		StringBuilder consulta = new StringBuilder(" Select distinct cv.curso curso,  "
				+"			   cv.turno turno, "
				+"			   cv.curriculo curriculo, "
				+"			   cv.unidade_fisica unidadeFisica, "
				+"			   CASE "
				+"				WHEN IsNull(cv.ano_ingresso, 1899) = 1899 THEN c.ano  "
				+"						ELSE cv.ano_ingresso  "
				+"					END anoIngresso, "
				+"					CASE "
				+"						WHEN IsNull(cv.per_ingresso, 99) = 99 THEN c.semestre "
				+"						ELSE cv.per_ingresso "
				+"					END periodoIngresso  "
				+"			From ly_curso_vest cv"
				+"	join ly_convocados_vest ConvVest ON "
				+"						cv.concurso = ConvVest.concurso  "
				+"						and cv.curso_vest = ConvVest.curso_vest "
				+"			join ly_concurso c ON  "
				+"						c.concurso = ConvVest.concurso  "
				+"	Where	ConvVest.concurso = :pConcurso  "
				+"			and ConvVest.candidato = :pCandidato ");


		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("pConcurso", pConcurso);
		pars.put("pCandidato", pCandidato	);

		List<DataMap> dados = repositorio.buscarSqlMap(consulta.toString(), pars);

		List<DataMap> listarTurmaDisciplinaSerieMAP = new ArrayList<DataMap>();
		// Any row with a missing curso, turno, curriculo, year or period throws from
		// validarCampoObrigatorio. A null serie fails on the first row.
		if (!Validacoes.ehNullOuVazio(dados)) {
			for (DataMap dataMap : dados) {
				Validacoes.validarCampoObrigatorio(dataMap.getString("curso"), "Código do curso");
				Validacoes.validarCampoObrigatorio(dataMap.getString("turno"), "Código do turno");
				Validacoes.validarCampoObrigatorio(dataMap.getString("curriculo"), "Código do currículo");
				Validacoes.validarCampoObrigatorio(dataMap.getShort("anoIngresso"), "Ano");
				Validacoes.validarCampoObrigatorio(dataMap.getByte("periodoIngresso"), "Período");
				Validacoes.validarCampoObrigatorio(serie, "Série");

				// qtdVagas is NUM_ALUNOS minus enrolled students ('Matriculado') minus allocated,
				// non-dispensed pre-enrolments. A match on turma or either subturma counts. For
				// example, 40 places, 30 enrolled and 5 pre-enrolled gives 5.
				String consulta2 = " Select distinct t.disciplina disciplina, t.turma turma, td.nivel0 nivel0, td.nivel1 nivel1, td.nivel2 nivel2, t.ano ano,  "
						+" 				 t.semestre semestre, t.dt_inicio dt_inicio, t.dt_fim dt_fim, t.turno turno,  ("
						+"  	IsNull(("
						+"  	select IsNull(LY_TURMA.NUM_ALUNOS,0)"
						+"  	from LY_TURMA, LY_DISCIPLINA"
						+"  	where	LY_TURMA.DISCIPLINA = LY_DISCIPLINA.DISCIPLINA AND"
						+"  	LY_TURMA.DISCIPLINA = t.disciplina AND"
						+"  	LY_TURMA.TURMA = t.turma AND"
						+"  	LY_TURMA.ANO = t.ano AND"
						+"  	LY_TURMA.SEMESTRE = t.semestre"
						+"  	),0) -"
						+"  	("
						+"  	IsNull(("
						+"  	select IsNull(count(*),0)"
						+"  	from LY_MATRICULA"
						+"  	where	DISCIPLINA = t.disciplina AND"
						+"  	(turma = t.turma or subturma1 = t.turma or subturma2 = t.turma) AND"
						+" 	ANO = t.ano AND"
						+"  	SEMESTRE = t.semestre AND"
						+"  	SIT_MATRICULA = 'Matriculado'"
						+"  	),0) +"
						+"  	IsNull(("
						+"  	select IsNull(count(*),0)"
						+"  	from LY_PRE_MATRICULA"
						+"  	where	DISCIPLINA = t.disciplina AND"
						+"  	(turma = t.turma or subturma1 = t.turma or subturma2 = t.turma) AND"
						+"  	ANO = t.ano AND"
						+"  	SEMESTRE = t.semestre AND"
						+"  	DISPENSADA = 'N' AND ALOCADO IS NOT NULL AND ALOCADO='S'"
						+"  	),0)"
						+"  )"
						+"  ) qtdVagas, "
						+" CASE "
						+" WHEN min(ha.dia_semana) = 1 THEN 'Domingo' "
						+" WHEN min(ha.dia_semana) = 2 THEN 'Segunda-feira' "
						+" WHEN min(ha.dia_semana) = 3 THEN 'Terça-feira' "
						+" WHEN min(ha.dia_semana) = 4 THEN 'Quarta-feira' "
						+" WHEN min(ha.dia_semana) = 5 THEN 'Quinta-feira' "
						+" WHEN min(ha.dia_semana) = 6 THEN 'Sexta-feira' "
						+" WHEN min(ha.dia_semana) = 7 THEN 'Sábado' "
						+" END AS dia_semana, "
						+" ha.horaini_aula horaini_aula, ha.horafim_aula horafim_aula, ha.dependencia dependencia, dp.descricao descricaoDependencia "
						+" from ly_turma t"
						+"			join ly_disciplina d ON  "
						+"						d.disciplina = t.disciplina  "
						+"					left join LY_HOR_AULA ha ON  "
						+"						ha.disciplina = t.disciplina  "
						+"						and ha.turma = t.turma  "
						+"						and ha.ano = t.ano  "
						+"						and ha.semestre = t.semestre  "
						+"					left join ly_tipo_disciplina td ON  "
						+"						(t.disciplina = d.disciplina and d.tipo = td.tipo and t.nivel = td.nivel0) or  "
						+"						(t.disciplina = d.disciplina and d.tipo = td.tipo and t.nivel = td.nivel1) or  "
						+"						(t.disciplina = d.disciplina and d.tipo = td.tipo and t.nivel = td.nivel2) "
						+"					left join ly_dependencia dp ON "
						+" 							dp.faculdade = ha.faculdade "
						+" 							and dp.dependencia = ha.dependencia "
						+" where	t.sit_turma <> 'Desativada'  "
						+"		and t.disciplina in  ( "
						+"								Select g.disciplina "
						+"								From ly_grade g "
						+"									inner join ly_disciplina d "
						+"  										on d.disciplina = g.disciplina "
						+"									inner join ly_serie s "
						+"  										on s.serie = g.serie_ideal "
						+"  										and s.curso = g.curso "
						+"  										and s.turno = g.turno "
						+"  										and s.curriculo = g.curriculo "
						+"								Where	g.curso = :curso and "
						+"			 							g.turno = :turno and "
						+"			 							g.curriculo = :curriculo and "
						+"			 							g.serie_ideal <= :serie "
						+"							)"
						+"		and t.ano = :ano"
						+"		and t.semestre = :periodo"
						+"		and (TEM_HORARIO='N' OR (TEM_HORARIO='S' and exists (	SELECT 1  "
						+"																				FROM LY_HOR_AULA  "
						+"																				WHERE DISCIPLINA = t.Disciplina  "
						+"																				AND TURMA= t.TURMA  "
						+"																				and ano= t.Ano  "
						+"																				and semestre= t.semestre)) "
						+"	)  group by t.disciplina, t.turma, td.nivel0, td.nivel1, td.nivel2, t.ano, t.semestre, t.dt_inicio, t.dt_fim, t.turno, ha.dependencia, ha.horaini_aula, ha.horafim_aula, ha.dependencia, dp.descricao ";

				Map<String, Object> pars2 = new HashMap<String, Object>();
				pars2.put("curso", Validacoes.ehNullOuVazio(dataMap.getString("curso")) ? null : dataMap.getString("curso"));
				pars2.put("turno", Validacoes.ehNullOuVazio(dataMap.getString("turno")) ? null : dataMap.getString("turno"));
				pars2.put("curriculo", Validacoes.ehNullOuVazio(dataMap.getString("curriculo")) ? null : dataMap.getString("curriculo"));
				pars2.put("ano", Validacoes.ehNullOuVazio(dataMap.getShort("anoIngresso")) ? null : dataMap.getShort("anoIngresso"));
				pars2.put("periodo", Validacoes.ehNullOuVazio(dataMap.getByte("periodoIngresso")) ? null : dataMap.getByte("periodoIngresso"));
				pars2.put("serie", serie);

				listarTurmaDisciplinaSerieMAP = repositorio.buscarSqlMap(consulta2.toString(), pars2);
			}

			return  listarTurmaDisciplinaSerieMAP;
		}

		return  listarTurmaDisciplinaSerieMAP;
	}
}
