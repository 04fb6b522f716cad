/*
 * Lists and validates rows that mark disciplines as valid complementary activities for a course,
 * shift and curriculum. listar builds a native query from whichever filters are filled in.
 * validarOperacao requires the key fields on insert and update, and requires an existing ID on
 * update and removal. It also rejects a second row with the same course, shift, curriculum,
 * activity type and discipline, using existeChaveDuplicadaDiscAtivComplCargaHor.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDiscAtivComplCargaHorDAOBase;
import techne.lyceum.nucleo.tabela.Ly_disc_ativ_compl_carga_hor;
import techne.lyceum.util.Validacoes;

@Service("servicoDiscAtivComplCargaHorDAO")
public class ServicoDiscAtivComplCargaHorDAOImpl extends ServicoDiscAtivComplCargaHorDAOBase 
implements ServicoDiscAtivComplCargaHorDAO {

	@Override
	public List<Ly_disc_ativ_compl_carga_hor> listar(Short ano, Byte semestre, String codDisciplina,
			String codTurma, String codCurso, String codTurno, String codCurriculo, String tipoAtivCompl) {
		// WHERE 1 = 1 lets every optional filter be appended with AND. A filter that
		// Validacoes.ehNullOuVazio finds null or empty is left out, so passing only nulls lists
		// the whole table.
		String consulta = "SELECT * FROM LY_DISC_ATIV_COMPL_CARGA_HOR WHERE 1 = 1 ";
		Map<String, Object> params = new HashMap<String, Object>();
		
		if (!Validacoes.ehNullOuVazio(ano)) {
			consulta += "AND ANO = :ano ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(semestre)) {
			consulta += "AND SEMESTRE = :semestre ";
			params.put("semestre", semestre);
		}
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			consulta += "AND DISCIPLINA = :codDisciplina ";
			params.put("codDisciplina", codDisciplina);
		}
		if (!Validacoes.ehNullOuVazio(codTurma)) {
			consulta += "AND TURMA = :codTurma ";
			params.put("codTurma", codTurma);
		}
		if (!Validacoes.ehNullOuVazio(codCurso)) {
			consulta += "AND CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}
		if (!Validacoes.ehNullOuVazio(codTurno)) {
			consulta += "AND TURNO = :codTurno ";
			params.put("codTurno", codTurno);
		}
		if (!Validacoes.ehNullOuVazio(codCurriculo)) {
			consulta += "AND CURRICULO = :codCurriculo ";
			params.put("codCurriculo", codCurriculo);
		}
		if (!Validacoes.ehNullOuVazio(tipoAtivCompl)) {
			consulta += "AND TIPO_ATIV_COMPL = :tipoAtivCompl ";
			params.put("tipoAtivCompl", tipoAtivCompl);
		}
		// The map holds only the keys added above, which match the placeholders in the query text.
		return getRepositorio().buscarSQLDTO(consulta, params, Ly_disc_ativ_compl_carga_hor.class);
	}

	@Override
	protected void validarOperacao(Ly_disc_ativ_compl_carga_hor entidadeVelha,
			Ly_disc_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// The entity itself is checked before any of its getters are called.
			Validacoes.validarCampoObrigatorio(entidadeNova, "Disciplinas V\u00e1lidas como Atividades Complementares");
			Validacoes.validarCampoObrigatorio(entidadeNova.getCurso(), "Curso");
			Validacoes.validarCampoObrigatorio(entidadeNova.getTurno(), "Turno");
			Validacoes.validarCampoObrigatorio(entidadeNova.getCurriculo(), "Curr\u00edculo");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
			
			// Year and period must come together: a year without a period, or a period without a
			// year, fails, while leaving both empty is allowed.
			if (entidadeNova.getAno() != null) {
				Validacoes.validarCampoObrigatorio(entidadeNova.getSemestre(), "Per\u00edodo");
			}
			if (entidadeNova.getSemestre() != null) {
				Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			}
		}
		
		// Update and removal act on the stored row, so its ID must be present and must still exist
		// in the table.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {
			Validacoes.validarCampoObrigatorio(entidadeVelha, "Disciplinas V\u00e1lidas como Atividades Complementares");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getId(), "ID");
			
			if (!getRepositorio().existeId(entidadeVelha.getId(), Ly_disc_ativ_compl_carga_hor.class)) {
				throw new LyceumException(MensagemLyceum.get("ServicoDiscAtivComplCargaHorDAO.disciplina.nao.existe", new Object[]{entidadeVelha.getId()}));
			}
		}
		
		// On insert no ID is passed, so the duplicate query compares against every row. On update
		// the old ID is passed so the row being changed is excluded from the comparison.
		if (operacao.equals(OperacaoDAO.INSERCAO) && existeChaveDuplicadaDiscAtivComplCargaHor(
				entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(), 
				entidadeNova.getTipo_ativ_compl(), entidadeNova.getDisciplina(), null)) {
			throw new LyceumException(MensagemLyceum.get("ServicoDiscAtivComplCargaHorDAO.disciplina.chave.unica"));
		}
		if (operacao.equals(OperacaoDAO.ALTERACAO) && existeChaveDuplicadaDiscAtivComplCargaHor(
				entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(), 
				entidadeNova.getTipo_ativ_compl(), entidadeNova.getDisciplina(), entidadeVelha.getId())) {
			throw new LyceumException(MensagemLyceum.get("ServicoDiscAtivComplCargaHorDAO.disciplina.chave.unica"));
		}
	}
	
	/**
	 * Checks only when all five key fields are non-empty. If any is missing it reports no
	 * duplicate, so a row with no activity type, for example, is never rejected as a duplicate
	 * here.
	 */
	private boolean existeChaveDuplicadaDiscAtivComplCargaHor(String codCurso, 
			String codTurno, String codCurriculo, String tipoAtivCompl, String codDisciplina, Long id) {
		if (!Validacoes.ehNullOuVazio(codCurso) && !Validacoes.ehNullOuVazio(codTurno) 
			&& !Validacoes.ehNullOuVazio(codCurriculo) && !Validacoes.ehNullOuVazio(tipoAtivCompl) 
			&& !Validacoes.ehNullOuVazio(codDisciplina)) {
				String sql = "SELECT 1 FROM LY_DISC_ATIV_COMPL_CARGA_HOR "
						+ "                                    WHERE CURSO = :codCurso AND TURNO = :codTurno AND CURRICULO = :codCurriculo "
						+ "     AND TIPO_ATIV_COMPL = :tipoAtivCompl AND DISCIPLINA = :codDisciplina "
						+ "          AND (:id is null OR ID <> :id) " 
						+ "                                              ";
				Map<String, Object> params = new HashMap<>();
				params.put("codCurso", codCurso);
				params.put("codTurno", codTurno);
				params.put("codCurriculo", codCurriculo);
				params.put("tipoAtivCompl", tipoAtivCompl);
				params.put("codDisciplina", codDisciplina);
				params.put("id", id);
				
				return getRepositorio().existeRegistroSql(sql, params);
		}

		return false;
	}
	
}
