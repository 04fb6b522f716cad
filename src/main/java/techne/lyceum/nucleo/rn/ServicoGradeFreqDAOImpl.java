/*
 * Spring service for the Ly_grade_freq rows that belong to a grade (GRADE_ID). It lists those
 * rows, copies them into LY_FREQ for one discipline and class, and checks inserts, updates and
 * removals in validarOperacao. validarOperacao overrides a hook from ServicoGradeFreqDAOBase. Its
 * two private helpers run existence queries. Every query goes through the repository returned by
 * getRepositorio().
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoGradeFreqDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grade_freq;
import techne.lyceum.nucleo.tabela.Ly_grade_freqId;
import techne.lyceum.util.Validacoes;

@Service("servicoGradeFreqDAO")
public class ServicoGradeFreqDAOImpl extends ServicoGradeFreqDAOBase implements ServicoGradeFreqDAO {

	@Override
	@Transactional
	public List<Ly_grade_freq> listarFrequenciasDaTurmaSerie(Long gradeId, Byte subperiodo) {
		String consulta = "SELECT * FROM LY_GRADE_FREQ ";
		consulta += "WHERE GRADE_ID = :gradeId ";
		Map<String, Object> params = new HashMap<>();
		params.put("gradeId", gradeId);
		// The parameter is bound only when the clause is added, so the query never has a named
		// parameter without a value.
		if (subperiodo != null) {
			consulta += "AND SUBPERIODO = :subperiodo ";
			params.put("subperiodo", subperiodo);
		}
		consulta += "ORDER BY ORDEM ASC ";
		return getRepositorio().buscarSQLDTO(consulta, params, Ly_grade_freq.class);
	}

	@Override
	@Transactional
	public void copiarGradeFreqNaFreqDaTurmaDisciplina(Long gradeId, Short ano, Byte periodo, String codDisciplina, String codTurma) {
		String sql = "INSERT INTO [LY_FREQ] ([DISCIPLINA] ,[TURMA] ,[ANO] ,[PERIODO] ,[FREQ] ,[DESCRICAO] ,[ORDEM] ,[DTINI] ,[DTFIM] ,[AULAS_DADAS] ,[ON_LINE] ,[SUBPERIODO] ,[NUM_FUNC] ,[SUBDISCIPLINA] ,[DATA_DIVULGACAO_AOL]) ";
		sql += "SELECT ";
		sql += " :codDisciplina ,:codTurma ,:ano ,:periodo ,FREQ ,DESCRICAO ,ORDEM ,DTINI ,DTFIM ,AULAS_DADAS ,ON_LINE ,SUBPERIODO ,NUM_FUNC ,SUBDISCIPLINA ,DATA_DIVULGACAO_AOL ";
		sql += "FROM LY_GRADE_FREQ gf ";
		sql += "WHERE GRADE_ID = :gradeId ";
		// NOT EXISTS skips any FREQ code the target discipline and class already has for that year
		// and period. For example, if the grade has A1 and A2 and LY_FREQ already holds A1, only
		// A2 is inserted. Running the copy again therefore adds no duplicates.
		sql += "  AND NOT EXISTS(SELECT 1 FROM LY_FREQ f ";
		sql += "                  WHERE f.FREQ = gf.FREQ ";
		sql += "                    AND f.ANO = :ano ";
		sql += "                    AND f.PERIODO = :periodo ";
		sql += "                    AND f.DISCIPLINA = :codDisciplina ";
		sql += "                    AND f.TURMA = :codTurma) ";
		Map<String, Object> params = new HashMap<>();
		params.put("gradeId", gradeId);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		getRepositorio().executaSQL(sql, params);
	}

	@Override
	protected void validarOperacao(Ly_grade_freq entidadeVelha, Ly_grade_freq entidadeNova, OperacaoDAO operacao) {
		// Insert and update need the new entity, its grade id and its FREQ code. Update and remove
		// need the same from the old entity.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova, "Frequência");
			Validacoes.validarCampoObrigatorio(entidadeNova.getGrade_id(), "ID da Turma Série");
			Validacoes.validarCampoObrigatorio(entidadeNova.getFreq(), "Código da Frequência");
		}
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {
			Validacoes.validarCampoObrigatorio(entidadeVelha, "Frequência");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getGrade_id(), "ID da Turma Série");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getFreq(), "Código da Frequência");
		}
		// The key is the pair (grade_id, freq). An insert fails if that key already exists, and an
		// update or removal fails if the old key is missing.
		if (operacao.equals(OperacaoDAO.INSERCAO) && getRepositorio().existeId(new Ly_grade_freqId(entidadeNova.getGrade_id(), entidadeNova.getFreq()), Ly_grade_freq.class)) {
			throw new LyceumException(MensagemLyceum.get("ServicoGradeFreqDAOImpl.frequencia.ja.existe", entidadeNova.getFreq()));
		} else if ((operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) && !getRepositorio().existeId(new Ly_grade_freqId(entidadeVelha.getGrade_id(), entidadeVelha.getFreq()),
				Ly_grade_freq.class)) {
			throw new LyceumException(MensagemLyceum.get("ServicoGradeFreqDAOImpl.frequencia.nao.existe", entidadeVelha.getFreq()));
		}
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

			Validacoes.validarCampoObrigatorio(entidadeNova.getOrdem(), "Ordem da Frequência");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDescricao(), "Descrição da Frequência");

			// Only the first failing rule is reported, in this order: ORDEM already taken, ORDEM
			// not positive, code containing a space, code starting with a numeric character, DTFIM
			// before DTINI, subperiod unknown for the grade.
			if (existeFrequenciaComMesmaOrdem(entidadeNova.getGrade_id(), entidadeNova.getFreq(), entidadeNova.getOrdem())) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeFreqDAOImpl.existe.frequencia.com.mesma.ordem", entidadeNova.getOrdem()));
			} else if (entidadeNova.getOrdem() <= 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeFreqDAOImpl.ordem.deve.ser.maior.que.zero"));
			} else if (entidadeNova.getFreq().contains(" ")) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeFreqDAOImpl.codigo.frequencia.nao.pode.conter.espacos.em.branco"));
			} else if (!entidadeNova.getFreq().isEmpty() && Validacoes.ehNumerico(entidadeNova.getFreq().substring(0, 1))) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeFreqDAOImpl.codigo.frequencia.deve.comecar.com.uma.letra"));
			} else if (entidadeNova.getDtini() != null && entidadeNova.getDtfim() != null && entidadeNova.getDtfim().compareTo(entidadeNova.getDtini()) < 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeFreqDAOImpl.data.inicio.nao.deve.ser.menor.que.data.fim"));
			} else if (entidadeNova.getSubperiodo() != null && !existeSubperiodoDaTurmaSerie(entidadeNova.getGrade_id(), entidadeNova.getSubperiodo())) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeFreqDAOImpl.subperiodo.invalido"));
			}
		}
	}

	/**
	 * Excludes the entity's own FREQ, so a row that keeps its ORDEM during an update does not
	 * count as a duplicate. It returns false when any argument is null, which skips the check.
	 */
	private boolean existeFrequenciaComMesmaOrdem(Long gradeId, String codFreq, Short ordem) {
		if (gradeId == null || codFreq == null || ordem == null)
			return false;

		String consulta = "SELECT 1 FROM LY_GRADE_FREQ ";
		consulta += "WHERE GRADE_ID = :gradeId ";
		consulta += "  AND ORDEM = :ordem ";
		consulta += "  AND FREQ <> :codFreq ";
		Map<String, Object> params = new HashMap<>();
		params.put("gradeId", gradeId);
		params.put("codFreq", codFreq);
		params.put("ordem", ordem);

		return getRepositorio().existeRegistroSql(consulta, params);
	}

	/**
	 * A subperiod is valid when LY_SUBPERIODO_LETIVO has it for the same year, and for a period
	 * equal to the grade series' SEMESTRE.
	 */
	private boolean existeSubperiodoDaTurmaSerie(Long gradeId, Byte codSubperiodo) {
		if (gradeId == null || codSubperiodo == null)
			return false;

		String consulta = "SELECT 1 FROM LY_SUBPERIODO_LETIVO sl ";
		consulta += "INNER JOIN LY_GRADE_SERIE gs ON gs.ANO = sl.ANO AND gs.SEMESTRE = sl.PERIODO ";
		consulta += "WHERE gs.GRADE_ID = :gradeId AND sl.SUBPERIODO = :codSubperiodo ";
		Map<String, Object> params = new HashMap<>();
		params.put("gradeId", gradeId);
		params.put("codSubperiodo", codSubperiodo);

		return getRepositorio().existeRegistroSql(consulta, params);
	}

}
