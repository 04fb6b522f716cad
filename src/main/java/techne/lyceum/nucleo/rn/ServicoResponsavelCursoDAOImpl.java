/*
 * Keeps the validity periods of course responsibles consistent and lists them for one course.
 * Inserts and updates go through validarOperacao in the base save cycle.
 * listarResponsaveisPorCurso joins each row to LY_CURSO to add the course name and applies the
 * caller's QueryAttributes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoResponsavelCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_responsavel_curso;

/**
 * Serviço de Responsável por curso
 */
@Service("servicoResponsavelCursoDAO")
public class ServicoResponsavelCursoDAOImpl extends ServicoResponsavelCursoDAOBase implements ServicoResponsavelCursoDAO {

	/**
	 * Na inserção ou alteração, exige que a data inicial não seja posterior à data final.
	 */
	@Override
	protected void validarOperacao(Ly_responsavel_curso entidadeVelha, Ly_responsavel_curso entidadeNova,
			OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			// Only a start date strictly after the end date is rejected. Equal dates, for example
			// both on the same day, pass.
			if (entidadeNova.getData_inicial().compareTo(entidadeNova.getData_final()) > 0) {
				throw new LyceumException(
						MensagemLyceum.get("ServicoResponsavelCursoDAO.data.final.menor.que.data.inicial"));
			}
		}
	}

	/**
	 * Lista responsáveis por curso paginado
	 * 
	 * @param curso
	 * @param queryAttributes
	 * @return List
	 */
	@Override
	public List<Ly_responsavel_curso> listarResponsaveisPorCurso(String curso, QueryAttributes queryAttributes) {
		// The course is mandatory, so the list is never run across all courses.
		Validacoes.validarCampoObrigatorio(curso, "Curso");

		// The inner join drops responsible rows whose course code has no LY_CURSO entry. The
		// course name comes back as NOME_CURSO.
		String sql = "SELECT R.*, C.NOME AS NOME_CURSO  from LY_RESPONSAVEL_CURSO R INNER JOIN LY_CURSO C  ON R.CURSO = C.CURSO where R.curso = :curso";

		DataMap param = new DataMap();
		param.put("curso", curso);
		
		// The QueryAttributes are passed straight to the repository, which receives the paging
		// along with the SQL.
		return getRepositorio().buscarSQLDTO(sql, param, Ly_responsavel_curso.class, queryAttributes);
	}
}
