/*
 * Spring service for a student's descriptive evaluations. On insert, the validation hook requires
 * the evaluation text and asks ServicoAvaliacao for the student's grade id. If a grade id is found
 * it is stored on the record; otherwise turma and disciplina become required instead. On update
 * only the evaluation text is required, and removals get no checks here. listar returns a
 * student's evaluations as Ly_aval_descritiva objects together with the student, grade, discipline
 * and docente columns joined in.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAvalDescritivaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aval_descritiva;
import techne.lyceum.util.Validacoes;

@Service("ServicoAvalDescritivaDAO")
public class ServicoAvalDescritivaDAOImpl extends ServicoAvalDescritivaDAOBase implements ServicoAvalDescritivaDAO {

    @Autowired
    private ServicoAvaliacao servicoAvalicao;

    @Override
    protected void validarOperacao(Ly_aval_descritiva entidadeVelha, Ly_aval_descritiva entidadeNova, OperacaoDAO operacao) {
        if (operacao.equals(OperacaoDAO.INSERCAO)) {
            Validacoes.validarCampoObrigatorio(entidadeNova.getAvaliacao(), "Avaliação");
            // The grade id comes from the student, not from the record, so it replaces any
            // grade_id the caller set.
            BigDecimal gradeId = servicoAvalicao.obterGradeIdAluno(entidadeNova.getAluno());
            if (gradeId == null) {
                Validacoes.validarCampoObrigatorio(entidadeNova.getTurma(), "Turma");
                Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
            } else {
                // The BigDecimal is narrowed with longValue, which drops any fractional part.
                entidadeNova.setGrade_id(gradeId.longValue());
            }
        } else if (operacao.equals(OperacaoDAO.ALTERACAO)){
            Validacoes.validarCampoObrigatorio(entidadeNova.getAvaliacao(), "Avaliação");
        }
    }

    @Override
    public List<Ly_aval_descritiva> listar(String aluno) {
    	
        // The LEFT JOINs keep evaluations of students without a grade, with null grade and docente
        // columns. Each evaluation is joined only to the grade stored in its own grade_id.
        final String sql = "SELECT aval.*, " +
			        				" a.NOME_COMPL NOME_ALUNO, " +
        							""
                            + " g.GRADE, " +
        					" 		g.CURSO, " +
        					" 		g.SERIE, " +
        					" 		di.NOME Nome_Disciplina,  " +
        					" 		g.NUM_FUNC, " +
        					" 		d.NOME_COMPL AS NOME_DOCENTE " +
                           " from LY_AVAL_DESCRITIVA aval " +
                           " inner join VW_ALUNO a on a.ALUNO = aval.ALUNO " +
                           " left join LY_MATGRADE m on a.ALUNO = m.ALUNO and m.GRADE_ID = aval.GRADE_ID " +
                           " left join LY_GRADE_SERIE g on g.GRADE_ID = m.GRADE_ID " +
                           " left join LY_DOCENTE d on d.NUM_FUNC = g.NUM_FUNC " +
                           " left join LY_DISCIPLINA di on di.DISCIPLINA = aval.DISCIPLINA " +
                           " WHERE aval.ALUNO = :aluno";

        Map<String, Object> param = new HashMap<>();
        param.put("aluno", aluno);

        // The entity class is passed so the rows come back as Ly_aval_descritiva objects instead
        // of maps.
        return getRepositorio().buscarSQLDTO(sql, param, Ly_aval_descritiva.class);
    }
}
