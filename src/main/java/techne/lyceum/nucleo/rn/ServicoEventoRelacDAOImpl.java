/*
 * Reads and writes LY_EVENTO_RELAC rows through the inherited repository. The listing methods
 * build native SQL with named parameters and return DataMap rows or Ly_evento_relac DTOs. Writes
 * go either one entity at a time through incluir, or as raw multi-row INSERT statements.
 * listarEventosPorTipo adds one AND clause for each non-empty filter to a fixed join that takes
 * each event's contact data from whichever aluno, candidato, docente, responsável or pessoa row is
 * linked. inserirEventoEmLote draws one batch number, stamps it on every row it inserts, and
 * listarLotes later lists those numbers.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoEventoRelacDAOBase;
import techne.lyceum.nucleo.tabela.Ly_evento_relac;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoEventoRelacDAO")
public class ServicoEventoRelacDAOImpl extends ServicoEventoRelacDAOBase implements ServicoEventoRelacDAO {

	/**
	 * Supplies the current timestamps for the audit columns, for the process-record updates and
	 * for DATA_CRIACAO in batch inserts.
	 */
	@Autowired
	private ServicoData servicoData;

	/**
	 * Receives the success or failure outcome of executarProcessoEnvioEventos.
	 */
	@Autowired
	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;

	/**
	 * Issues the batch number in inserirEventoEmLote, using the two constants below as type and
	 * base.
	 */
	@Autowired
	private ServicoNumeracao servicoNumeracao;

	private static final String TIPO_GERACAO_CODIGO_LOTE_EVENTO = "LoteEvento";

	private static final String BASE_GERACAO_CODIGO_LOTE_EVENTO = "0";

	/**
	 * Returns every event of one person, together with its type description. The inner join drops
	 * events whose type has no LY_TIPO_EVENTO_RELAC row.
	 */
	@Override
	public List<DataMap> listarEventos(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código Da Pessoa");

		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder sql = new StringBuilder(
				"SELECT ER.*, TER.DESCRICAO AS DESCR_TIPO FROM LY_EVENTO_RELAC ER JOIN LY_TIPO_EVENTO_RELAC TER ON (ER.TIPO_EVENTO_RELAC = TER.TIPO_EVENTO_RELAC) ");

		sql.append("WHERE ER.PESSOA = :pessoa ");
		params.put("pessoa", codPessoa);

		return this.getRepositorio().buscarSqlMap(sql.toString(), params);
	}

	/**
	 * Returns the events of the person itself, of each PESSOA_PAPEL related to it, and of each
	 * PESSOA that has it as PESSOA_PAPEL. The single "pessoa" entry binds all three :pessoa
	 * placeholders.
	 */
	@Override
	public List<DataMap> listarEventosRelacionados(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");

		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder sql = new StringBuilder(
				"select p.NOME_COMPL as NOMEPESSOA, er.*, TER.DESCRICAO AS DESCR_TIPO from LY_EVENTO_RELAC er inner join LY_PESSOA p on er.pessoa = p.PESSOA inner join LY_TIPO_EVENTO_RELAC TER ON (er.TIPO_EVENTO_RELAC = TER.TIPO_EVENTO_RELAC) WHERE (er.pessoa = :pessoa or er.pessoa in (select r.PESSOA_PAPEL from LY_RELACIONAMENTO_PESSOA r where r.PESSOA = :pessoa) or er.pessoa in (select r.PESSOA from LY_RELACIONAMENTO_PESSOA r where r.PESSOA_PAPEL = :pessoa)) ");

		params.put("pessoa", codPessoa);

		return this.getRepositorio().buscarSqlMap(sql.toString(), params);
	}

	/**
	 * Hook overridden from the base class that sets the audit timestamp on the new entity:
	 * data_alteracao on ALTERACAO, data_criacao on INSERCAO. Any other operation leaves the entity
	 * as it is.
	 */
	@Override
	protected void validarOperacao(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.ALTERACAO) {
			entidadeNova.setData_alteracao(this.servicoData.getDataHoraCorrenteDate());
		}
		if (operacao == OperacaoDAO.INSERCAO) {
			entidadeNova.setData_criacao(this.servicoData.getDataHoraCorrenteDate());
		}
	}

	/**
	 * Builds a new two-entry list on each call, each entry a DataMap holding only the key "valor",
	 * so callers may change it freely.
	 */
	@Override
	public List<DataMap> listarModoInsercao() {
		List<DataMap> lista = new ArrayList<>();

		DataMap modo1 = new DataMap();
		modo1.put("valor", "Manual");
		lista.add(modo1);

		DataMap modo2 = new DataMap();
		modo2.put("valor", "Sistema");
		lista.add(modo2);

		return lista;
	}

	/**
	 * Only tipoEvento is required; every other filter is skipped when null or empty. Unit, course
	 * and admission filters test columns of the joined aluno or curso rows, so when they are set,
	 * events with no linked aluno cannot match.
	 */
	@Override
	public List<Ly_evento_relac> listarEventosPorTipo(String unidadeEnsino, String unidadeFisica, String curso,
			String turno, String curriculo, Short serie, Short anoIngressoAlu, Byte perIngressoAluno, String concurso,
			Short chamada, Short anoIngressoCandidato, Byte perIngressoCandidato, String tipoEvento,
			String motivoEvento, Date dataInicio, Date dataFim, boolean ultimoEvento, boolean realizado, String nome,
			String lote, QueryAttributes queryAttributes) {

		Validacoes.validarCampoObrigatorio(tipoEvento, "Tipo de Evento");

		Map<String, Object> params = new HashMap<>();

		// Each CASE picks the first non-null source in order: aluno, candidato, docente,
		// responsável, then pessoa. For example, an event with both an aluno and a pessoa reports
		// the aluno's name and internal e-mail. DISTINCT removes the duplicate rows that the joins
		// can produce.
		StringBuilder sql = new StringBuilder(
				"" + " SELECT DISTINCT ER.ID_EVENTO_RELAC, ER.TIPO_EVENTO_RELAC, ER.DATA_EVENTO, ER.DESCRICAO, "
						+ "ER.MODO_INSERCAO, ER.USUARIO_CRIACAO,  ER.DATA_CRIACAO, ER.USUARIO_ALTERACAO, ER.DATA_ALTERACAO, "
						+ "ER.MOTIVO_EVENTO_RELAC,  ER.REALIZADO, ER.OBSERVACAO, ER.ID_EMAIL_LOTE, ER.LOTE,  TER.DESCRICAO AS DESCR_TIPO,  "
						+

						"CASE WHEN ALU.PESSOA IS NOT NULL THEN ALU.PESSOA  WHEN CAND.PESSOA IS NOT NULL THEN CAND.PESSOA  WHEN DOC.PESSOA IS NOT NULL THEN DOC.PESSOA  WHEN RESP.PESSOA IS NOT NULL THEN RESP.PESSOA  ELSE P.PESSOA END AS PESSOA,  "
						+

						"CASE WHEN ALU.NOME_COMPL IS NOT NULL THEN ALU.NOME_COMPL  WHEN CAND.NOME_COMPL IS NOT NULL THEN CAND.NOME_COMPL  WHEN DOC.NOME_COMPL IS NOT NULL THEN DOC.NOME_COMPL  WHEN RESP.TITULAR IS NOT NULL THEN RESP.TITULAR  ELSE P.NOME_COMPL END AS NOME_COMPL,  "
						+

						"CASE WHEN CAND.FONE IS NOT NULL THEN CAND.FONE  WHEN DOC.FONE IS NOT NULL THEN DOC.FONE  ELSE P.FONE END AS FONE,  "
						+

						"CASE WHEN CAND.FONE_CELULAR IS NOT NULL THEN  CAND.FONE_CELULAR  WHEN DOC.CELULAR IS NOT NULL THEN DOC.CELULAR  ELSE P.CELULAR END AS CELULAR,  "
						+

						"CASE WHEN CAND.FONE_RECADO IS NOT NULL THEN CAND.FONE_RECADO  ELSE P.FONE_RECADOS END AS FONE_RECADOS,  "
						+

						"CASE WHEN ALU.E_MAIL_INTERNO IS NOT NULL THEN ALU.E_MAIL_INTERNO  WHEN CAND.E_MAIL IS NOT NULL THEN CAND.E_MAIL  WHEN DOC.E_MAIL IS NOT NULL THEN DOC.E_MAIL  WHEN RESP.E_MAIL IS NOT NULL THEN RESP.E_MAIL  ELSE P.MAILBOX END AS MAILBOX,  "
						+

						"MO.DESCRICAO AS DESCR_MOTIVO,   UE.UNIDADE_ENS, UE.UNIDADE_ENS + ' - '+  UE.NOME_COMP AS DESCR_UNIDADE_ENS,   UF.UNIDADE_FIS, UF.UNIDADE_FIS + ' - ' + UF.NOME_COMP AS DESCR_UNIDADE_FIS,   ALU.ALUNO,   CUR.CURSO,   "
						+

						"CUR.CURSO + ' - ' + CUR.NOME AS DESCR_CURSO,   ALU.TURNO,   ALU.CURRICULO,   ALU.SERIE,   ALU.ANO_INGRESSO,   ALU.SEM_INGRESSO,   ISNULL(ER.CANDIDATO, ALU.CANDIDATO) AS CANDIDATO,   ISNULL(ER.CONCURSO, ALU.CONCURSO) AS CONCURSO,   ISNULL(CONC.CONCURSO, '') + ' - ' + ISNULL(CONC.DESCRICAO, '') AS DESCR_CONCURSO   "
						+ "FROM LY_EVENTO_RELAC ER   JOIN LY_TIPO_EVENTO_RELAC TER ON (ER.TIPO_EVENTO_RELAC = TER.TIPO_EVENTO_RELAC)   LEFT JOIN LY_MOTIVO_EVENTO_RELAC MO ON (ER.MOTIVO_EVENTO_RELAC = MO.MOTIVO_EVENTO_RELAC)   LEFT JOIN LY_PESSOA P ON (P.PESSOA = ER.PESSOA)   LEFT JOIN LY_ALUNO ALU ON (ER.ALUNO = ALU.ALUNO)   LEFT JOIN LY_DOCENTE DOC ON (ER.NUM_FUNC = DOC.NUM_FUNC)   LEFT JOIN LY_RESP_FINAN RESP ON (ER.RESP = RESP.RESP)   "
						+

						"LEFT JOIN LY_CANDIDATO CAND ON (ER.CANDIDATO = CAND.CANDIDATO AND ER.CONCURSO = CAND.CONCURSO)   LEFT JOIN LY_CONCURSO CONC ON (CONC.CONCURSO = CAND.CONCURSO)   LEFT JOIN LY_CURSO CUR ON (ALU.CURSO = CUR.CURSO)   "
						+ "LEFT JOIN LY_UNIDADE_ENSINO UE ON (CUR.FACULDADE = UE.UNIDADE_ENS)   LEFT JOIN LY_UNIDADE_FISICA UF ON (ALU.UNIDADE_FISICA = UF.UNIDADE_FIS) ");

		sql.append(" WHERE ER.TIPO_EVENTO_RELAC = :tipoEvento ");
		params.put("tipoEvento", tipoEvento);

		if (!Validacoes.ehNullOuVazio(nome)) {
			sql.append(
					" AND (ALU.NOME_COMPL like :nome or CAND.NOME_COMPL like :nome or DOC.NOME_COMPL like :nome or RESP.TITULAR like :nome or P.nome_compl like :nome )");
			// Prefix match: "Ana" becomes "Ana%", tested against all five name columns.
			params.put("nome", nome + "%");
		}

		if (!Validacoes.ehNullOuVazio(motivoEvento)) {
			sql.append(" AND ER.MOTIVO_EVENTO_RELAC = :motivoEvento ");
			params.put("motivoEvento", motivoEvento);
		}
		if (!Validacoes.ehNullOuVazio(dataInicio)) {
			// DATEADD/DATEDIFF from day 0 truncates DATA_EVENTO to midnight, so both bounds
			// compare whole days. An event at 15:30 on the dataFim day still matches when dataFim
			// itself is at midnight.
			sql.append(" AND DATEADD(dd, DATEDIFF(dd, 0, ER.DATA_EVENTO), 0) >= :dataInicio ");
			params.put("dataInicio", dataInicio);
		}
		if (!Validacoes.ehNullOuVazio(dataFim)) {
			sql.append(" AND DATEADD(dd, DATEDIFF(dd, 0, ER.DATA_EVENTO), 0) <= :dataFim ");
			params.put("dataFim", dataFim);
		}
		if (ultimoEvento) {
			// Keeps an event only if it has the highest ID among the events that share its person,
			// its aluno, its candidato+concurso pair, its resp or its num_func.
			sql.append(
					" and er.ID_EVENTO_RELAC = (select MAX(ID_EVENTO_RELAC) from LY_EVENTO_RELAC e2 where (e2.PESSOA = ER.PESSOA or e2.aluno = ER.aluno or (e2.candidato = ER.candidato and e2.concurso = ER.concurso) or e2.resp = er.resp or e2.num_func = er.num_func ) ) ");
		}
		// A false flag also matches rows whose REALIZADO is null, not only 'N'.
		if (realizado) {
			sql.append(" AND (ER.REALIZADO = 'S'  ) ");
		} else {
			sql.append(" AND (ER.REALIZADO = 'N' OR ER.REALIZADO is null) ");
		}
		if (!Validacoes.ehNullOuVazio(lote)) {
			sql.append(" AND er.lote = :lote ");
			params.put("lote", lote);
		}
		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql.append(" AND cur.faculdade = :unidadeEnsino ");
			params.put("unidadeEnsino", unidadeEnsino);
		}
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql.append(" AND alu.unidade_fisica = :unidadeFisica ");
			params.put("unidadeFisica", unidadeFisica);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql.append(" AND alu.curso = :curso ");
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql.append(" AND alu.turno = :turno ");
			params.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql.append(" AND alu.curriculo = :curriculo ");
			params.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(serie)) {
			sql.append(" AND alu.serie = :serie ");
			params.put("serie", serie);
		}
		if (!Validacoes.ehNullOuVazio(anoIngressoAlu)) {
			sql.append(" AND alu.ano_ingresso = :anoIngressoAlu ");
			params.put("anoIngressoAlu", anoIngressoAlu);
		}
		if (!Validacoes.ehNullOuVazio(perIngressoAluno)) {
			sql.append(" AND alu.sem_ingresso = :perIngressoAluno ");
			params.put("perIngressoAluno", perIngressoAluno);
		}

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql.append(" AND cand.concurso = :concurso ");
			params.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(chamada)) {
			// Matches when the candidate appears in LY_CONVOCADOS_VEST for the given chamada,
			// whatever other calls it also appears in.
			sql.append(
					" AND EXISTS (SELECT 1 FROM LY_CONVOCADOS_VEST WHERE CONCURSO = cand.concurso AND CANDIDATO = cand.candidato AND CHAMADA = :chamada) ");
			params.put("chamada", chamada);
		}
		if (!Validacoes.ehNullOuVazio(anoIngressoCandidato)) {
			// Both candidate admission filters need the aluno to have come from a candidato, then
			// compare the aluno's own admission year or period.
			sql.append(" AND (alu.candidato IS NOT NULL AND alu.ano_ingresso = :anoIngressoCandidato) ");
			params.put("anoIngressoCandidato", anoIngressoCandidato);
		}
		if (!Validacoes.ehNullOuVazio(perIngressoCandidato)) {
			sql.append(" AND (alu.candidato IS NOT NULL AND alu.sem_ingresso = :perIngressoCandidato) ");
			params.put("perIngressoCandidato", perIngressoCandidato);
		}

		List<Ly_evento_relac> lista = this.getRepositorio().buscarSQLDTO(sql.toString(), params,
				Ly_evento_relac.class, queryAttributes);

		return lista;
	}

	/**
	 * Inserts the events and records the outcome on process idProcesso: success with the info
	 * fields, or failure with a message. Exceptions are caught and not rethrown, so the caller
	 * returns normally either way and must read the process record to learn the result.
	 */
	@Override
	@Transactional
	public void executarProcessoEnvioEventos(List<Ly_evento_relac> listaEventos, Long idProcesso) {
		Validacoes.validarCampoObrigatorio(listaEventos, "Lista de Eventos");
		// All the descriptive info fields come from the first event, while info05 is the total
		// event count as text. For example, 3 events give info05 "3".
		String info01 = listaEventos.get(0).getDescricao();
		String info02 = listaEventos.get(0).getTipo_evento_relac();
		String info03 = DataUtil.dataFormatada(listaEventos.get(0).getData_criacao());
		String info04 = listaEventos.get(0).getUsuario_criacao();
		Integer size = listaEventos.size();
		String info05 = size.toString();

		try {
			String chave01 = null;
			this.enviaEventos(listaEventos);
			this.servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso,
					this.servicoData.getDataHoraCorrenteDate(), true, null, null, chave01, null, null, null, null,
					info01, info02, info03, info04, info05, null, null, null, null, null);
		} catch (LyceumException le) {
			// When the exception carries no message, "Erro crítico: " plus its cause is stored
			// instead.
			String msgErro = Validacoes.ehNullOuVazio(le.getMessage())
					? ("Erro crítico: ") + le.getCause()
					: le.getMessage();
			this.servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso,
					this.servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null,
					info01, info02, info03, info04, info05, null, null, null, null, null);
		} catch (Exception e) {
			String msgErro = Validacoes.ehNullOuVazio(e.getMessage())
					? ("Erro crítico: ") + e.getCause()
					: e.getMessage();
			this.servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso,
					this.servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null,
					info01, info02, info03, info04, info05, null, null, null, null, null);
		}
	}

	/**
	 * Inserts the events one by one, in list order, through the inherited incluir. The first
	 * failure ends the loop, so later events are not attempted.
	 */
	public void enviaEventos(List<Ly_evento_relac> listaEventos) {
		Validacoes.validarCampoObrigatorio(listaEventos, "Lista de Eventos");
		for (Ly_evento_relac novo : listaEventos) {
			this.incluir(novo);
		}
	}

	/**
	 * Writes one row for each index of the target arrays, in INSERT statements of up to 900 rows
	 * each. Array values are matched by position. All rows share the same type, dates,
	 * description, user, e-mail id, motivo and one new batch number.
	 */
	@Override
	@Transactional
	public void inserirEventoEmLote(String tipo, String motivo, Date data, String descricao, Long idEmail,
									String usuario, Long pessoas[], String alunos[], String concursos[], String candidatos[],
									String resps[], Long docentes[]) {

		// Collects every validation message first, so a single exception can report all missing
		// fields at once.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(tipo, "Tipo do Evento", lyceumException);
		Validacoes.validarCampoObrigatorio(data, "Data do Evento", lyceumException);
		Validacoes.validarCampoObrigatorio(descricao, "Descrição do Evento", lyceumException);

		// At least one of the five target arrays must be non-empty; concursos alone does not
		// satisfy this rule.
		if (Validacoes.ehNullOuVazio(pessoas) && Validacoes.ehNullOuVazio(alunos)
				&& Validacoes.ehNullOuVazio(candidatos) && Validacoes.ehNullOuVazio(resps)
				&& Validacoes.ehNullOuVazio(docentes)
		) {
			lyceumException.addMessage("Necessário informar: Lista de Pessoas ou Lista de Alunos ou "
					+ "Lista de Responsáveis ou Lista de Candidatos ou Lista de Docentes.");
		}

		Validacoes.lancarLyceumException(lyceumException);

		// One number is drawn for the whole call, so every chunk written below shares the same
		// LOTE value.
		String lote = this.servicoNumeracao.getNumero(TIPO_GERACAO_CODIGO_LOTE_EVENTO, BASE_GERACAO_CODIGO_LOTE_EVENTO);

		StringBuilder sqlLoteDest = new StringBuilder(
				" INSERT INTO Ly_evento_relac (PESSOA,ALUNO,CONCURSO,CANDIDATO,NUM_FUNC,RESP,"
						+ "TIPO_EVENTO_RELAC,DATA_EVENTO,DESCRICAO,MODO_INSERCAO, "
						+ "USUARIO_CRIACAO,DATA_CRIACAO, ID_EMAIL_LOTE, LOTE, MOTIVO_EVENTO_RELAC  "
						+ " ) VALUES ");

		int x = 0;
		// The longest array, including concursos, sets how many rows are written. All arrays being
		// null gives 0.
		int total = this.maiorTamanho(pessoas, alunos, concursos, candidatos, docentes, resps);

		while (((pessoas != null) && (x < pessoas.length)) || ((alunos != null) && (x < alunos.length))
				|| ((concursos != null) && (x < concursos.length)) || ((candidatos != null) && (x < candidatos.length))
				|| ((docentes != null) && (x < docentes.length)) || ((resps != null) && (x < resps.length))) {

			StringBuilder sqlDest900 = new StringBuilder();

			int fimBloco = 0;
			// The chunk size comes from the longest list, and every array is read at the same
			// index i. A list that is absent or has no entry at i gives NULL.
			fimBloco = (total - x) > 900 ? 900 : (total - x);
			// Example: total 2000 gives rows 0–899, 900–1799 and 1800–1999, so three INSERT
			// statements. The inner loop advances x, which moves the outer while loop on to the
			// next chunk.
			fimBloco += x;
			for (int i = x; i < fimBloco; i++, x++) {
				sqlDest900.append("(");
				// 1-pessoa
				sqlDest900.append(this.itemOuNull(pessoas, i) + " , ");
				// 2-aluno
				if (alunos != null) {
					// String ids become quoted literals with their single quotes doubled, and
					// empty strings become NULL.
					sqlDest900.append(this.retornaNullSeVazio(this.itemOuNull(alunos, i)) + " , ");
				} else {
					sqlDest900.append(" NULL , ");
				}
				// 3-concurso
				if (concursos != null) {
					sqlDest900.append(this.retornaNullSeVazio(this.itemOuNull(concursos, i)) + " , ");
				} else {
					sqlDest900.append(" NULL , ");
				}
				// 4-candidato
				if (candidatos != null) {
					sqlDest900.append(this.retornaNullSeVazio(this.itemOuNull(candidatos, i)) + " , ");
				} else {
					sqlDest900.append(" NULL , ");
				}
				// 5-docente
				if (docentes != null) {
					sqlDest900.append(this.itemOuNull(docentes, i) + " , ");
				} else {
					sqlDest900.append(" NULL , ");
				}
				// 6-responsavel
				if (resps != null) {
					sqlDest900.append(this.retornaNullSeVazio(this.itemOuNull(resps, i)) + " , ");
				} else {
					sqlDest900.append(" NULL , ");
				}
				// 7-tipo_evento_relac
				sqlDest900.append("'" + this.escaparAspas(tipo) + " ' , ");
				// 8-data
				sqlDest900.append(
						" CONVERT(datetime, '" + DataUtil.dataHorarioFormatadaSql(data) + "' ,120) , ");
				// 9-descricao
				sqlDest900.append("'" + this.escaparAspas(descricao) + "' , ");
				// 10-modo
				sqlDest900.append("'Automático' , ");
				// 11-usuario
				sqlDest900.append("'" + this.escaparAspas(usuario) + "' , ");
				// 12-data_criacao
				sqlDest900.append(" CONVERT(datetime, '"
						+ DataUtil.dataHorarioFormatadaSql(this.servicoData.getDataCorrenteSemHoraDate())
						+ "' ,120) , ");
				// 13-ID EMAIL
				sqlDest900.append(idEmail + " , ");
				// 14 - LOTE
				sqlDest900.append(lote + " , ");
				// 15 - MOTIVO_EVENTO_RELAC
				sqlDest900.append(Validacoes.ehNullOuVazio(motivo) ? null : ("'" + this.escaparAspas(motivo) + "' "));

				sqlDest900.append(" ) ");
				sqlDest900.append(" , ");
			}

			StringBuilder sqlLoteDest900 = new StringBuilder(sqlLoteDest.toString());
			// Removes the trailing separator " , " left after the last tuple, so the statement
			// ends at that row's closing parenthesis.
			sqlLoteDest900.append(sqlDest900.toString().substring(0, sqlDest900.length() - 2));
			this.getRepositorio().executaSQL(sqlLoteDest900.toString());
		}
	}

	/**
	 * Gives Java null for a null or empty string; callers concatenate that as the SQL keyword
	 * null. Otherwise it returns a quoted literal with its single quotes doubled.
	 */
	private String retornaNullSeVazio(String str) {
		if ((str == null) || (str.isEmpty())) {
			return null;
		}
		return "'" + this.escaparAspas(str) + "'";
	}

	// Duplica as aspas simples para uso seguro do valor dentro de um literal SQL
	private String escaparAspas(String str) {
		return str == null ? null : str.replace("'", "''");
	}

	/**
	 * Ignores null arrays and returns 0 when none has elements.
	 */
	private int maiorTamanho(Object[]... listas) {
		int tamanho = 0;
		for (Object[] lista : listas) {
			if ((lista != null) && (lista.length > tamanho)) {
				tamanho = lista.length;
			}
		}
		return tamanho;
	}

	/**
	 * Returns null both for an absent array and for an index past its end, so shorter arrays pad
	 * their rows with NULL.
	 */
	private <T> T itemOuNull(T[] lista, int i) {
		return ((lista != null) && (i < lista.length)) ? lista[i] : null;
	}

	/**
	 * Lists the distinct batch numbers for one event type, newest first. Each label joins the
	 * batch number, its creation date in style 103 (dd/mm/yyyy) and its creating user. Rows with a
	 * null lote, such as those inserted one by one, are left out.
	 */
	@Override
	public List<DataMap> listarLotes(String tipoEvento) {
		Validacoes.validarCampoObrigatorio(tipoEvento, "Tipo do Evento");
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder sql = new StringBuilder(
				"select distinct lote, convert(varchar,lote) + ' - ' + CONVERT(varchar,data_criacao,103) + ' - ' + USUARIO_CRIACAO  as descricao  from LY_EVENTO_RELAC where lote is not null and TIPO_EVENTO_RELAC = :tipoEvento order by lote desc");
		params.put("tipoEvento", tipoEvento);
		return this.getRepositorio().buscarSqlMap(sql.toString(), params, new QueryAttributes(null, null, 0, 200));
	}
}
