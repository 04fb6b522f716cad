/*
 * Lists extra-option convocations of entrance-exam candidates with their candidate, course and
 * series details, and enforces the rules for inserting, changing and removing them. The listing
 * builds native SQL and appends a filter only for each non-empty argument, binding it as a named
 * parameter. On insert or update, validarOperacao does four things in order: it defaults
 * matriculado, checks the required fields and vacancies through ServicoConcurso, passes the call
 * (chamada) to ServicoConcurso, and refuses candidates already present in LY_CONVOCADOS_VEST. On
 * removal it refuses candidates who already have a row in LY_ALUNO.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoConvocadosExtraOpcaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_convocados_extra_opcao;
import techne.lyceum.util.Validacoes;

@Service("servicoConvocadosExtraOpcaoDAO")
public class ServicoConvocadosExtraOpcaoDAOImpl extends ServicoConvocadosExtraOpcaoDAOBase implements ServicoConvocadosExtraOpcaoDAO {

	/**
	 * Injected concurso service that validarOperacao uses for the vacancy and call checks.
	 */
	@Autowired
	ServicoConcurso servicoConcurso;

	@Override
	public List<Ly_convocados_extra_opcao> listarConvocadosExtraOpcao(String concurso, String curso_vest, String candidato) {

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT \r\n");
		sb.append("  LY_CONVOCADOS_EXTRA_OPCAO.* \r\n");
		sb.append("  ,C.concurso\r\n");
		sb.append("  ,C.NOME_COMPL\r\n");
		sb.append("  ,C.classificacao\r\n");
		// A Serie of 0 or null yields an empty description. Otherwise LY_SERIE.Descricao is used,
		// which the left join leaves null when no series row matches.
		sb.append("  ,Case IsNull(LY_CONVOCADOS_EXTRA_OPCAO.Serie, 0)  \r\n");
		sb.append("    WHEN 0 THEN ''  \r\n");
		sb.append("    Else LY_SERIE.Descricao  \r\n");
		sb.append("   END DESCRICAO_SERIE\r\n");

		sb.append("  ,ly_curso_vest.curso\r\n");
		sb.append("  ,ly_curso_vest.turno  \r\n");

		sb.append("From \r\n");
		sb.append("  LY_CONVOCADOS_EXTRA_OPCAO \r\n");

		// Both inner joins also match on the concurso, so convocation rows without a candidate or
		// course in the same concurso are dropped.
		sb.append("inner join LY_CANDIDATO C  \r\n");
		sb.append("  ON LY_CONVOCADOS_EXTRA_OPCAO.candidato = C.candidato \r\n");
		sb.append("  and LY_CONVOCADOS_EXTRA_OPCAO.concurso = C.concurso  \r\n");

		sb.append("inner join ly_curso_vest  \r\n");
		sb.append("    ON LY_CONVOCADOS_EXTRA_OPCAO.CURSO_VEST = ly_curso_vest.CURSO_VEST \r\n");
		sb.append("  and LY_CONVOCADOS_EXTRA_OPCAO.CONCURSO = ly_curso_vest.CONCURSO  \r\n");

		sb.append("left join LY_SERIE  \r\n");
		sb.append("  ON ly_curso_vest.curso = LY_SERIE.curso \r\n");
		sb.append("  and ly_curso_vest.turno = LY_SERIE.turno \r\n");
		sb.append("  and ly_curso_vest.curriculo = LY_SERIE.curriculo \r\n");
		sb.append("  and ly_curso_vest.serie = LY_SERIE.serie\r\n");

		// With 1=1 in place, every optional filter below can start with "and" whatever subset is
		// present. With all three arguments empty, every joined row is returned.
		sb.append("where 1=1\r\n");

		Map<String, Object> parameters = new HashMap<>();

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sb.append("  and LY_CONVOCADOS_EXTRA_OPCAO.CONCURSO = :concurso \r\n");
			parameters.put("concurso", concurso);

		}

		if (!Validacoes.ehNullOuVazio(curso_vest)) {
			sb.append("  and LY_CONVOCADOS_EXTRA_OPCAO.CURSO_VEST = :curso_vest \r\n");
			parameters.put("curso_vest", curso_vest);
		}

		if (!Validacoes.ehNullOuVazio(candidato)) {
			sb.append("  and LY_CONVOCADOS_EXTRA_OPCAO.CANDIDATO = :candidato \r\n");
			parameters.put("candidato", candidato);
		}

		// The parameter map holds exactly the keys whose placeholders were appended, so the SQL
		// and its bindings stay in step.
		return getRepositorio().buscarSQLDTO(sb.toString(), parameters, Ly_convocados_extra_opcao.class);
	}

	@Override
	protected void validarOperacao(Ly_convocados_extra_opcao entidadeVelha, Ly_convocados_extra_opcao entidadeNova, OperacaoDAO operacao) {

		// Insert and update share these checks. For an insert, the INSERCAO test short-circuits
		// the course comparison, so entidadeVelha is not read.
		if (operacao == OperacaoDAO.ALTERACAO || operacao == OperacaoDAO.INSERCAO) {

			// A missing matriculado defaults to "N" before the entity is saved.
			if (Validacoes.ehNullOuVazio(entidadeNova.getMatriculado())) {
				entidadeNova.setMatriculado("N");
			}

			Validacoes.validarCampoObrigatorio(entidadeNova.getCandidato(), "Candidato");
			Validacoes.validarCampoObrigatorio(entidadeNova.getConcurso(), "Concurso");
			Validacoes.validarCampoObrigatorio(entidadeNova.getCurso_vest(), "Curso Vestibular");
			Validacoes.validarCampoObrigatorio(entidadeNova.getChamada(), "Chamada");

			// The vacancy check runs before the call check, so a full course reports missing
			// vacancies even if the call is also invalid. An edit that keeps the course is not checked.
			if ((operacao == OperacaoDAO.INSERCAO || !entidadeNova.getCurso_vest().equals(entidadeVelha.getCurso_vest()))
					&& !servicoConcurso.validarVagasDisponivel(entidadeNova.getConcurso(), entidadeNova.getCurso_vest())) {
				throw new LyceumException(MensagemLyceum.get("ServicoConvocadosVestDAO.validarOperacao.nao.ha.vagas.disponiveis"));
			}
			
			// This runs after the vacancy check and, unlike that check, on every insert and
			// update, even when the course is unchanged.
			servicoConcurso.validarChamadaRealizada(entidadeNova.getConcurso(), 
														entidadeNova.getCurso_vest(), 
														entidadeNova.getChamada());

			// Counts regular convocations for the same concurso, curso_vest and candidato. For
			// example, a count of 1 throws candidato.ja.convocado, so a candidate cannot be called
			// by both the regular and the extra list.
			String sql = "select \r\n" + 
					"   count(*) convocado \r\n" + 
					"from \r\n" + 
					"   LY_CONVOCADOS_VEST \r\n" + 
					"where    concurso = :concurso \r\n"
					+ "   and curso_vest=:curso \r\n"
					+ "   and candidato=:candidato \r\n";

			Map<String, Object> parameters = new HashMap<>();
			parameters.put("concurso", entidadeNova.getConcurso());
			parameters.put("curso", entidadeNova.getCurso_vest());
			parameters.put("candidato", entidadeNova.getCandidato());

			DataMap convocado = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
			// A null or empty result skips this rejection instead of failing.
			if (!Validacoes.ehNullOuVazio(convocado) && convocado.getInteger("convocado") > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoConvocadosVestDAO.validarOperacao.candidato.ja.convocado"));
			}
		}

		// Removal reads only entidadeVelha, because it holds the record being deleted.
		if (operacao == OperacaoDAO.REMOCAO) {

			Validacoes.validarCampoObrigatorio(entidadeVelha.getConcurso(), "Concurso");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getCandidato(), "Candidato");

			// A LY_ALUNO row with the same concurso and candidato means the candidate has already
			// entered as a student, so the convocation must stay.
			String sql = "Select    CANDIDATO From    LY_ALUNO Where    CONCURSO=:concurso and CANDIDATO=:candidato";

			Map<String, Object> parameters = new HashMap<>();
			parameters.put("concurso", entidadeVelha.getConcurso());
			parameters.put("candidato", entidadeVelha.getCandidato());

			DataMap aluno = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
			if (!Validacoes.ehNullOuVazio(aluno) && !Validacoes.ehNullOuVazio(aluno.getString("CANDIDATO"))) {
				throw new LyceumException(MensagemLyceum.get("ServicoConvocadosVestDAO.validarOperacao.candidato.ja.ingressou.na.instituicao"));
			}

		}

	}

}
