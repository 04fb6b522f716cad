/*
 * Manages the frequency rows of a class section (LY_FREQ): it lists them, creates them by copying
 * a discipline's frequency templates, and validates every insert, update and removal.
 * validarOperacao is the central path. It first checks presence and key existence, then checks
 * order uniqueness and sign, the code format and the date range, and checks that recorded absences
 * do not exceed the classes given. Last, it blocks removals or key changes while LY_FALTA still
 * holds absences for the old key. The private helpers each run one parameterised SQL query through
 * the inherited repository and either return a flag or throw LyceumException.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoFreqDAOBase;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_freqId;
import techne.lyceum.util.Validacoes;

@Service("servicoFreqDAO")
@SuppressWarnings("deprecation")
public class ServicoFreqDAOImpl extends ServicoFreqDAOBase implements ServicoFreqDAO {

	/**
	 * Source of the discipline's frequency templates; each DataMap it returns is read by key in
	 * the copy loop below.
	 */
	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;

	/**
	 * Returns the section's frequencies ordered by ORDEM, using the same order as the ORDEM
	 * uniqueness rule enforced in validarOperacao.
	 */
	@Override
	public List<Ly_freq> listarFrequenciasDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma, Byte subperiodo) {

		String consulta = "SELECT * FROM LY_FREQ ";
		consulta += "WHERE ANO = :ano ";
		consulta += "  AND PERIODO = :periodo ";
		consulta += "  AND DISCIPLINA = :codDisciplina ";
		consulta += "  AND TURMA = :codTurma ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		// A null subperiodo adds no filter, so every subperiod's rows are returned; a value
		// narrows the result to that subperiod.
		if (subperiodo != null) {
			consulta += "AND SUBPERIODO = :subperiodo ";
			params.put("subperiodo", subperiodo);
		}

		consulta += "ORDER BY ORDEM ASC ";

		return (List<Ly_freq>) getRepositorio().buscarSQLDTO(consulta, params, Ly_freq.class);
	}

	/**
	 * Runs as one transaction, so every template row for the discipline is copied into LY_FREQ
	 * under the given ano, periodo and turma within a single unit of work.
	 */
	@Override
	@Transactional
	public void cadastrarFrequenciasDaTurmaApartirDasFrequenciasDisciplina(Short ano, Byte periodo, String codDisciplina, String codTurma) {

		List<DataMap> listaFrequenciasDisciplinasMap = servicoTurmaDAO.listarFrequenciasDisciplinasDaDisciplina(codDisciplina);
		// A discipline with no templates, or a null list, creates nothing and returns without
		// error.
		if (listaFrequenciasDisciplinasMap == null || listaFrequenciasDisciplinasMap.isEmpty()) {
			return;
		}

		for (DataMap frequenciaDisciplinaMap : listaFrequenciasDisciplinasMap) {
			Ly_freq lyFreq = new Ly_freq();
			lyFreq.setAno(ano);
			lyFreq.setPeriodo(periodo);
			lyFreq.setDisciplina(codDisciplina);
			lyFreq.setTurma(codTurma);
			// The template code column freqDisciplina becomes the section's FREQ key, so two
			// templates sharing a code produce the same key twice.
			lyFreq.setFreq(frequenciaDisciplinaMap.getString("freqDisciplina"));
			lyFreq.setDescricao(frequenciaDisciplinaMap.getString("descricao"));
			lyFreq.setOrdem(frequenciaDisciplinaMap.getShort("ordem"));
			lyFreq.setOn_line(frequenciaDisciplinaMap.getString("on_line"));
			lyFreq.setSubperiodo(frequenciaDisciplinaMap.getByte("subperiodo"));
			lyFreq.setNum_func(frequenciaDisciplinaMap.getLong("num_func"));

			// Each row goes through incluir individually; no duplicate check is done in this loop
			// itself.
			incluir(lyFreq);
		}
	}

	@Override
	protected void validarOperacao(Ly_freq entidadeVelha, Ly_freq entidadeNova, OperacaoDAO operacao) {

		// These presence checks come before any result of entidadeNova's getters is dereferenced
		// below, for example getFreq().contains and getOrdem().shortValue().
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova, "Frequência");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano da Frequência");
			Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Período da Frequência");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina da Frequência");
			Validacoes.validarCampoObrigatorio(entidadeNova.getTurma(), "Turma da Frequência");
			Validacoes.validarCampoObrigatorio(entidadeNova.getFreq(), "Código da Frequência");
		}

		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {
			Validacoes.validarCampoObrigatorio(entidadeVelha, "Frequência");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getAno(), "Ano da Frequência");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getPeriodo(), "Período da Frequência");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getDisciplina(), "Disciplina da Frequência");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getTurma(), "Turma da Frequência");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getFreq(), "Código da Frequência");
		}

		// The primary key is disciplina, turma, ano, periodo and freq; an insert whose key already
		// exists is rejected with the frequency code in the message.
		if (operacao.equals(OperacaoDAO.INSERCAO) && getRepositorio().existeId(new Ly_freqId(entidadeNova.getDisciplina(), entidadeNova.getTurma(),
				entidadeNova.getAno(), entidadeNova.getPeriodo(), entidadeNova.getFreq()), Ly_freq.class)) {
			throw new LyceumException(MensagemLyceum.get("ServicoFreqDAOImp.frequencia.ja.existe", entidadeNova.getFreq()));
		}

		// For updates and removals the old key must still exist in LY_FREQ, otherwise the
		// operation is rejected.
		if ((operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) && !getRepositorio()
				.existeId(new Ly_freqId(entidadeVelha.getDisciplina(), entidadeVelha.getTurma(), entidadeVelha.getAno(), entidadeVelha.getPeriodo(), entidadeVelha.getFreq()), Ly_freq.class)) {

			throw new LyceumException(MensagemLyceum.get("ServicoFreqDAOImp.frequencia.nao.existe", entidadeVelha.getFreq()));
		}

		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

			Validacoes.validarCampoObrigatorio(entidadeNova.getOrdem(), "Ordem da Frequência");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDescricao(), "Descrição da Frequência");

			// The duplicate-order check runs before the sign check, so a repeated non-positive
			// order reports the duplicate first.
			if (existeFrequenciaComMesmaOrdem(entidadeNova.getAno(), entidadeNova.getPeriodo(), entidadeNova.getDisciplina(), entidadeNova.getTurma(), entidadeNova.getFreq(), entidadeNova.getOrdem())) {
				throw new LyceumException(MensagemLyceum.get("ServicoFreqDAOImp.existe.frequencia.com.mesma.ordem", entidadeNova.getOrdem()));
			}

			// Zero is rejected along with negatives; orders start at 1.
			if (entidadeNova.getOrdem().shortValue() <= 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoFreqDAOImp.ordem.deve.ser.maior.que.zero"));
			}

			// valida o código da frequencia: não pode conter espaços e tem de começar com uma letra
			if (entidadeNova.getFreq().contains(" ")) {
				throw new LyceumException(MensagemLyceum.get("ServicoFreqDAOImp.codigo.frequencia.nao.pode.conter.espacos.em.branco"));
			}
			// The isEmpty guard keeps substring(0, 1) from throwing on an empty code; for example
			// "1A" is rejected here, "A1" passes, and "A 1" was already rejected for its space.
			if (!entidadeNova.getFreq().isEmpty() && Validacoes.ehNumerico(entidadeNova.getFreq().substring(0, 1))) {
				throw new LyceumException(MensagemLyceum.get("ServicoFreqDAOImp.codigo.frequencia.deve.comecar.com.uma.letra"));
			}

			// valida se a data final não é anterior à data inicial.
			if (entidadeNova.getDtini() != null && entidadeNova.getDtfim() != null
					&& entidadeNova.getDtfim().compareTo(entidadeNova.getDtini()) < 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoFreqDAOImp.data.inicio.nao.deve.ser.menor.que.data.fim"));
			}

			//validar se, caso houver, os alunos já alimentados nessa frequência possuem faltas maiores que as aulas dadas
			validarAulasDadasComFaltasAlunos(entidadeNova.getAno(), entidadeNova.getPeriodo(), entidadeNova.getDisciplina(), entidadeNova
					.getTurma(), entidadeNova.getFreq(), entidadeNova.getAulas_dadas());

			// A null or empty on-line flag is set to "N" on entidadeNova itself, so the stored row
			// always carries a value.
			if (Validacoes.ehNullOuVazio(entidadeNova.getOn_line())) {
				entidadeNova.setOn_line("N");
			}

		}

		// Changing any key component on update is treated like removing the old key, so it is
		// blocked while absences reference the old frequency.
		if (operacao.equals(OperacaoDAO.ALTERACAO)) {
			if (!Objects.equals(entidadeNova.getAno(), entidadeVelha.getAno()) || !Objects.equals(entidadeNova.getPeriodo(), entidadeVelha.getPeriodo()) || !Objects.equals(entidadeNova.getDisciplina(), entidadeVelha
					.getDisciplina()) || !Objects.equals(entidadeNova.getTurma(), entidadeVelha.getTurma()) || !Objects.equals(entidadeNova.getFreq(), entidadeVelha.getFreq())) {
				mayDelete(entidadeVelha.getAno(), entidadeVelha.getPeriodo(), entidadeVelha.getDisciplina(), entidadeVelha.getTurma(), entidadeVelha.getFreq());
			}
		}
		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			mayDelete(entidadeVelha.getAno(), entidadeVelha.getPeriodo(), entidadeVelha.getDisciplina(), entidadeVelha.getTurma(), entidadeVelha.getFreq());
		}
	}

	/**
	 * Returns true when another frequency of the same section already uses this order. With A at
	 * order 1 and B at order 2, updating A to order 2 finds B and returns true, while keeping A at
	 * 1 matches only A, which FREQ <> :codFreq excludes.
	 */
	private boolean existeFrequenciaComMesmaOrdem(Short ano, Byte periodo, String codDisciplina, String codTurma, String codFreq, Short ordem) {

		// Any null argument returns false without querying, leaving nulls to the presence checks.
		if (ano == null || periodo == null || codDisciplina == null || codTurma == null || codFreq == null || ordem == null) {
			return false;
		}

		String consulta = "SELECT 1 FROM LY_FREQ ";
		consulta += "WHERE ANO = :ano ";
		consulta += "  AND PERIODO = :periodo ";
		consulta += "  AND DISCIPLINA = :codDisciplina ";
		consulta += "  AND TURMA = :codTurma ";
		consulta += "  AND ORDEM = :ordem ";
		consulta += "  AND FREQ <> :codFreq ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("codFreq", codFreq);
		params.put("ordem", ordem);

		return getRepositorio().existeRegistroSql(consulta, params);
	}

	/**
	 * Throws when any student has more absences recorded for this frequency than aulasDadas,
	 * naming that student; for example FALTAS 12 against aulasDadas 10 is rejected.
	 */
	private void validarAulasDadasComFaltasAlunos(Short ano, Byte periodo, String codDisciplina, String codTurma, String codFreq, BigDecimal aulasDadas) {

		String consulta = "";
		// The join to LY_FREQ restricts matches to absences whose frequency row exists under the
		// same key.
		consulta += "SELECT f.ALUNO as aluno FROM LY_FALTA f ";
		consulta += "INNER JOIN LY_FREQ q ON q.ANO = f.ANO ";
		consulta += "               AND q.PERIODO = f.PERIODO ";
		consulta += "               AND q.DISCIPLINA = f.DISCIPLINA ";
		consulta += "               AND q.TURMA = f.TURMA ";
		consulta += "               AND q.FREQ = f.FREQ ";
		consulta += "WHERE f.ANO = :ano ";
		consulta += "  AND f.PERIODO = :periodo ";
		consulta += "  AND f.DISCIPLINA = :codDisciplina ";
		consulta += "  AND f.TURMA = :codTurma ";
		consulta += "  AND f.FREQ = :codFreq ";
		consulta += "  AND f.FALTAS > :aulasDadas";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("codFreq", codFreq);
		params.put("aulasDadas", aulasDadas);

		DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(consulta, params);
		if (itemMap != null) {
			throw new LyceumException(MensagemLyceum.get("ServicoFreqDAOImp.existem.alunos.com.faltas.maiores.que.aulas.dadas", itemMap.getString("aluno")));
		}
	}

	/**
	 * Throws when LY_FALTA still holds any absence for the given key, naming the frequency code
	 * and a student; it is used for both removal and key change.
	 */
	private void mayDelete(Short ano, Byte periodo, String codDisciplina, String codTurma, String codFreq) {

		String consulta = "";
		consulta += "SELECT f.ALUNO as aluno FROM LY_FALTA f ";
		consulta += "WHERE f.ANO = :ano ";
		consulta += "  AND f.PERIODO = :periodo ";
		consulta += "  AND f.DISCIPLINA = :codDisciplina ";
		consulta += "  AND f.TURMA = :codTurma ";
		consulta += "  AND f.FREQ = :codFreq ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("codFreq", codFreq);

		DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(consulta, params);
		if (itemMap != null) {
			throw new LyceumException(MensagemLyceum.get("ServicoFreqDAOImp.existem.faltas.cadastradas.para.aluno", codFreq, itemMap.getString("aluno")));
		}
	}
}
