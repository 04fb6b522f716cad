package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Ocorrencia;
import techne.lyceum.nucleo.modelo.OcorrenciaId;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.StringUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {

	private Repositorio repositorio;

	private ServicoOcorrencia servicoOcorrencia;

	private ServicoAluno servicoAluno;

	@Transactional
	@Override
	public void submeterCienciaDaOcorrencia(String idAluno, Date data, String tipo, Short ordem, Long idPessoa) {
		Validacoes.validarCampoObrigatorio(idAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(data, "Data");
		Validacoes.validarCampoObrigatorio(tipo, "Tipo");
		Validacoes.validarCampoObrigatorio(ordem, "Ordem");
		Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");

		if (validaSubmissaoOcorrencia(idAluno, data, tipo, ordem, idPessoa)) {
			atualizaTabelaOcorrencia(idAluno, data, tipo, ordem, idPessoa);
		}
	}

	private void atualizaTabelaOcorrencia(String idAluno, Date data, String tipo, Short ordem, Long idPessoa) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dataCiente", new Date());
		params.put("idPessoa", idPessoa);
		params.put("codAluno", idAluno);
		params.put("dataOcorrencia", data);
		params.put("ordem", ordem);
		params.put("tipo", tipo);

		StringBuilder queryAlteracaoOcorrencia = new StringBuilder();
		queryAlteracaoOcorrencia
				.append("UPDATE  LY_OCORRENCIA  ")
				.append("SET     DT_CIENTE = :dataCiente, ")
				.append("        PESSOA_CIENCIA = :idPessoa ")
				.append("WHERE   ALUNO = :codAluno ")
				.append("AND     DATA = :dataOcorrencia ")
				.append("AND     ORDEM = :ordem ")
				.append("AND     TIPO = :tipo ");

		repositorio.alteraDeletaSQL(queryAlteracaoOcorrencia.toString(), params);
	}

	@Override
	public List<DataMap> listarAvisosOcorrencias(Long idPessoa, String idAluno, Date dataInicio, Date dataFim, Boolean somenteAvisos) {
		if (idPessoa == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"));
		}

		List<DataMap> listaAlunosRelacionados = buscarAlunosOnlineRelacionados(idPessoa);

		List<String> listaAlunos = new ArrayList<String>();
		for (int i = 0; i < listaAlunosRelacionados.size(); i++) {
			listaAlunos.add(i, (String) listaAlunosRelacionados.get(i).get("codigoAluno"));
		}
		if (listaAlunos.isEmpty()) {
			listaAlunos = null;
		}

		List<DataMap> listaAvisos = new ArrayList<DataMap>();
		listaAvisos = listarAvisos(idAluno, dataInicio, dataFim);
		if ((somenteAvisos == null) || !somenteAvisos) {
			List<DataMap> listaOcorrencias = listarOcorrenciasDoAluno(idAluno, null, null, null, TipoAplicacao.aonline, null, true);

			listaAvisos.addAll(listaOcorrencias);
		}
		return listaAvisos;
	}

	public List<DataMap> listarMatriculas(Long idPessoa, String idAluno) {
		StringBuilder consulta = new StringBuilder();
		consulta.append(" SELECT ")
				.append("   m.TURMA , ")
				.append("   m.DISCIPLINA, ")
				.append("   m.ANO, ")
				.append("   m.SEMESTRE ")
				.append("FROM ")
				.append("     LY_MATRICULA as m INNER JOIN LY_ALUNO as a ON a.ALUNO = m.ALUNO ")
				.append("  INNER JOIN LY_PESSOA as p ON a.PESSOA = p.PESSOA ")
				.append("WHERE ")
				.append("    a.PESSOA=:idPessoa");
		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("idPessoa", idPessoa);

		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

		for (DataMap row : resultado) {
			row.put("turma", truncarMensagemAviso(row.getString("turma")));
			row.put("disciplina", truncarMensagemAviso(row.getString("disciplina")));
			row.put("ano", truncarMensagemAviso(row.getString("ano")));
			row.put("semestre", truncarMensagemAviso(row.getString("semestre")));
		}

		return resultado;

	}

	@Override
	public List<DataMap> listarAvisos(String idAluno, Date dataInicio, Date dataFim) {
		DataMap mapDadosAluno = servicoAluno.obterDadosDoAlunoParaAvisos(idAluno);
		String curso = mapDadosAluno.get("curso").toString();
		String serie = mapDadosAluno.getString("serie");
		String unidadeResponsavel = mapDadosAluno.getString("unidadeResponsavel");
		String unidadeFisica = mapDadosAluno.getString("unidadeFisica");
		String turno = mapDadosAluno.getString("turno");
		String curriculo = mapDadosAluno.getString("curriculo");
		String concurso = mapDadosAluno.getString("concurso");

		StringBuilder consulta = new StringBuilder();
		consulta.append(" SELECT ")
				.append("   a.AVISO as codAviso, ")
				.append("   a.MENSAGEM as descricao, ")
				.append("   a.ALUNO as codAluno, ")
				.append("   a.DTINI as data, ")
				.append("   'Aviso' as tipo, ")
				.append("   ISNULL(NOME_SOCIAL, NOME_COMPL) as para ")
				.append(" FROM ")
				.append("     LY_AVISO as a LEFT JOIN LY_ALUNO ON a.ALUNO = LY_ALUNO.ALUNO ")
				.append(" WHERE ")
				.append("    TIPO_AVISO <> :tipo ");

		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("tipo", "B");

		if (idAluno != null) {
			consulta.append(" and (a.ALUNO = :codAluno or a.aluno is null) ");
			pars.put("codAluno", idAluno);
		}

		if (dataInicio != null) {
			consulta.append(" and (a.DTINI <=  :dataInicio ) ");
			pars.put("dataInicio", dataInicio);
		}

		if (dataFim != null) {
			consulta.append(" AND ((a.DTFIM >=  :dataFim ) or a.DTFIM IS NULL) ");
			pars.put("dataFim", dataFim);
		}
		if (!Validacoes.ehNullOuVazioOuNullString(curso)) {
			consulta.append(" AND ((a.CURSO =   :curso ) or a.CURSO IS NULL) ");
			pars.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazioOuNullString(serie)) {
			consulta.append(" AND ((a.SERIE =   :serie ) or a.SERIE IS NULL) ");
			pars.put("serie", serie);
		}
		if (!Validacoes.ehNullOuVazioOuNullString(unidadeResponsavel)) {
			consulta.append(" AND ((a.UNID_RESPONSAVEL =   :unidadeResponsavel ) or a.UNID_RESPONSAVEL IS NULL) ");
			pars.put("unidadeResponsavel", unidadeResponsavel);
		}
		if (!Validacoes.ehNullOuVazioOuNullString(turno)) {
			consulta.append(" AND ((a.TURNO =   :turno ) or a.TURNO IS NULL) ");
			pars.put("turno", turno);
		}

		if (!Validacoes.ehNullOuVazioOuNullString(curriculo)) {
			consulta.append(" AND ((a.CURRICULO =   :curriculo ) or a.CURRICULO IS NULL) ");
			pars.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazioOuNullString(concurso)) {
			consulta.append(" AND ((a.CONCURSO =   :concurso ) or a.CONCURSO IS NULL) ");
			pars.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazioOuNullString(unidadeFisica)) {
			consulta.append(" AND ((a.UNID_FISICA =   :unidadeFisica ) or a.UNID_FISICA IS NULL) ");
			pars.put("unidadeFisica", unidadeFisica);
		}

		consulta.append(" ORDER BY a.DTINI DESC, a.DTFIM DESC ");

		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

		for (DataMap row : resultado) {
			row.put("titulo", truncarMensagemAviso(row.getString("descricao")));
			row.put("tituloClean", truncarMensagemAviso(StringUtil.removeTags(row.getString("descricao"))));
		}

		return resultado;
	}

	@Override
	public List<DataMap> listarOcorrencias(String codAluno) {
		return listarOcorrenciasDoAluno(codAluno, null, null, null, TipoAplicacao.aonline, null, null);
	}

	@Override
	public List<DataMap> obterAvisoDetalhes(Long idAviso) {
		if (idAviso == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aviso"));
		}

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append("SELECT ")
				.append("   a.codAluno as codAluno, ")
				.append("   av.aviso as codAviso, ")
				.append("   av.mensagem as descricao, ")
				.append("   a.nomeCompleto as para, ")
				.append("   av.dtini as data, ")
				.append("   av.anexoId as anexoId ")
				.append("FROM ")
				.append("     Aviso av left join av.aluno a ")
				.append("WHERE ")
				.append("  av.aviso =:codAviso ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAviso", idAviso);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consultaHQL.toString(), params);

		for (DataMap row : resultado) {
			row.put("titulo", truncarMensagemAviso(row.getString("descricao")));
		}

		return resultado;
	}

	@Override
	public List<DataMap> listarAvisoAnexos(String idAviso) {
		if (idAviso == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aviso"));
		}

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT ")
				.append("aa.seq_aviso_anexo AS idAnexo, ")
				.append("aa.extensao AS extensaoAnexo, ")
				.append("aa.nome_arq AS nomeAnexo, ")
				.append("aa.tamanho AS tamanhoAnexo, ")
				.append("aa.data AS dataAnexo ")
				.append("FROM ")
				.append("ly_aviso_anexo aa ")
				.append("JOIN ly_aviso av ON aa.anexo_id = av.anexo_id ")
				.append("WHERE av.aviso=:idAviso");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idAviso", Long.parseLong(idAviso));

		List<DataMap> aviso = repositorio.buscarSqlMap(consulta.toString(), params);

		for (DataMap mapa : aviso) {
			Date dataAnexoSemZeros = mapa.getDate("dataAnexo");
			mapa.put("dataAnexo", Formatador.obterDataFormatada(dataAnexoSemZeros, Formatador.FormatDateEnum.DiaMesAnoCompleto));

			// tamanho do anexo convertido de bytes para KB
			String tamanhoAnexo = mapa.get("tamanhoAnexo").toString();
			long tamanhoAnexoLong = Long.parseLong(tamanhoAnexo);
			tamanhoAnexoLong = tamanhoAnexoLong / 1024;
			tamanhoAnexo = String.valueOf(tamanhoAnexoLong);

			mapa.put("tamanhoAnexo", new StringBuilder(String.valueOf(tamanhoAnexo)).append(" KB").toString());
		}

		return aviso;
	}

	@Override
	public List<DataMap> obterOcorrenciaDetalhes(String idAluno, Date data, String tipo, Short ordem) {
		final String queryHQL = "SELECT "
				+ " o.id.data as data, "
				+ " o.id.aluno as aluno, "
				+ " o.id.ordem as ordem, "
				+ " o.id.tipo as tipo, "
				+ " o.descricao as descricao, "
				+ " a.nomeCompleto as para, "
				+ " o.exigeCiencia as exigeCiencia, "
				+ " o.pessoaCiencia as pessoaCiente, "
				+ " o.dataSubmissaoCiencia as dataCiencia "
				+ "FROM "
				+ " Ocorrencia o "
				+ " join o.aluno a "
				+ "WHERE o.id.data =:data "
				+ "  AND o.id.aluno = :idAluno "
				+ "  AND o.id.ordem =:ordem "
				+ "  AND o.id.tipo =:tipo ";

		if (idAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		if (data == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Data da Ocorrência"));
		}
		if (tipo == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Tipo da Ocorrência"));
		}
		if (ordem == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ordem da Ocorrência"));
		}

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("idAluno", idAluno);
		pars.put("data", data);
		pars.put("tipo", tipo);
		pars.put("ordem", ordem);

		List<DataMap> resultado = repositorio.buscarJPQLMap(queryHQL.toString(), pars);

		OcorrenciaId id = new techne.lyceum.nucleo.modelo.OcorrenciaId();
		id.setAluno(idAluno);
		id.setData(data);
		id.setTipo(tipo);
		id.setOrdem(ordem);

		repositorio.buscarPorId(id, Ocorrencia.class);
		for (DataMap row : resultado) {
			row.put("titulo", truncarMensagemAviso(row.getString("descricao")));
			row.put("ciente", (row.get("dataCiencia") != null));

			DataMap dadosQuemDeuCiencia = servicoOcorrencia.obterNomePessoaQueDeuCiencia(idAluno, tipo, data, ordem);
			row.put("nomeCompletoPessoaCiente", dadosQuemDeuCiencia.get("nomePessoaCiencia"));
			row.put("tipoRelacao", dadosQuemDeuCiencia.get("tipoRelacao"));
		}

		return resultado;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarOcorrencias(final String codAluno, final String tipoOcorrencia, final Short ano, final String turma, String usuario, final QueryAttributes qry) {
		return listarOcorrencias(codAluno, tipoOcorrencia, ano, turma, usuario, qry, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarOcorrencias(final String codAluno, final String tipoOcorrencia, final Short ano, final String turma, String usuario, final QueryAttributes qry, final Boolean aprovadas) {
		Hd_usuario hdUsuario = (Hd_usuario) repositorio.buscarPorId(usuario, Hd_usuario.class);
		List<DataMap> ocorrencias = new ArrayList<DataMap>();

		if ((hdUsuario != null) && "S".equalsIgnoreCase(hdUsuario.getPrivilegiado())) {
			ocorrencias = listarOcorrenciasDoAluno(codAluno, tipoOcorrencia, ano, turma, TipoAplicacao.secretaria, qry, aprovadas);
		} else {
			ocorrencias = listarOcorrenciasDoAlunoComRestricoesDeAcesso(codAluno, tipoOcorrencia, ano, turma, usuario, aprovadas);
		}
		return ocorrencias;
	}

	/**
	 * Lista as ocorrências relacionadas a um aluno.
	 *
	 * @param codAluno
	 *            Código do Aluno
	 * @param tipoOcorrencia
	 *            Tipo da Ocorrência
	 * @param ano
	 *            Ano em Que Foi Lançada
	 * @param turma
	 *            Turma
	 * @param aplicacao
	 *            O tipo de aplicação que o serviço está requisitando a consulta (Aonline ou Secretaria).
	 * @return Ocorrências do Aluno.
	 */
	private List<DataMap> listarOcorrenciasDoAluno(final String codAluno, final String tipoOcorrencia, Short ano, final String turma, final TipoAplicacao aplicacao, final QueryAttributes qry,
			final Boolean aprovadas) {
		StringBuilder sql = new StringBuilder();

		sql.append(" SELECT DISTINCT ");
		sql.append("   o.ALUNO AS codAluno, ");
		sql.append("   o.DATA AS data, ");
		sql.append("   o.TIPO AS tipoOcorrencia, ");
		sql.append("   toc.DESCRICAO AS descricaoTipoOcorrencia, ");
		sql.append("   o.DATA AS dataDaOcorrencia, ");
		sql.append("   o.ANO AS ano, ");
		sql.append("   o.PERIODO AS periodo, ");
		sql.append("   (SELECT pl.DESCRICAO FROM LY_PERIODO_LETIVO pl WHERE pl.PERIODO = o.PERIODO AND pl.ANO = o.ANO) AS descricaoPeriodo, ");

		sql.append("   o.DISCIPLINA AS codigoDisciplina, ");
		sql.append("   (SELECT d.NOME_COMPL FROM LY_DISCIPLINA d WHERE d.DISCIPLINA = o.DISCIPLINA) AS nomeDisciplina, ");

		sql.append("   o.TURMA AS codTurma, ");
		sql.append("   o.ATIVIDADE AS atividade, ");
		sql.append("   o.MOTIVO AS motivo, ");
		sql.append("   o.ACAO AS acao, ");
		sql.append("   o.DT_INICIO_ACAO AS dataInicioAcao, ");
		sql.append("   o.DT_FIM_ACAO AS dataFimAcao, ");
		sql.append("   o.NOTIFICA_RESP AS notificaResponsavel, ");
		sql.append("   o.NOTIFICA_RESP_FINAN AS notificaResponsavelFinanceiro, ");
		sql.append("   o.STATUS AS status, ");
		sql.append("   a.SIT_ALUNO AS situacaoAluno, ");
		sql.append("   o.USUARIO AS usuarioQueRegistrou, ");
		sql.append("   o.ORDEM AS ordemOcorrencia, ");
		sql.append("   'Ocorrencia' AS tipo, ");
		sql.append("   o.DESCRICAO AS descricao, ");
		sql.append("   ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS para, ");
		sql.append("   o.DT_CIENTE AS dataSubmissaoCiencia, ");
		sql.append("   o.EXIGE_CIENCIA AS exigeCiencia, ");
		sql.append("   o.FL_FIELD_01 AS flex_field_01, ");
		sql.append("   o.FL_FIELD_02 AS flex_field_02, ");
		sql.append("   o.FL_FIELD_03 AS flex_field_03, ");
		sql.append("   o.FL_FIELD_04 AS flex_field_04, ");
		sql.append("   o.FL_FIELD_05 AS flex_field_05, ");
		sql.append("   o.FL_FIELD_06 AS flex_field_06, ");
		sql.append("   o.FL_FIELD_07 AS flex_field_07, ");
		sql.append("   o.FL_FIELD_08 AS flex_field_08, ");
		sql.append("   o.FL_FIELD_09 AS flex_field_09, ");
		sql.append("   o.FL_FIELD_10 AS flex_field_10 ");
		sql.append(" FROM LY_OCORRENCIA o ");
		sql.append(" INNER JOIN LY_ALUNO a on a.ALUNO = o.ALUNO ");
		sql.append(" INNER JOIN LY_TIPO_OCORRENCIA toc ON o.TIPO = toc.TIPO_OCORRENCIA ");
		DataMap pars = new DataMap();

		if (aplicacao == TipoAplicacao.aonline) {

			pars.put("codAluno", codAluno);

			sql.append("WHERE o.ALUNO = :codAluno ");

			sql.append(" AND toc.MOSTRA_AOL = 'S' ");

			// sem ano informado, filtra pelo ano corrente
			if (Validacoes.ehNullOuVazio(ano)) {
				Calendar cal = GregorianCalendar.getInstance();
				ano = (short) cal.get(Calendar.YEAR);
				sql.append("   AND o.ANO = :ano ");
				pars.put("ano", ano);
			}

			if ((aprovadas != null) && aprovadas) {
				sql.append("  AND (o.APROVADA = 'S' OR toc.EXIGE_APROVACAO = 'N') ");
			}

		}

		if (aplicacao == TipoAplicacao.secretaria) {
			sql.append(" WHERE (o.ALUNO = :codAluno OR :codAluno IS NULL) ");
			sql.append("  AND (o.TIPO = :tipoOcorrencia OR :tipoOcorrencia IS NULL) ");
			sql.append("  AND (o.ANO = :ano OR :ano IS NULL) ");
			sql.append("  AND (o.TURMA = :turma OR :turma IS NULL) ");

			pars.put("tipoOcorrencia", Validacoes.ehNullOuVazio(tipoOcorrencia) ? null : tipoOcorrencia);
			pars.put("codAluno", (codAluno != null) && codAluno.isEmpty() ? null : codAluno);
			pars.put("ano", ano);
			pars.put("turma", (turma != null) && turma.isEmpty() ? null : turma);
		}

		sql.append(" ORDER BY o.DATA DESC ");

		List<DataMap> resultado = repositorio.buscarSqlMap(sql.toString(), pars, qry);

		for (DataMap row : resultado) {
			row.put("titulo", truncarMensagemAviso(row.getString("descricao")));
			row.put("ciente", (row.get("dataSubmissaoCiencia") != null));
			row.put("exigeCiencia", row.get("exigeCiencia") == null ? null : (Character.valueOf('S').equals(row.get("exigeCiencia")) ? "S" : "N"));
		}

		return resultado;
	}

}
