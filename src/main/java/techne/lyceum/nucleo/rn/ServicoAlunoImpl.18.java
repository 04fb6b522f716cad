package techne.lyceum.nucleo.rn;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.ws.Holder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.modelo.Serie;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;
import techne.lyceum.servlets.GoogleDirectionsServlet;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	// SERVIÇOS
	private Repositorio repositorio;
	private ServicoData servicoData;
	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;
	private ServicoUsuarioHD servicoUsuarioHD;

	@Override
	public List<DataMap> listarAlunosMatriculados(Short Ano, Byte Semestre, String codTurno, String codCurso, String codUnidadeResp, String codFaculdade, String codDisciplina, String turma,
			Short Serie) {

		// Each ":x is not null and ... or :x is null" pair switches its filter off when the
		// parameter is null. Ano, semestre and disciplina are plain equalities, so a null there
		// matches no rows.
		String consultaSQL = " SELECT DISTINCT M.NUM_CHAMADA numero_chamada, M.ALUNO codigo, A.NOME_COMPL descricao " + " FROM LY_MATRICULA M " + " INNER JOIN VW_ALUNO A ON A.ALUNO = M.ALUNO "
				+ " INNER JOIN LY_CURSO C " + " ON A.CURSO = C.CURSO " + " Where M.ANO = :ano " + "       and M.SEMESTRE = :semestre "
				+ "       and M.DISCIPLINA = :disciplina "
				+ "       and ((:curso is not null and a.curso = :curso) or (:curso is null))"
				+ "       and ((:turno is not null and a.turno = :turno) or (:turno is null))"
				+ "       and ((:serie is not null and A.SERIE = :serie) or (:serie is null))"
				+ "       and ((:faculdade is not null and a.unidade_fisica = :faculdade) or (:faculdade is null))"
				+ "       and ((:unidResponsavel is not null and C.FACULDADE = :unidResponsavel) or (:unidResponsavel is null))"
				+ "       and ((:turma is not null and M.TURMA = :turma) or (:turma is null))"
				+ "       and M.SIT_MATRICULA = 'Matriculado' " + " ORDER BY M.NUM_CHAMADA ";

		DataMap parametros = new DataMap();
		// Empty values become null so that an empty filter means "no filter" in the query above.
		parametros.put("disciplina", Validacoes.ehNullOuVazio(codDisciplina) ? null : codDisciplina);
		parametros.put("turma", Validacoes.ehNullOuVazio(turma) ? null : turma);
		parametros.put("ano", Validacoes.ehNullOuVazio(Ano) ? null : Ano);
		parametros.put("semestre", Validacoes.ehNullOuVazio(Semestre) ? null : Semestre);
		parametros.put("turno", Validacoes.ehNullOuVazio(codTurno) ? null : codTurno);
		parametros.put("curso", Validacoes.ehNullOuVazio(codCurso) ? null : codCurso);
		parametros.put("faculdade", Validacoes.ehNullOuVazio(codFaculdade) ? null : codFaculdade);
		parametros.put("unidResponsavel", Validacoes.ehNullOuVazio(codUnidadeResp) ? null : codUnidadeResp);
		parametros.put("serie", Validacoes.ehNullOuVazio(Serie) ? null : Serie);

		List<DataMap> listaAlunos = repositorio.buscarSqlMap(consultaSQL, parametros);

		return listaAlunos;
	}

	@Override
	@Transactional
	public void executarProcessoCalculoDistanciaAlunos(final List<String> listaCodAlunos, final String usuario, final Long idProcesso, final String qtdAlunos) {

		// Inicializa log
		String info01 = null;
		String info02 = usuario;
		String info03 = qtdAlunos;

		try {
			// The assignments below come after this call. If it throws, info01 stays null in the
			// record written by the catch blocks.
			DataMap processoMap = this.calcularEalterarDistancia(listaCodAlunos);

			boolean sucesso = processoMap == null ? false : processoMap.getBoolean("sucesso");
			String log = processoMap == null ? null : processoMap.getString("log");
			info01 = processoMap == null ? null : processoMap.getString("lote");
			byte[] arquivoSaida = processoMap == null ? null : (byte[]) processoMap.get("arquivo");

			if (sucesso) {
				servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null, arquivoSaida, null, null, null, null, null, info01, info02,
						info03, null, null, null, null, null, null, null);
			} else {
				// On failure the whole log is stored as the error message, and it is also kept as
				// the output file.
				servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, log, arquivoSaida, null, null, null, null, null, info01, info02,
						info03, null, null, null, null, null, null, null);
			}

		} catch (LyceumException le) {
			// When the exception has no message, the cause is shown instead. With no cause this
			// reads "Erro crítico: null".
			String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? new StringBuilder("Erro crítico: ").append(le.getCause()).toString() : le.getMessage();
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03,
					null, null, null, null, null, null, null);
		} catch (Exception e) {
			String msgErro = null;
			// A database deadlock is recognised only by the word "deadlocked" in the message. The
			// user is then asked to repeat the process instead of seeing the raw error.
			if (Validacoes.ehNullOuVazio(e.getMessage()) == false && e.getMessage().contains("deadlocked")) {
				msgErro = "Não foi possível completar o processo de cálculo de distância dos alunos. Por favor, repita o procedimento.";
			} else {
				msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? new StringBuilder("Erro crítico: ").append(e.getCause()).toString() : e.getMessage();
			}
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03,
					null, null, null, null, null, null, null);
		}
	}

	@Override
	@Transactional
	public DataMap calcularEalterarDistancia(final List<String> listaCodAlunos) {

		// Uses the platform separator, so the log's line endings depend on the server's operating
		// system.
		final String nL = System.getProperty("line.separator");

		// Validações
		Validacoes.validarCampoObrigatorio(listaCodAlunos, "Lista de Códigos de Alunos");

		// Inicializa retorno
		boolean sucesso = true;
		String log = "ARQUIVO DE LOG DO PROCESSO DE CÁLCULO DE DISTÂNCIA DOS ALUNOS";
		log += nL + nL;

		// Calcula e grava a distância de cada aluno
		for (String codAluno : listaCodAlunos) {

			try {
				// Pauses half a second before each student, so a batch of 100 students takes at
				// least 50 seconds. An interruption aborts the whole batch without returning any
				// result map.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}

			log += "ALUNO \"" + codAluno + "\": ";

			// A failure for one student is written to the log and does not stop the batch. Any
			// single failure makes the whole batch report sucesso false.
			try {
				Long distancia = calcularEalterarDistanciaDoAluno(codAluno);
				log += "Distância = " + Formatador.formatarNumero(distancia) + " metros";
			} catch (Exception e) {
				log += e.getMessage();
				sucesso = false;
			}

			log += nL;

		}

		DataMap calculoDistanciaMap = new DataMap();
		calculoDistanciaMap.put("sucesso", sucesso);
		// The batch number is requested only after every student has been processed. It is null
		// when the procedure returns no number.
		calculoDistanciaMap.put("lote", this.geraNumeroLoteCalculoDistanciaAluno());
		calculoDistanciaMap.put("log", log);

		try {
			// UTF-8 is always supported by the Java platform, so this catch cannot be reached in
			// practice.
			calculoDistanciaMap.put("arquivo", log.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}

		return calculoDistanciaMap;

	}

	@Override
	@Transactional
	public Long calcularEalterarDistanciaDoAluno(final String codAluno) {

		// Obtém os dados relativos à origem (endereço do aluno) e ao destino (endereço da unidade física)
		DataMap dadosDistanciaMap = this.obterDadosDistanciaDoAluno(codAluno);
		// A missing row means the address data could not be assembled. This is reported with the
		// student code.
		Validacoes.validarObjetoNuloOuVazio(dadosDistanciaMap, "ServicoAlunoImpl.aluno.nao.possui.informacoes.endereco", new Object[] { codAluno });

		// Formata a origem
		String origem = construirParametroGoogleDirections(dadosDistanciaMap.getString("endereco"), dadosDistanciaMap.getString("end_num"), dadosDistanciaMap.getString("end_municipio"),
				dadosDistanciaMap.getString("uf_municipio"), dadosDistanciaMap.getString("end_pais"));

		// Formata o destino
		String destino = construirParametroGoogleDirections(dadosDistanciaMap.getString("endereco_unidade_fisica"), dadosDistanciaMap.getString("end_num_unidade_fisica"),
				dadosDistanciaMap.getString("end_municipio_unidade_fisica"), dadosDistanciaMap.getString("uf_municipio_unidade_fisica"), null);

		// Consulta o Google Directions (GD) e obtém a distância da origem ao destino
		Long distancia = null;
		try {
			distancia = GoogleDirectionsServlet.getDistancia(origem, destino);
		} catch (Exception e) {
			// Any error from the directions lookup is rewrapped with the student code, so the
			// batch log shows which student failed.
			throw new LyceumException(MensagemLyceum.getReplace("ServicoAlunoImpl.aluno.erro.ao.calcular.distancia.erro.google.directions", codAluno, e.getMessage()));
		}

		// Valida o retorno do GD
		if (distancia == null) {
			// A null distance means the lookup returned no route for these addresses.
			throw new LyceumException(MensagemLyceum.getReplace("ServicoAlunoImpl.aluno.erro.ao.calcular.distancia.localizacao.do.endereco.nao.encontrada", codAluno));
		}

		// Altera a distância registrada anteriormente para o aluno
		alterarDistanciaDoAluno(codAluno, distancia);

		return distancia;

	}

	@Override
	public DataMap obterDadosDistanciaDoAluno(final String codAluno) {

		// Valida o filtro de busca
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Constrói consulta
		String consulta = "SELECT "
				+ "   p.ENDERECO as endereco, "
				+ "   p.END_NUM as end_num, "
				+ "   mend.NOME as end_municipio, "
				+ "   CONVERT(varchar(2), mend.UF) as uf_municipio, "
				+ "   p.END_PAIS as end_pais, "
				+ "   uf.ENDERECO as endereco_unidade_fisica, "
				+ "   uf.END_NUM as end_num_unidade_fisica, "
				+ "   muf.NOME as end_municipio_unidade_fisica, "
				+ "   CONVERT(varchar(2), muf.UF) as uf_municipio_unidade_fisica "
				+ "FROM LY_ALUNO a "
				+ "INNER JOIN LY_PESSOA p "
				+ "ON p.PESSOA = a.PESSOA "
				+ "INNER JOIN HD_MUNICIPIO mend "
				+ "ON mend.MUNICIPIO = p.END_MUNICIPIO "
				+ "INNER JOIN LY_UNIDADE_FISICA uf "
				+ "ON uf.UNIDADE_FIS = a.UNIDADE_FISICA "
				+ "INNER JOIN HD_MUNICIPIO muf "
				+ "ON muf.MUNICIPIO = uf.MUNICIPIO "
				+ "WHERE a.ALUNO = :codAluno "
				;

		// Disponibiliza parâmetros
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);

		// Every join is INNER, so a student with no person record, municipality or physical unit
		// yields no row at all.
		return repositorio.buscaResultadoUnicoSql(consulta.toString(), params);
	}

	@Override
	@Transactional
	public void alterarDistanciaDoAluno(final String codAluno, final Long distancia) {

		// Validações
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Executa update da distância do aluno à unidade
		String sql = "UPDATE LY_ALUNO SET DIST_ALUNO_UNIDADE = :distancia WHERE ALUNO = :codAluno ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("distancia", distancia);
		repositorio.executaSQL(sql, params);

	}

	private String construirParametroGoogleDirections(final String endereco, final String numero, final String municipio, final String uf, String pais) {

		String parametro = "";
		// The Holder carries the first-item flag across the calls below. A comma then goes only
		// between items that are actually present.
		Holder<Boolean> primeiroItem = new Holder<Boolean>(true);

		// Case país não informado, o padrão é Brasil
		if (Validacoes.ehNullOuVazio(pais)) {
			pais = "BRASIL";
		}

		// The order is street, number, city, state, country. Empty items are skipped. Example:
		// "Rua A", empty number, "X", "SP", null country gives "Rua A,X,SP,BRASIL", each item
		// first passing through the servlet's formatting.
		parametro = formatarItemDoParametroGoogleDirections(parametro, endereco, primeiroItem);
		parametro = formatarItemDoParametroGoogleDirections(parametro, numero, primeiroItem);
		parametro = formatarItemDoParametroGoogleDirections(parametro, municipio, primeiroItem);
		parametro = formatarItemDoParametroGoogleDirections(parametro, uf, primeiroItem);
		parametro = formatarItemDoParametroGoogleDirections(parametro, pais, primeiroItem);

		return parametro;

	}

	private static String formatarItemDoParametroGoogleDirections(String parametro, String item, Holder<Boolean> primeiroItem) {

		// Case parametro seja nulo, inicializa com ""
		if (parametro == null) {
			parametro = "";
		}

		// Case o item informado seja vazio, não há formatação
		if (Validacoes.ehNullOuVazio(item)) {
			return parametro;
		}

		// Formata o item atual
		item = GoogleDirectionsServlet.formatarParametroGoogleDirections(item);

		// Case seja o primeiro item, apenas concatena na variável parametro
		if (primeiroItem.value) {
			parametro += item;
		} // Case seja um item diferente do primeiro, concatena na variável parametro separado por vírgula
		else {
			parametro += "," + item;
		}

		// Atualiza status de primeiro item, pois, esta é a característica utilizada na validação acima
		primeiroItem.value = false;

		return parametro;

	}

	private Long geraNumeroLoteCalculoDistanciaAluno() {
		Get_numero.Params pars = new Get_numero.Params();
		// The numbering sequence is keyed by this type name, so changing the text starts a
		// different sequence.
		pars.setP_tipo("LoteCalculoDistanciaAluno");
		pars.setP_base("0");
		Get_numero.execute(repositorio, pars);
		BigDecimal ultimaChave = pars.getP_lastnum();

		return ultimaChave == null ? null : ultimaChave.longValue();
	}

	@Override
	public List<DataMap> listarProcessosCalculoDistanciaAlunos(String usuario) {

		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", "CALC_DIST_ALUNOS");

		// With a null user, every process of this type is listed. A user who is not privileged, or
		// whose privilege is unknown, sees only rows where INFO_03 equals the user.
		if (usuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
			if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
				consulta += "AND INFO_03 = :usuario ";
				params.put("usuario", usuario);
			}
		}

		// Style 103 formats as dd/mm/yyyy, which drops the time. Only processes started today are
		// listed, newest first.
		consulta += "AND convert(varchar, DATA_INICIO, 103) = convert(varchar, GETDATE(), 103) ORDER BY DATA_INICIO DESC ";

		List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params);
		return listaMap;

	}

	@Override
	public DataMap obterArquivoSaidaCalculoDistanciaAlunos(Long idProcesso) {

		// Verifica se foi passado o id do processo
		Validacoes.validarObjetoNuloOuVazio(idProcesso, "ServicoPessoaImpl.solicitacao.envio.avisos.nao.encontrada");

		// Obtém o processo
		Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
		Validacoes.validarObjetoNuloOuVazio(processo, "ServicoPessoaImpl.solicitacao.envio.avisos.nao.encontrada");

		// Verifica o processamento da solicitação
		if (processo.getSucesso() == null) {
			throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.solicitacao.em.processamento"));
		}

		DataMap arquivoMap = new DataMap();
		// Arquivo com o log do processo
		if (processo.getSucesso().equals("S")) {
			arquivoMap.put("data", processo.getArquivo_saida());
			arquivoMap.put("fileName", new StringBuilder("LOG_SOLICITACAO_").append(idProcesso).append(".").append("txt").toString());
			arquivoMap.put("contentType", "txt");
		}
		// Arquivo com os erros do processo
		if (processo.getSucesso().equals("N")) {
			// getBytes() here uses the platform default charset, unlike the UTF-8 log file.
			arquivoMap.put("data", processo.getMsg_erro().getBytes());
			arquivoMap.put("fileName", new StringBuilder("ERROS_SOLICITACAO_").append(idProcesso).append(".").append("txt").toString());
			arquivoMap.put("contentType", "txt");
		}

		return arquivoMap;
	}

	@Override
	public List<DataMap> listarAlunosAtivosSecretaria(final String codCurso, final String codTurno, final String codCurriculo, final Short serie, final String codFaculdade,
			final String codUnidadeFisica, final String turmaPref) {

		// CONSULTAR ALUNOS
		String consulta = "SELECT a.*, c.NOME, t.DESCRICAO " + "FROM LY_ALUNO a " + "INNER JOIN VW_CURSO c " + "ON c.CURSO = a.CURSO " + "INNER JOIN LY_TURNO t on a.TURNO = t.TURNO "
				+ "WHERE a.SIT_ALUNO = 'Ativo' ";

		// FILTROS
		Map<String, Object> params = new HashMap<String, Object>();
		// Only null skips a filter here. An empty string is still applied as an equality filter.
		if (codCurso != null) {
			consulta += "AND a.CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}
		if (codTurno != null) {
			consulta += "AND a.TURNO = :codTurno ";
			params.put("codTurno", codTurno);
		}
		if (codCurriculo != null) {
			consulta += "AND a.CURRICULO = :codCurriculo ";
			params.put("codCurriculo", codCurriculo);
		}
		if (serie != null) {
			consulta += "AND a.SERIE = :serie ";
			params.put("serie", serie);
		}
		if (codFaculdade != null) {
			consulta += "AND c.FACULDADE = :codFaculdade ";
			params.put("codFaculdade", codFaculdade);
		}
		if (codUnidadeFisica != null) {
			consulta += "AND a.UNIDADE_FISICA = :codUnidadeFisica ";
			params.put("codUnidadeFisica", codUnidadeFisica);
		}
		if (turmaPref != null) {
			consulta += "AND a.TURMA_PREF = :turmaPref ";
			params.put("turmaPref", turmaPref);
		}

		// Executar a SQL
		List<DataMap> lista = repositorio.buscarSqlMap(consulta, params);
		return lista;

	}

	@Override
	public List<DataMap> listarAlunosAtivosSecretaria(final String filtro, QueryAttributes queryAttributes) {

		// CONSULTAR ALUNOS
		String consulta = "SELECT a.*, c.NOME, t.DESCRICAO, s.DESCRICAO DESC_SERIE " + "FROM LY_ALUNO a " + "INNER JOIN VW_CURSO c " + "ON c.CURSO = a.CURSO "
				+ "INNER JOIN LY_TURNO t on a.TURNO = t.TURNO " + "INNER JOIN LY_SERIE s on s.SERIE = a.Serie " + "WHERE a.SIT_ALUNO = 'Ativo' ";

		// FILTROS
		Map<String, Object> params = new HashMap<String, Object>();
		// Names, course, shift, series and preferred class match anywhere in the text, ignoring
		// case and accents. The student code has no added wildcards, so it matches exactly unless
		// the filter itself contains them.
		if (!Validacoes.ehNullOuVazio(filtro)) {
			consulta += " and (a.nome_compl like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "
					+ " or c.nome like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "
					+ " or a.ALUNO like :filtro "
					+ " or t.DESCRICAO like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "
					+ " or s.DESCRICAO like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "
					+ " or a.TURMA_PREF like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI ) ";

			params.put("filtro", filtro);
		}

		// ORDER BY
		consulta += " ORDER BY a.nome_compl ";

		// Executar a SQL
		List<DataMap> lista = repositorio.buscarSqlMap(consulta, params, queryAttributes);
		return lista;

	}

	@Override
	public DataMap obterDadosAdicionaisDoAluno(final String codAluno) {

		String unidadeEnsino = "";
		// Consulta se o parâmetro UNIDADE_ENSINO está preenchido
		String consulta = "SELECT UNIDADE_ENSINO as unidadeEnsino FROM LY_ALUNO WHERE ALUNO = :codAluno";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		// The teaching unit is joined on the student's own UNIDADE_ENSINO when filled. Otherwise,
		// including when the student is not found, it is joined on the course's FACULDADE.
		if(!Validacoes.ehNullOuVazio(itemMap)) {
			if(!Validacoes.ehNullOuVazio(itemMap.getString("unidadeEnsino"))) {
				unidadeEnsino = "a.UNIDADE_ENSINO";
			} else {
				unidadeEnsino = "c.FACULDADE";
			}
		} else {
			unidadeEnsino = "c.FACULDADE";
		}
		
		// Monta a consulta
		consulta = new StringBuilder("SELECT DISTINCT ")
				.append("a.ALUNO as aluno, ")
				.append("c.NOME as nome_curso, ")
				.append("curr.TESE_DISSERTACAO as tese_dissertacao, ")
				.append("mue.NOME as nome_municipio_unidade_ensino, ")
				.append("CONVERT(varchar(2), mue.UF_SIGLA) as uf_municipio_unidade_ensino, ")
				.append("gs.NUM_FUNC as num_func_grade_serie, ")
				.append("gs.DT_INICIO as dt_inicio_grade_serie, ")
				.append("gs.DT_FIM as dt_fim_grade_serie, ")
				.append("dgs.NOME_COMPL as nome_compl_docente_grade_serie ")
				.append("FROM LY_ALUNO a ")
				.append("INNER JOIN LY_CURSO c ON c.CURSO = a.CURSO ")
				.append("INNER JOIN LY_CURRICULO curr ON curr.CURSO = a.CURSO AND curr.TURNO = a.TURNO AND curr.CURRICULO = a.CURRICULO ")
				.append("LEFT JOIN LY_UNIDADE_ENSINO ue ON ue.UNIDADE_ENS = ").append(unidadeEnsino).append(" ")
				.append("LEFT JOIN MUNICIPIO mue ON mue.CODIGO = ue.MUNICIPIO ")
				.append("LEFT JOIN LY_GRADE_SERIE gs ON gs.CURSO = a.CURSO ")
				.append("                          and gs.TURNO = a.TURNO ")
				.append("                            and gs.CURRICULO = a.CURRICULO ")
				.append("                            and gs.SERIE = a.SERIE ")
				.append("                            and gs.GRADE = a.TURMA_PREF ")
				.append("LEFT JOIN LY_DOCENTE dgs ON dgs.NUM_FUNC = gs.NUM_FUNC ")
				.append("WHERE a.ALUNO = :codAluno ")
				.toString();
		
		// Reuses the params map from the first query, which already holds codAluno.
		DataMap dadosAdicionaisMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		
		return dadosAdicionaisMap;
		
	}
	
	@Override
	public DataMap obterDadosEncerramentoDoAluno(final String codAluno) {

		// Only closing records for the student's current course, shift and curriculum are
		// considered, most recent first.
		String consulta = new StringBuilder("SELECT DISTINCT h.DT_ENCERRAMENTO as dt_encerramento, ")
				.append("h.MOTIVO as motivo, h.CAUSA_ENCERR as causa_encerr ")
				.append("FROM LY_H_CURSOS_CONCL h ")
				.append("INNER JOIN LY_ALUNO a ON a.ALUNO = h.ALUNO ")
				.append("WHERE h.CURSO = a.CURSO AND h.TURNO = a.TURNO AND h.CURRICULO = a.CURRICULO  ")
				.append(" AND h.ALUNO = :codAluno ")
				.append("ORDER BY h.DT_ENCERRAMENTO DESC ")
				.toString();
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		
		return itemMap;
		
	}
	
}
